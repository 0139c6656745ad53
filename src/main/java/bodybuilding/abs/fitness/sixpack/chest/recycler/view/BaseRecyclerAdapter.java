/*
 * A one-row-type adapter that keeps its own list of items. setData refills that list and redraws
 * all rows; the RecyclerView callbacks then ask for a holder from the subclass and hand it the
 * item at each position.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-type list adapter: subclasses set layoutResId, create the holder and bind one item.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerItemHolder> {
    protected Context context;
    protected int layoutResId;
    protected String tag = getClass().getSimpleName();
    /**
     * Only setData changes this list, so later changes to the caller's list do not show until
     * setData is called again.
     */
    private final List<Object> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    protected abstract RecyclerItemHolder onCreateItemHolder(ViewGroup parent);

    protected abstract void onBindItemHolder(RecyclerItemHolder holder, Object item);

    /**
     * Replaces the items with a copy of the list and redraws.
     */
    public void setData(List<?> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // The whole list may have changed, so every row is redrawn; without this call the view
        // keeps old rows and may bind positions past the new size.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row has the same layout.
        return onCreateItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerItemHolder holder, int position) {
        // position runs from 0 to size minus one, as getItemCount reports.
        onBindItemHolder(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
