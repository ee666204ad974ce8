/*
 * Shows a load's driver and plate details and draws its tracked route on a Neshan map. onCreate
 * reads the LoadSummary passed in the "data_load" extra, binds the text views and fills them in
 * updateInfoViews, which also starts loadRoute. onStart binds mapView and sets its first zoom.
 * loadRoute fetches route JSON with Volley, joins the decoded step polylines into one line,
 * centres the camera on its first point and hides the loading overlay mapLayout. mapView is
 * assigned only in onStart, so the route callback depends on onStart having run before the reply
 * arrives.
 */
package com.galnenix.users.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.carto.graphics.Color;
import com.carto.styles.LineStyle;
import com.carto.styles.LineStyleBuilder;
import com.galnenix.users.Intro.SplashActivity;
import com.galnenix.users.R;
import com.galnenix.users.api.ApiClient;
import com.galnenix.users.api.model.LoadSummary;
import com.galnenix.users.binding.MapBinding;
import com.galnenix.users.map.PolylineDecoder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.MapView;
import org.neshan.mapsdk.model.Polyline;

public class Activity_Map extends AppCompatActivity {
    private MapBinding binding;

    MapView mapView;

    private Polyline routePolyline;
    LoadSummary tripInfo=new LoadSummary();
    LinearLayout mapLayout;
    TextView leftPlateView;
    TextView driverNameView;
    TextView serialPlateView;
    TextView rightPlateView;
    TextView alphabetPlateView;
    /**
     * routePoints holds the decoded overview polyline; stepPoints holds every step's points in
     * order and is what gets drawn.
     */
    List<PolylineDecoder.Coordinate> routePoints;
    List<PolylineDecoder.Coordinate> stepPoints;

    /**
     * Builds the stroke for the route: a line of width 10 in the colour below, given as red,
     * green, blue and alpha components.
     */
    private LineStyle createRouteStyle(){
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setColor(new Color((short) 2, (short) 119, (short) 189, (short) 190));
        lineStyleBuilder.setWidth(10f);
        lineStyleBuilder.setStretchFactor(0f);

        return lineStyleBuilder.buildStyle();
    }

    private void updateInfoViews() {
        driverNameView.setText(tripInfo.getDriverName());
        // Appending "" turns each plate part into a String, so setText gets text whatever the
        // getter returns; a bare int would be read as a string resource id.
        leftPlateView.setText(tripInfo.getPlateThird() + "");
        alphabetPlateView.setText(tripInfo.getPlateLetter());
        serialPlateView.setText(tripInfo.getPlateFirst() + "");
        rightPlateView.setText(tripInfo.getPlateSerial() + "");
        loadRoute(tripInfo.getIdLoad());
    }

    private void setupMap() {
        bindMapView();
        setMapZoom();
    }

    private void setMapZoom() {
        // Zoom level 12 with zero duration, so it applies at once; loadRoute later sets 14 once a
        // route is drawn.
        mapView.setZoom(12f,0);
    }

    private void bindMapView() {
        mapView = findViewById(R.id.map);
    }

    private void loadRoute(int loadID){
        // The URL path is base URL, "api/tracking/", the user's api key, then the load
        // id, e.g. ".../api/tracking/abc/42".
        String url =  ApiClient.baseUrl+"api/tracking/"+ SplashActivity.instance.apiKey+"/"+ loadID;
        // A fresh request queue is created on every call rather than shared, and stopped once its
        // one request is answered.
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest routeRequest = new StringRequest(com.android.volley.Request.Method.GET, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsObject = new JSONObject(response);

                    // Expected shape is routes[0].overview_polyline.points and
                    // routes[0].legs[0].steps[i].polyline, and only the first route and its first
                    // leg are read. A missing key or an empty array throws a JSONException, which
                    // the catch below handles.
                    String polyline = jsObject.getJSONArray("routes")
                            .getJSONObject(0).getJSONObject("overview_polyline")
                            .getString("points");

                    JSONArray stepsForPaths = jsObject.getJSONArray("routes")
                            .getJSONObject(0).getJSONArray("legs")
                            .getJSONObject(0).getJSONArray("steps");


                    routePoints = PolylineDecoder.decodePolyline(polyline);
                    stepPoints = new ArrayList<>();

                    // Step polylines are decoded one by one and appended in order. For example,
                    // steps of 3 and 5 points give a stepPoints of 8, so the drawn line follows
                    // each step's full shape.
                    for (int i = 0; i < stepsForPaths.length(); i++) {
                        String stepPolyline = stepsForPaths.getJSONObject(i).getString("polyline");
                        List<PolylineDecoder.Coordinate> points = PolylineDecoder.decodePolyline(stepPolyline);
                        stepPoints.addAll(points);
                    }

                    ArrayList<LatLng> latLngs = new ArrayList<>();
                    for (int i = 0; i < stepPoints.size(); i++) {
                        latLngs.add(new LatLng(stepPoints.get(i).latitude, stepPoints.get(i).longitude));
                    }
                    // The camera centres on the first step point; with no steps, get(0) throws and
                    // the catch below hides the map overlay with the error.
                    mapView.moveCamera(
                            new LatLng(latLngs.get(0).getLatitude(),latLngs.get(0).getLongitude())
                            , 0);


                    mapView.setZoom(14, 0);
                    // The polyline is built from the LatLng list converted from stepPoints and
                    // styled by createRouteStyle; it is added to the map before the overlay is
                    // hidden.
                    routePolyline = new Polyline(latLngs, createRouteStyle());
                    mapView.addPolyline(routePolyline);
                    mapLayout.setVisibility(View.GONE);


                }
                catch (Exception e){
                    mapLayout.setVisibility(View.GONE);
                    Toast.makeText(Activity_Map.this, getResources().getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }
                // The queue is stopped after the success path whether parsing worked or not, since
                // it is never reused.
                queue.stop();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the stack trace is printed and the queue
                // stopped; the overlay and the views stay as they are.
                error.printStackTrace();
                queue.stop();
            }
        });
        queue.add(routeRequest);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void btn_call_driver(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel://"+ tripInfo.getDriverPhone())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent=this.getIntent();
        Bundle data= intent.getExtras();
        // The caller must put a Serializable LoadSummary under "data_load", because
        // updateInfoViews below reads it at once.
        tripInfo = (LoadSummary) data.getSerializable("data_load");
        leftPlateView = findViewById(R.id.editext_profile_left_pelak);
        driverNameView = findViewById(R.id.text_name_driver);
        alphabetPlateView = findViewById(R.id.spinner_profile_sp_elefba);
        serialPlateView = findViewById(R.id.editext_profile_ser_pelak);
        rightPlateView = findViewById(R.id.editext_profile_right_pelak);
        mapLayout = findViewById(R.id.layout_map);
        updateInfoViews();
        ImageView back= findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        setupMap();
    }
}
