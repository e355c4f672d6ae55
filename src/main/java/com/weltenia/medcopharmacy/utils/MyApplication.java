/*
 * Application subclass that, when the process starts, opens two SharedPreferences files and
 * captures device and app-version data in static fields. After that it acts as a process-wide
 * store of settings, flags, the current Session and a MedAlert list. Secrets take one of two
 * paths. storeSecret and readSecret use the key-store RSA pair through Encryption and keep Base64
 * text in passwordPrefs. putEncrypted and getEncrypted use CryptoHelper with the session key on
 * the file chosen by openPrefs. The static preference fields stay null until onCreate runs
 * initPrefs. Several getters return booleans as "Y" or "N".
 */
package com.weltenia.medcopharmacy.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.util.Log;

import com.weltenia.medcopharmacy.BaseActivity;
import com.weltenia.medcopharmacy.model.MedAlert;
import com.weltenia.medcopharmacy.model.Session;

import java.util.ArrayList;
import java.util.List;

/** Class for managing application preference */
public class MyApplication extends Application {

	/** Tag */
	private static final String TAG = MyApplication.class.getSimpleName();

	/** Application preference */
	public static SharedPreferences welteniaPrefs;

	/** Preference file opened by openPrefs for encrypted values */
	private SharedPreferences prefs;
	/** Preference to save encrypted secrets */
	public static SharedPreferences passwordPrefs;

	/**
	 * These start as "" and are overwritten in initPrefs. The getters below turn null into "",
	 * since a system property can be null.
	 */
	private static String deviceModel = "";
	private static String deviceBrand = "";
	private static String osVersion = "";
	private static String appVersion = "";
	private static String osName = "";
	private static String manufacturer = "";
	/**
	 * Shared by every readSecret call and reset to null at the start of each one.
	 */
	private static String lastDecrypted;
	/**
	 * Reset to false in initPrefs; otherwise it changes only through setSecureFlag.
	 */
	private static boolean secureFlag;

	/**
	 * One Session per process, shared by every caller of getSession and hasSession.
	 */
	private static Session session = new Session();
	private static List<MedAlert> items = new ArrayList<MedAlert>();

	public static Session getSession() {
		return session;
	}

	// Returns the decrypted value, or the default when nothing is stored or decryption fails
	private static String decryptPref(SharedPreferences prefs, String key, String valDefault) {
		try {
			String encryptedVal = prefs.getString(key, valDefault);
			if(encryptedVal != null && !"".equals(encryptedVal) ){
				return CryptoHelper.decrypt(session.getKey(), encryptedVal);
			}
		} catch (Exception e) {
			Log.e(TAG, "Cannot decrypt", e);
		}
		return valDefault;
	}

	//it is assumed that the public key has already been created.
	public static String readSecret(String name) {
		lastDecrypted = null;
		try {
			String encrypted = passwordPrefs.getString(name, "");

			// If decrypt throws, lastDecrypted stays null and null is
			// returned.
			lastDecrypted = new Encryption().decrypt(encrypted);

		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
		}

		return lastDecrypted;
	}

	/**
	 * The two Encryption objects share the Android key store, so the second finds the pair that
	 * the first ensured. If encrypt returns null, putString(name, null) acts like removing the
	 * name from passwordPrefs.
	 */
	public static void storeSecret(String name, String secret) {

		try {

			// Reuses the existing key pair, so secrets stored earlier under other names stay
			// readable.
			// Nothing is written when no key pair exists after generation.
			if (new Encryption().ensureKeyPair()) {
				String encrypted = new Encryption().encrypt(secret);
				Editor editor = passwordPrefs.edit();
				editor.putString(name, encrypted);
				editor.apply();
			}

		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
		}

	}


	public static void setSecureFlag(boolean secureFlag) {
		MyApplication.secureFlag = secureFlag;
	}

	public static List<MedAlert> getItems() {
		return items;
	}

	/**
	 * Writes nothing when the session key or the value is null or empty. A failure from
	 * CryptoHelper, or a null prefs before openPrefs, is logged and nothing is written.
	 */
	private static void encryptPref(SharedPreferences prefs, String key, String valueKey) {
		if(session != null) {
			try {
				Editor editor = prefs.edit();
				String rawKey = session.getKey();
				if (rawKey != null && valueKey != null && !"".equals(rawKey) && !"".equals(valueKey)) {
					editor.putString(key, CryptoHelper.encrypt(rawKey, valueKey));
					editor.apply();
				}
			} catch (Exception e) {
				Log.e(TAG, "Cannot encrypt");
			}
		}

	}

	public static boolean isSecureFlag() {
		return secureFlag;
	}

	public static String getOsName() {
		return osName;
	}

	public static String getManufacturer() {
		return manufacturer;
	}

	/**
	 * Compares against the os.name property captured in initPrefs.
	 */
	public static boolean isQnx(){
		return "qnx".equals(getOsName());
	}

	public static boolean isChromiumOrNacl(){
		return "chromium".equals(getManufacturer()) || "nacl".equals(getOsName());
	}


	/**
	 * Sets first_time_fingerprint to false in welteniaPrefs; there is no reset method alongside
	 * it.
	 */
	public static void markFingerprintPromptShown(){
		Editor editor = welteniaPrefs.edit();
		editor.putBoolean("first_time_fingerprint", false);
		editor.apply();
	}

	public static String getDeviceModel() {
		return deviceModel != null ? deviceModel : "";
	}

	public static String getDeviceBrand() {
		return deviceBrand != null ? deviceBrand : "";
	}

	public static String getOsVersion() {
		return osVersion != null ? osVersion : ""; 
	}

