// Stand-in for nikartm's ImageBadgeView (the real library is not served): an ImageView that draws
// its badge number in a red circle at the top-right corner (nothing when the value is 0 or less).
package ru.nikartm.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This stub fixes the badge colour, text colour, text size and the 99+ cap, while the library's
 * view lets them be set through attributes and setters.
 */
public class ImageBadgeView extends AppCompatImageView {
    private int badgeValue;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10f * density);
    }

    public void setBadgeValue(int value) {
        this.badgeValue = value;
        invalidate();
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue <= 0) return;
        String text = badgeValue > 99 ? "99+" : String.valueOf(badgeValue);
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.max(8f * density, textPaint.measureText(text) / 2f + 3f * density);
        float cx = getWidth() - radius;
        float cy = radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
