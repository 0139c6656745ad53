/*
 * Package-private holder whose only bound view is a RecyclerView, mDateList, assigned by
 * SportRecordCalendarViewHolder_ViewBinding.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.support.v7.widget.RecyclerView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;

class SportRecordCalendarViewHolder extends ItemViewHolder {
    @BindView(R.id.rl_list) RecyclerView mDateList;

    protected SportRecordCalendarViewHolder() {
        super(null);
    }
}
