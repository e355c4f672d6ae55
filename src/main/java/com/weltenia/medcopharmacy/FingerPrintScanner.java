/*
 * Runs a single BiometricPrompt over this activity and turns the outcome into an activity result.
 * The lookup of the stored secret happens only inside the success callback.
 */
package com.weltenia.medcopharmacy;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.weltenia.medcopharmacy.utils.MyApplication;

/**
 * Asks for the user's fingerprint and, once it matches, returns the secret stored under
 * "getpasswordKey" as "getuserpassword". A failed or cancelled scan returns RESULT_CANCELED.
 */
public class FingerPrintScanner extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is missing, key is null and is passed unchanged to readSecret.
		final String key = getIntent().getStringExtra("getpasswordKey");

		// The main executor delivers the callbacks on the UI thread, where setResult and finish
		// are called.
		BiometricPrompt prompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
				new BiometricPrompt.AuthenticationCallback() {
					@Override
					public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
						Intent data = new Intent();
						data.putExtra("getuserpassword", MyApplication.readSecret(key));
						setResult(RESULT_OK, data);
						finish();
					}

					// A non-matching finger goes to onAuthenticationFailed, which is not
					// overridden here, so the prompt stays open for another try.
					@Override
					public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
						setResult(RESULT_CANCELED);
						finish();
					}
				});
		// Tapping the negative button also ends in onAuthenticationError, which gives
		// RESULT_CANCELED.
		prompt.authenticate(new BiometricPrompt.PromptInfo.Builder()
				.setTitle(getString(R.string.fingerprint_setup))
				.setNegativeButtonText(getString(R.string.cancel))
				.build());
	}
}
