package com.weltenia.medcopharmacy;

import com.weltenia.medcopharmacy.alerts.AlertHelper;

/** Posts the notification of a fired low-supply alert. */
public class LowAlertService extends AlertService {

	@Override
	protected boolean isLowAlert() {
		return true;
	}

	@Override
	protected String message(long alertId, boolean isSnooze) {
		return AlertHelper.getLowAlertMessage(this, alertId, isSnooze);
	}
}