	public static String getAppVersion() {
		return appVersion != null ? appVersion : "";
	}

	/**
	 * Returns "" when the key is absent.
	 */
	public String getPref(String key) {
		return welteniaPrefs.getString(key, "");
	}

	public void savePref(String key, String val) {

		// Looks up key as a name in passwordPrefs. On a match, that entry is removed; the shared
		// key pair stays, so other stored secrets remain readable.
		if(passwordPrefs.contains(key)){
			Editor editor = passwordPrefs.edit();
			editor.remove(key);
			editor.apply();
		}

		// The value is stored as given, under the same key, in welteniaPrefs.
		Editor editor = welteniaPrefs.edit();
		editor.putString(key, val);
		editor.apply();
	}

	public void setPrivacySettings(boolean b) {

		Editor editor = welteniaPrefs.edit();
		editor.putBoolean("privacy_settings", b);
		editor.apply();
	}

	/**
	 * Defaults to true both when the setting was never saved and when reading it throws, for
	 * example because the key holds a different type.
	 */
	public boolean isPrivacySettingsOn() {
		try {
			return welteniaPrefs.getBoolean("privacy_settings", true);
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * key names the preference file to open. This must run before putEncrypted or getEncrypted;
	 * otherwise those calls write nothing and read null.
	 */
	public void openPrefs(String key) {
		this.prefs = this.getSharedPreferences(key, Context.MODE_PRIVATE);
	}

	public void putEncrypted(String key, String valueKey) {
		encryptPref(prefs, key, valueKey);
	}

	public String getEncrypted(String key) {
		return decryptPref(prefs, key, null);
	}

	public void setOhiDoNotShow(boolean b) {
		Editor editor = welteniaPrefs.edit();
		editor.putBoolean("ohi_do_not_show", b);
		editor.apply();
	}

	/**
	 * Returns "N" both when the flag was never set and when reading it fails.
	 */
	public String getOhiDoNotShow() {
		try {
			return welteniaPrefs.getBoolean("ohi_do_not_show", false) ? "Y" : "N";
		} catch (Exception e) {
			return "N";
		}
	}

	public void setPebbleDoNotShow(boolean b) {
		Editor editor = welteniaPrefs.edit();
		editor.putBoolean("pebble_do_not_show", b);
		editor.apply();
	}

	public void setGroupUpdateDoNotShow(boolean b) {
		Editor editor = welteniaPrefs.edit();
		editor.putBoolean("group_update_do_not_show", b);
		editor.apply();
	}

	// Sets whether the multiple group update dialog is suppressed
	public void setMultipleGroupUpdateDoNotShow(boolean b) {
		Editor editor = welteniaPrefs.edit();
		editor.putBoolean("multiple_group_update_do_not_show", b);
		editor.apply();
	}

	public String getPebbleDoNotShow() {
		try {
			return welteniaPrefs.getBoolean("pebble_do_not_show", false) ? "Y" : "N";
		} catch (Exception e) {
			return "N";
		}
	}

	public String getGroupUpdateDoNotShow() {
		try {
			return welteniaPrefs.getBoolean("group_update_do_not_show", false) ? "Y" : "N";
		} catch (Exception e) {
			return "N";
		}
	}

	// Returns "Y" if the multiple group update dialog is suppressed, else "N"
	public String getMultipleGroupUpdateDoNotShow() {
		try {
			return welteniaPrefs.getBoolean("multiple_group_update_do_not_show", false) ? "Y" : "N";
		} catch (Exception e) {
			return "N";
		}
	}

	/**
	 * Method to initialize prefs for the first time
	 */
	protected void initPrefs() {
		
		BaseActivity.initialize();
		
		
		welteniaPrefs = getSharedPreferences("weltenia_prefs", Context.MODE_PRIVATE);
		passwordPrefs = getSharedPreferences("Password_prefs", Context.MODE_PRIVATE);




		osVersion = Build.VERSION.RELEASE;
		deviceBrand = Build.BRAND;
		deviceModel = Build.MODEL;
		osName = System.getProperty("os.name");
		manufacturer = Build.MANUFACTURER;

		
		try {
			// versionName comes from this app's own package information; NameNotFoundException is
			// the only failure handled.
			appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			appVersion = "unknown";
		}
	
		secureFlag = false;



	}

	/** Logging in is offered once the web app has been set up on this device (first run done). */
	public boolean isLoginAvailable() {
		return !isFirstTime();
	}

	/**
	 * Returns true until setFirstTimeDone writes false; it also returns true if reading the flag
	 * throws.
	 */
	public boolean isFirstTime() {
		try {
			return welteniaPrefs.getBoolean("first_time", true);
		} catch (Exception e){
			return true;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initPrefs();
	}

	public void setFirstTimeDone() {
		Editor editor = welteniaPrefs.edit();
		editor.putBoolean("first_time", false);
		editor.apply();
	}

	/**
	 * Returns "Y" until setFirstTimeAlertDone runs, and "Y" as well if reading the flag fails.
	 */
	public String getFirstTimeAlert() {
		try {
			return welteniaPrefs.getBoolean("first_time_alert", true) ? "Y" : "N";
		} catch (Exception e) {
			return "Y";
		}

	}

	public void setFirstTimeAlertDone() {
		Editor editor = welteniaPrefs.edit();
		editor.putBoolean("first_time_alert", false);
		editor.apply();

	}

	/**
	 * True only when the shared session exists and its token is neither null nor "".
	 */
	public static boolean hasSession() {
		return session != null && session.getToken() != null && !"".equals(session.getToken());
	}

}
