/*
 * Holds the empty-state row shown when a list has no data. Its container, image and message views
 * are public fields that an adapter can fill, and NoDataHolder_ViewBinding assigns them from the
 * row view.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.base.mvp.ItemViewHolder;

import butterknife.BindView;

/**
 * @description ViewHolder for list which has no data
 */
public class NoDataHolder extends ItemViewHolder {

    @BindView(R.id.common_no_data_layout) public RelativeLayout mRelativeLayout;
    @BindView(R.id.common_no_data_img) public ImageView mImageView;
    @BindView(R.id.common_no_data_txt) public TextView mTextView;

    public NoDataHolder(View itemView) {
        super(itemView);
    }
}
