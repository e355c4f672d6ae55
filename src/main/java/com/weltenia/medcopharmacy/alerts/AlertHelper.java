/*
 * Stores medication alerts as JSON strings in one private preferences file, keyed by a numeric id
 * that comes from a counter kept in the same file, and registers one AlarmManager alarm per alert.
 * Each alarm's PendingIntent targets OnAlertReceiver or OnLowAlertReceiver. setAlert and
 * setupLowAlert write an alert and then schedule it. The remove and update methods walk all stored
 * keys, skip the counter, and cancel or rewrite the entries that match. rescheduleAlerts registers
 * every stored alert again, and the message getters read an entry back by its id.
 */
package com.weltenia.medcopharmacy.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.weltenia.medcopharmacy.OnAlertReceiver;
import com.weltenia.medcopharmacy.OnLowAlertReceiver;
import com.weltenia.medcopharmacy.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Map;

/**
 * Keeps the medication alerts the web app sets up (one JSON entry per alert id in the
 * "weltenia_alerts" preferences) and registers their alarms with the receivers.
 * Type 1 repeats daily, type 2 every interval hours, type 3 every interval days; a low alert
 * fires once, days from now.
 */
public final class AlertHelper {

	private static final String PREFS = "weltenia_alerts";
	private static final String NEXT_ID = "next_id";

	private AlertHelper() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * Returns the stored counter, or 1 when there is none, and stores the next value: the first
	 * call returns 1 and leaves 2.
	 */
	private static long nextId(Context context) {
		long id = prefs(context).getLong(NEXT_ID, 1);
		prefs(context).edit().putLong(NEXT_ID, id + 1).apply();
		return id;
	}

	/**
	 * Returns null both when no entry has this id and when its string is not valid JSON, so
	 * callers treat the two cases the same.
	 */
	private static JSONObject load(Context context, long id) {
		String stored = prefs(context).getString(Long.toString(id), null);
		if (stored == null) {
			return null;
		}
		try {
			return new JSONObject(stored);
		} catch (JSONException e) {
			return null;
		}
	}

	private static void save(Context context, long id, JSONObject alert) {
		prefs(context).edit().putString(Long.toString(id), alert.toString()).apply();
	}

	/**
	 * If building the JSON fails, nothing is stored or scheduled. The entry is saved before it is
	 * scheduled so that rescheduleAlerts can register it again later.
	 */
	public static void setAlert(Context context, String ndc, String gcn, int vibrate, String sound, String user,
			int type, String name, int hour, int minute, int interval) {
		long id = nextId(context);
		JSONObject alert = new JSONObject();
		try {
			alert.put("low", false).put("ndc", ndc).put("gcn", gcn).put("vibrate", vibrate).put("sound", sound)
					.put("user", user).put("type", type).put("name", name).put("hour", hour).put("minute", minute)
					.put("interval", interval);
		} catch (JSONException e) {
			return;
		}
		save(context, id, alert);
		schedule(context, id, alert);
	}

	/**
	 * The fire time is kept as an absolute timestamp, now plus days calendar days at the same
	 * clock time, so rescheduling later keeps the original moment. Returns the new id, or -1 if
	 * the JSON could not be built.
	 */
	public static long setupLowAlert(Context context, String firstName, int days, String name, String ndc, String gcn) {
		long id = nextId(context);
		Calendar when = Calendar.getInstance();
		when.add(Calendar.DAY_OF_YEAR, days);
		JSONObject alert = new JSONObject();
		try {
			alert.put("low", true).put("user", firstName).put("days", days).put("name", name).put("ndc", ndc)
					.put("gcn", gcn).put("time", when.getTimeInMillis());
		} catch (JSONException e) {
			return -1;
		}
		save(context, id, alert);
		schedule(context, id, alert);
		return id;
	}

	public static void removeAlerts(Context context, String ndc, String gcn) {
		remove(context, ndc, gcn, false);
	}

	public static void removeLowAlerts(Context context, String ndc, String gcn) {
		remove(context, ndc, gcn, true);
	}

	/**
	 * An entry matches only when its low flag equals low and both ndc and gcn are equal. Missing
	 * fields read as empty strings, and ndc and gcn must not be null. The alarm is cancelled with
	 * a PendingIntent rebuilt from the same id and kind, then the entry is removed.
	 */
	private static void remove(Context context, String ndc, String gcn, boolean low) {
		for (String key : prefs(context).getAll().keySet()) {
			if (NEXT_ID.equals(key)) {
				continue;
			}
			// Every key other than the counter is a decimal id written by save.
			long id = Long.parseLong(key);
			JSONObject alert = load(context, id);
			if (alert != null && alert.optBoolean("low") == low && ndc.equals(alert.optString("ndc"))
					&& gcn.equals(alert.optString("gcn"))) {
				alarmManager(context).cancel(pendingIntent(context, id, low));
				prefs(context).edit().remove(key).apply();
			}
		}
	}

