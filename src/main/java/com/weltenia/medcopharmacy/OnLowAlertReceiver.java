/*
 * Relays a low-alert alarm broadcast to LowAlertService after initializing AlertIntentService,
 * copying the alert id and the snooze flag.
 */
package com.weltenia.medcopharmacy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class OnLowAlertReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AlertIntentService.initialize(context);

		Intent i = new Intent(context, LowAlertService.class);
		i.putExtra("alert_id", intent.getLongExtra("alert_id", -1));
		i.putExtra("is_snooze", intent.getBooleanExtra("is_snooze", false));

        // API 26 and later require startForegroundService here.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(i);
        }
        else {
            context.startService(i);
        }
	}

}
