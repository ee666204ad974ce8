/*
 * Lets the user pick one point on a map and attach a typed address to it for a registration form.
 * onCreateView reads the fragment arguments, sets up the camera, builds the location request and
 * then asks for fine-location permission. Once permission is granted, the settings are checked and
 * periodic readings arrive in locationCallback, which centers the camera only once. Taps on the
 * map or on the focus button place a single marker through createMarker, which also records
 * latitude and longitude as strings. The add button joins those strings into "lat,lng", collects
 * an address in a dialog and writes both into the form fragment chosen by select_layout before
 * popping the back stack.
 */
package com.galnenix.users.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.carto.styles.AnimationStyle;
import com.carto.styles.AnimationStyleBuilder;
import com.carto.styles.AnimationType;
import com.carto.styles.MarkerStyle;
import com.carto.styles.MarkerStyleBuilder;
import com.carto.utils.BitmapUtils;
import com.galnenix.users.R;
import com.galnenix.users.Utils.LocationServiceDialog;
import com.galnenix.users.registration.CompanyFormFragment;
import com.galnenix.users.registration.PersonalFormFragment;
import com.galnenix.users.requests.PhoneLookup;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.text.DateFormat;
import java.util.Date;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.MapView;
import org.neshan.mapsdk.model.Marker;

public class LocationMapFragment extends Fragment {
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private LocationSettingsRequest settingsRequest;
    private SettingsClient settingsClient;
    private FusedLocationProviderClient locationClient;
    private String lastUpdateTime;
    private Location lastLocation;
    private MapView mapView;
    TextView focusButton;
    private Marker marker;
    /**
     * Read from the select_layout argument; 0 sends the result to CompanyFormFragment and any
     * other value sends it to PersonalFormFragment.
     */
    int selectLayout = 0;
    private AnimationStyle markerAnimation;
    String locationMap;
    /**
     * Stays 0 until the first location reading has moved the camera, then becomes 1, so
     * centerOnLocation leaves the camera alone on later readings.
     */
    private int cameraCentered = 0;
    View rootView;
    Button addLocationButton;
    /**
     * Text of the current marker's coordinates, empty until createMarker runs; the add button
     * treats a length above one as proof that a point was chosen.
     */
    private String latitude = "", longitude = "";

    /**
     * "0" means there is no preset point; otherwise it holds the "lat,lng" text copied from
     * location_map, and both setupInitialCamera and centerOnLocation branch on it.
     */
    String initialLocation = "0";

    /**
     * Stays null until the grant callback sets it to true; nothing here sets it to false.
     */
    public Boolean permissionGranted;

