/*
 * Dialog for recording a body weight against a day picked on a horizontal calendar strip.
 * onViewCreated sizes the window, binds the views and wires the calendar adapter, the unit radio
 * group and a text watcher. The watcher writes an error message whenever the input is invalid, and
 * onClick reads that message to decide whether saving may go ahead. On OK the weight is converted
 * to kilograms and saved as a DayWeight keyed by the day's start-of-day millis, either inserted or
 * updated. If that day is today, the device's FitnessUser weight is updated too and posted on the
 * event bus, and the dialog then dismisses and posts "UPDATE_WEIGHT_DIALOG".
 */
package bodybuilding.abs.fitness.sixpack.chest.dialog;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ProgressDialogFragment;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.data.local.gen.DayWeightDao;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.DayWeightRepository;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.FitnessUserRepository;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.CalendarAdapter;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.DeviceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.UnitConverter;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;
import bodybuilding.abs.fitness.sixpack.chest.widget.SimpleTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AddWeightDiaLog extends ProgressDialogFragment {
    /**
     * Screen rectangles of every descendant of the container, built on the first touch and then
     * reused without being rebuilt, so they keep the positions the views had at that first touch.
     */
    private HashMap<View, RectF> viewBounds;
    /**
     * Shares state with this dialog: monthCalendar is set to the same Calendar object as calendar,
     * and selectedDate is the day the OK handler saves to.
     */
    CalendarAdapter calendarAdapter;
    @BindView(R.id.ll_container)
    public ViewGroup mContainer;
    @BindView(R.id.tv_month)
    TextView mMonth;
    @BindView(R.id.rv_week)
    RecyclerView mWeekView;
    @BindView(R.id.rg_weight)
    RadioGroup mWeightGroup;
    @BindView(R.id.rb_kg)
    RadioButton mkg;
    @BindView(R.id.et_weight)
    EditText mWeight;
    @BindView(R.id.tv_weight_error)
    TextView weightError;
    /**
     * The month shown in the header. It starts at the current time and moves one month per arrow
     * tap, and the same object is handed to the adapter, so changing it here also changes the
     * adapter's month.
     */
    private Calendar calendar;
    /**
     * Read on OK: any value other than 0 sends the typed number through lbToKg, so the weight that
     * gets written is in kilograms.
     */
    int weightUnit = 0;//0-kg ;1-lb
    InputMethodManager imm;

    @Override
    public final int getLayoutId() {
        return R.layout.app_dialog_add_weight;
    }

    /**
     * The arrows move the shown month and relabel it as yyyy/MM, cancel only dismisses, and OK
     * validates the input and then saves.
     */
    @OnClick({R.id.fl_pre_month, R.id.fl_next_month, R.id.tv_cancel, R.id.tv_ok})
    void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.fl_pre_month:
                // Calendar.add carries over into the year, so going back from January lands on
                // December of the previous year.
                calendar.add(Calendar.MONTH, -1);
                mMonth.setText(DateUtils.formatDateWithPattern(calendar.getTime(), "yyyy/MM"));
                // Hands the shared Calendar to the adapter and redraws the strip for the new
                // month.
                calendarAdapter.monthCalendar = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;
            case R.id.fl_next_month:
                calendar.add(Calendar.MONTH, 1);
                mMonth.setText(DateUtils.formatDateWithPattern(calendar.getTime(), "yyyy/MM"));
                calendarAdapter.monthCalendar = calendar;
                calendarAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The error TextView doubles as the validation flag: the watcher fills it for
                // empty, "." or out-of-range input and clears it for valid input, so any text in
                // it blocks saving.
                if (!TextUtils.isEmpty(weightError.getText().toString())) {
                    Toast.makeText(getContext(), R.string.heath_data_data_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                EventTracker.trackSimpleEvent("click_weight_chart_ok");
                // This check still matters because the watcher only runs once the text changes; if
                // nothing was ever typed, the error view has not been filled by it, and this
                // branch shows the please-input toast instead.
                if (!TextUtils.isEmpty(mWeight.getText().toString())) {
                    int selectedYear = calendarAdapter.selectedDate.get(Calendar.YEAR);
                    int selectedMonth = calendarAdapter.selectedDate.get(Calendar.MONTH);
                    int selectedDay = calendarAdapter.selectedDate.get(Calendar.DAY_OF_MONTH);
                    Calendar calendarTmp = Calendar.getInstance();
                    // set() here leaves the milliseconds field as it was, so the time is formatted
                    // and parsed back through DateUtils to get the key; the same day must always
                    // produce the same key, otherwise a second row would be inserted instead of
                    // the first being updated.
                    calendarTmp.set(selectedYear, selectedMonth, selectedDay, 0, 0, 0);
                    long selectedDayMillis = DateUtils.parseDate(DateUtils.formatDate(calendarTmp.getTime()));
                    Date date = new Date(selectedDayMillis);
                    long dateTime = date.getTime();
                    // Finds the row whose DateTime equals that key exactly, expecting at most one
                    // row per day.
                    DayWeight weight = DayWeightRepository.getDayWeightDao().queryBuilder()
                            .where(DayWeightDao.Properties.DateTime.eq(dateTime)).build().unique();
                    // The number is in the unit shown by weightUnit: for example, 150 typed with
                    // pounds selected goes through lbToKg before it is stored, while 70 with kg
                    // selected is stored as is.
                    Float value = Float.valueOf(mWeight.getText().toString());
                    // Both branches set the same three fields; the only difference is that a new
                    // row is inserted and an existing one is saved.
                    if (weight == null) {
                        weight = new DayWeight();
                        weight.setWeight(weightUnit == 0 ? value : UnitConverter.lbToKg(value));
                        weight.setDate(date);
                        weight.setDateTime(date.getTime());
                        DayWeightRepository.insert(weight);
                    } else {
                        weight.setWeight(weightUnit == 0 ? value : UnitConverter.lbToKg(value));
                        weight.setDate(date);
                        weight.setDateTime(date.getTime());
                        DayWeightRepository.save(weight);
                    }
                    // The profile weight follows only today's entry, judged by comparing the
                    // formatted selected date with the formatted current date.
                    if (TextUtils.equals(DateUtils.formatDate(date), DateUtils.formatDate(new Date()))) {
                        // The user record is looked up by hashed device id and created with that
                        // id if none exists.
                        FitnessUser user = FitnessUserRepository.findByDeviceId(DeviceUtils.getHashedDeviceId(FitnessApplication.getInstance()));
                        if (user == null) {
                            user = new FitnessUser();
                            user.setWeight(String.valueOf(weightUnit == 0 ? value : UnitConverter.lbToKg(value)));
                            user.setDeviceId(DeviceUtils.getHashedDeviceId(FitnessApplication.getInstance()));
                            FitnessUserRepository.insert(user);
                        } else {
                            user.setWeight(String.valueOf(weightUnit == 0 ? value : UnitConverter.lbToKg(value)));
                            FitnessUserRepository.save(user);
                        }
                        // The unit is set on the object handed to event-bus subscribers after the
                        // insert or save call.
                        user.setWeightUnit(weightUnit);
                        EventBusHelper.post(user);
                    }
                    // Dismisses first and then posts the refresh string, so subscribers react once
                    // the dialog is closing.
                    dismiss();
                    EventBusHelper.post("UPDATE_WEIGHT_DIALOG");
                } else {
                    Toast.makeText(getContext(), FitnessApplication.getInstance().getString(R.string.please_input_weight), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Depth-first, pre-order walk: each child is added before its own descendants, the root itself
     * is not included, and a view that is not a ViewGroup yields an empty list.
     */
    private List<View> collectChildViews(View view) {
        List<View> viewList = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View childView = vg.getChildAt(i);
                viewList.add(childView);
                viewList.addAll(collectChildViews(childView));
            }
        }
        return viewList;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Kept so the container's touch listener can hide the soft keyboard.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Padding is removed, the width is fixed at 77% of the screen width (1080 px gives 0.77 ×
        // 1080 = 831.6, truncated to 831), the height wraps the content, and an empty
        // ColorDrawable makes the window background transparent.
        if (getDialog() != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = getDialog().getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (0.77 * dm.widthPixels);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable());
        }

        // Binding has to happen before any of the code below, because every later step uses the
        // bound view fields.
        ButterKnife.bind(this, view);
        mWeekView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        calendarAdapter = new CalendarAdapter();
        mWeekView.setAdapter(calendarAdapter);
        calendar = Calendar.getInstance();
        calendarAdapter.listener = new DateSelectListener(this);
        mMonth.setText(DateUtils.formatDateWithPattern(calendar.getTime(), "yyyy/MM"));
        // Scrolls to position day-of-month minus 4, never below 0: on the 10th that is position 6,
        // and on the 2nd it is 0.
        mWeekView.scrollToPosition(Math.max(calendar.get(Calendar.DATE) - 4, 0));
        // Today is preselected using a separate Calendar instance, so moving the shown month does
        // not change the selected day.
        calendarAdapter.setSelectedDate(Calendar.getInstance());
        mWeightGroup.setOnCheckedChangeListener(new WeightUnitListener(this));
        mWeight.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // An empty string or a lone "." would make Float.parseFloat throw, so both are
                // flagged as errors before parsing.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.equals(s.toString(), ".")) {
                    weightError.setText(R.string.heath_data_data_error);
                    return;
                }

                float value = Float.parseFloat(s.toString());
                // The range follows the checked radio button: 20–365 for kg, and 44.09–804.68 for
                // pounds, which is roughly the same range converted (20 × 2.2046 ≈ 44.09).
                if (mWeightGroup.getCheckedRadioButtonId() == R.id.rb_kg) {
                    if (value < 20f || value > 365f) {
                        weightError.setText(R.string.heath_data_data_error);
                    } else {
                        weightError.setText(null);
                    }
                } else {
                    if (value < 44.09 || value > 804.68) {
                        weightError.setText(R.string.heath_data_data_error);
                    } else {
                        weightError.setText(null);
                    }
                }
            }
        });
        // Checking kg after the group listener is attached means that listener is notified of the
        // default choice, if the button was not already checked.
        mkg.setChecked(true);
        // Posting queues the runnable on the UI thread, so it runs after this setup method has
        // returned.
        mMonth.post(new FocusWeightRunnable(this));
        // Hide the keyboard when a touch lands outside every EditText
        mContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // The bounds are computed lazily because views only have screen positions once
                // they have been laid out.
                if (viewBounds == null) {
                    List<View> childViews = collectChildViews(v);
                    viewBounds = new HashMap<>();
                    for (int i = 0; i < childViews.size(); i++) {
                        View child = childViews.get(i);
                        int[] location = new int[2];
                        child.getLocationOnScreen(location);
                        RectF rectF = new RectF(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
                        viewBounds.put(child, rectF);
                    }
                }
                boolean isBackgroundClick = true;
                for (View child : viewBounds.keySet()) {
                    // The loop stops at the first view that is an EditText and whose rectangle
                    // contains the touch point; a touch anywhere else counts as a background
                    // touch.
                    isBackgroundClick = !viewBounds.get(child).contains(ev.getX(), ev.getY()) || !(child instanceof EditText);
                    if (!isBackgroundClick)
                        break;
                }
                if (isBackgroundClick) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                // Returning true consumes the touch event for the container.
                return true;
            }
        });
    }
}
