package bodybuilding.abs.fitness.sixpack.chest.recycler.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder type of BaseRecyclerAdapter; subclasses bind their own views.
 */
public class RecyclerItemHolder extends RecyclerView.ViewHolder {

    public RecyclerItemHolder(View itemView) {
        super(itemView);
    }
}
