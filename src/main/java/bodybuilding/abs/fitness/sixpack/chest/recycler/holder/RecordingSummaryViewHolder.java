/*
 * Holds a summary row with three text views for total time, total days and total calories. The
 * holder has no logic of its own; an adapter writes the values into these public fields.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;

public class RecordingSummaryViewHolder extends ItemViewHolder {

    @BindView(R.id.tv_total) public TextView mTotalTime;
    @BindView(R.id.tv_total_days) public TextView mTotalDays;
    @BindView(R.id.tv_total_k_cal) public TextView mTotalKcal;

    public RecordingSummaryViewHolder(View itemView) {
        super(itemView);
    }
}
