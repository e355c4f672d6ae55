package com.weltenia.medcopharmacy;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import com.weltenia.medcopharmacy.utils.MyApplication;

/**
 * Class for splash activity
 */
public class SplashActivity extends BaseActivity {

	/** handler for processing */
	Handler handler;

	/** application context */
	private MyApplication app;

	/** deep link received from intent */
	private String deeplink;

	/** Token received from intent */
	private String token;
	/** TOUAccepted from intent */
	private String touAccepted;

	/**
	 * Runs once, either 500 ms after onCreate or never, if a touch cancels it first; it clears any
	 * pending post of itself before handing off.
	 */
	final Runnable hideRunnable = new Runnable() {
		public void run() {

			handler.removeCallbacks(hideRunnable);
			openMobileWeb();
		}
	};

	/**
	 * Overriding onBackPressed method
	 */
	@Override
	public void onBackPressed() {

		handler.removeCallbacks(hideRunnable);
		MyApplication.setSecureFlag(false);
		super.onBackPressed();
	}

	/**
	 * On create method for splash activity
	 * @param savedInstanceState
	 * 		INITIAL creation state
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		setContentView(R.layout.activity_splash);

		app = (MyApplication) getApplicationContext();

		handler = new Handler();
		// Keeps the splash on screen for 500 ms before opening the web screen.
		handler.postDelayed(hideRunnable, 500);
	}

	/**
	 * Method to open mobile web application
	 */
	public void openMobileWeb() {

		Intent intent = getIntent();
		Bundle extras = null;

		if (intent != null)
			extras = intent.getExtras();

		if (extras != null) {
			deeplink = extras.getString("deeplink");
			token = extras.getString("Token");
			touAccepted = extras.getString("TOUAccepted");

		}

		Intent i = new Intent(this, MobileWebActivity.class);
		// Only non-empty values are forwarded. A missing or empty extra leaves that key absent
		// from the new intent.
		if (null != deeplink && !"".equals(deeplink))
			i.putExtra("deeplink", deeplink);
		if (null != token && !"".equals(token))
			i.putExtra("Token", token);
		if (null != touAccepted && !"".equals(touAccepted))
			i.putExtra("TOUAccepted", touAccepted);

		startActivity(i);
		// Finishing removes the splash from the back stack, so Back from the web screen does not
		// return here.
		finish();
	}

	/**
	 * Skips the splash delay when the screen is touched
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			// Cancels the timed post so that openMobileWeb does not run a second time after the
			// touch.
			handler.removeCallbacks(hideRunnable);
			openMobileWeb();
		}

		return super.onTouchEvent(event);
	}

}
