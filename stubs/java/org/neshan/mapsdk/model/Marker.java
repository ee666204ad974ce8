// Stand-in for the Neshan map SDK's Marker (the real SDK is not served): a point on the map drawn with a MarkerStyle.
package org.neshan.mapsdk.model;

import com.carto.styles.MarkerStyle;

import org.neshan.common.model.LatLng;

public class Marker {
    private final LatLng latLng;
    private final MarkerStyle style;

    public Marker(LatLng latLng, MarkerStyle style) {
        this.latLng = latLng;
        this.style = style;
    }

    /** Read by the stand-in MapView when drawing. */
    public LatLng getLatLng() {
        return latLng;
    }

    /** Read by the stand-in MapView when drawing. */
    public MarkerStyle getStyle() {
        return style;
    }
}