    /**
     * Builds the marker for pos but does not add it; callers pass the result to mapView.addMarker.
     * The previous marker is removed first and the field is then overwritten, so the map holds at
     * most one marker and the next call can remove this one.
     */
    private Marker createMarker(LatLng pos) {
        // remove old marker if exists
        if (marker != null) {
            mapView.removeMarker(marker);
        }

        // defining marker animation
        AnimationStyleBuilder animStBl = new AnimationStyleBuilder();
        animStBl.setFadeAnimationType(AnimationType.ANIMATION_TYPE_SMOOTHSTEP);
        animStBl.setSizeAnimationType(AnimationType.ANIMATION_TYPE_SPRING);
        animStBl.setPhaseInDuration(0.5f);
        animStBl.setPhaseOutDuration(0.5f);
        markerAnimation = animStBl.buildStyle();

        // creating a marker

        MarkerStyleBuilder markStCr = new MarkerStyleBuilder();
        markStCr.setSize(30f);
        markStCr.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marker_icon)));
        markStCr.setAnimationStyle(markerAnimation);
        MarkerStyle markSt = markStCr.buildStyle();

        // The coordinates are stored by string concatenation, e.g. 35.7 becomes "35.7", and the
        // add button later joins them as "35.7,51.4".
        latitude = pos.getLatitude() + "";

        longitude = pos.getLongitude() + "";

        marker = new Marker(pos, markSt);

        return marker;
    }

    private void setupMap() {
        findMapView();
        setupInitialCamera();
    }

    /**
     * Prepares the clients, callback and requests that startLocationUpdates reads, so it has to
     * run before any permission grant can start updates.
     */
    private void setupLocation() {
        locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        settingsClient = LocationServices.getSettingsClient(getActivity());
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                lastLocation = locationResult.getLastLocation();
                lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                centerOnLocation();

            }

        };

        locationRequest = new LocationRequest();
        // Readings are requested about every 1000 ms at high accuracy, and never faster than that.
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
    }


    /**
     * With no preset point, the camera jumps with duration 0 to fixed default coordinates at zoom
     * 14. With a preset point, the marker is placed and the camera animates over 0.25 to zoom 15.
     */
    private void setupInitialCamera() {
        if(initialLocation.equals("0")) {
            // default camera position and zoom
            mapView.moveCamera(new LatLng(
                    37.252637,
                    55.167181), 0);
            mapView.setZoom(14, 0);
        }else{

            // Expects "lat,lng", e.g. "35.70,51.40" splits into 35.70 and 51.40. A value without a
            // comma throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
            // NumberFormatException.
            String [] loc = initialLocation.split("\\,");

            LatLng latLng = new LatLng(
                    Double.parseDouble(loc[0]),
                    Double.parseDouble(loc[1]));
            mapView.addMarker(createMarker(latLng));
            mapView.moveCamera(latLng, 0.25f);
            mapView.setZoom(15, 0.25f);
        }

        mapView.setOnMapClickListener(latLng -> addMarkerAt(latLng));
    }



    private void findMapView() {
        mapView = rootView.findViewById(R.id.map);
    }

    private void addMarkerAt(LatLng latLng) {
         mapView.addMarker(createMarker(latLng));
    }

    /**
     * Acts only when there is no preset point, a reading exists and the camera has not been
     * centered yet. A call made before any reading does nothing, because a null lastLocation is
     * skipped.
     */
    private void centerOnLocation() {
        if(initialLocation.equals("0")) {
            if (lastLocation != null && cameraCentered == 0) {
                mapView.moveCamera(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 0.25f);
                mapView.setZoom(15, 0.25f);
                cameraCentered = 1;
            }
        }
    }

    /**
     * Opens the system details page for the package named in the URI, in a new task, so the user
     * can grant a permanently denied permission there.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package",
                "com.galnenix.users",
                null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Updates are requested only after the device's location settings satisfy settingsRequest.
     * Both listeners are bound to the activity, so they are removed when it stops, and both end
     * with centerOnLocation.
     */
    private void startLocationUpdates() {
        final Task<LocationSettingsResponse> task = settingsClient
                .checkLocationSettings(settingsRequest);
        task.addOnSuccessListener(getActivity(),
                new OnSuccessListener<LocationSettingsResponse>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onSuccess(LocationSettingsResponse
                                          locationSettingsResponse) {
                        // Looper.myLooper() is the looper of the thread running this listener; an
                        // activity-bound task listener runs on the main thread, so
                        // locationCallback also runs there and can touch mapView.
                        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
                        centerOnLocation();
                    }
                }
        );
        task.addOnFailureListener(getActivity(),
                new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        com.google.android.gms.common.api.ApiException apiException = (com.google.android.gms.common.api.ApiException) e;
                        apiException.getStatusCode();
                        centerOnLocation();

                    }

                });




    }

    /**
     * Asks only for fine location. A grant records permissionGranted and starts updates, and a
     * permanent denial opens the app settings page. An ordinary denial does nothing, so no updates
     * start until this method runs again.
     */
    public void requestLocationPermission() {
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        permissionGranted = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            openAppSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            PermissionRequest permission,
                            PermissionToken token
                    ) {
                        token.continuePermissionRequest();
                    }


                }).check();
    }

    /**
     * getArguments() must be non-null and must hold a non-null location_map, because its length is
     * read; select_layout reads as 0 when it is absent. requestLocationPermission must follow
     * setupLocation, because a grant starts updates with the fields that setupLocation builds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map_address, container, false);

        Bundle bundle = getArguments();

        selectLayout = bundle.getInt("select_layout");
        locationMap = bundle.getString("location_map");
        focusButton = rootView.findViewById(R.id.focusOnUserLocation);

        // A one-character value such as "0" keeps the default camera, and anything longer is taken
        // as a preset "lat,lng".
        if(locationMap.length()>1)
        {
            initialLocation = locationMap;
        }

        setupMap();
        setupLocation();
        requestLocationPermission();

        focusButton.setOnClickListener(v -> {

            LocationManager service = (LocationManager)
                    getActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean enabled = service
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // When the GPS provider is off, LocationServiceDialog is shown instead of looking up a
            // position.
            if (!enabled) {

                LocationServiceDialog dialog = new LocationServiceDialog(getActivity());
                dialog.showLocationDialog();


            } else {
                e.a.a.a.a locationHelper = new e.a.a.a.a(getActivity());
                locationHelper.j(new e.a.a.a.b() {

                    @Override
                    public void a(Location location) {
                        // A null location leaves the map unchanged. Otherwise the camera animates
                        // to the location at zoom 15 and the single marker moves there, which also
                        // sets the coordinates the add button reads, whatever initialLocation
                        // holds.
                        if (location != null) {
                            mapView.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), 0.25f);
                            mapView.setZoom(15, 0.25f);

                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            mapView.addMarker(createMarker(latLng));
                        }
                    }
                });



            }


        });

        addLocationButton = rootView.findViewById(R.id.add_location);
        addLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any placed marker yields at least three characters, such as "0.0", so this only
                // tests whether a point was chosen.
                if(latitude.length()>1) {


                    String coordinates = latitude + "," + longitude;

                    View dialogView = getLayoutInflater().inflate(R.layout.layout_alert_select_location, null);


                    AlertDialog addressDialog = new AlertDialog.Builder(getActivity())
                            .setView(dialogView)
                            .create();

                    EditText editTextAddress = dialogView.findViewById(R.id.editext_addressnew);
                    // The lookup receives the coordinate text and the address field, and it is
                    // sent before the dialog is shown.
                    PhoneLookup addressLookup=new PhoneLookup(getActivity(),coordinates,1,editTextAddress);
                    addressLookup.send();

                    TextView btnSelect = dialogView.findViewById(R.id.btn_select_loc);
                    ImageView btnClose = dialogView.findViewById(R.id.close_fragment);


                    btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addressDialog.dismiss();
                        }
                    });

                    btnSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // EditText.length() is the length of the typed text, so at least two
                            // characters are needed; shorter input puts an error on the field and
                            // keeps the dialog open.
                            if(editTextAddress.length()>1) {
                                // Writes straight into the static instance of the chosen form
                                // fragment, which must still exist and have its binding set.
                                if (selectLayout == 0) {
                                    CompanyFormFragment.instance.binding.addressInput.setText(editTextAddress.getText().toString().trim());
                                    CompanyFormFragment.instance.mapLocation = coordinates;
                                } else {
                                    PersonalFormFragment.instance.binding.addressInput.setText(editTextAddress.getText().toString().trim());
                                    PersonalFormFragment.instance.mapLocation = coordinates;
                                }
                                addressDialog.dismiss();


                                getFragmentManager().popBackStack();
                            }else{
                                editTextAddress.setError("\u0644\u0637\u0641\u0627 \u0622\u062f\u0631\u0633 \u0645\u062d\u0644 \u0628\u0627\u0631\u06af\u06cc\u0631\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
                            }

                        }
                    });
                    addressDialog.show();

                }else{
                    Toast.makeText(getActivity(), "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0645\u0648\u0642\u0639\u06cc\u062a \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ImageView back = rootView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

        return rootView;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Updates start again from onCreateView when the view is made anew.
        locationClient.removeLocationUpdates(locationCallback);
    }


}
