/*
 * Registers a one-shot wake-up alarm for a single MedAlert that fires right away and delivers its
 * id and snooze flag to the low or regular alert receiver. The constructor only stores its
 * arguments, and schedule() does all the work.
 */
package com.weltenia.medcopharmacy;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.weltenia.medcopharmacy.model.MedAlert;

/**
 * Fires a kept alert again through its receiver, the way NotificationActivity's snooze does, but
 * at once, and marks it scheduled.
 */
public class AlertScheduler {

	private final Context context;
	private final MedAlert alert;

	public AlertScheduler(Context context, MedAlert alert) {
		this.context = context;
		this.alert = alert;
	}

	public void schedule() {
		Intent intent = new Intent(context, alert.isLowAlert() ? OnLowAlertReceiver.class : OnAlertReceiver.class);
		// The action carries the alert id, so each alert gets its own distinct PendingIntent.
		intent.setAction((alert.isLowAlert() ? "action_low" : "action_") + alert.getId());
		intent.putExtra("alert_id", alert.getId());
		intent.putExtra("is_snooze", alert.isSnooze());
		// The request code is the alert id cast to int. Calling schedule() again for the same
		// alert reuses this PendingIntent with fresh extras, and the new alarm replaces the
		// pending one.
		PendingIntent sender = PendingIntent.getBroadcast(context, (int) alert.getId(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// Because the trigger time is the current time, the alarm is due at once.
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), sender);
		alert.setScheduled(true);
	}
}
