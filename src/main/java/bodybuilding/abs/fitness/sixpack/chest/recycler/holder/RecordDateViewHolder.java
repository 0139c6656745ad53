/*
 * Holds a date cell with two text views: mWeek for a weekday label and mDayOfMonth for the day
 * number. Both are assigned by RecordDateViewHolder_ViewBinding.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.view.View;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;

public class RecordDateViewHolder extends ItemViewHolder {
    @BindView(R.id.tv_sun) public TextView mWeek;
    @BindView(R.id.tv_sun_date) public TextView mDayOfMonth;

    public RecordDateViewHolder(View itemView) {
        super(itemView);
    }
}
