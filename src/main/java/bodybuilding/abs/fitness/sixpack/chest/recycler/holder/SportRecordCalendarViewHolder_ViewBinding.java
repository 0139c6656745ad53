/*
 * Finds the RecyclerView with id rl_list in source and stores it in the holder's package-private
 * mDateList field. This class can set that field because it lives in the same package. unbind
 * drops the reference and can run only once.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SportRecordCalendarViewHolder_ViewBinding implements Unbinder {
  private SportRecordCalendarViewHolder target;

  @UiThread
  public SportRecordCalendarViewHolder_ViewBinding(SportRecordCalendarViewHolder target, View source) {
    this.target = target;

    target.mDateList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mDateList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordCalendarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateList = null;
  }
}
