/*
 * Shows one stage row: a map image picked from the row position, seven clickable part views and a
 * part label. setStageImage chooses the image. Taps on the part views reach onClick through
 * StageViewHolder_ViewBinding. onClick turns the view id into a part index from 0 to 6 and reports
 * it, with the row's adapter position, to the listener, which the owner must set before taps have
 * any effect.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

public class StageViewHolder extends ItemViewHolder {

    @BindView(R.id.tv_stage_img) public ImageView mStageIv;
    @BindView(R.id.tv_stage_one_view) public View mOneView;
    @BindView(R.id.tv_stage_two_view) public View mTwoView;
    @BindView(R.id.tv_stage_three_view) public View mThreeView;
    @BindView(R.id.tv_stage_four_view) public View mFourView;
    @BindView(R.id.tv_stage_five_view) public View mFiveView;
    @BindView(R.id.tv_stage_six_view) public View mSixView;
    @BindView(R.id.tv_stage_seven_view) public View mSevenView;
    @BindView(R.id.tv_stage_part) public TextView mStageTv;
    @BindView(R.id.v_bottom_line) public View mBottomLine;

    /**
     * While this is null, onClick ignores every tap.
     */
    public StageSelectListener listener;

    public interface StageSelectListener {
        /**
         * level is the holder's adapter position; partIndex runs from 0 for the first part view to
         * 6 for the seventh.
         */
        void onStageSelected(int level, int partIndex);
    }

    public StageViewHolder(View itemView) {
        super(itemView);
    }


    /**
     * Positions 0 to 7 map to ic_map_1 through ic_map_8, so position 2 shows ic_map_3. Any other
     * position leaves the image unchanged, which on a recycled holder means the image set for its
     * previous row.
     */
    public final void setStageImage(int position) {
        switch (position) {
            case 0:
                mStageIv.setImageResource(R.drawable.ic_map_1);
                break;
            case 1:
                mStageIv.setImageResource(R.drawable.ic_map_2);
                break;
            case 2:
                mStageIv.setImageResource(R.drawable.ic_map_3);
                break;
            case 3:
                mStageIv.setImageResource(R.drawable.ic_map_4);
                break;
            case 4:
                mStageIv.setImageResource(R.drawable.ic_map_5);
                break;
            case 5:
                mStageIv.setImageResource(R.drawable.ic_map_6);
                break;
            case 6:
                mStageIv.setImageResource(R.drawable.ic_map_7);
                break;
            case 7:
                mStageIv.setImageResource(R.drawable.ic_map_8);
                break;
        }
    }


    @OnClick({R.id.tv_stage_one_view, R.id.tv_stage_two_view, R.id.tv_stage_three_view, R.id.tv_stage_four_view
            , R.id.tv_stage_five_view, R.id.tv_stage_six_view, R.id.tv_stage_seven_view})
    void onClick(View view) {
        if (listener == null) {
            return;
        }

        // The level is read at tap time rather than stored at bind time, so it follows the row's
        // current position after items move.
        int level = getAdapterPosition();
        // Each of the seven ids maps to its order in the row; an id not listed here reports
        // nothing.
        switch (view.getId()) {
            case R.id.tv_stage_one_view:
                listener.onStageSelected(level, 0);
                break;
            case R.id.tv_stage_two_view:
                listener.onStageSelected(level, 1);
                break;
            case R.id.tv_stage_three_view:
                listener.onStageSelected(level, 2);
                break;
            case R.id.tv_stage_four_view:
                listener.onStageSelected(level, 3);
                break;
            case R.id.tv_stage_five_view:
                listener.onStageSelected(level, 4);
                break;
            case R.id.tv_stage_six_view:
                listener.onStageSelected(level, 5);
                break;
            case R.id.tv_stage_seven_view:
                listener.onStageSelected(level, 6);
                break;
        }

    }
}
