/*
 * Binds the settings activity's views and clicks with ButterKnife. The constructor finds the
 * toolbar and reminder list and puts them into the activity's fields. It then finds nine clickable
 * views and gives each one a debounced listener that calls the matching handler on the activity.
 * The views are kept in fields so that unbind, which may run only once, can remove their listeners
 * and drop every reference.
 */
package bodybuilding.abs.fitness.sixpack.chest.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, and set to null there. A null value marks the bindings as
     * already cleared.
     */
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a Toolbar. The description string names
        // the field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field " +
                "'mToolbar'", Toolbar.class);
        target.mReminderRv = Utils.findRequiredViewAsType(source, R.id.rv_reminder_list, "field " +
                "'mReminderRv'", RecyclerView.class);
        // Each findRequiredView fails when the id is absent from the layout, so a layout without
        // any of these nine views cannot be bound.
        viewTest = Utils.findRequiredView(source, R.id.voice_option_test, "method " +
                "'onTestClick'");
        // ButterKnife's debouncing listener ignores further debounced clicks until the main
        // thread's next turn, so a quick double tap runs the handler once.
        viewTest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTestClick();
            }
        });
        viewDownloadEngine = Utils.findRequiredView(source, R.id.voice_option_download_engine, "method " +
                "'onEngineDownloadClick'");
        viewDownloadEngine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEngineDownloadClick();
            }
        });
        viewSelectEngine = Utils.findRequiredView(source, R.id.voice_option_select_engine, "method " +
                "'onEngineSelectClick'");
        viewSelectEngine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEngineSelectClick();
            }
        });
        viewDownloadData = Utils.findRequiredView(source, R.id.voice_option_download_data, "method " +
                "'onDataDownloadClick'");
        viewDownloadData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDataDownloadClick();
            }
        });
        viewFacebook = Utils.findRequiredView(source, R.id.layout_facebook, "method " +
                "'onClickFaceBook'");
        viewFacebook.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFaceBook();
            }
        });
        viewShare = Utils.findRequiredView(source, R.id.layout_share, "method " +
                "'onClickShare'");
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
        viewRateUs = Utils.findRequiredView(source, R.id.layout_rate_us, "method " +
                "'onClickRateUs'");
        viewRateUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRateUs();
            }
        });
        viewAboutUs = Utils.findRequiredView(source, R.id.layout_about_us, "method " +
                "'onClickAboutUs'");
        viewAboutUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAboutUs();
            }
        });
        // The add button calls onViewClicked, which opens ReminderActivity with a null reminder.
        viewAddReminders = Utils.findRequiredView(source, R.id.add_reminders, "method " +
                "'onViewClicked'");
        viewAddReminders.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    /**
     * These view fields exist only so unbind can detach the listeners later.
     */
    private View viewTest;

    private View viewDownloadEngine;

    private View viewSelectEngine;

    private View viewDownloadData;

    private View viewFacebook;

    private View viewShare;

    private View viewRateUs;

    private View viewAboutUs;

    private View viewAddReminders;

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the rest of the cleanup, so this object no longer refers to
        // the activity.
        this.target = null;

        // Nulls the activity's view fields so it no longer holds the toolbar and list after
        // unbinding.
        target.mToolbar = null;
        target.mReminderRv = null;

        // Each listener is removed before the reference is dropped, so a later click cannot call
        // into the activity.
        viewTest.setOnClickListener(null);
        viewTest = null;
        viewDownloadEngine.setOnClickListener(null);
        viewDownloadEngine = null;
        viewSelectEngine.setOnClickListener(null);
        viewSelectEngine = null;
        viewDownloadData.setOnClickListener(null);
        viewDownloadData = null;
        viewFacebook.setOnClickListener(null);
        viewFacebook = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewRateUs.setOnClickListener(null);
        viewRateUs = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewAddReminders.setOnClickListener(null);
        viewAddReminders = null;
    }
}
