// Stand-in for the Neshan map SDK's Polyline (the real SDK is not served): a line through points, drawn with a LineStyle.
package org.neshan.mapsdk.model;

import com.carto.styles.LineStyle;

import org.neshan.common.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final List<LatLng> latLngs;
    private final LineStyle style;

    public Polyline(ArrayList<LatLng> latLngs, LineStyle style) {
        this.latLngs = new ArrayList<>(latLngs);
        this.style = style;
    }

    /** Read by the stand-in MapView when drawing. */
    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    /** Read by the stand-in MapView when drawing. */
    public LineStyle getStyle() {
        return style;
    }
}
