/*
 * Shows a fixed list of five rows: an empty header at position 0, then four stage cards filled in
 * from the day progress in stageInfo at seven days per stage. Every stage holder reports taps back
 * to this adapter, which forwards them to stageListener together with stageInfo. stageInfo must be
 * set before positions 1 to 4 are bound, because binding reads its currentPosition.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemClickAdapter;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;
import bodybuilding.abs.fitness.sixpack.chest.data.model.DayModel;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.StageListViewHolder;
import bodybuilding.abs.fitness.sixpack.chest.recycler.holder.StageViewHolder;

public final class StageAdapter extends ItemClickAdapter implements StageViewHolder.StageSelectListener {

    public StageSelectListener stageListener;
    public DayModel stageInfo;

    @Override
    public int getItemCount() {
        // The count does not depend on stageInfo; there are always one header and four stages.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {

        // Type 225 is the empty header at position 0; types 223 are the stage cards at positions 1
        // to 4.
        return position == 0 ? 225 : 223;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {

            case 223:
                StageViewHolder stageViewHolder = (StageViewHolder) holder;
                // Starts from the not-reached gray style so a recycled card drops any progress
                // styling from before; the label shows the position number as the stage number.
                stageViewHolder.mStageIv.setImageResource(R.drawable.ic_map_default);
                stageViewHolder.mStageTv.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_a6b8ce));
                stageViewHolder.mStageTv.setBackgroundResource(R.drawable.bg_shape_stage_text_no);
                stageViewHolder.mBottomLine.setBackgroundColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_a6b8ce));
                String stage = ResourceUtils.getStringFormatted(R.string.stage_part, position);
                stageViewHolder.mStageTv.setText(stage);

                //day
                int currentDay = stageInfo.currentPosition;
                // number of fully completed stages
                int row = currentDay / 7;
                // position - 1 is the zero-based stage index. Stages before the current one count
                // as complete and show the full seven days.
                if (position - 1 < row) {
                    stageViewHolder.setStageImage(7);
                    stageViewHolder.mStageTv.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_3a3e5d));
                    stageViewHolder.mStageTv.setBackgroundResource(R.drawable.bg_shape_stage_text);
                    stageViewHolder.mBottomLine.setBackgroundColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_009cf8));
                } else if (position - 1 < row + 1) {
                    stageViewHolder.setStageImage(currentDay - (position - 1) * 7);
                    stageViewHolder.mStageTv.setTextColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_3a3e5d));
                    stageViewHolder.mStageTv.setBackgroundResource(R.drawable.bg_shape_stage_text);
                    stageViewHolder.mBottomLine.setBackgroundColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_009cf8));
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemViewHolder holder;
        switch (viewType) {

            case 225:
                holder = new StageListViewHolder(inflater.inflate(R.layout.item_recycler_empty, parent, false));
                break;
            default:
                holder = new StageViewHolder(inflater.inflate(R.layout.item_recycler_stage, parent, false));
                StageViewHolder stageViewHolder = (StageViewHolder) holder;
                // The listener is attached once at creation, and recycled holders keep it.
                stageViewHolder.listener = this;
        }

        return holder;
    }

    @Override
    public void onStageSelected(int row, int stage) {
        if (stageListener != null) {
            stageListener.onStageSelected(row, stage, stageInfo);
        }
    }

    public interface StageSelectListener {
        void onStageSelected(int row, int stage, DayModel stageModel);
    }
}
