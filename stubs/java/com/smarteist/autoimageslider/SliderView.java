// Stand-in for smarteist autoimageslider's SliderView (the real library is not served): shows its
// adapter's current page, draws page-indicator dots, and when auto-cycling moves to the next page
// every scroll-time seconds (forward, backward, or back and forth).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Pages change only through auto-cycling in this stub, because it handles no touch input, unlike
 * the library's SliderView, which also lets the user swipe between pages.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private SliderViewAdapter<?> adapter;
    private int current;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private int step = 1;
    private int scrollTimeSec = 2;
    private boolean autoCycle;
    private boolean cycling;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.SCALE_DOWN;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable cycleStep = new Runnable() {
        @Override
        public void run() {
            if (!cycling) return;
            advance();
            postDelayed(this, scrollTimeSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.observer = null;
        this.adapter = adapter;
        adapter.observer = this;
        current = 0;
        removeAllViews();
        showCurrent(false);
    }

    public void setIndicatorAnimation(IndicatorAnimationType type) {
        this.indicatorAnimation = type;
        invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.transformAnimation = animation;
    }

    /** One of the AUTO_CYCLE_DIRECTION_* constants. */
    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
        this.step = direction == AUTO_CYCLE_DIRECTION_LEFT ? -1 : 1;
    }

    public void setIndicatorSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        this.unselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeSec = Math.max(1, seconds);
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) stopCycling();
    }

    public void startAutoCycle() {
        autoCycle = true;
        stopCycling();
        cycling = true;
        postDelayed(cycleStep, scrollTimeSec * 1000L);
    }

    private void stopCycling() {
        cycling = false;
        removeCallbacks(cycleStep);
    }

    /** Called by the adapter's notifyDataSetChanged. */
    void onDataSetChanged() {
        showCurrent(false);
    }

    private void advance() {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (current + step < 0 || current + step >= count) step = -step;
            current += step;
        } else {
            current = ((current + step) % count + count) % count;
        }
        showCurrent(true);
    }

    private void showCurrent(boolean animate) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            removeAllViews();
            invalidate();
            return;
        }
        if (current >= count) current = count - 1;
        View page = adapter.bindPage(this, current);
        if (page.getParent() != this) {
            ViewParent old = page.getParent();
            if (old instanceof android.view.ViewGroup) ((android.view.ViewGroup) old).removeView(page);
            removeAllViews();
            addView(page);
        }
        if (animate && transformAnimation == SliderAnimations.SIMPLETRANSFORMATION) {
            page.setAlpha(0f);
            page.animate().alpha(1f).setDuration(300).start();
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle && !cycling && adapter != null) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCycling();
        super.onDetachedFromWindow();
    }

    /** Draws one dot per page along the bottom, the current one in the selected colour. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count < 2) return;
        float density = getResources().getDisplayMetrics().density;
        float radius = 3f * density;
        float gap = 12f * density;
        float startX = getWidth() / 2f - gap * (count - 1) / 2f;
        float y = getHeight() - 12f * density;
        for (int i = 0; i < count; i++) {
            boolean selected = i == current;
            dotPaint.setColor(selected ? selectedColor : unselectedColor);
            float r = selected && indicatorAnimation == IndicatorAnimationType.SCALE_DOWN ? radius * 1.5f : radius;
            canvas.drawCircle(startX + i * gap, y, r, dotPaint);
        }
    }
}
