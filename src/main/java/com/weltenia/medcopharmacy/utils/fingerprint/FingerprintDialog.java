/*
 * Shows an alert dialog saying no fingerprint is enrolled. Its Settings button opens the system
 * security settings, and Cancel, which has no listener, only closes the dialog.
 */
package com.weltenia.medcopharmacy.utils.fingerprint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;

import com.weltenia.medcopharmacy.R;

/**
 * Tells the user that no fingerprint is enrolled on the device; Settings opens the security
 * settings to enrol one.
 */
public class FingerprintDialog extends DialogFragment {

	public static FingerprintDialog newInstance() {
		return new FingerprintDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.fingerprint_not_enrolled_title_weltenia)
				.setMessage(R.string.fingerprint_not_enrolled_weltenia)
				.setIcon(R.drawable.ic_fp_40px)
				.setPositiveButton(R.string.settings_weltenia, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Started through the fragment, so the fragment must still be attached. It
						// uses startActivity, not startActivityForResult, so nothing waits for a
						// result from the settings screen.
						startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.create();
	}
}
