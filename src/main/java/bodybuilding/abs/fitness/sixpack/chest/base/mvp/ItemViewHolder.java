/*
 * ViewHolder base that binds ButterKnife fields against the item view at construction.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ItemViewHolder<DATA> extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