	/** Registers the alarms of every stored alert again. */
	public static void rescheduleAlerts(Context context) {
		// AlarmManager alarms do not survive a device restart, so this re-registers each one from
		// its stored JSON. A low alert whose stored time has already passed fires at once.
		for (String key : prefs(context).getAll().keySet()) {
			if (!NEXT_ID.equals(key)) {
				long id = Long.parseLong(key);
				JSONObject alert = load(context, id);
				if (alert != null) {
					schedule(context, id, alert);
				}
			}
		}
	}

	/** Gives the stored alerts of each ndc the page's gcn. True when any alert changed. */
	public static Boolean updateBasedOnGcn(Context context, Map<String, String> gcnByNdc) {
		boolean updated = false;
		for (String key : prefs(context).getAll().keySet()) {
			if (NEXT_ID.equals(key)) {
				continue;
			}
			long id = Long.parseLong(key);
			JSONObject alert = load(context, id);
			// The gcn is written even when it is already equal, so any entry whose ndc is in the
			// map makes the result true.
			if (alert != null && gcnByNdc.containsKey(alert.optString("ndc"))) {
				try {
					alert.put("gcn", gcnByNdc.get(alert.optString("ndc")));
				} catch (JSONException e) {
					continue;
				}
				save(context, id, alert);
				updated = true;
			}
		}
		return updated;
	}

	/** Drops this device's alerts of each ndc whose alerts are kept on another mobile. */
	public static Boolean updateBasedOnDeviceId(Context context, Map<String, Boolean> otherMobileByNdc) {
		boolean updated = false;
		for (String key : prefs(context).getAll().keySet()) {
			if (NEXT_ID.equals(key)) {
				continue;
			}
			long id = Long.parseLong(key);
			JSONObject alert = load(context, id);
			// Boolean.TRUE.equals treats an ndc that is absent from the map, or mapped to null, as
			// not kept on another mobile.
			if (alert != null && Boolean.TRUE.equals(otherMobileByNdc.get(alert.optString("ndc")))) {
				alarmManager(context).cancel(pendingIntent(context, id, alert.optBoolean("low")));
				prefs(context).edit().remove(key).apply();
				updated = true;
			}
		}
		return updated;
	}

	/**
	 * Falls back to the generic alert text when the entry is gone or unreadable.
	 */
	public static String getAlertMessage(Context context, long id) {
		JSONObject alert = load(context, id);
		if (alert == null) {
			return context.getString(R.string.medication_alert);
		}
		return context.getString(R.string.alert_message_weltenia, alert.optString("user"), alert.optString("name"));
	}

	public static String getLowAlertMessage(Context context, long id, boolean isSnooze) {
		JSONObject alert = load(context, id);
		if (alert == null) {
			return context.getString(R.string.medication_alert);
		}
		return context.getString(R.string.low_alert_message_weltenia, alert.optString("user"), alert.optString("name"));
	}

	private static AlarmManager alarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent pendingIntent(Context context, long id, boolean low) {
		Intent intent = new Intent(context, low ? OnLowAlertReceiver.class : OnAlertReceiver.class);
		// One action per alert, so the alarms of two alerts do not replace each other.
		intent.setAction((low ? "action_low" : "action_") + id);
		intent.putExtra("alert_id", id);
		// The same action, component and request code make a rebuilt PendingIntent match the
		// registered one, which is what cancel relies on. FLAG_UPDATE_CURRENT lets re-registering
		// replace the extras. For example, id 7 gives the action action_7, or action_low7 for a
		// low alert.
		return PendingIntent.getBroadcast(context, (int) id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	private static void schedule(Context context, long id, JSONObject alert) {
		boolean low = alert.optBoolean("low");
		PendingIntent operation = pendingIntent(context, id, low);
		if (low) {
			// Low alerts fire once, at their stored time.
			alarmManager(context).set(AlarmManager.RTC_WAKEUP, alert.optLong("time"), operation);
			return;
		}
		Calendar first = Calendar.getInstance();
		first.set(Calendar.HOUR_OF_DAY, alert.optInt("hour"));
		first.set(Calendar.MINUTE, alert.optInt("minute"));
		first.set(Calendar.SECOND, 0);
		first.set(Calendar.MILLISECOND, 0);
		// The first run is today at the stored hour and minute, moved one day on if that moment is
		// not in the future. At 14:00, an alert for 9:00 starts tomorrow at 9:00, and one for
		// 20:00 starts today.
		if (first.getTimeInMillis() <= System.currentTimeMillis()) {
			first.add(Calendar.DAY_OF_YEAR, 1);
		}
		long repeat;
		switch (alert.optInt("type")) {
			case 2:
				// Interval in hours, widened to long by the multiplication: an interval of 8 gives
				// 8 × 3,600,000 = 28,800,000 ms.
				repeat = alert.optInt("interval") * AlarmManager.INTERVAL_HOUR;
				break;
			case 3:
				repeat = alert.optInt("interval") * AlarmManager.INTERVAL_DAY;
				break;
			// Type 1, and any type value other than 2 or 3, repeats once a day.
			default:
				repeat = AlarmManager.INTERVAL_DAY;
				break;
		}
		// Since API 19, setRepeating alarms are inexact, so the system may shift each delivery.
		alarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP, first.getTimeInMillis(), repeat, operation);
	}
}
