/*
 * Lists workout history rows built from RecordModel, followed by an optional footer row. The
 * footer is a load-more row when showLoadMore is set, or a single no-data row when the list is
 * empty and showLoadMore is off. getItemCount and getItemViewType agree that the footer is always
 * the last position, so every training row index is a valid index into items. onCreateViewHolder
 * maps the type codes 1, 2 and 642 to their holders, and onBindViewHolder fills each holder
 * according to its type.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemClickAdapter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;
import bodybuilding.abs.fitness.sixpack.chest.data.model.RecordModel;
import bodybuilding.abs.fitness.sixpack.chest.data.repo.SportsCourseRepository;
import bodybuilding.abs.fitness.sixpack.chest.util.CourseStatsCalculator;
import bodybuilding.abs.fitness.sixpack.chest.util.DateUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.util.ViewUtils;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.LoadMoreHolder;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.NoDataHolder;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.RecordingSummaryViewHolder;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.RecordingTrainingViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class RecordingAdapter extends ItemClickAdapter {

    public boolean showLoadMore = false;
    /**
     * Replaceable by the caller; the non-showLoadMore path of getItemCount calls items.size()
     * directly, so it expects a non-null list there.
     */
    public List<RecordModel> items = new ArrayList<>();

    /**
     * Examples: 3 items with showLoadMore gives 4 rows, the last being load-more; 0 items without
     * it gives 1 no-data row; 3 items without it gives 3 rows.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (showLoadMore) {
            count = items != null ? items.size() : 0;
            count++;
        } else {
            if (items.size() == 0) {
                count = items != null ? items.size() : 0;
                count++;
            } else {
                count += items != null ? items.size() : 0;
            }
        }
        return count;
    }

    /**
     * Type 1 is the load-more footer, 2 the no-data row, and 642 a training record. With
     * showLoadMore set and an empty list, the only row is the load-more footer.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 2;
        if (showLoadMore) {

            if (position == getItemCount() - 1) {
                type = 1;
            } else {
                type = 642;
            }
        } else {
            // Only an empty list produces a type 2 row. With items present, every position is a
            // record.
            if (items.size() == 0 && position == getItemCount() - 1) {
                type = 2;
            } else {
                type = 642;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 642:
                RecordingTrainingViewHolder trainingHolder = (RecordingTrainingViewHolder) holder;
                // Safe to index because type 642 is only returned for positions before the footer.
                RecordModel recordModel = items.get(position);
                // The title is shown only for records marked done.
                trainingHolder.mTitle.setVisibility(recordModel.done ? View.VISIBLE : View.GONE);
                trainingHolder.mCourseKcal.setText(String.valueOf(recordModel.courseRecord.getCalories()).concat("Kcal"));
                int courseType = recordModel.courseRecord.getCourseType();
                int courseId = recordModel.courseRecord.getCourseId();
                int courseDif = recordModel.courseRecord.getCourseDif();
                trainingHolder.mCourseTime.setText(ViewUtils.formatDuration(recordModel.courseRecord.getTime()));
                // The totals line comes from the model's position and timestamp fields, not from
                // courseRecord.
                trainingHolder.mCourseTotalKcal.setText(String.valueOf(recordModel.position).concat("Kcal"));
                trainingHolder.mCourseTotalTime.setText(ViewUtils.formatDuration(recordModel.timestamp));
                trainingHolder.mDate.setText(DateUtils.formatDateWithPattern(recordModel.date, "MM/dd"));
                // Course types 2 and 3 show the plain course name and an "X" count taken from
                // status. Every other type appends "-" and the difficulty name, and shows progress
                // text looked up by course id.
                if (courseType == 2 || courseType == 3) {
                    trainingHolder.mCourseName.setText(SportsCourseRepository.getCourseName(courseType));
                    trainingHolder.mCourseIndex.setText("X".concat(String.valueOf(recordModel.status)));
                } else {
                    trainingHolder.mCourseName.setText(SportsCourseRepository.getCourseName(courseType).concat("-".concat(SportsCourseRepository.getCourseDifficulty(courseDif))));
                    trainingHolder.mCourseIndex.setText(CourseStatsCalculator.getProgressText(courseId));

                }
                break;

            case 1:
                LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
                if (showLoadMore) {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreHolder.mRelativeLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                NoDataHolder noDataHolder = (NoDataHolder) holder;
                // Shows the no-data layout with its image hidden and the text pushed 64dp down.
                noDataHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                noDataHolder.mImageView.setVisibility(View.GONE);
                noDataHolder.mTextView.setPadding(0, ResourceUtils.dpToPx(64), 0, 0);

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new LoadMoreHolder(inflater.inflate(R.layout.app_com_loading_bottom, parent, false));
                break;
            case 642:
                holder = new RecordingTrainingViewHolder(inflater.inflate(R.layout.item_recycler_training_recording, parent, false));
                break;
            case 2:
                holder = new NoDataHolder(inflater.inflate(R.layout.app_com_no_data, parent, false));
                break;
            default:
                holder = new RecordingSummaryViewHolder(inflater.inflate(R.layout.item_recycler_recording_summart, parent, false));
        }

        return holder;
    }
}
