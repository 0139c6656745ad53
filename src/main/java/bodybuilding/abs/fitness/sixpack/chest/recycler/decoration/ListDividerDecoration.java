/*
 * Spaces the items of a linear RecyclerView with a 10dp gap after each one except the last, and
 * paints a transparent divider into each gap between visible children. As set here, orientation
 * stays vertical and includeLast stays false, so the gap is a bottom offset. The horizontal
 * branches mirror it with a right offset.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * The divider colour is transparent, so drawing it leaves the gap showing whatever lies behind
     * the list.
     */
    private final Drawable divider = new ColorDrawable(FitnessApplication.getInstance().getResources().getColor(android.R.color.transparent));

    private int spacing = ResourceUtils.dpToPx(10.0F);
    private int orientation = LinearLayoutManager.VERTICAL;
    private boolean includeLast = false;

    @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            final int last = state.getItemCount() - 1;
            final int pos = parent.getChildAdapterPosition(view);

            // With includeLast false only the final adapter position gets no spacing. For 5 items
            // last is 4: positions 0 to 3 get 10dp and position 4 gets none.
            if (includeLast || pos < last) {
                outRect.set(0, 0, spacing, 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            final int last = state.getItemCount() - 1;
            final int pos = parent.getChildAdapterPosition(view);

            if (includeLast || pos < last) {
                outRect.set(0, 0, 0, spacing);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }

    @Override public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int size = parent.getChildCount();

            // Stops one short of the child count, so no divider is painted after the last attached
            // child.
            for (int i = 0; i < size - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

                final int left = child.getRight() + lp.rightMargin;
                final int right = left + spacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            final int start = parent.getPaddingLeft();
            final int end = parent.getWidth() - parent.getPaddingRight();
            final int size = parent.getChildCount();

            for (int i = 0; i < size - 1; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Each divider starts just past the child's bottom margin and is spacing tall,
                // filling the offset that getItemOffsets reserved. It spans the width inside the
                // parent's horizontal padding.
                final int top = child.getBottom() + lp.bottomMargin;
                final int bottom = top + spacing;
                divider.setBounds(start, top, end, bottom);
                divider.draw(c);
            }
        }
    }

}
