package com.weltenia.medcopharmacy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Set-up the alert receivers run before they hand a fired alarm to AlertService or LowAlertService:
 * the notification channel the alerts are posted on.
 */
public final class AlertIntentService {

	static final String CHANNEL_ID = "medication_alerts";

	private AlertIntentService() {
	}

	public static void initialize(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				context.getString(R.string.medication_alert), NotificationManager.IMPORTANCE_HIGH));
	}
}
