/*
 * Shows the workout history screen: totals for time, days and calories, a horizontal strip of
 * course dates, and a paged vertical list of records. ExerciseTimerPresenter supplies the data
 * through the TrainingView callbacks, and scrolling near the end asks it for another page until
 * markLoadFinished is called. A banner ad is loaded only when the network is available. On back,
 * the screen either opens HealthActivity or posts rate and completion events, depending on the
 * starting intent's extras, and it closes itself when a Tags event arrives on the bus.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.train;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.ads.BannerAdsManager;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.BaseMvpActivity;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.Contract;
import bodybuilding.abs.fitness.sixpack.chest.bus.EventBusHelper;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Tags;
import bodybuilding.abs.fitness.sixpack.chest.bus.event.Point;
import bodybuilding.abs.fitness.sixpack.chest.contract.TrainingContract;
import bodybuilding.abs.fitness.sixpack.chest.data.model.CourseRecord;
import bodybuilding.abs.fitness.sixpack.chest.data.model.RecordModel;
import bodybuilding.abs.fitness.sixpack.chest.data.model.TrainingSummary;
import bodybuilding.abs.fitness.sixpack.chest.data.network.check.NetworkChecker;
import bodybuilding.abs.fitness.sixpack.chest.presenter.workout.ExerciseTimerPresenter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.RecordDateAdapter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.adapter.RecordingAdapter;
import bodybuilding.abs.fitness.sixpack.chest.recycler.decoration.SectionDividerDecoration;
import bodybuilding.abs.fitness.sixpack.chest.recycler.view.scroll.LoadMoreListener;
import bodybuilding.abs.fitness.sixpack.chest.util.Logger;
import bodybuilding.abs.fitness.sixpack.chest.view.health.HealthActivity;

import com.squareup.otto.Subscribe;

import butterknife.BindView;

import java.util.HashMap;
import java.util.List;

public class TrainRecordingActivity extends BaseMvpActivity
        implements TrainingContract.TrainingView {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.tv_recoding)
    RecyclerView mRecoding;

    @BindView(R.id.banner_layout)
    FrameLayout mBannerLayout;

    @BindView(R.id.tv_total)
    TextView mTotalTime;

    @BindView(R.id.tv_total_days)
    TextView mTotalDays;

    @BindView(R.id.tv_total_k_cal)
    TextView mTotalKcal;

    @BindView(R.id.rl_list)
    RecyclerView mDateList;


    /**
     * Replaced by a new adapter on each showCourseRecords call.
     */
    RecordDateAdapter mDateAdapter;
    private RecordingAdapter mRecordAdapter;

    private BannerAdsManager mBanner;

    private LoadMoreListener mLoadMoreListener;
    private LinearLayoutManager mLayoutManager;

    /**
     * Set by markLoadFinished; once it is true, onLoadMore stops asking the presenter for pages,
     * and nothing here sets it back to false.
     */
    private boolean mLoadFinished;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_train_recording;
    }

    @Override
    protected void initData() {

        setupToolbar(mToolBar, R.string.workout_record);

        mRecordAdapter = new RecordingAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        // The presenter null check skips load requests that arrive while no presenter is attached.
        mLoadMoreListener = new LoadMoreListener(mLayoutManager, mRecordAdapter) {
            @Override
            public void onLoadMore() {
                Logger.logErrorTagged(className, "============onLoadMore=============>>>1:");
                if (!mLoadFinished && presenter != null) {
                    ((TrainingContract.TrainingPresenter) presenter).loadMore();
                }
            }
        };

        mRecoding.setLayoutManager(mLayoutManager);
        mRecoding.addItemDecoration(new SectionDividerDecoration());
        mRecoding.addOnScrollListener(mLoadMoreListener);
        mRecoding.setAdapter(mRecordAdapter);

        setTransparentStatusBar();

        // With no network no banner is created, so mBanner stays null, which onDestroy checks.
        if (NetworkChecker.isNetworkAvailable(FitnessApplication.getInstance())){
            mBanner = new BannerAdsManager(this, getResources().getStringArray(R.array.all_banner));
            mBanner.load(new BannerAdsManager.Listener() {
                @Override
                public void onLoaded() {
                mBannerLayout.setVisibility(View.VISIBLE);
                mBanner.show(mBannerLayout);
                // The padding step is posted so it runs later on the UI thread, after the banner's
                // visibility change has been handled.
                mBannerLayout.post(new PaddingRunnable(TrainRecordingActivity.this));
            }

            @Override
            public void onFailed() {
                mBannerLayout.setVisibility(View.GONE);
                // On failure the banner is hidden and all padding is removed from the record list.
                mRecoding.setPadding(0, 0, 0, 0);
            }
        });
        }

    }

    @Override
    public void showSummary(TrainingSummary summary) {
        // A null summary shows "0" in all three totals.
        mTotalTime.setText(summary == null ? "0" : summary.currentDayTime);
        mTotalDays.setText(summary == null ? "0" : summary.totalDays);
        mTotalKcal.setText(summary == null ? "0" : summary.currentDayKcal);
    }

    @Override
    public void showCourseRecords(HashMap<String, CourseRecord> map) {
        // Each call builds a fresh horizontal layout manager and adapter. The map is set before
        // notifyDataSetChanged, and the scroll to the last date is posted so that it runs once the
        // list has items to lay out.
        mDateList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDateAdapter = new RecordDateAdapter();
        mDateList.setAdapter(mDateAdapter);
        mDateAdapter.recordMap = map;
        mDateAdapter.notifyDataSetChanged();
        mDateList.post(new ScrollToLastRunnable(this));
        // animatePending comes from the START_WITH_ANIMATION extra and is false when the extra is
        // absent.
        mDateAdapter.animatePending = getIntent().getBooleanExtra("START_WITH_ANIMATION", false);
    }

    @Override
    public void appendRecords(List<RecordModel> items) {
        RecordingAdapter adapter = mRecordAdapter;
        for (RecordModel model : items) {
            if (adapter.items.contains(model)) {
                int index = adapter.items.indexOf(model);
                if (index != -1) {
                    if (model.done) {
                        adapter.items.get(index).position += model.position;
                        adapter.items.get(index).timestamp += model.timestamp;
                    }
                }
                model.done = false;
                index = adapter.items.lastIndexOf(model);
                if (index != -1) {
                    adapter.items.get(index).selected = false;
                }
            }
        }
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNoMore() {
        Logger.logErrorTagged(className, "===============showNoMore==========>>>1:");
        Toast.makeText(this, R.string.common_no_more, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadMoreFooter(boolean show) {
        Logger.logErrorTagged(className, "===============showBottom==========>>>1:" + show);
        RecordingAdapter adapter = mRecordAdapter;
        adapter.showLoadMore = show;
        if(show)
            adapter.notifyItemInserted(adapter.getItemCount());
        else
            adapter.notifyItemRemoved(adapter.getItemCount());
    }

    @Override
    public void markLoadFinished() {
        mLoadFinished = true;
    }

    @Override
    public Context getViewContext() {
        return this;
    }


    @Override
    protected Contract.Presenter createPresenter() {
        return new ExerciseTimerPresenter();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The listener is cleared before destroy, and the field is nulled so the check above skips it
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBanner != null){
            mBanner.clearListener();
            mBanner.destroy();
            mBanner = null;
        }
    }

    /**
     * With GO_HEALTH_PAGE set, the COMPLETE_COURSE point is passed on to HealthActivity even when
     * it is null. Otherwise, and only when a point is present, SHOW_RATE and then the point are
     * posted on the bus.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Point point = (Point) getIntent().getSerializableExtra("COMPLETE_COURSE");
        if (getIntent().getBooleanExtra("GO_HEALTH_PAGE", false)) {
            Intent intent = new Intent(this, HealthActivity.class);
            intent.putExtra("COMPLETE_COURSE", point);
            startActivity(intent);
        } else if (point != null) {
            EventBusHelper.post("SHOW_RATE");
            EventBusHelper.post(point);
        }
    }

    /**
     * Any Tags event closes this screen, whatever the event contains.
     */
    @Subscribe
    public void onFinishReceive(Tags event){
        finish();
    }
}
