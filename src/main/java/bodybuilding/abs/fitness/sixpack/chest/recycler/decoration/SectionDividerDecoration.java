/*
 * Paints a 0.5dp line at the top edge of every visible child whose view type is 642. The line lies
 * over the item itself, because getItemOffsets reserves no space. When the child's group header is
 * visible the line runs the full width; otherwise it starts at the course name's x position.
 */
package bodybuilding.abs.fitness.sixpack.chest.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;
import bodybuilding.abs.fitness.sixpack.chest.util.ResourceUtils;

/**
 * Draws a thin divider line at the top of each course item.
 */

public final class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight = ResourceUtils.dpToPx(0.5f);
    private int padding = ResourceUtils.dpToPx(10.0f);
    private final Paint backgroundPaint;
    private final Paint dividerPaint;

    /**
     * Both paints use the same colour resource with anti-aliasing, and onDraw draws with
     * dividerPaint.
     */
    public SectionDividerDecoration() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_f7f8fb));
        backgroundPaint.setAntiAlias(true);

        dividerPaint = new Paint();
        dividerPaint.setColor(FitnessApplication.getInstance().getResources().getColor(R.color.COLOR_f7f8fb));
        dividerPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        parent.getAdapter().getItemCount();
        for (int position = 0; position < childCount; position++) {
            View view = parent.getChildAt(position);
            int viewType = parent.getChildViewHolder(view).getItemViewType();
            switch (viewType) {
                case 642:
                    // Items of type 642 must contain both fl_group and tv_course_name, or these
                    // lookups return null and drawing throws.
                    View groupHeader = view.findViewById(R.id.fl_group);
                    int visibility = groupHeader.getVisibility();
                    final int[] nameLocation = new int[2];
                    // getLocationOnScreen gives screen coordinates while the canvas uses the
                    // RecyclerView's own, so the indent lines up only when the list starts at the
                    // screen's left edge.
                    view.findViewById(R.id.tv_course_name).getLocationOnScreen(nameLocation);
                    if (visibility == View.VISIBLE) {
                        c.drawRect(0, view.getTop(), view.getWidth(),
                                view.getTop() + dividerHeight, dividerPaint);
                    } else {
                        c.drawRect(nameLocation[0], view.getTop(), view.getWidth(),
                                view.getTop() + dividerHeight, dividerPaint);
                    }
                    break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 642:
                // Every view type gets a zero offset, so the line overlaps the top of the item
                // instead of pushing it down.
                outRect.set(0, 0, 0, 0);
                break;
            default:
                outRect.set(0, 0, 0, 0);
        }
    }
}
