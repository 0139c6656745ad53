/*
 * Wraps a row view with no bound fields. It only passes the view to ItemViewHolder, and it is
 * final, so it cannot be extended.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

public final class StageListViewHolder extends ItemViewHolder {

    public StageListViewHolder(View itemView) {
        super(itemView);
    }
}
