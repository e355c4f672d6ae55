package com.weltenia.medcopharmacy;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Shows the member ID card the page sends with displayIdCard: group, BIN, PCN, member id, name,
 * member services phone and the home delivery message.
 */
public class MemberIdActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_member_id_weltenia);
		Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
		((TextView) findViewById(R.id.rxgrp_memberId)).setText(extras.getString("rxGroup"));
		((TextView) findViewById(R.id.rxbin_memberId)).setText(extras.getString("rxBin"));
		((TextView) findViewById(R.id.pcn_memberId)).setText(extras.getString("pcn"));
		((TextView) findViewById(R.id.idno_memberId)).setText(extras.getString("memberId"));
		((TextView) findViewById(R.id.name_memberId)).setText(extras.getString("patientName"));
		((TextView) findViewById(R.id.member_service_phone_memberId)).setText(extras.getString("memberServicePhone"));
		((TextView) findViewById(R.id.home_delivery_message_memberId)).setText(extras.getString("homeDeliveryMessage"));
	}
}
