/*
 * Fills a reminder row holder's four view fields from its item layout and clears them on unbind,
 * after which this binding cannot be used again.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReminderAdapter$ReminderViewHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.ReminderViewHolder target;

  @UiThread
  public ReminderAdapter$ReminderViewHolder_ViewBinding(ReminderAdapter.ReminderViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout missing any of these ids makes ButterKnife throw
    // rather than leave a null field. The reminder_switch view must also be a SwitchCompat, or the
    // type check fails.
    target.mTvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'mTvRemindTime'", TextView.class);
    target.mReminderName = Utils.findRequiredViewAsType(source, R.id.reminder_name, "field 'mReminderName'", TextView.class);
    target.mReminderSwitch = Utils.findRequiredViewAsType(source, R.id.reminder_switch, "field 'mReminderSwitch'", SwitchCompat.class);
    target.mLlReminder = Utils.findRequiredViewAsType(source, R.id.ll_reminder, "field 'mLlReminder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.ReminderViewHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRemindTime = null;
    target.mReminderName = null;
    target.mReminderSwitch = null;
    target.mLlReminder = null;
  }
}
