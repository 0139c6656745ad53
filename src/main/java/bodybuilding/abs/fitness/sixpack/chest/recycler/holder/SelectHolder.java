/*
 * Holds a selectable row with a background image and a state label. Both are public fields that an
 * adapter updates to reflect the item's selection state.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;

/**
 * @description ViewHolder for data which choose
 */

public class SelectHolder extends ItemViewHolder {

    @BindView(R.id.select_bg_img) public ImageView mBgImg;
    @BindView(R.id.select_state_tv) public TextView mStateTv;

    public SelectHolder(View itemView) {
        super(itemView);
    }
}
