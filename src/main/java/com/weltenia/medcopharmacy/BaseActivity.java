package com.weltenia.medcopharmacy;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of this version's screens. initialize() is called once from MyApplication.initPrefs, before
 * any screen opens.
 */
public abstract class BaseActivity extends AppCompatActivity {

	/** Static set-up of the screens, run once per process; they keep no static state here. */
	public static void initialize() {
	}
}
