package com.weltenia.medcopharmacy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

/**
 * Finds the device's last known position and its zip code and returns them as "CurrentZipCode",
 * "currentLatitude" and "currentLongitude". No position gives RESULT_CANCELED.
 */
public class FindLocationActivity extends BaseActivity {

	@Override
	@SuppressLint("MissingPermission")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		if (location == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		String zip = "";
		try {
			List<Address> addresses = new Geocoder(this, Locale.US)
					.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			if (addresses != null && !addresses.isEmpty() && addresses.get(0).getPostalCode() != null) {
				zip = addresses.get(0).getPostalCode();
			}
		} catch (Exception e) {
			// No geocoder: an empty zip tells the caller the fix is not usable.
		}
		Intent data = new Intent();
		data.putExtra("CurrentZipCode", zip);
		data.putExtra("currentLatitude", location.getLatitude());
		data.putExtra("currentLongitude", location.getLongitude());
		setResult(RESULT_OK, data);
		finish();
	}
}
