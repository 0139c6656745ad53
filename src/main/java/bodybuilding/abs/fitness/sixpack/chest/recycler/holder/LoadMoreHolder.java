/*
 * Holds the footer row of a paged list. Its only view, the layout with id
 * common_loading_bottom_layout, is stored in mRelativeLayout by LoadMoreHolder_ViewBinding.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.view.View;
import android.widget.RelativeLayout;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;

/**
 * @description ViewHolder for load more list
 */
public class LoadMoreHolder extends ItemViewHolder {

    @BindView(R.id.common_loading_bottom_layout) public RelativeLayout mRelativeLayout;

    public LoadMoreHolder(View itemView) {
        super(itemView);
    }
}
