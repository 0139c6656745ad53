/*
 * Wires a calendar day holder's two text fields to views in its item layout, and nulls them out
 * again on unbind; the constructor is marked for the UI thread.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.CalendarViewHolder target;

  @UiThread
  public CalendarAdapter$CalendarViewHolder_ViewBinding(CalendarAdapter.CalendarViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one, so if the layout lacks the id or holds another view type,
    // ButterKnife throws instead of leaving the field null.
    target.mMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'mMonthDay'", TextView.class);
    target.mWeekDay = Utils.findRequiredViewAsType(source, R.id.tv_week_day, "field 'mWeekDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.CalendarViewHolder target = this.target;
    // Unbinding twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMonthDay = null;
    target.mWeekDay = null;
  }
}
