/*
 * Shows the pharmacies passed in through the launching Intent as map markers, follows the device's
 * location with the fused location API, and returns the user's choice to the caller through
 * setResult and finish. onCreate reads the extras, picks which banners and legends to show, and
 * starts a location settings check. The GoogleApiClient connects in onStart, and onConnected and
 * onMapReady each feed lastLocation and the map. New fixes must pass isBetterLocation before they
 * replace lastLocation. Tapping a marker bounces it and renders its info window, which sets
 * selectedIndex; clicking the window then returns the pharmacy at that index.
 */
package com.weltenia.medcopharmacy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import com.google.android.material.snackbar.Snackbar;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.weltenia.medcopharmacy.marker.PharmacyMarkerBuilder;
import com.weltenia.medcopharmacy.model.Pharmacy;
import com.weltenia.medcopharmacy.utils.MyApplication;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Implements the permission, client, location, map and marker callbacks itself, so every listener
 * registered below is this instance; the InflateParams suppression covers the info window layout
 * inflated with a null parent.
 */
@SuppressLint("InflateParams")
public class PharmacyMapActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback,
        PermissionRationaleDialog.PermissionRationaleListener {
    static final String TAG = "PharmacyMapActivity";
	/**
	 * Request code passed to requestPermissions and matched in onRequestPermissionsResult; the
	 * rationale dialog reports back with the separate LOCATION_RATIONALE_REQUEST code.
	 */
	private static final int LOCATION_PERMISSION_REQUEST = 3;
	private static final int LOCATION_RATIONALE_REQUEST = 1;
    /**
     * 120000 ms; isBetterLocation treats fixes further apart in time than this as plainly newer or
     * older before it looks at accuracy.
     */
    private static final long TWO_MINUTES = 1000 * 60 * 2;

    private View snackbarView;
    /**
     * Compared case-insensitively with "Y" when deciding level1Enabled and the price legend text.
     */
    private String preferredPpoIndicator;
    /**
     * Read from the Intent in onCreate; onCreate, centerOnLocation and onInfoWindowClick call
     * methods on it without a null check, so it must be present.
     */
    private ArrayList<Pharmacy> pharmacies;
    private boolean cannotPrice;
    private boolean hasMailPharmacy;
    /**
     * May be null; whether it is set becomes hasMailPharmacy, which governs the price legend and
     * the price line in info windows.
     */
    private Pharmacy mailPharmacy;
    private TextView priceLegend;
    /**
     * Derived from the first pharmacy only, then applied to every marker and to the legend check.
     */
    private boolean inNetwork;
    /**
     * Set once in onCreate from the first pharmacy's status code and the indicator, and passed to
     * every marker.
     */
    private boolean level1Enabled;
    private ImageButton locateButton;

    // Status of location updates requested
    private boolean requestingLocationUpdates;

    /**
     * Set on the first connection failure, so a resolution dialog is started at most once for this
     * activity instance.
     */
    private boolean connectionFailed;

    // Represents a geographical location
    private Location lastLocation;
    private MyApplication app;
    private GoogleMap map;
    private GoogleApiClient googleApiClient;
    /**
     * Shared by the info window adapter, which sets it while rendering a window, and
     * onInfoWindowClick, which reads it; a click therefore picks the pharmacy whose window was
     * drawn last.
     */
    private int selectedIndex;
    /**
     * Copied from lastLocation by centerOnLocation.
     */
    double latitude, longitude;

    /**
     * A suspended connection is left alone; when the client reconnects, onConnected runs again and
     * restarts updates.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /** Determines whether one Location reading is better than the current Location fix
     * @param location  The new Location that you want to evaluate
     * @param currentBestLocation  The current Location fix, to which you want to compare the new one
     */
    protected static boolean isBetterLocation( Location location, Location currentBestLocation ) {
        if ( currentBestLocation == null ) {
            // A new location is always better than no location
            return true;
        }

        // Check whether the new location fix is newer or older
        final long timeDelta = location.getTime() - currentBestLocation.getTime();
        // Example: a fix taken 180000 ms after the current one gives timeDelta 180000, above
        // 120000, so it wins at once whatever its accuracy; a delta of -180000 loses at once.
        final boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
        final boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
        final boolean isNewer = timeDelta > 0;

        // If it's been more than two minutes since the current location, use the new location
        if ( isSignificantlyNewer ) {
            return true;
            // If the new location is more than two minutes older, it must be worse
        } else if ( isSignificantlyOlder ) {
            return false;
        }

        // Check whether the new location fix is more or less accurate
        final int accuracyDelta = ( int ) ( location.getAccuracy() - currentBestLocation.getAccuracy() );
        final boolean isLessAccurate = accuracyDelta > 0;
        final boolean isMoreAccurate = accuracyDelta < 0;
        final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        final boolean isFromSameProvider = isSameProvider( location.getProvider(),
                currentBestLocation.getProvider() );

        // Determine location quality using a combination of timeliness and accuracy
        if ( isMoreAccurate ) {
            return true;
        } else if ( isNewer && !isLessAccurate ) {
            return true;
        } else if ( isNewer && !isSignificantlyLessAccurate && isFromSameProvider ) {
            return true;
        }
        return false;
    }

    /** Checks whether two providers are the same */
    private static boolean isSameProvider( String provider1, String provider2 ) {
        // TextUtils.equals also reports two null providers as the same.
        return TextUtils.equals( provider1, provider2 );
    }

    /**
     * Updates fields based on data stored in the bundle.
     *
     * @param savedInstanceState The activity state saved in the Bundle.
     */
    private void restoreValuesFromBundle(Bundle savedInstanceState) {
        // Only a recreated activity has a bundle; on a first launch nothing is restored.
        if ( savedInstanceState != null ) {
            // Update the value of requestingLocationUpdates from the Bundle and
            // make sure the API client and the map are set up.
            if ( savedInstanceState.keySet().contains( "requestLocationUpdatesKey" ) ) {
                requestingLocationUpdates = savedInstanceState.getBoolean( "requestLocationUpdatesKey" );
                // Builds the client and asks for the map straight away on recreation rather than
                // waiting for the settings check to succeed.
                initClientAndMap();
            }

            // Update the lastLocation location value from the Bundle.
            if ( savedInstanceState.keySet().contains( "Location_Key" ) ) {
                lastLocation = savedInstanceState.getParcelable( "Location_Key" );
            }
            // Runs even without a saved location, since centerOnLocation returns early on null; if
            // the map has not arrived yet only the latitude and longitude fields change.
            centerOnLocation();
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Because of the startActivityForResult override, code 500 covers every activity started
        // that way. A result code of 1 shows the API failure message, and any other code shows
        // the map-not-ready message. Codes 800 and 900 come from the resolution dialogs.
        if ( requestCode == 500 ) {
            String message;
            if ( resultCode == 1 ) {
                message = getString( R.string.google_api_failure );
            } else {
                message = getString( R.string.map_not_ready );
            }
            Toast.makeText( this, message, Toast.LENGTH_SHORT ).show();
        } else if ( ( requestCode == 800 || requestCode == 900 ) && resultCode == RESULT_OK ) {
            // A granted settings or connection resolution reruns onConnected on a client that is
            // already connected, or starts a connection unless one is in progress, whose success
            // calls onConnected.
            if ( googleApiClient.isConnected() ) {
                onConnected( null );
            } else if ( !googleApiClient.isConnecting() ) {
                googleApiClient.connect();
            }
        }
        super.onActivityResult( requestCode, resultCode, data );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_pharmacy_map );

		locateButton = (ImageButton) findViewById( R.id.btnmap );
        snackbarView = findViewById(R.id.snackbar);

        app = (MyApplication) getApplicationContext();
        
        Bundle extras = getIntent().getExtras(); 
        // onCreate requires an extras bundle holding the pharmacy list; both are dereferenced
        // without null checks.
        pharmacies = extras.getParcelableArrayList("retailPharmaciesList");
        cannotPrice = extras.getBoolean("cannotPrice");
		preferredPpoIndicator = extras.getString("preferredPPOInd");
        mailPharmacy = extras.getParcelable("mailPharmacy");

        priceLegend = (TextView) findViewById(R.id.price_legend);

        ImageView bannerLogo = (ImageView) findViewById(R.id.esi_map_banner_logo);
        TextView mailName = (TextView) findViewById(R.id.mail_pharmacy_name);
        TextView mailPrice = (TextView) findViewById(R.id.mail_pharmacy_price);

        RelativeLayout mailBanner = (RelativeLayout) findViewById(R.id.mail_pharmacy_banner);
        // Returns a details request whose theNCPDP extra is the literal "mail" instead of a retail
        // pharmacy's value.
        mailBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // give them which pharmacy they selected, so when they go back to the list
                // they can have a scroll to it and then go to the details
                Intent intent = new Intent();
                intent.putExtra("REQUESTED_URL", "pharmacyDetailsActivity");
                intent.putExtra("theNCPDP", "mail");
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Example: with pricing allowed and a mail pharmacy that is neither verified nor closed
        // the banner appears, and price "12.50" with a 90 day supply reads "$12.50/90 days";
        // otherwise the banner keeps its layout visibility.
        if (!cannotPrice && (mailPharmacy != null && !mailPharmacy.isVerified() && !mailPharmacy.isClosed())) {
            mailBanner.setVisibility(View.VISIBLE);
            String pharmacyName = mailPharmacy.getName();
            // The logo stays only when the name matches this exact literal; TextUtils.equals is
            // case-sensitive.
            if (!TextUtils.equals("Express Scripts Pharmacy", pharmacyName)) {
                bannerLogo.setVisibility(View.GONE);
            }
            mailName.setText(pharmacyName);
            mailPrice.setText(String.format("$%s/%s days", mailPharmacy.getPrice(),
                    mailPharmacy.getDaysSupply()));
        }

		Button btnLink = (Button) findViewById( R.id.map_listButton );
        // Returns an Intent without a REQUESTED_URL extra, unlike the banner, info button and info
        // window exits.
        btnLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        ImageButton locInfo = (ImageButton) findViewById(R.id.loc_infoButton);

		// Returns an info request rather than a details request, with no pharmacy extra.
		locInfo.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v)
		    {

		    	Intent intent = new Intent();
	        	intent.putExtra("REQUESTED_URL", "pharmacyInfoActivity");
	    		setResult(RESULT_OK, intent);
	    		finish();	
		    }
		}); 
		
        
        // Status code taken from the first pharmacy's getCity value; with an empty list it stays
        // "0".
        String pharmStatusInd = "0";
        
        if (!pharmacies.isEmpty())
        	pharmStatusInd = pharmacies.get(0).getCity();
        
        // Code "4" is mapped by the 24-hour flag to "1" or "3" before the level check below.
        if (TextUtils.equals("4", pharmStatusInd)) {
        	if (pharmacies.get(0).is24Hours()) {
        		pharmStatusInd = "1";
        	} else {
        		pharmStatusInd = "3";
        	}
        }
        
        // level1Enabled holds for "0" when the indicator is Y in any case, and for any code other
        // than "0" and "1". Examples: "1" or a 24-hour "4" give false, "2" or a non-24-hour "4"
        // give true, and "0" with indicator "N" gives false.
        if ((TextUtils.equals("0", pharmStatusInd) && "Y".equalsIgnoreCase(preferredPpoIndicator))
                || (!TextUtils.equals("0", pharmStatusInd) && !TextUtils.equals("1", pharmStatusInd))) {
            level1Enabled = true;
			locInfo.setVisibility(View.VISIBLE);
        } else {
            level1Enabled = false;
			locInfo.setVisibility(View.INVISIBLE);
        }

        boolean isOpen = false;
        boolean isPreferred = false;

        if(!pharmacies.isEmpty()) {
        	isOpen = pharmacies.get(0).isOpen();
            isPreferred = pharmacies.get(0).isPreferred();
        }
         // show the info button in these cases too
         if (isOpen || isPreferred) {
        	 locInfo.setVisibility(View.VISIBLE);
         } 

        inNetwork = false;
        if(!pharmacies.isEmpty()) {
            // Any value other than exactly "N" on the first pharmacy, null included, counts as in
            // network.
            inNetwork = !TextUtils.equals("N", pharmacies.get(0).getAddress());
        }
        // The legend switches to the level 1 text only when both flags agree; otherwise it keeps
        // its layout text.
        if (level1Enabled && "Y".equalsIgnoreCase(preferredPpoIndicator)) {
            priceLegend.setText(R.string.level_1_pharmacy);
        }

        // Must follow the extras read above, because centerOnLocation reads pharmacies.
        restoreValuesFromBundle( savedInstanceState );

        // Builds the client if needed and asks the settings API whether a high-accuracy request
        // can be met; success requests the map.
        checkLocationSettings();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keys must match those read in restoreValuesFromBundle.
        savedInstanceState.putBoolean("requestLocationUpdatesKey", requestingLocationUpdates);
        savedInstanceState.putParcelable("Location_Key", lastLocation);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null == app) {
            app = (MyApplication) getApplicationContext();
        }
        // Creates the client only if it is missing and requests the map only while none has been
        // delivered.
        initClientAndMap();
        // Updates restart here only on a connected client; otherwise onConnected starts them once
        // the connection completes.
        if (googleApiClient.isConnected()) {
            startLocationUpdates();
        }
    }

    private void startLocationUpdates() {
        // Without fine location permission no request is made and requestingLocationUpdates is
        // left unchanged.
        if ( ContextCompat.checkSelfPermission( (Context) this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {
            LocationRequest request = new LocationRequest();
            // Updates every 10 s, never faster than 5 s, at high accuracy; checkLocationSettings
            // asks about the same values, so the settings check matches what is requested here.
            request.setInterval(10000L);
            request.setFastestInterval(5000L);
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // This activity is the listener, so each fix arrives in onLocationChanged.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, this);
            requestingLocationUpdates = true;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The requestCode argument is ignored, so every result from this path arrives in
        // onActivityResult as 500.
        super.startActivityForResult(intent, 500);
    }

    @Override
    protected void onStart() {
        // checkLocationSettings builds the client during onCreate, so it exists when onStart
        // connects it; onStop disconnects it again.
        googleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The fused location calls need a connected client, hence the check before removing
        // updates.
        if (googleApiClient.isConnected()) {
            stopLocationUpdates();
        }
    }

    protected void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
    }

    private void initClientAndMap() {
        // Uses the same builder as checkLocationSettings; whichever runs first creates the client
        // and the other leaves it in place.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                    .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                    .addApi(LocationServices.API)
                    .build();
        }

        if ( map == null) {
            // Get the map and register for the ready callback
            final SupportMapFragment mapFragment = ( ( SupportMapFragment ) this.getSupportFragmentManager().findFragmentById(R.id.map) );
            mapFragment.getMapAsync((OnMapReadyCallback) this);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without permission nothing happens here; a later grant calls this again with null from
        // onRequestPermissionsResult.
        if ( ContextCompat.checkSelfPermission( (Context) this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {
            // getLastLocation can return null when no fix is cached; the updates started below
            // fill lastLocation later through onLocationChanged.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (lastLocation != null) {
                centerOnLocation();
            }
            startLocationUpdates();
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        this.map = map;
        if (null != this.map) {
            setUpMap();
        }
    }

    @Override
    public void onRationaleResult(int i) {
        // Shows the not-granted message whatever request code is passed in.
        Snackbar.make(snackbarView, R.string.permission_location_not_granted, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onRationaleRequestPermission(int i) {
        // Only the location rationale code repeats the system request, which is answered in
        // onRequestPermissionsResult.
        if (LOCATION_RATIONALE_REQUEST == i) {
            // Ok, try the permission request again
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, String[] permissions, int[] grantResults ) {
        if ( requestCode == LOCATION_PERMISSION_REQUEST ) {
            // A grant hides the fallback locate button, turns on the map's location layer if the
            // map exists, and reruns onConnected to fetch a fix and start updates.
            if ( grantResults.length == 1 && grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED ) {
                // user accepted the permission
                locateButton.setVisibility(View.INVISIBLE);
                if ( map != null ) {
                    map.setMyLocationEnabled( true );
                }
                if ( googleApiClient.isConnected() ) {
                    onConnected( null );
                }
                return;
            }

            // If we weren't granted the permission, check to see if we should show rationale for the permission.
            final boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);

            // If we should, show the rationale dialog
            if (!showRationale) {
                // Display the Snackbar
                map.getUiSettings().setMyLocationButtonEnabled(false);
                Snackbar.make(snackbarView, R.string.permission_location_not_granted, Snackbar.LENGTH_SHORT).show();
            } else {
                // Here the locate button is shown so the user can try again later, and the
                // rationale dialog's choice comes back through onRationaleRequestPermission or
                // onRationaleResult.
                map.getUiSettings().setMyLocationButtonEnabled(false);
                locateButton.setVisibility(View.VISIBLE);
                PermissionRationaleDialog.newInstance(R.string.permission_location_rationale, LOCATION_RATIONALE_REQUEST)
                        .show(getFragmentManager(), PermissionRationaleDialog.class.getSimpleName());
            }
        }
    }

    /**
     * Called from the locate button when permission is missing.
     */
    private void requestLocationPermission() {
        // If we don't have the permission and no rationale should be shown
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            final Uri learnMoreUrl = Uri.parse("https://support.google.com/googleplay/answer/6270602?hl=en");
            // Display the Snackbar with an action to learn more
            Snackbar.make(snackbarView, R.string.permission_location_not_granted, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.permission_learn_more, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, learnMoreUrl);
                            startActivity(intent);
                        }
                    }).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            // If we should, show the rationale dialog
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionRationaleDialog.newInstance(R.string.permission_location_rationale, LOCATION_RATIONALE_REQUEST)
                    .show(getFragmentManager(), PermissionRationaleDialog.class.getSimpleName());
        } else { // Otherwise request the permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
        }
    }

    /**
     * Runs from onMapReady: turns on the location layer if permitted, wires the locate button,
     * adds markers, installs the info window adapter and click listeners, and arranges a fit of
     * all pharmacies after layout.
     */
    private void setUpMap() {
        if ( ContextCompat.checkSelfPermission( (Context) this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {
            // Access to the location has been granted to the app.
            locateButton.setVisibility(View.INVISIBLE);
            map.setMyLocationEnabled( true );
            if ( lastLocation != null ) {
                final LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                // Zoom 10 on the last fix; when there are pharmacies the bounds fit below replaces
                // this view after layout.
                map.moveCamera( CameraUpdateFactory.newLatLngZoom( latLng, 10f ) );
            }
        }

        // Permission is checked again on each tap, since it may have been granted or revoked since
        // setUpMap ran.
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ( ContextCompat.checkSelfPermission( (Context) PharmacyMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {
                    // Access to the location has been granted to the app.
                    locateButton.setVisibility(View.INVISIBLE);
                    map.setMyLocationEnabled( true );
                    if ( lastLocation != null ) {
                        final LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                        map.moveCamera( CameraUpdateFactory.newLatLngZoom( latLng, 10f ) );
                    }
                } else {
                    requestLocationPermission();
                }
            }
        } );

        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);

        map.setBuildingsEnabled(true);

        if ( lastLocation != null ) {
            final LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            map.moveCamera( CameraUpdateFactory.newLatLngZoom( latLng, 10f ) );
        }

        // addPharmacyMarkers clears the map first, so running setUpMap again does not leave
        // duplicate markers.
        addPharmacyMarkers();

        map.setInfoWindowAdapter( new PharmacyInfoWindowAdapter() );
        map.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) this);
        map.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) this);

        // zoom to the markers once the map is laid out
        final View mapView = this.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        assert mapView != null;
        if (mapView.getViewTreeObserver().isAlive()) {
            mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi") // We check which build version we are using.
                @Override
                public void onGlobalLayout() {
                    if (pharmacies != null && !pharmacies.isEmpty()) {
                        // Starting the bounds at the user's fix makes the view include the user as
                        // well as every pharmacy; without a fix they start at the first pharmacy.
                        LatLng firstLatLng = null;
                        if (lastLocation != null)
                            firstLatLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                        else
                            firstLatLng = new LatLng(pharmacies.get(0).getLatitude(), pharmacies.get(0).getLongitude());

                        LatLngBounds bounds = new LatLngBounds(firstLatLng, firstLatLng);
                        int size = pharmacies.size();
                        // Example: a user at (40.0, -75.0) with pharmacies at (40.2, -74.9) and
                        // (39.9, -75.3) gives bounds from south-west (39.9, -75.3) to north-east
                        // (40.2, -74.9).
                        for (int i = 0; i < size; i++) {
                            Pharmacy pharmacy = pharmacies.get(i);
                            double lat = pharmacy.getLatitude();
                            double lng = pharmacy.getLongitude();
                            LatLng latLng = new LatLng(lat, lng);
                            bounds = bounds.including(latLng);
                        }
                        // The listener removes itself only after a fit, so with an empty list it
                        // stays registered and does nothing on later layouts;
                        // removeGlobalOnLayoutListener is the method name before API 16.
                        if (Build.VERSION.SDK_INT < 16) {
                            mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        // 50 px of padding keeps edge markers off the border of the map.
                        map.moveCamera((CameraUpdateFactory.newLatLngBounds(bounds, 50)));
                    }
                }
            });
        }
    }

    private void addPharmacyMarkers() {
        if (pharmacies != null) {
            int size = pharmacies.size();
            // Set here and read by the info window adapter to decide whether prices are shown.
            hasMailPharmacy = mailPharmacy != null;
            map.clear();
            for (int i = 0; i < size; i++) {
                Pharmacy pharmacy = pharmacies.get(i);
                // mark the retail marker here
                if(priceLegend.getVisibility() == View.GONE && hasMailPharmacy && level1Enabled && (inNetwork || pharmacy.isDriveThru())) {
                    priceLegend.setVisibility(View.VISIBLE);
                }

                // The position i is handed to the builder so each marker can be tied back to its
                // entry in pharmacies; the other flags are the same for every marker.
                map.addMarker(new PharmacyMarkerBuilder(this, pharmacy)
                        .setIndex( i )
                        .setCannotPrice( cannotPrice )
                        .setHasMailPharmacy( hasMailPharmacy )
                        .setPreferredPpoIndicator( preferredPpoIndicator )
                        .setInNetwork( inNetwork )
                        .setLevel1Enabled(level1Enabled)
                        .build());
            }
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // A fix at exactly the same coordinates as lastLocation is dropped even if it is more
        // accurate; a null on either side is read as 0.0.
        boolean needsRedraw = false;
        double newLat = location != null ? location.getLatitude() : 0.0;
        double newLng = location != null ? location.getLongitude() : 0.0;
        double oldLat = lastLocation != null ? lastLocation.getLatitude() : 0.0;
        double oldLng = lastLocation != null ? lastLocation.getLongitude() : 0.0;
        if (newLat != oldLat || newLng != oldLng) {
            needsRedraw = true;
        }

        // isBetterLocation then weighs time and accuracy; only a winning fix replaces lastLocation
        // and moves the camera through centerOnLocation.
        if(needsRedraw && isBetterLocation(location, lastLocation)) {
            lastLocation = location;
            centerOnLocation();
        }
	}

    private void centerOnLocation() {
        if (lastLocation == null) {
            return;
        }
        latitude = lastLocation.getLatitude();
        longitude = lastLocation.getLongitude();
        // Only center on the user's location when there are no pharmacies to show
        if (pharmacies.isEmpty() && map != null) {
            LatLng latLng = new LatLng(latitude, longitude);
            // Zoom 15 is closer than the zoom 10 used in setUpMap.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        }
    }

    /**
     * Asks the settings API whether the device settings meet a high-accuracy request matching
     * startLocationUpdates; the answer arrives asynchronously in onResult.
     */
    protected void checkLocationSettings() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                    .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                    .addApi(LocationServices.API)
                    .build();
        }

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest( mLocationRequest );
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings are adequate, so the client and map are set up.
                    case LocationSettingsStatusCodes.SUCCESS:
                        initClientAndMap();
                        break;
                    // A fixable shortfall opens the system dialog under code 800; if the dialog
                    // cannot be started, nothing further is done here.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(PharmacyMapActivity.this, 800);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                        break;
                }
            }
        });

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // Only the first failure is handled; later ones do nothing because connectionFailed stays
        // true for the activity's life.
        if (!connectionFailed) {
            if (result.hasResolution()) {
                try {
                    connectionFailed = true;
                    // Code 900 brings a successful resolution back through onActivityResult, which
                    // connects the client.
                    result.startResolutionForResult(this, 900);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution cannot be started the client simply tries to connect
                    // again; connectionFailed is already true, so a second failure is not
                    // resolved.
                    googleApiClient.connect();
                }
            } else {
                connectionFailed = true;
            }
        }
    }

    @Override
    public void onInfoWindowClick(@NonNull Marker marker) {
        // The pharmacy comes from selectedIndex, which renderInfoWindow set when this window was
        // drawn.
        Intent intent = new Intent();
        Pharmacy pharmacy = pharmacies.get(selectedIndex);
        intent.putExtra("REQUESTED_URL", "pharmacyDetailsActivity");
        // Its getStreet value is sent as the theNCPDP extra, where the mail banner sends "mail".
        intent.putExtra("theNCPDP", pharmacy.getStreet());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Draws every info window into one view inflated once, replacing the default frame; each
     * render also records in selectedIndex which pharmacy the marker stands for.
     */
    private class PharmacyInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private final View infoView;

        PharmacyInfoWindowAdapter() {
            infoView = getLayoutInflater().inflate(R.layout.map_info_window, null);
        }

        /**
         * Splits a snippet into the label text and a trailing index. Example: if the label
         * resource is 9 characters long and the snippet is those 9 characters followed by "12",
         * the index becomes 12 and only the 9 label characters are shown, in blue. A non-numeric
         * remainder makes parseInt throw NumberFormatException.
         */
        private int styleAndParseSnippet(String snippet, int resId, TextView snippetView) {
            String snippetTitle;
            int snippetTitleLength = getString(resId).length();
            snippetTitle = snippet.substring(snippetTitleLength);
            snippet = snippet.substring(0, snippetTitleLength);
            selectedIndex = Integer.parseInt(snippetTitle);
            SpannableString spannableString = new SpannableString(snippet);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, snippet.length(), 0);
            snippetView.setText(spannableString);
            return selectedIndex;
        }

        /**
         * Fills the title, label and price lines of the shared view for one marker.
         */
        private void renderInfoWindow(Marker marker, View view) {
            String title = marker.getTitle();
            TextView titleUi = ((TextView) view.findViewById(R.id.title));

            // With a null title nothing is updated, so the reused view keeps the previous window's
            // text.
            if (title != null) {
                // Spannable string allows us to edit the formatting of the text.
                SpannableString titleText = new SpannableString(title);
                titleText.setSpan(new ForegroundColorSpan(Color.BLACK), 0, titleText.length(), 0);
                titleUi.setText(titleText);

                // The snippet holds an optional label followed by the pharmacy's index
                String snippet = marker.getSnippet();
                TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));
                TextView priceSnippetUi = ((TextView) view.findViewById(R.id.price_snippet));
                snippetUi.setVisibility(View.VISIBLE);
                priceSnippetUi.setVisibility(View.VISIBLE);

                if (snippet != null) {
                    // The first label that the snippet starts with wins, so the order of these
                    // checks matters whenever one label begins with another.
                    if(snippet.startsWith(getString(R.string.preferred_pharmacy))) {
                        selectedIndex = styleAndParseSnippet(snippet, R.string.preferred_pharmacy, snippetUi);
                    }
                    else if(snippet.startsWith(getString(R.string.non_preferred_pharmacy))) {
                         selectedIndex = styleAndParseSnippet(snippet, R.string.non_preferred_pharmacy, snippetUi);
                     }
                     else if(snippet.startsWith(getString(R.string.level_1_pharmacy))){
                        selectedIndex = styleAndParseSnippet(snippet, R.string.level_1_pharmacy, snippetUi);

                    }
                    else if(snippet.startsWith(getString(R.string.level_2_pharmacy))){
                        selectedIndex = styleAndParseSnippet(snippet, R.string.level_2_pharmacy, snippetUi);
                    }
                    else if (snippet.startsWith(getString(R.string.smart90_pharmacy))) {
                        selectedIndex = styleAndParseSnippet(snippet, R.string.smart90_pharmacy, snippetUi);
                    }
                    else if (snippet.startsWith(getString(R.string.dcv_icon_description))) {
                        selectedIndex = styleAndParseSnippet(snippet, R.string.dcv_icon_description, snippetUi);
                    }
                    else if (snippet.startsWith(getString(R.string.dcv_message_description))) {
                        selectedIndex = styleAndParseSnippet(snippet, R.string.dcv_message_description, snippetUi);
                    }
                    else {
                        // With no known label the whole snippet must be the index, and the label
                        // line is hidden.
                        selectedIndex = Integer.parseInt(snippet);
                        snippetUi.setVisibility(View.GONE);
                    }
                    // Prices are shown only when a mail pharmacy exists; the checks run
                    // cannot-price, verified, closed, then a non-empty label, and each match
                    // returns early with the price line left visible.
                    if (hasMailPharmacy) {
                        Pharmacy pharmacy = pharmacies.get(selectedIndex);
                        if (cannotPrice) {
                            priceSnippetUi.setText(R.string.cannot_price);
                            return;
                        } else {
                            String priceLabel = pharmacy.getPriceLabel();
                            if (pharmacy.isVerified()) {
                                priceSnippetUi.setText(R.string.not_covered);
                                return;
                            } else if (pharmacy.isClosed()) {
                                priceSnippetUi.setText(R.string.cannot_price);
                                return;
                            } else if (!TextUtils.isEmpty(priceLabel)) {
                                priceSnippetUi.setText(priceLabel);
                                return;
                            }
                        }
                    }
                    // Reached with no mail pharmacy or when no check matched, such as an open,
                    // unverified pharmacy with an empty price label.
                    priceSnippetUi.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public View getInfoWindow(@NonNull Marker marker) {
            // A non-null view here means getInfoContents is not consulted and this view forms the
            // whole window, frame included.
            renderInfoWindow(marker, infoView);
            return infoView;
        }

        @Override
        public View getInfoContents(@NonNull Marker arg0) {
            return null;
        }
    }

    /**
     * Bounces the marker from a point 100 px above it back to its position over 1500 ms, stepping
     * about every 16 ms on the main thread.
     */
    @Override
    public boolean onMarkerClick(@NonNull final Marker marker) {
        final LatLng start = marker.getPosition();
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Projection proj = map.getProjection();
        Point startPoint = proj.toScreenLocation(start);
        startPoint.offset(0, -100);
        // The offset is applied in screen space and converted back to a LatLng, so the drop height
        // stays 100 px at any zoom.
        final LatLng end = proj.fromScreenLocation(startPoint);
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - startTime;
                // Example: 750 ms after the tap the interpolator receives 0.5; at t = 0 the marker
                // sits at end, above, and at t = 1 it is back at start, where posting stops.
                float t = interpolator.getInterpolation((float) elapsed / 1500);
                double lng = t * start.longitude + (1 - t) * end.longitude;
                double lat = t * start.latitude + (1 - t) * end.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    // Post again for the next animation step until complete
                    handler.postDelayed(this, 16);
                }
            }
        });
        // Returning false keeps the map's default handling, which centres on the marker and opens
        // its info window, so the adapter renders it and sets selectedIndex.
        return false;

    }
}
