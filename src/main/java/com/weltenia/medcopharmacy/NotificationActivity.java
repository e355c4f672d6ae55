/*
 * Shows medication alerts one at a time from a local queue whose head is the alert on screen.
 * Alerts arrive from the launching intent or from onNewIntent, and each is also added to the
 * shared MyApplication.getItems() list; after recreation the queue is rebuilt from saved parallel
 * arrays. onResume draws the head of the queue. Close or Snooze cancels that alert's notification,
 * drops it from the queue, then redraws the next alert or finishes when none remain, and Snooze
 * also schedules the matching receiver to fire again in five minutes.
 */
package com.weltenia.medcopharmacy;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weltenia.medcopharmacy.alerts.AlertHelper;
import com.weltenia.medcopharmacy.model.MedAlert;
import com.weltenia.medcopharmacy.utils.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class NotificationActivity extends BaseActivity {

	private static final String TAG = "NotificationActivity";

	/**
	 * Queue of pending alerts; index 0 is the one on screen.
	 */
	private List<MedAlert> alerts;
	/**
	 * Set only in onResume, so the button handlers act on the alert drawn last.
	 */
	private MedAlert currentAlert;
	private MyApplication application;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getString(R.string.medication_alert));
		setContentView(R.layout.activity_notification);

		application = (MyApplication) getApplicationContext();

		alerts = new ArrayList<>();

		// On recreation, restore the queued alerts instead of reading the original intent again.
		if (savedInstanceState != null && savedInstanceState.containsKey("alert_ids")) {
			long[] ids = savedInstanceState.getLongArray("alert_ids");
			boolean[] lows = savedInstanceState.getBooleanArray("alert_lows");
			boolean[] snoozes = savedInstanceState.getBooleanArray("alert_snoozes");
			String[] messages = savedInstanceState.getStringArray("alert_messages");
			for (int i = 0; i < ids.length; i++) {
				alerts.add(restoreAlert(ids[i], lows[i], snoozes[i], messages[i]));
			}
			return;
		}

		// The id is -1 when the extra is absent.
		long id = getIntent().getLongExtra("alert_id", -1);
		boolean isLowAlert = getIntent().getBooleanExtra("is_low_alert", false);
		boolean isSnooze = getIntent().getBooleanExtra("is_snooze", false);

		// the message is only passed for low alerts
		String medName = (isLowAlert) ? getIntent().getStringExtra("low_alert_message") : null;

		MedAlert medAlert = new MedAlert(id, isLowAlert, isSnooze,medName);
		alerts.add(medAlert);

		MyApplication.getItems().add(medAlert);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each alert is stored as one index across four arrays, because the alert object itself is
		// not put into the Bundle.
		long[] ids = new long[alerts.size()];
		boolean[] lows = new boolean[alerts.size()];
		boolean[] snoozes = new boolean[alerts.size()];
		String[] messages = new String[alerts.size()];
		for (int i = 0; i < alerts.size(); i++) {
			MedAlert alert = alerts.get(i);
			ids[i] = alert.getId();
			lows[i] = alert.isLowAlert();
			snoozes[i] = alert.isSnooze();
			messages[i] = alert.getMessage();
		}
		outState.putLongArray("alert_ids", ids);
		outState.putBooleanArray("alert_lows", lows);
		outState.putBooleanArray("alert_snoozes", snoozes);
		outState.putStringArray("alert_messages", messages);
	}

	/**
	 * Reuses the matching alert from the active list, or creates and registers it when none is there.
	 */
	private MedAlert restoreAlert(long id, boolean isLowAlert, boolean isSnooze, String message) {
		// A shared item is reused only if every field matches and the local queue does not already
		// contain it, so restoring reuses the shared entries instead of adding copies.
		for (MedAlert item : MyApplication.getItems()) {
			if (item.getId() == id && item.isLowAlert() == isLowAlert && item.isSnooze() == isSnooze
					&& TextUtils.equals(item.getMessage(), message) && !alerts.contains(item)) {
				return item;
			}
		}
		MedAlert medAlert = new MedAlert(id, isLowAlert, isSnooze, message);
		MyApplication.getItems().add(medAlert);
		return medAlert;
	}

	/**
	 * Back is ignored, so the screen can be left only through Close, Snooze or Log in.
	 */
	@Override
	public void onBackPressed() {

	}

	public void onClose(View view) {
		// The shared entry is removed only when the login button is hidden, using the same test as
		// onResume; otherwise it stays in the shared list.
		if (MyApplication.hasSession() || !application.isLoginAvailable()) {
			MyApplication.getItems().remove(currentAlert);
		}
		dismissAlert();

	}

	public void onSnooze(View view) {
		// Get the AlarmManager Service
		AlarmManager mAlarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		PendingIntent mAlarmSender;
		// Create an Intent to broadcast to the OnLowAlertReceiver
		if (currentAlert.isLowAlert()) {
			Intent mNotificationReceiverIntent = new Intent(this,
					OnLowAlertReceiver.class);

			mNotificationReceiverIntent.setAction("action_low"
					+ currentAlert.getId());

			mNotificationReceiverIntent.putExtra("alert_id",
					currentAlert.getId());
			// The snooze flag makes the redisplayed alert hide its Snooze button, so an alert can
			// be snoozed only once.
			mNotificationReceiverIntent.putExtra("is_snooze", true);

			// Create an PendingIntent that holds the NotificationReceiverIntent
			mAlarmSender = PendingIntent.getBroadcast(this, 5,
					mNotificationReceiverIntent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			// Create an Intent to broadcast to the OnAlertReceiver
			Intent mNotificationReceiverIntent = new Intent(this,
					OnAlertReceiver.class);

			mNotificationReceiverIntent.setAction("action_"
					+ currentAlert.getId());

			mNotificationReceiverIntent.putExtra("alert_id", currentAlert.getId());
			mNotificationReceiverIntent.putExtra("is_snooze", true);

			// Create an PendingIntent that holds the NotificationReceiverIntent
			mAlarmSender = PendingIntent.getBroadcast(this, 4,
					mNotificationReceiverIntent, PendingIntent.FLAG_IMMUTABLE);
		}

		Calendar futureDate = new GregorianCalendar();
		// The alarm is set five minutes ahead of the current wall-clock time, and RTC_WAKEUP wakes
		// the device to deliver it.
		futureDate.add(Calendar.MINUTE, 5);

		// Set the alarm to fire at the specified time
		mAlarmManager.set(AlarmManager.RTC_WAKEUP,
				futureDate.getTimeInMillis(), mAlarmSender);

		MyApplication.getItems().remove(currentAlert);

		dismissAlert();
	}

	public void onLogIn(View view) {
		Intent i = new Intent(this, MobileWebActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing MobileWebActivity forward and clears the
		// activities above it.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);

		finish();
	}

	@Override
	protected void onResume() {
		// Requires a non-empty queue; dismissAlert calls this only while alerts remain.
		currentAlert = alerts.get(0);

		String message = (currentAlert.isLowAlert()) ? currentAlert.getMessage()
				: AlertHelper.getAlertMessage(this, currentAlert.getId());

		if (currentAlert.isLowAlert()) {
			// A low alert that arrived without a message falls back to one built from its id and
			// snooze state.
			if (message == null) {
				message = AlertHelper.getLowAlertMessage(this, currentAlert.getId(),
						currentAlert.isSnooze());
			}
		}

		TextView textView = (TextView) findViewById(R.id.text);


		textView.setText(message);

		View loginButton = findViewById(R.id.log_in);
		if (MyApplication.hasSession() || !application.isLoginAvailable()) {
			loginButton.setVisibility(View.GONE);
		} else {
			loginButton.setVisibility(View.VISIBLE);
		}

		View snoozeButton = findViewById(R.id.snooze);
		if (currentAlert.isSnooze()) {
			snoozeButton.setVisibility(View.GONE);
		} else {
			snoozeButton.setVisibility(View.VISIBLE);
		}

		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// The new alert is appended, so the alert already shown stays on screen until dismissed;
		// the local variable leaves the field unchanged, and onResume sets the field.
		long id = intent.getLongExtra("alert_id", -1);
		boolean isLowAlert = intent.getBooleanExtra("is_low_alert", false);
		boolean isSnooze = intent.getBooleanExtra("is_snooze", false);

		// the message is only passed for low alerts
		String medName = (isLowAlert) ? intent.getStringExtra(
				"low_alert_message") : null;

		MedAlert currentAlert = new MedAlert(id, isLowAlert, isSnooze, medName);

		alerts.add(currentAlert);

		MyApplication.getItems().add(currentAlert);
	}

	private void dismissAlert() {
		NotificationManager notObj = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// Low alerts use an id offset by 1000000; for example, alert 42 cancels notification 42,
		// and low alert 42 cancels notification 1000042.
		int notification_id = ((int) currentAlert.getId());
		if (currentAlert.isLowAlert()) {
			notification_id += 1000000;
		}

		notObj.cancel(notification_id);

		alerts.remove(currentAlert);

		if (alerts.size() > 0) {
			// Redraws the screen for the next queued alert.
			onResume();

		} else {
			finish();
		}
	}
}
