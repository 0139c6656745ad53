/*
 * Checks each scroll step against the layout manager and the adapter, and calls onLoadMore when
 * the last item is in view.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.view.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore when a downward scroll shows the last item of the adapter.
 */
public abstract class LoadMoreListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private final RecyclerView.Adapter<?> adapter;

    public LoadMoreListener(LinearLayoutManager layoutManager, RecyclerView.Adapter<?> adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward steps count. With 20 items the check fires once position 19 is visible,
        // and again on every later downward step while it stays visible, so onLoadMore must allow
        // repeated calls.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            onLoadMore();
        }
    }
}
