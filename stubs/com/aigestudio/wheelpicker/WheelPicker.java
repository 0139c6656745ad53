// Stand-in for the wheel picker View of the WheelPicker library (com.aigestudio.wheelpicker),
// which is not available to this build. Written from its callers, with only the members they use.
package com.aigestudio.wheelpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items. The item at the centre row is the current one; dragging or
 * flinging scrolls the wheel, which then settles on the nearest item. A tap on another row scrolls
 * to that item.
 */
public class WheelPicker extends View {

    private List<?> data = new ArrayList<>();

    private int visibleItemCount = 7;

    private boolean cyclic;

    private boolean indicator;

    private int indicatorSize;

    private int itemSpace;

    private boolean atmospheric;

    private boolean curved;

    /** Scroll position in items: 0 puts item 0 at the centre row, 2.5 is halfway between 2 and 3. */
    private float scroll;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint indicatorPaint = new Paint();

    private final int textColor = Color.GRAY;

    private final int selectedTextColor = Color.BLACK;

    private ValueAnimator settleAnimator;

    private VelocityTracker velocityTracker;

    private float lastY;

    private float downY;

    private boolean dragging;

    private final int touchSlop;

    private final int maxFlingVelocity;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        indicatorSize = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        indicatorPaint.setColor(Color.LTGRAY);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /** Items are shown with String.valueOf; the selection moves back to the first item. */
    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        stopSettle();
        scroll = 0;
        requestLayout();
        invalidate();
    }

    /** Moves the wheel straight to the item, clamped into the data. */
    public void setSelectedItemPosition(int position) {
        stopSettle();
        scroll = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
    }

    /** The index of the item at the centre row, or 0 when there is no data. */
    public int getCurrentItemPosition() {
        return data.isEmpty() ? 0 : indexOf(Math.round(scroll));
    }

    /** An even count is raised by one, so there is always a centre row. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        if (!cyclic) {
            scroll = getCurrentItemPosition();
        }
        invalidate();
    }

    /** Draws a line above and below the centre row. */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /** Thickness of the indicator lines in pixels. */
    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    /** Vertical space between two items in pixels. */
    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
        invalidate();
    }

    /** Fades the items towards the top and bottom edges. */
    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    /** Shrinks the items towards the top and bottom edges, as on a turning drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    private int itemHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent) + itemSpace;
    }

    /** Maps an unbounded item index into the data; -1 when it falls outside a non-cyclic wheel. */
    private int indexOf(int index) {
        int size = data.size();
        if (size == 0) {
            return -1;
        }
        if (cyclic) {
            return ((index % size) + size) % size;
        }
        return index < 0 || index >= size ? -1 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = textPaint.measureText("0000");
        for (Object item : data) {
            textWidth = Math.max(textWidth, textPaint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        float baseTextSize = textPaint.getTextSize();
        int half = visibleItemCount / 2;
        int first = (int) Math.floor(scroll) - half - 1;
        int last = (int) Math.ceil(scroll) + half + 1;
        int current = Math.round(scroll);

        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        for (int i = first; i <= last; i++) {
            int index = indexOf(i);
            if (index < 0) {
                continue;
            }
            float distance = i - scroll; // in items, negative above the centre
            float fraction = Math.min(1f, Math.abs(distance) / (half + 1));
            float scale = curved ? (float) Math.cos(fraction * Math.PI / 2) * 0.4f + 0.6f : 1f;
            textPaint.setTextSize(baseTextSize * scale);
            textPaint.setColor(i == current ? selectedTextColor : textColor);
            if (atmospheric) {
                textPaint.setAlpha((int) (255 * (1f - fraction * 0.8f)));
            }
            float y = centerY + distance * itemHeight * (curved ? scale : 1f);
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift * scale, textPaint);
        }
        textPaint.setTextSize(baseTextSize);
        canvas.restore();

        if (indicator) {
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawRect(getPaddingLeft(), top - indicatorSize, getWidth() - getPaddingRight(), top, indicatorPaint);
            canvas.drawRect(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom + indicatorSize, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettle();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(lastY - event.getY());
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    // A fling carries on for about a third of a second's travel.
                    float flingItems = -velocityTracker.getYVelocity() * 0.3f / itemHeight();
                    settleTo(Math.round(scroll + flingItems));
                } else {
                    // A tap on another row scrolls that item to the centre.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    settleTo(Math.round(scroll + (event.getY() - centerY) / itemHeight()));
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(scroll));
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    private void scrollBy(float dy) {
        scroll += dy / itemHeight();
        if (!cyclic) {
            scroll = Math.max(0, Math.min(scroll, data.size() - 1));
        }
        invalidate();
    }

    private void settleTo(int target) {
        if (!cyclic) {
            target = Math.max(0, Math.min(target, data.size() - 1));
        }
        stopSettle();
        settleAnimator = ValueAnimator.ofFloat(scroll, target);
        settleAnimator.setDuration(Math.min(600, 150 + (long) (Math.abs(target - scroll) * 60)));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scroll = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.start();
    }

    private void stopSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }
}
