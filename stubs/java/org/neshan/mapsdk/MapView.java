// Stand-in for the Neshan map SDK's MapView (the real SDK is not served): a plain View holding a
// camera target, zoom, markers and polylines. It draws no tiles: it fills its background, draws the
// polylines and markers projected with Web Mercator from the camera and zoom, pans on drag, and on a
// tap turns the screen point back into a LatLng and calls the click listener.
package org.neshan.mapsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.carto.styles.AnimationStyle;
import com.carto.styles.LineStyle;
import com.carto.styles.MarkerStyle;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;
import org.neshan.mapsdk.model.Polyline;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * In this stub the only gestures are a one-finger drag to pan and a tap; zoom changes only through
 * setZoom, whereas the Neshan MapView also zooms with a pinch and draws map tiles under the
 * markers and lines.
 */
public class MapView extends View {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private static final double MAX_LAT = 85.05112878;

    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 0f;
    /** Marker to the uptime (ms) it was added, for its phase-in animation. */
    private final Map<Marker, Long> markers = new LinkedHashMap<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMapClickListener clickListener;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        setBackgroundColor(0xFFEDE9E0);
        setClickable(true);
    }

    public void addMarker(Marker marker) {
        markers.put(marker, SystemClock.uptimeMillis());
        invalidate();
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        invalidate();
    }

    public void addPolyline(Polyline polyline) {
        polylines.add(polyline);
        invalidate();
    }

    /** Centres the camera on target. The stand-in applies it at once; duration (seconds) is not animated. */
    public void moveCamera(LatLng target, float duration) {
        cameraTarget = target;
        invalidate();
    }

    /** Sets the zoom level (0 = whole world in one 256dp tile). Applied at once; duration is not animated. */
    public void setZoom(float zoom, float duration) {
        this.zoom = Math.max(0f, Math.min(22f, zoom));
        invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.clickListener = listener;
    }

    /** What the map shows, as text for the host's screen: the camera, then each marker and line by its points. */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("camera " + point(cameraTarget) + " zoom " + zoom);
        for (Marker marker : markers.keySet()) out.append("; marker ").append(point(marker.getLatLng()));
        for (Polyline line : polylines) {
            out.append("; line");
            for (LatLng point : line.getLatLngs()) out.append(' ').append(point(point));
        }
        return out.toString();
    }

    private static String point(LatLng p) {
        return String.format(Locale.ROOT, "%.5f,%.5f", p.getLatitude(), p.getLongitude());
    }

    // ---- projection (Web Mercator, world size 256dp * 2^zoom) ----

    private double worldSize() {
        return 256.0 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private double worldX(double lng) {
        return (lng + 180.0) / 360.0 * worldSize();
    }

    private double worldY(double lat) {
        double phi = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat)));
        return (1.0 - Math.log(Math.tan(phi) + 1.0 / Math.cos(phi)) / Math.PI) / 2.0 * worldSize();
    }

    private float screenX(LatLng p) {
        return (float) (worldX(p.getLongitude()) - worldX(cameraTarget.getLongitude()) + getWidth() / 2.0);
    }

    private float screenY(LatLng p) {
        return (float) (worldY(p.getLatitude()) - worldY(cameraTarget.getLatitude()) + getHeight() / 2.0);
    }

    private LatLng toLatLng(float x, float y) {
        double w = worldSize();
        double wx = worldX(cameraTarget.getLongitude()) + (x - getWidth() / 2.0);
        double wy = worldY(cameraTarget.getLatitude()) + (y - getHeight() / 2.0);
        double lng = wx / w * 360.0 - 180.0;
        lng = ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * wy / w))));
        return new LatLng(lat, lng);
    }

    // ---- touch: drag pans, tap reports the point ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // keep the map under the finger: the new centre is the point now at (centre - delta)
                    cameraTarget = toLatLng(getWidth() / 2f - (event.getX() - lastX),
                            getHeight() / 2f - (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    if (clickListener != null) {
                        clickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;

        for (Polyline line : polylines) {
            List<LatLng> pts = line.getLatLngs();
            if (pts.isEmpty()) continue;
            LineStyle style = line.getStyle();
            linePaint.setColor(style.getColor().getARGB());
            linePaint.setStrokeWidth(style.getWidth() * density);
            Path path = new Path();
            path.moveTo(screenX(pts.get(0)), screenY(pts.get(0)));
            for (int i = 1; i < pts.size(); i++) {
                path.lineTo(screenX(pts.get(i)), screenY(pts.get(i)));
            }
            canvas.drawPath(path, linePaint);
        }

        boolean animating = false;
        long now = SystemClock.uptimeMillis();
        for (Map.Entry<Marker, Long> e : markers.entrySet()) {
            Marker marker = e.getKey();
            MarkerStyle style = marker.getStyle();
            float alpha = 1f, scale = 1f;
            AnimationStyle anim = style.getAnimationStyle();
            if (anim != null && anim.getPhaseInDuration() > 0f) {
                float t = (now - e.getValue()) / (anim.getPhaseInDuration() * 1000f);
                if (t < 1f) animating = true;
                if (anim.getFadeAnimationType() != null) alpha = anim.getFadeAnimationType().apply(t);
                if (anim.getSizeAnimationType() != null) scale = anim.getSizeAnimationType().apply(t);
            }
            float x = screenX(marker.getLatLng());
            float y = screenY(marker.getLatLng());
            float w = style.getSize() * density * scale;
            markerPaint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, alpha))));
            android.graphics.Bitmap bmp = style.getBitmap() == null ? null : style.getBitmap().getAndroidBitmap();
            if (bmp != null && bmp.getWidth() > 0) {
                float h = w * bmp.getHeight() / bmp.getWidth();
                // anchored at the bottom centre, like a pin
                canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
                        new RectF(x - w / 2, y - h, x + w / 2, y), markerPaint);
            } else {
                markerPaint.setColor(0xFFE53935);
                markerPaint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, alpha))));
                canvas.drawCircle(x, y, w / 2, markerPaint);
            }
        }
        if (animating) {
            postInvalidateOnAnimation();
        }
    }
}
