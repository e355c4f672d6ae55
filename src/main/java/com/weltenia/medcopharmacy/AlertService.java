/*
 * Builds and posts a fired alert's notification from a short-lived started service.
 * LowAlertService changes only the two protected hooks: the low-alert flag and the message text.
 * onStartCommand reads the extras, builds the tap intent and notification, and goes foreground
 * only to post it. It then detaches the notification and stops itself.
 */
package com.weltenia.medcopharmacy;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.weltenia.medcopharmacy.alerts.AlertHelper;

/**
 * Posts the notification of a fired medication alert (id = alert id) and leaves it when the
 * service stops. Tapping it opens NotificationActivity for that alert.
 */
public class AlertService extends Service {

	protected boolean isLowAlert() {
		return false;
	}

	protected String message(long alertId, boolean isSnooze) {
		return AlertHelper.getAlertMessage(this, alertId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A missing id gives -1, so the notification id becomes -1, or 999999 for a low alert.
		long alertId = intent.getLongExtra("alert_id", -1);
		boolean isSnooze = intent.getBooleanExtra("is_snooze", false);
		String message = message(alertId, isSnooze);

		// Low alerts are offset by 1,000,000, as NotificationActivity.dismissAlert cancels them.
		int notificationId = (int) alertId + (isLowAlert() ? 1000000 : 0);

		Intent open = new Intent(this, NotificationActivity.class);
		open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		open.putExtra("alert_id", alertId);
		open.putExtra("is_snooze", isSnooze);
		open.putExtra("is_low_alert", isLowAlert());
		if (isLowAlert()) {
			open.putExtra("low_alert_message", message);
		}
		// The request code is the notification id, so the low and regular tap intents for the same
		// alert stay apart. FLAG_UPDATE_CURRENT refreshes their extras.
		PendingIntent content = PendingIntent.getActivity(this, notificationId, open,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		Notification notification = new NotificationCompat.Builder(this, AlertIntentService.CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_fp_40px)
				.setContentTitle(getString(R.string.medication_alert))
				.setContentText(message)
				.setContentIntent(content)
				.setAutoCancel(true)
				.build();

		// STOP_FOREGROUND_DETACH keeps the notification visible after the service stops.
		// stopSelf(startId) stops the service only if no newer start request has arrived.
		startForeground(notificationId, notification);
		stopForeground(STOP_FOREGROUND_DETACH);
		stopSelf(startId);
		// If the process is killed, the service is not restarted.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported.
		return null;
	}
}
