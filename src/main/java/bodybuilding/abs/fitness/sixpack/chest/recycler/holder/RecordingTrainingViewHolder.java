/*
 * Holds a training record row: a title group and a date, the course's total time and calories, and
 * the course's name, time, calories and index. All are public views that an adapter sets.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;

public class RecordingTrainingViewHolder extends ItemViewHolder {
    /**
     * mTitle is bound as a ViewGroup, not a TextView, so the view with id fl_group must be a
     * ViewGroup or binding fails.
     */
    @BindView(R.id.fl_group) public ViewGroup mTitle;
    @BindView(R.id.tv_data) public TextView mDate;
    @BindView(R.id.tv_course_total_time) public TextView mCourseTotalTime;
    @BindView(R.id.tv_course_total_k_cal) public TextView mCourseTotalKcal;
    @BindView(R.id.tv_course_name) public TextView mCourseName;
    @BindView(R.id.tv_course_time) public TextView mCourseTime;
    @BindView(R.id.tv_course_k_cal) public TextView mCourseKcal;
    @BindView(R.id.tv_course_index) public TextView mCourseIndex;

    public RecordingTrainingViewHolder(View itemView) {
        super(itemView);
    }
}
