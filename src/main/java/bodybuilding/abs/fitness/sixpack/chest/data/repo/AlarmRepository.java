/*
 * Stores and reads alarm reminders through the application's shared DAO session, which each method
 * fetches anew through getAlarmReminderDao. createDefault seeds one reminder with seven week-day
 * items, and updateReminder moves a reminder and its items to a new time. getFirstTime supplies an
 * [hour, minute] pair in the shape formatTime expects. Every call runs its database work on the
 * calling thread.
 */
package bodybuilding.abs.fitness.sixpack.chest.data.repo;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.AlarmReminderDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmItem;
import bodybuilding.abs.fitness.sixpack.chest.data.model.AlarmReminder;

import java.util.ArrayList;
import java.util.List;

public final class AlarmRepository {

    public static AlarmReminderDao getAlarmReminderDao() {
        return FitnessApplication.getInstance().getDaoSession().getAlarmReminderDao();
    }

    public static void insert(AlarmReminder data) {
        getAlarmReminderDao().insert(data);
    }

    public static List<AlarmReminder> loadAll() {
        return getAlarmReminderDao().queryBuilder().build().list();
    }

    /**
     * Find alarm by id
     */
    public static AlarmReminder findById(long id) {
        // unique() gives null when no row has this id, and the callers below rely on that null.
        return getAlarmReminderDao().queryBuilder()
                .where(AlarmReminderDao.Properties.Id.eq(id))
                .build().unique();
    }

    /**
     * Update reminder fields by id
     */
    public static void updateReminder(long id, int hour, int minute, boolean isChecked, int courseDif) {
        // An unknown id is ignored: nothing is written and no error is raised.
        AlarmReminder reminder = findById(id);
        if (reminder != null) {
            reminder.setHour(hour);
            reminder.setIsChecked(isChecked);
            reminder.setMinute(minute);
            reminder.setCourseDifficulty(courseDif);
            // The week-day items ring at their own time, so they take the new time too.
            for (AlarmItem item : reminder.getExercise()) {
                item.setHour(hour);
                item.setMinute(minute);
            }
            getAlarmReminderDao().update(reminder);
        }
    }

    public static void createDefault() {
        // The default is keyed on id 1. It is built only when no reminder has that id, so repeated
        // calls add nothing once it exists.
        AlarmReminder defaultAlarm = findById(1L);
        if (defaultAlarm == null) {
            defaultAlarm = new AlarmReminder();
            defaultAlarm.setIsChecked(true);
            // The defaults are enabled, 20:00 and course difficulty 1.
            defaultAlarm.setHour(20);
            defaultAlarm.setMinute(0);
            defaultAlarm.setCourseDifficulty(1);
            List<AlarmItem> itemList = new ArrayList<>();
            // One item per week day, indices 0 to 6, each enabled at the same 20:00 as the
            // reminder.
            for (int i = 0; i < 7; i++) {
                AlarmItem alarmItem = new AlarmItem();
                alarmItem.setWeekday(i);
                alarmItem.setChecked(true);
                alarmItem.setHour(20);
                alarmItem.setMinute(0);
                itemList.add(alarmItem);
            }
            defaultAlarm.setExercise(itemList);
            insert(defaultAlarm);
        }
    }

    /**
     * Format time array to "10:30AM" string
     */
    public static String formatTime(int[] hourAndMinute) {
        // Expects [hour 0-23, minute]. Null input, as getFirstTime gives with no reminders,
        // returns null. Hours above 12 drop 12 and hour 0 reads 12; from noon on they get PM:
        // {14, 5} gives "02:05PM", {12, 0} gives "12:00PM", {0, 15} gives "12:15AM", {9, 30}
        // gives "09:30AM".
        if (hourAndMinute == null) return null;
        String hourStr = String.valueOf(hourAndMinute[0] > 12 ? hourAndMinute[0] - 12
                : hourAndMinute[0] == 0 ? 12 : hourAndMinute[0]);
        String minuteStr = String.valueOf(hourAndMinute[1]);
        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }
        if (minuteStr.length() == 1) {
            minuteStr = "0" + minuteStr;
        }
        return hourStr + ":" + minuteStr + (hourAndMinute[0] >= 12 ? "PM" : "AM");
    }

    public static int[] getFirstTime() {
        // Sorting is descending by hour, then by minute, so the first row is the latest time of
        // day: reminders at 07:30 and 20:00 give {20, 0}. With no reminders the result is null,
        // which formatTime passes on as null.
        List<AlarmReminder> list = getAlarmReminderDao().queryBuilder()
                .orderDesc(AlarmReminderDao.Properties.Hour, AlarmReminderDao.Properties.Minute)
                .build().list();
        int[] times = null;
        if (list.size() > 0) {
            AlarmReminder reminder = list.get(0);
            times = new int[2];
            times[0] = reminder.getHour();
            times[1] = reminder.getMinute();
        }
        return times;
    }
}
