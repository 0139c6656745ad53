/*
 * Shows the user's weight, height, BMI band and healthy weight range, and draws a weight-history
 * line chart with dated x-axis labels. initData must run first: it builds the chart with three
 * datasets of seven zero entries and fills the shared dates list with the last seven days.
 * updateWeightData later reads those datasets back from the chart, refills them and replaces the
 * dates. formatXValue turns each x position into a label by indexing that same dates list, so the
 * list and the chart entries have to stay in step. updateUserInfo fills the profile texts and the
 * BMI progress bar without touching the chart.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.health;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.PresenterFragment;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Point;
import bodybuilding.abs.fitness.sixpack.chest.contract.profile.ProfileViewPresenter;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayWeight;
import bodybuilding.abs.fitness.sixpack.chest.data.model.FitnessUser;
import bodybuilding.abs.fitness.sixpack.chest.dialog.AddWeightDiaLog;
import bodybuilding.abs.fitness.sixpack.chest.presenter.user.UserEventPresenter;
import bodybuilding.abs.fitness.sixpack.chest.util.ActivityStarter;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.UnitConverter;
import bodybuilding.abs.fitness.sixpack.chest.util.analytics.EventTracker;
import bodybuilding.abs.fitness.sixpack.chest.widget.GradientProgress;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.ChartLineData;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.ChartLineDataSet;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.ChartUtils;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.ChartValueFormatter;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.ChartXAxis;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.Entry;
import bodybuilding.abs.fitness.sixpack.chest.widget.chart.LineChart;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.back.handler.FragmentBackHandler;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthFragment extends PresenterFragment implements ProfileViewPresenter.ProfileWeightView
        , ChartValueFormatter, FragmentBackHandler {

    @BindView(R.id.progress)
    GradientProgress mProgress;

    @BindView(R.id.line_chart)
    LineChart mChart;

    @BindView(R.id.iv_gender)
    ImageView mGender;

    @BindView(R.id.tv_weight)
    TextView mWeight;

    @BindView(R.id.tv_height)
    TextView mHeight;

    @BindView(R.id.tv_health_range)
    TextView mHealthRange;

    @BindView(R.id.tv_hightest)
    TextView mLightest;

    @BindView(R.id.tv_heavies)
    TextView mHeavies;

    @BindView(R.id.tv_current_weight)
    TextView mCurrentWeight;

    @BindView(R.id.tv_weight_unit)
    TextView mWeightUnit;

    @BindView(R.id.tv_height_unit)
    TextView mHeightUnit;

    @BindView(R.id.tv_char_unit)
    TextView mChartUnit;

    @BindView(R.id.tv_height_child)
    TextView mChildHeight;

    @BindView(R.id.tv_height_child_unit)
    TextView mChildHeightUnit;

    /**
     * Month/day pattern used for the x-axis labels and the weight log line; it drops the year, so
     * dates a year apart get the same label.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_health;
    }

    /**
     * Needs the bound views. The chart gets placeholder data here so that updateWeightData always
     * finds three datasets to refill.
     */
    @Override
    protected void initData() {

        mChart.setExtraBottomOffset(5f);
        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);
        mChart.getXAxis().avoidFirstLastClipping();
        mChart.setPinchZoom(false);

        ChartXAxis xLabels = mChart.getXAxis();
        xLabels.position = ChartXAxis.Position.BOTTOM;
        xLabels.axisLineColor = Color.parseColor("#FFEDEDED");//颜色
        xLabels.setTextColor(ResourceUtils.getColorById(R.color.COLOR_BEC9CE));//字体颜色
        xLabels.enableAxisLine();//开始绘制线
        xLabels.setDrawGridLines(true);
        xLabels.gridColor = Color.parseColor("#FFF2F2F5");//虚线颜色
        xLabels.enableGridDashedLine();//虚线开始绘制
        xLabels.offsetLabelsInward();//x轴的label向内部偏移

        mChart.getAxisLeft().setDrawGridLines(false);
        mChart.getAxisLeft().axisLineColor = Color.parseColor("#FFEDEDED");
        mChart.getAxisLeft().setTextColor(Color.parseColor("#FFBEC9CE"));
        mChart.getAxisLeft().enableAxisLine();//开始绘制线
        mChart.getAxisLeft().offsetLabelsInward();//label向内部偏移

        // Only the left axis carries values; the right axis, the description and the legend are
        // switched off.
        mChart.getAxisRight().disable();

        mChart.getDescription().disable();

        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);

        mChart.getLegend().disable();

        ArrayList<Entry> values0 = new ArrayList<>();
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();

        // Builds seven slots, oldest first. Slot i is dated (6 - i) days before now, so slot 0 is
        // six days ago and slot 6 is the current moment. Every set starts flat at zero.
        for (int i = 0; i < 7; i++) {
            // 86400000 ms is one day; the long literal keeps the product in long arithmetic.
            dates.add(new Date(System.currentTimeMillis() - (7 - 1 - i) * 86400000L));
            values0.add(new Entry(i, 0));
            values1.add(new Entry(i, 0));
            values2.add(new Entry(i, 0));
        }
        ChartLineDataSet set0;//空数据内圆点
        ChartLineDataSet set1; //空数据所有的线

        set0 = new ChartLineDataSet(values0, "set0");
        set0.setLineWidth(0F);
        set0.setDrawCircles(false);
        set0.drawValues = false;
        set0.disableHighlight();

        set0.mode = ChartLineDataSet.Mode.CURVED;

        set1 = new ChartLineDataSet(values1, "set1");
        set1.setLineWidth(0f);
        set1.setDrawCircles(false);
        set1.drawValues = false;
        set1.mode = ChartLineDataSet.Mode.CURVED;
        set1.disableHighlight();


        // set2 stays a flat zero line in both methods and only sets how many x positions the chart
        // spans.
        ChartLineDataSet set2 = new ChartLineDataSet(values2, "set2");
        set2.setLineWidth(0f);
        set2.setDrawCircles(false);
        set2.disableHighlight();
        set2.drawValues = false;


        // The data is built here but attached only after the axis range and the label margin below
        // are set.
        ChartLineData data = new ChartLineData(set0, set1, set2);//传入相应的数据
        mChart.getXAxis().setValueFormatter(this);
        mChart.getXAxis().enableBottomLine();//绘制x轴底部线
        mChart.notifyDataSetChanged();//开始绘制


        // Fixed 0 to 80 range while no weights are loaded; updateWeightData replaces it with one
        // taken from the actual values.
        mChart.getAxisLeft().setAxisMinimum(0F);
        mChart.getAxisLeft().setAxisMaximum(80F);

        // Pushes the chart unit label right by the measured width of "80", the default axis
        // maximum, plus 22 dp, so that it starts past the left-axis labels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
        Rect rect = HealthFragment.measureTextRect("80");
        int width = rect.width();
        params.setMarginStart(width + ResourceUtils.dpToPx(22F));
        mChart.setData(data);

        mChart.notifyDataSetChanged();
    }

    /**
     * Measures the tight bounds of the text with a new Paint at text size 20 pixels; callers use
     * only the width.
     */
    private static Rect measureTextRect(String content) {//计算文字的边界
        Paint mPaint = new Paint();
        int font = 20;
        mPaint.setTextSize(font);
        Rect bounds = new Rect();//此处bounds即保存着测量出矩形区间数据。

        mPaint.getTextBounds(content, 0, content.length(), bounds);
        return bounds;
    }

    /**
     * Date for each x position, with index i labelling x = i. updateWeightData replaces its
     * contents in place, so the formatter keeps the same list object.
     */
    ArrayList<Date> dates = new ArrayList<>();


    /**
     * Truncates the x value to an index, so 2.7 reads dates[2]. It relies on the chart asking only
     * for positions inside the list, since any other index throws.
     */
    @Override
    public String formatXValue(float value) {
        return dateFormat.format(dates.get((int) value));
    }

    /**
     * Handles both bound clicks: the tv_bim view opens BIMActivity with no extras, and the add
     * icon logs an event and shows the add-weight dialog.
     */
    @OnClick({R.id.iv_add, R.id.tv_bim})
    void add(View view) {
        switch (view.getId()) {
            case R.id.tv_bim:
                ActivityStarter.launch(getActivity(), BIMActivity.class, null);
                break;
            case R.id.iv_add:
                EventTracker.trackSimpleEvent("click_weight_chart");
                new AddWeightDiaLog().show(getFragmentManager(), "");
                break;
        }
    }

    /**
     * Gender 0 selects image level 3 and gender 1 selects level 2; any other value leaves the
     * image as it was. The progress bar runs from 15 to 40, with split points at the same 18.5, 24
     * and 30 BMI bounds used for the band text below.
     */
    @Override
    public void updateUserInfo(FitnessUser user) {
        if (user.getGender() == 0) {
            mGender.setImageLevel(3);//下面标识
        }
        if (user.getGender() == 1) {
            mGender.setImageLevel(2);//下面标识
        }
        ArrayList<Float> splitPoint = new ArrayList<>();
        splitPoint.add(18.5f);
        splitPoint.add(24f);
        splitPoint.add(30f);
        mProgress.setMaxProgress(40);
        mProgress.setStartProgress(15f);
        mProgress.setSplitPoint(splitPoint);   //设置分割点
        // Weight is held as a decimal string in kilograms, as the kgToLb conversion for the other
        // unit shows. Unit 0 shows it as stored, rounded half up to two places, so "72.456"
        // becomes 72.46.
        if (!TextUtils.isEmpty(user.getWeight())) {
            if (user.getWeightUnit() == 0) {
                // new BigDecimal throws NumberFormatException on a non-numeric string, and so does
                // Float.parseFloat in the other branch.
                double weight = new BigDecimal(user.getWeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weight));
                mWeightUnit.setText(R.string.common_weight_unit);
            } else {
                double lb = UnitConverter.kgToLb(Float.parseFloat(user.getWeight()));


                double weight = new BigDecimal(lb).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(weight));
                mWeightUnit.setText(R.string.common_lb);
            }


        }


        // BMI, band text, weight and height texts and the healthy range all need both values; when
        // either string is empty, none of the views below is updated.
        if (!TextUtils.isEmpty(user.getHeight()) && !TextUtils.isEmpty(user.getWeight())) {
            //bmi:weight/height^2
            float weight = Float.parseFloat(user.getWeight());
            // Height is taken in centimetres and turned into metres. For 70 kg and 175 cm, m is
            // 1.75, m squared is 3.0625 and the BMI is about 22.86, which falls in the healthy
            // band.
            float m = Float.parseFloat(user.getHeight()) / 100;
            float bmi;
            // A zero height would make the float division give infinity, so it is mapped to a BMI
            // of 0, which then shows the lightest band.
            if (Math.pow(m, 2) == 0) {
                bmi = 0;
            } else {
                bmi = (float) (weight / Math.pow(m, 2));
            }


            // Bands are below 18.5, 18.5 to below 24, 24 to below 30, and 30 or more.
            if (bmi < 18.5) {
                mProgress.setDes(FitnessApplication.getInstance().getString(R.string.light));
            } else if (bmi < 24) {
                mProgress.setDes(FitnessApplication.getInstance().getString(R.string.healthy));
            } else if (bmi < 30) {
                mProgress.setDes(FitnessApplication.getInstance().getString(R.string.overweight));
            } else mProgress.setDes(FitnessApplication.getInstance().getString(R.string.obese));

            mProgress.setProgress(bmi);


            // Sets the same weight text as the block above, with the same rounding for each unit.
            if (user.getWeightUnit() == 0) {
                double t = new BigDecimal(user.getWeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(t));
                mWeightUnit.setText(R.string.common_weight_unit);
            } else {//英镑
                double lb = UnitConverter.kgToLb(Float.parseFloat(user.getWeight()));
                double t = new BigDecimal(lb).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                mWeight.setText(String.valueOf(t));
                mWeightUnit.setText(R.string.common_lb);
            }

            // Unit 0 shows centimetres with two decimals and hides the second number; otherwise
            // feet go in the main field and the leftover inches in the second one.
            if (user.getHeightUnit() == 0) {       //厘米
                double t = new BigDecimal(user.getHeight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                mHeight.setVisibility(View.VISIBLE);
                mHeightUnit.setVisibility(View.VISIBLE);
                mChildHeight.setVisibility(View.GONE);
                mChildHeightUnit.setVisibility(View.GONE);


                mHeight.setText(String.valueOf(t));//厘米
                mHeightUnit.setText(R.string.common_height_unit);
            } else { //英寸
                // Rounds the inches to 1 decimal before splitting them into feet and inches, so
                // 71.97 in gives 6 ft 0.0 in, not 5 ft 12.0 in.
                double inches = UnitConverter.cmToInches(Float.parseFloat(user.getHeight()));
                double t = new BigDecimal(inches).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

                // Whole feet. For example, 68.9 in gives 5.
                int h = (int) (t / 12);

                mHeight.setVisibility(View.VISIBLE);
                mHeightUnit.setVisibility(View.VISIBLE);
                mChildHeight.setVisibility(View.VISIBLE);
                mChildHeightUnit.setVisibility(View.VISIBLE);


                mHeight.setText(String.valueOf(h));//英尺
                mHeightUnit.setText(R.string.common_fit);


                // Leftover inches, rounded to 1 decimal. For example, 68.9 % 12 = 8.9, so the
                // view shows 5 ft 8.9 in.
                double r = t % 12;
                // The remainder of a double can carry float noise, such as 8.900000000000006, so
                // it is rounded back to one decimal.
                BigDecimal bigDecimal = new BigDecimal(r);
                r = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                mChildHeight.setText(String.valueOf(r));
                mChildHeightUnit.setText(R.string.common_in_);
            }

            // 计算正常体重范围
            if (user.getWeightUnit() == 0) {
                // Weights at BMI 18.5 and 24 for this height. For 175 cm that is 18.5 × 3.0625 =
                // 56.66 and 24 × 3.0625 = 73.5, shown as 56.66, the unit, a dash, 73.5 and the
                // unit.
                double r = new BigDecimal(18.5 * Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double t = new BigDecimal(24 * Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String unit = FitnessApplication.getInstance().getString(R.string.common_weight_unit);
                mHealthRange.setText(String.valueOf(r).concat(unit).concat("-").concat(String.valueOf(t)).concat(unit));
            } else {
                // The same bounds are converted to pounds before rounding, so the range matches
                // the pound weight shown above.
                double r = UnitConverter.kgToLb((float) (18.5 * Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)));
                double r1 = new BigDecimal(r).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                double t = UnitConverter.kgToLb((float) (24 * Math.pow(Float.parseFloat(user.getHeight()) / 100, 2)));
                double t1 = new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                String unit = FitnessApplication.getInstance().getString(R.string.common_lb);
                mHealthRange.setText(String.valueOf(r1).concat(unit).concat("-").concat(String.valueOf(t1)).concat(unit));
            }
        }


    }

    /**
     * Does nothing for a null or empty list, which leaves the previous chart and texts. Otherwise
     * it shows the lowest, highest and current weights and redraws the chart with one point per
     * entry in list order, at x = index.
     */
    @Override
    public void updateWeightData(List<DayWeight> data) {

        if (data == null || data.size() == 0) return;
        float highest = data.get(0).getWeight();
        float lowest = data.get(0).getWeight();
        float current = 0;

        long now = System.currentTimeMillis();
        // Current is the weight whose date is nearest to now, in either direction; the <= test
        // lets a later entry at the same distance win. With entries two days ago and one day
        // ahead, the one-day-ahead weight is current.
        long min = Math.abs(data.get(0).getDate().getTime() - now);

        for (int i = 0; i < data.size(); i++) {

            Logger.logText(dateFormat.format(data.get(i).getDate()));
            float weight = data.get(i).getWeight();
            highest = Math.max(highest, weight);
            lowest = Math.min(lowest, weight);
            long millis = Math.abs(data.get(i).getDate().getTime() - now);
            if (millis <= min) {
                min = millis;
                current = weight;
            }
        }

        // BigDecimal of a float takes its exact binary value, which is then rounded half up to two
        // decimals for display.
        double lowestRounded = new BigDecimal(lowest).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mLightest.setText(String.valueOf(lowestRounded));
        double highestRounded = new BigDecimal(highest).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mHeavies.setText(String.valueOf(highestRounded));
        double currentRounded = new BigDecimal(current).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mCurrentWeight.setText(String.valueOf(currentRounded));
        // Unit label margin is measured from the highest weight text here, instead of from "80" as
        // in initData.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mChartUnit.getLayoutParams();
        Rect rect = HealthFragment.measureTextRect(mHeavies.getText().toString());
        int width = rect.width();
        params.setMarginStart(width + ResourceUtils.dpToPx(22F));


        // Reads back the datasets that initData attached; without that earlier setData there is
        // nothing to refill.
        ChartLineData chartData = mChart.getData();


        ChartLineDataSet set0 = chartData.getDataSetByIndex(0);
        ChartLineDataSet set1 = chartData.getDataSetByIndex(1);
        ChartLineDataSet set2 = chartData.getDataSetByIndex(2);

        // These are the sets' own lists, cleared and refilled in place. set0 and set1 get the same
        // Entry objects, so they trace the same points.
        List<Entry> values = set0.getValues();
        List<Entry> values1 = set1.getValues();
        List<Entry> values2 = set2.getValues();

        // values2 is left alone here; the branch below trims or rebuilds it.
        values.clear();
        values1.clear();

        // Local list that shadows the field; it is copied into the field only after any padding
        // dates are added.
        ArrayList<Date> dates = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            DayWeight dayWeight = data.get(i);
            Entry entry = new Entry(i, dayWeight.getWeight());
            values1.add(entry);
            values.add(entry);
            dates.add(dayWeight.getDate());
        }


        int pointCount = dates.size();
        // With fewer than 7 points, more dates are added one day apart after the last entry's
        // date, so all 7 baseline slots from initData still get a label. A baseline widened by an
        // earlier, longer list is cut back to those 7 slots.
        if (pointCount < 7) {
            // The trim needs at least 7 entries, which both initData's 7 slots and the rebuild
            // below provide.
            values2.subList(7, values2.size()).clear();
            Date lastDate = dates.get(pointCount - 1);
            long time = lastDate.getTime();
            // For 3 points ending on date D, this adds D+1 through D+4, making 7 labels.
            for (int i = 0; i < 7 - pointCount; i++) {
                // (i + 1) * 86400000 stays within int range for the at most six added days, and is
                // then added to the long time.
                Date date = new Date(time + (i + 1) * 24 * (60 * 60 * 1000));
                dates.add(date);
            }

        }else {
            // With seven or more points, the zero baseline is rebuilt with one entry per point, so
            // the x range covers every point.
            values2.clear();

            for (int i = 0; i < pointCount; i++) {//兼容多余7天的
                values2.add(new Entry(i, 0));
            }
        }
        // Cleared and refilled rather than reassigned, which keeps the same list object the x-axis
        // formatter indexes.
        this.dates.clear();
        this.dates.addAll(dates);


        // set1 becomes the visible line: coloured, 2 px wide, with circles and with value labels
        // padded by AxisLabelPadder.
        set1.setColor(Color.parseColor("#FFFF7178"));
        set1.setLineWidth(2F);
        set1.setDrawCircles(true);
        set1.setValueFormatter(new AxisLabelPadder(this));

        set1.setValueTextColor(ResourceUtils.getColorById(R.color.COLOR_7C8499));//字体颜色
        set1.resetColors();
        set1.drawValues = true;
        set1.circleHoleColor = Color.parseColor("#FFFF7178");

        int circleColor = Color.parseColor("#FFFF7178");
        // The circle colour list may be null; it ends with exactly one colour, used for every
        // circle.
        if (set1.circleColors == null) {
            set1.circleColors = new ArrayList<>();
        }
        set1.circleColors.clear();
        set1.circleColors.add(circleColor);
        set1.circleRadius = ChartUtils.convertDpToPixel(4F);
        set1.setValues(values1);

        // set0 carries the fill: a white 6 px line filled with the health_chart_shape_bg drawable.
        set0.setColor(Color.WHITE);
        set0.setLineWidth(6F);
        set0.setDrawCircles(false);
        set0.drawValues = false;

        set0.drawFilled = true;
        //设置背景


        Drawable shapeBg = FitnessApplication.getInstance().getResources().getDrawable(R.drawable.health_chart_shape_bg);
        set0.setFillDrawable(shapeBg);
        set0.setValues(values);
        set2.setValues(values2);


        // Rebuilt with the same three sets in the same order that the index lookups above expect.
        ChartLineData datas = new ChartLineData(set0, set1, set2);//传入相应的数据


        // Y range runs from half the lowest weight to 1.2 times the highest; for 60 and 80 that is
        // 30 to 96.
        mChart.getAxisLeft().setAxisMinimum(lowest * (0.5f));
        mChart.getAxisLeft().setAxisMaximum(highest * (1.2f));


        mChart.setData(datas);
        mChart.notifyDataSetChanged();//开始绘制
        // At most 6 x units, which is 7 points, are in view, and the view then moves to the newest
        // point at the end.
        mChart.setVisibleXRangeMaximum(6);
        mChart.moveViewToX(set1.getEntryCount());
        int count = set1.getEntryCount();
        if (count >= 2) {
            mChart.zoom(1.01f, 1, 2f, 0f);
        }
        mChart.invalidate();// 刷新
    }


    /**
     * Returns null when the fragment is not attached to an activity.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    protected Contract.Presenter createPresenter() {
        return new UserEventPresenter();
    }

    /**
     * On back, posts "SHOW_RATE" when the launching intent carries a COMPLETE_COURSE extra. The
     * extra must be a Point or absent, otherwise the cast throws. The method always returns false,
     * so the host handles the back press itself.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (getActivity() != null) {
            if ((Point) getActivity().getIntent().getSerializableExtra("COMPLETE_COURSE") != null) {
                EventBusHelper.post("SHOW_RATE");
            }
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
