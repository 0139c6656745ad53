/*
 * Loads and saves the profile user for this device and keeps one weight entry per calendar day.
 * saveWeight saves the user first, then either updates the stored entry whose formatted date
 * matches today or inserts a new one. In both cases it posts UPDATE_WEIGHT_DIALOG on the event
 * bus.
 */
package bodybuilding.abs.fitness.sixpack.chest.presenter.weight;

import android.content.Context;
import android.text.TextUtils;

import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.contract.profile.ProfileContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayWeightRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.FitnessUserRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;

import java.util.Date;
import java.util.List;

public final class WeightSaver implements ProfileContract.Model {
    @Override
    public final void start() {
    }

    @Override
    public final FitnessUser loadUser(Context context) {
        FitnessUser user = FitnessUserRepository.findByDeviceId(DeviceUtils.getHashedDeviceId(context));
        // Before the first save no user is stored: a new one for this device is shown, and
        // saveWeight then inserts it (FitnessUserRepository.save).
        if (user == null) {
            user = new FitnessUser();
            // The hashed device id lets findByDeviceId find this user again once it is saved.
            user.setDeviceId(DeviceUtils.getHashedDeviceId(context));
        }
        return user;
    }

    @Override
    public final void saveWeight(FitnessUser fitnessUser) {
        FitnessUserRepository.save(fitnessUser);
        // Dates are compared as formatted strings, so any two times that format to the same day
        // match.
        String formatDate = DateUtils.formatDate(new Date());
        List<DayWeight> loadAll = DayWeightRepository.loadAll();
        // Update today's entry if one exists, otherwise add a new one below
        for (int i = 0; i < loadAll.size(); i++) {
            DayWeight dayWeight = loadAll.get(i);
            if (TextUtils.equals(DateUtils.formatDate(dayWeight.getDate()), formatDate)) {
                // The user's weight string is parsed to a float; a non-numeric value throws after
                // the user has already been saved.
                dayWeight.setWeight(Float.parseFloat(fitnessUser.getWeight()));
                DayWeightRepository.save(dayWeight);
                EventBusHelper.post("UPDATE_WEIGHT_DIALOG");
                // Only the first matching entry is updated.
                return;
            }
        }
        // Parsing the formatted string back gives the new entry a date cut to the format's
        // precision, which is the same key the loop compares.
        Date date = new Date(DateUtils.parseDate(formatDate));
        DayWeight dayWeight2 = new DayWeight();
        dayWeight2.setWeight(Float.parseFloat(fitnessUser.getWeight()));
        dayWeight2.setDate(date);
        dayWeight2.setDateTime(date.getTime());
        DayWeightRepository.insert(dayWeight2);
        EventBusHelper.post("UPDATE_WEIGHT_DIALOG");
    }

    @Override
    public final void stop() {
    }
}
