/*
 * Watches each touch passed to the RecyclerView and, on a single tap, finds the row under the
 * finger and reports its adapter position. The gesture detector is built on the first touch, and
 * the listener never claims a touch.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.view.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a tap on a row of the RecyclerView it is added to, by adapter position. Touches are
 * only watched, never taken, so the list still scrolls.
 */
public abstract class ActionItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;

    public abstract void onItemClick(int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            // Built on first use because a Context is only at hand from the RecyclerView given to
            // this callback.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    // Returning true here makes onTouchEvent report true for the finger lift that
                    // ends a single tap, which is what fires the click.
                    return true;
                }
            });
        }
        if (gestureDetector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                int position = rv.getChildAdapterPosition(child);
                // NO_POSITION comes back for a row being removed or before the adapter change is
                // laid out; such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(position);
                }
            }
        }
        // Always false, so the RecyclerView keeps every touch and still scrolls and flings.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
