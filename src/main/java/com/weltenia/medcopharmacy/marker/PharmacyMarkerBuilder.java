package com.weltenia.medcopharmacy.marker;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.weltenia.medcopharmacy.R;
import com.weltenia.medcopharmacy.model.Pharmacy;

/**
 * Builds a pharmacy's map marker: the name as title, and as snippet the pharmacy's label followed
 * directly by its index in the list (PharmacyMapActivity parses the index back from it).
 */
public class PharmacyMarkerBuilder {

	private final Context context;
	private final Pharmacy pharmacy;
	private int index;
	private boolean cannotPrice;
	private boolean hasMailPharmacy;
	private String preferredPpoIndicator;
	private boolean inNetwork;
	private boolean level1Enabled;

	public PharmacyMarkerBuilder(Context context, Pharmacy pharmacy) {
		this.context = context;
		this.pharmacy = pharmacy;
	}

	public PharmacyMarkerBuilder setIndex(int index) {
		this.index = index;
		return this;
	}

	public PharmacyMarkerBuilder setCannotPrice(boolean cannotPrice) {
		this.cannotPrice = cannotPrice;
		return this;
	}

	public PharmacyMarkerBuilder setHasMailPharmacy(boolean hasMailPharmacy) {
		this.hasMailPharmacy = hasMailPharmacy;
		return this;
	}

	public PharmacyMarkerBuilder setPreferredPpoIndicator(String preferredPpoIndicator) {
		this.preferredPpoIndicator = preferredPpoIndicator;
		return this;
	}

	public PharmacyMarkerBuilder setInNetwork(boolean inNetwork) {
		this.inNetwork = inNetwork;
		return this;
	}

	public PharmacyMarkerBuilder setLevel1Enabled(boolean level1Enabled) {
		this.level1Enabled = level1Enabled;
		return this;
	}

	/**
	 * The label: DCV icon, DCV message, Smart90, then level 1/2 (when levels are on and the
	 * pharmacy is in network), then preferred/non-preferred (PPO indicator "Y"); otherwise none.
	 */
	private String label() {
		if (pharmacy.isMailOrder()) {
			return context.getString(R.string.dcv_icon_description);
		} else if (pharmacy.isSpecialty()) {
			return context.getString(R.string.dcv_message_description);
		} else if (pharmacy.isDriveThru()) {
			return context.getString(R.string.smart90_pharmacy);
		} else if (level1Enabled && inNetwork) {
			return context.getString(pharmacy.is24Hours() ? R.string.level_1_pharmacy : R.string.level_2_pharmacy);
		} else if ("Y".equalsIgnoreCase(preferredPpoIndicator)) {
			return context.getString(pharmacy.is24Hours() ? R.string.preferred_pharmacy : R.string.non_preferred_pharmacy);
		}
		return "";
	}

	public MarkerOptions build() {
		return new MarkerOptions()
				.position(new LatLng(pharmacy.getLatitude(), pharmacy.getLongitude()))
				.title(pharmacy.getName())
				.snippet(label() + index);
	}
}
