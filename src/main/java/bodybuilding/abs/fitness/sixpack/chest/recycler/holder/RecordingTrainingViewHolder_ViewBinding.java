/*
 * Binds eight views of a training record row to a RecordingTrainingViewHolder and releases them
 * again. The constructor assigns the fields in a fixed order. Each lookup is required, so the
 * first id missing from source stops construction with an exception and leaves the later fields
 * unset. unbind works once: it nulls the target, then each of the eight fields, so the holder no
 * longer keeps the row's views.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecordingTrainingViewHolder_ViewBinding implements Unbinder {
  private RecordingTrainingViewHolder target;

  @UiThread
  public RecordingTrainingViewHolder_ViewBinding(RecordingTrainingViewHolder target, View source) {
    this.target = target;

    // The description string appears only in the error raised when a lookup fails, naming the
    // holder field that could not be filled.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.fl_group, "field 'mTitle'", ViewGroup.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mDate'", TextView.class);
    target.mCourseTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_course_total_time, "field 'mCourseTotalTime'", TextView.class);
    target.mCourseTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_course_total_k_cal, "field 'mCourseTotalKcal'", TextView.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
    target.mCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'mCourseTime'", TextView.class);
    target.mCourseKcal = Utils.findRequiredViewAsType(source, R.id.tv_course_k_cal, "field 'mCourseKcal'", TextView.class);
    target.mCourseIndex = Utils.findRequiredViewAsType(source, R.id.tv_course_index, "field 'mCourseIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingTrainingViewHolder target = this.target;
    // A null target means unbind already ran for this binding, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDate = null;
    target.mCourseTotalTime = null;
    target.mCourseTotalKcal = null;
    target.mCourseName = null;
    target.mCourseTime = null;
    target.mCourseKcal = null;
    target.mCourseIndex = null;
  }
}
