/*
 * Relays an alert alarm broadcast to AlertService after initializing AlertIntentService, passing
 * on the alert id (-1 if absent) and the snooze flag.
 */
package com.weltenia.medcopharmacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class OnAlertReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AlertIntentService.initialize(context);

        long alarmId = intent.getLongExtra("alert_id", -1);
		boolean isSnooze = intent.getBooleanExtra("is_snooze", false);

        Intent serviceIntent = new Intent(context, AlertService.class);
        serviceIntent.putExtra("alert_id", alarmId);
        serviceIntent.putExtra("is_snooze", isSnooze);

        // From API 26, a service started from the background must use startForegroundService.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(serviceIntent);
        }
        else {
            context.startService(serviceIntent);
        }
	}

}
