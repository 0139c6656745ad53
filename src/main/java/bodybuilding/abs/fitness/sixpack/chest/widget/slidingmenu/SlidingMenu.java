package bodybuilding.abs.fitness.sixpack.chest.widget.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A menu that lies behind the content. Opening slides the content aside and uncovers the menu,
 * leaving behindOffset pixels of the content in view; a tap on that strip, or toggle(), slides it
 * back. The content can also be dragged open and shut with a finger.
 */
public class SlidingMenu extends FrameLayout {

    /** Menu on the left; the content slides to the right. The only mode. */
    public static final int LEFT = 0;

    /** A drag can start only near the content's left edge. The only touch mode. */
    public static final int TOUCHMODE_MARGIN = 0;

    public interface OnOpenedListener {
        void onMenuOpened();
    }

    public interface OnClosedListener {
        void onMenuClosed();
    }

    public interface OnDragListener {
        /**
         * Called whenever the content moves, with its offset from the closed position in pixels
         * (0 when shut, the menu width when open).
         */
        void setShadowAlpha(float dragOffsetPx);
    }

    private final FrameLayout menuFrame;

    private final FrameLayout contentFrame;

    private View menu;

    private int behindOffset;

    private boolean fadeEnabled;

    private float fadeDegree;

    /** Content offset from the closed position, 0..menu width. */
    private float offset;

    private boolean open;

    private ValueAnimator animator;

    private OnOpenedListener openedListener;

    private OnClosedListener closedListener;

    private OnDragListener dragListener;

    private final int touchSlop;

    private final int edgeMargin;

    private float downX;

    private float downY;

    private float lastX;

    private boolean dragging;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuFrame = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        addView(menuFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        menuFrame.setVisibility(INVISIBLE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
    }

    /**
     * Moves the activity's layout (the first child of android.R.id.content) into this menu as its
     * content and puts the menu in its place. A layout without a background gets the theme's
     * window background, so the menu does not show through it. Call it after setContentView.
     *
     * @throws IllegalStateException if this menu already has a parent.
     */
    public void attachToActivity(Activity activity) {
        if (getParent() != null) {
            throw new IllegalStateException("This SlidingMenu appears to already be attached");
        }
        TypedArray array = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        int background = array.getResourceId(0, 0);
        array.recycle();

        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        contentParent.addView(this);
        setContent(content);
        if (content.getBackground() == null) {
            content.setBackgroundResource(background);
        }
    }

    public void setContent(View content) {
        contentFrame.removeAllViews();
        contentFrame.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the layout as the menu. */
    public void setMenu(int layoutRes) {
        menuFrame.removeAllViews();
        menu = LayoutInflater.from(getContext()).inflate(layoutRes, menuFrame, false);
        menuFrame.addView(menu);
        updateMenuBounds();
    }

    public View getMenu() {
        return menu;
    }

    /** Does nothing: the menu is always on the left (LEFT). */
    public void setMode(int mode) {
    }

    /** Does nothing: a drag may open the menu only from the left edge (TOUCHMODE_MARGIN). */
    public void setTouchModeAbove(int touchModeAbove) {
    }

    /** How many pixels of the content stay in view when the menu is open. */
    public void setBehindOffset(int behindOffset) {
        this.behindOffset = behindOffset;
        updateMenuBounds();
        requestLayout();
    }

    /** Darkens the menu while it is covered, by fadeDegree when fully covered. */
    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        invalidate();
    }

    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
        invalidate();
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }

    /** Slides the menu open if it is shut, and shut if it is open. */
    public void toggle() {
        animateTo(!open);
    }

    private int menuWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return Math.max(0, width - behindOffset);
    }

    private void updateMenuBounds() {
        if (menu == null) {
            return;
        }
        LayoutParams params = new LayoutParams(menuWidth(), LayoutParams.MATCH_PARENT, Gravity.LEFT);
        menu.setLayoutParams(params);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The menu width follows the view width; an open menu stays fully open.
        post(new Runnable() {
            @Override
            public void run() {
                updateMenuBounds();
                if (open && (animator == null || !animator.isRunning())) {
                    offset = menuWidth();
                    applyOffset();
                }
            }
        });
    }

    private void applyOffset() {
        contentFrame.setTranslationX(offset);
        menuFrame.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        if (dragListener != null) {
            dragListener.setShadowAlpha(offset);
        }
        invalidate();
    }

    private void animateTo(final boolean opening) {
        if (animator != null) {
            animator.cancel();
        }
        float target = opening ? menuWidth() : 0;
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setOpen(opening);
                }
            }
        });
        animator.start();
    }

    private void setOpen(boolean opened) {
        boolean changed = open != opened;
        open = opened;
        if (!changed) {
            return;
        }
        if (opened && openedListener != null) {
            openedListener.onMenuOpened();
        } else if (!opened && closedListener != null) {
            closedListener.onMenuClosed();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = super.drawChild(canvas, child, drawingTime);
        if (child == menuFrame && fadeEnabled && offset > 0) {
            float covered = 1f - offset / Math.max(1, menuWidth());
            int alpha = (int) (255 * fadeDegree * Math.max(0f, covered));
            canvas.drawColor(Color.argb(alpha, 0, 0, 0));
        }
        return more;
    }

    /** Whether a touch at x lies on the content part that is still in view. */
    private boolean onVisibleContent(float x) {
        float left = contentFrame.getLeft() + contentFrame.getTranslationX();
        return x >= left && x < left + contentFrame.getWidth();
    }

    /** Whether a drag starting at x may move the content. */
    private boolean canStartDrag(float x) {
        if (open || offset > 0) {
            return onVisibleContent(x);
        }
        return x < edgeMargin;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // While open, a touch on the uncovered content belongs to the menu: it closes it.
                return open && onVisibleContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && canStartDrag(downX)) {
                    dragging = true;
                    lastX = ev.getX();
                    if (animator != null) {
                        animator.cancel();
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return open && onVisibleContent(ev.getX()) || canStartDrag(ev.getX());
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop && canStartDrag(downX)) {
                    dragging = true;
                    lastX = ev.getX();
                }
                if (dragging) {
                    float dx = ev.getX() - lastX;
                    offset = Math.max(0, Math.min(menuWidth(), offset + dx));
                    lastX = ev.getX();
                    applyOffset();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    animateTo(offset > menuWidth() / 2f);
                } else if (open) {
                    animateTo(false);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    animateTo(open);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
