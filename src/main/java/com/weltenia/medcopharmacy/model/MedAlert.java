package com.weltenia.medcopharmacy.model;

/**
 * A fired medication alert: its stored alert id, whether it is a low-supply alert, whether it comes
 * from a snooze, and the message passed with a low alert.
 */
public class MedAlert {

	private final long id;
	private final boolean lowAlert;
	private final boolean snooze;
	private final String message;
	private boolean scheduled;

	public MedAlert(long id, boolean lowAlert, boolean snooze, String message) {
		this.id = id;
		this.lowAlert = lowAlert;
		this.snooze = snooze;
		this.message = message;
	}

	public long getId() {
		return id;
	}

	public boolean isLowAlert() {
		return lowAlert;
	}

	public boolean isSnooze() {
		return snooze;
	}

	public String getMessage() {
		return message;
	}

	public boolean isScheduled() {
		return scheduled;
	}

	public void setScheduled(boolean scheduled) {
		this.scheduled = scheduled;
	}
}
