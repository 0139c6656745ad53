package bodybuilding.abs.fitness.sixpack.chest.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bodybuilding.abs.fitness.sixpack.chest.R;

/**
 * A row of equal-width tab titles bound to a ViewPager, one per page. Tapping a title shows its
 * page, and an underline under the titles follows the pager as it scrolls.
 */
public class SlidingTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    private int currentTab;

    /** Pager scroll past currentTab towards the next tab, 0..1. */
    private float pageOffset;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int indicatorHeight;

    private final int selectedColor;

    private final int unselectedColor;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        selectedColor = getResources().getColor(R.color.common_component_color);
        unselectedColor = getResources().getColor(R.color.COLOR_a6b8ce);
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * Binds the strip to the pager and builds one tab per title.
     *
     * @throws IllegalStateException if the pager or its adapter is null, the titles are empty,
     *                               or their count differs from the page count.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
        }
        if (titles == null || titles.length == 0) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (titles.length != viewPager.getAdapter().getCount()) {
            throw new IllegalStateException("Titles length must be the same as the page count !");
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        // Removed first, so binding the same pager again does not register twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SlidingTabLayout.this.viewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = Math.min(viewPager.getCurrentItem(), titles.length - 1);
        pageOffset = 0;
        updateTabColors();
    }

    /** Selects the tab and moves the bound pager, if any, to its page. */
    public void setCurrentTab(int tab) {
        currentTab = tab;
        pageOffset = 0;
        if (viewPager != null) {
            viewPager.setCurrentItem(tab);
        }
        updateTabColors();
        invalidate();
    }

    private void updateTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == currentTab ? selectedColor : unselectedColor);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabColors();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0 || currentTab >= getChildCount()) {
            return;
        }
        View tab = getChildAt(currentTab);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (pageOffset > 0 && currentTab + 1 < getChildCount()) {
            View next = getChildAt(currentTab + 1);
            left += (next.getLeft() - left) * pageOffset;
            right += (next.getRight() - right) * pageOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
