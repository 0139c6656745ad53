/*
 * RecyclerView adapter base that reports item clicks. Each bound item view stores its position as
 * its tag and uses the adapter as its click listener; onClick reads that tag back and forwards it.
 */
package bodybuilding.abs.fitness.sixpack.chest.base.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ItemClickAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public OnItemClickListener listener;

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // A subclass that overrides this must call super, or its items never report clicks.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the last bind. With no listener set, the click is
        // dropped.
        int position = (int) v.getTag();
        if (listener != null) {
            listener.onItemClick(position, v);
        }
    }
}
