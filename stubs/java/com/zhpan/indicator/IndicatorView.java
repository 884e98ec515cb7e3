// Stand-in for IndicatorView (not served by the registry): draws one dot per page of a ViewPager2,
// one dot width apart, the current page's dot in the checked colour. Slide mode and style are
// kept but not animated.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.GRAY;
    private int checkedColor = Color.WHITE;
    private float sliderWidth;
    private float sliderHeight;
    private int slideMode;
    private int indicatorStyle;
    private ViewPager2 pager;
    private int pageCount;
    private int current;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderWidth = sliderHeight = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        invalidate();
    }

    public void setSliderWidth(int sliderWidth) {
        setSliderWidth((float) sliderWidth);
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        invalidate();
    }

    public void setSliderHeight(int sliderHeight) {
        setSliderHeight((float) sliderHeight);
    }

    /**
     * The mode is only stored and nothing in this stub reads it, so every mode draws the same
     * plain dots, and the checked dot jumps on page selection; the library instead animates its
     * checked slider according to this mode while the pages scroll.
     */
    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    /**
     * The style is only stored as well: onDraw always draws circles, whatever style the library
     * would draw.
     */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setupWithViewPager(ViewPager2 viewPager) {
        pager = viewPager;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        RecyclerView.Adapter<?> adapter = pager == null ? null : pager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        current = pager == null ? 0 : pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) Math.ceil(pageCount * sliderWidth + Math.max(0, pageCount - 1) * sliderWidth);
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom(),
                        heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = pageCount * sliderWidth + Math.max(0, pageCount - 1) * sliderWidth;
        float x = (getWidth() - total) / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(sliderWidth, sliderHeight) / 2f;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawCircle(x + sliderWidth / 2f, cy, r, paint);
            x += 2 * sliderWidth;
        }
    }
}
