/*
 * Displays a member's pharmacy ID card as a two-sided card in a ViewFlipper. The card is filled
 * from string extras of the launching intent, or from saved state after recreation. onCreate loads
 * the strings, wires the touch and indicator listeners, then fills both sides once. Horizontal
 * flings and indicator taps call toggleSide, which flips the card and cross-fades the indicators
 * according to showingBack. Pinch gestures feed applyZoom, which scales the whole flipper between
 * 1.0 and 1.75, and the shared scaling and pointerCount fields stop a pinch from also flipping the
 * card.
 */
package com.weltenia.medcopharmacy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.GestureDetectorCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class MemberIdDigitalBenefitsGuideActivity extends BaseActivity implements View.OnTouchListener {
    static final String TAG = "MemberIdDigitalBenefitsGuideActivity";

    private GestureDetectorCompat gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * True while the back is displayed; toggleSide reads it to pick the flip direction, and each
     * show method resets it.
     */
    boolean showingBack;

    /**
     * Pointer count of the latest touch event, kept so onFling can ignore multi-finger movements.
     */
    private int pointerCount;
    /**
     * The smoothed target from the previous applyZoom call, used to tell whether the pinch is
     * growing or shrinking; this and the next three scale fields all start at 0.
     */
    private float currentScale;
    /**
     * Sum of (factor - 1) over finished pinch gestures, added to each new factor so a new pinch
     * continues from the zoom left by the last one.
     */
    private float accumulatedScale;
    /**
     * Amount subtracted from targetScale so that, after the zoom hits a limit, reversing the pinch
     * moves off that limit at once instead of first undoing the overshoot.
     */
    private float scaleOffset;
    private float targetScale;
    /**
     * Set when a pinch starts and cleared 200 ms after the last finger lifts; while it is true,
     * flings do not flip the card.
     */
    private boolean scaling;

    //id card data strings
    private String rxBin;
    private String rxPcn;
    private String rxGroup;
    private String issuerName;
    private String issuerNumber;
    private String issuerLogo;
    private String clientName;
    private String clientLogo;
    private String memberId;
    private String patientName;
    private String customBackText;
    private String memberServicesNumber;
    private String valvarexSpecialtyNumber;
    private String tddNumber;
    private String pharmacistNumber;
    private String esiWebsite;
    private String valvarexSpecialtyWebsite;

    private ViewFlipper flipper;
    private ImageView frontIndicator;
    private ImageView backIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the card, which shows the member ID and name, out of screenshots and
        // the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // With no saved state the intent extras are read instead, and both sources use the same
        // keys, so onSaveInstanceState must keep writing exactly the keys read here.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                savedInstanceState = intent.getExtras();
            }
        }

        if (savedInstanceState != null) {
            rxBin = savedInstanceState.getString("rxBin");
            rxPcn = savedInstanceState.getString("rxPcn");
            rxGroup = savedInstanceState.getString("rxGroup");
            issuerName = savedInstanceState.getString("issuerName");
            issuerNumber = savedInstanceState.getString("issuerNumber");
            // The issuer logo is read from the key issuerNameLogo, not issuerLogo.
            issuerLogo = savedInstanceState.getString("issuerNameLogo");
            clientName = savedInstanceState.getString("clientName");
            clientLogo = savedInstanceState.getString("clientLogo");
            memberId = savedInstanceState.getString("memberId");
            patientName = savedInstanceState.getString("patientName");
            customBackText = savedInstanceState.getString("customBackText");
            memberServicesNumber = savedInstanceState.getString("memberServicesNumber");
            valvarexSpecialtyNumber = savedInstanceState.getString("valvarexSpecialtyNumber");
            tddNumber = savedInstanceState.getString("tddNumber");
            pharmacistNumber = savedInstanceState.getString("pharmacistNumber");
            // The key for this field is ESIWebsite, with that capitalisation.
            esiWebsite = savedInstanceState.getString("ESIWebsite");
            valvarexSpecialtyWebsite = savedInstanceState.getString("valvarexSpecialtyWebsite");
        }

        // The detectors must exist before the touch listeners below can deliver events to them.
        gestureDetector = new GestureDetectorCompat(this, new FlingListener());
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());

        // Set the content view.
        setContentView(R.layout.activity_member_id_digital_benefits_guide);
        flipper = (ViewFlipper) findViewById(R.id.side_flipper_digitalBenefitsGuide);

        //set up touch listeners
        findViewById(R.id.front_side_digitalBenefitsGuide).setOnTouchListener(this);
        // Both card faces send their touches to onTouch, which feeds the scale and fling
        // detectors.
        findViewById(R.id.back_side_digitalBenefitsGuide).setOnTouchListener(this);

        //Set up animations for the flipping effect.
        flipper.setInAnimation(this, R.anim.grow_from_middle);
        flipper.setOutAnimation(this, R.anim.shrink_to_middle);

        //Set up the indicator views.
        frontIndicator = (ImageView) findViewById(R.id.front_side_indicator_digitalBenefitsGuide);
        backIndicator = (ImageView) findViewById(R.id.back_side_indicator_digitalBenefitsGuide);

        // Tapping either indicator flips the card, just as a fling does.
        frontIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSide();
            }
        });

        backIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSide();
            }
        });

        //set data in views
        populateViews();
    }

    private void populateViews() {
        // showingBack starts as true, so the first toggleSide call runs showFrontSide, which calls
        // showPrevious and fades the back indicator in; both sides are filled here once, so
        // flipping does no further work.
        showingBack = true;
        populateFrontSide();
        populateBackSide();
    }

    /**
     * A back-to-front flip calls showPrevious and a front-to-back flip calls showNext.
     */
    private void toggleSide() {
        if (showingBack) {
            showFrontSide();
        } else {
            showBackSide();
        }
    }

    public void showBackSide() {
        //Flip to show the back side of the card.
        flipper.showNext();
        // crossFade fades out its first argument, so while the back face is shown the front
        // indicator becomes visible and the back indicator hides.
        crossFade(backIndicator, frontIndicator);
        showingBack = true;
    }

    public void showFrontSide() {
        //Flip to show the front side of the card.
        flipper.showPrevious();
        crossFade(frontIndicator, backIndicator);
        showingBack = false;
    }

    //decode base64 to bitmap
    private Bitmap decodeBitmap (String logo64) {
        // Spaces are turned into '+' before decoding, so a Base64 string whose plus signs became
        // spaces still decodes; for example 'ab c' is decoded as 'ab+c'.
        String fixedLogo64 = logo64.replaceAll(" ", "+");

        // Decode the Base64 string as a bitmap.
        byte [] encodeByte= Base64.decode(fixedLogo64 ,Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
    }

    /**
     * Moves targetScale halfway toward the requested scale on each call to smooth the pinch; for
     * example, target 1.0 with a request of 1.4 gives 1.2.
     */
    private void applyZoom(float userScale) {
        targetScale += (userScale - targetScale)/2.0f;

        float scale;
        // Growing past the upper limit holds the scale at 1.75 and records the overshoot. For
        // example, offset 0, target 2.0 and previous 1.9 give scale 1.75 and offset 0.25, and a
        // next target of 1.9 then yields 1.65 at once.
        if (targetScale - scaleOffset >= 1.75f && targetScale > currentScale) {
            scale = 1.75f;
            scaleOffset = targetScale - 1.75f;
        } else if (targetScale - scaleOffset > 1.0f || targetScale >= currentScale) {
            scale = Math.max(Math.min(targetScale - scaleOffset, 1.75f), 1.0f);
        } else {
            scale = 1.0f;
            scaleOffset = targetScale - 1.0f;
        }
        // Scaling the flipper itself zooms whichever face is displayed.
        flipper.setScaleX(scale);
        flipper.setScaleY(scale);

        // Kept for the direction test on the next call.
        currentScale = targetScale;
    }

    @SuppressLint("NewApi")
    private void crossFade(View fadeOut, View fadeIn) {
        // Check the build version of the current device/emulator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // If at least Android 4.0, use property animations which .animate() and .alpha() come from.
            fadeOut.animate().alpha(0f).setDuration(400).start();
            // Both 400 ms animations start together and change only alpha, so the faded indicator
            // stays in the layout and can still receive clicks.
            fadeIn.animate().alpha(1f).setDuration(400).start();
        } else {
            // If less than Android 4.0, use standard, non-animated fade.
            fadeIn.setVisibility(View.VISIBLE);
            fadeOut.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fields with no value keep the visibility the layout gives them; TextUtils.isEmpty treats
     * null and "" alike.
     */
    private void populateFrontSide() { //Insert the correct data for each field.
        //Find each view.
        TextView rxBinText = (TextView)findViewById(R.id.rxbin_digitalBenefitsGuide);
        TextView labelRXPCN = (TextView) findViewById(R.id.label_pcn_digitalBenefitsGuide);
        TextView rxPCN = (TextView) findViewById(R.id.pcn_digitalBenefitsGuide);
        TextView rxGRP = (TextView) findViewById(R.id.rxgrp_digitalBenefitsGuide);
        TextView labelIssuer = (TextView) findViewById(R.id.label_issuer_digitalBenefitsGuide);
        TextView issuerNumberText = (TextView) findViewById(R.id.issuer_digitalBenefitsGuide);
        TextView idno = (TextView)findViewById(R.id.idno_digitalBenefitsGuide);
        TextView nameText = (TextView)findViewById(R.id.name_digitalBenefitsGuide);
        TextView networkNameText = (TextView)findViewById(R.id.issuer_name_digitalBenefitsGuide);
        TextView clientNameText = (TextView) findViewById(R.id.client_name_digitalBenefitsGuide);
        ImageView logoNetwork = (ImageView)findViewById(R.id.logo_esi_digitalBenefitsGuide);
        ImageView logoDivider = (ImageView)findViewById(R.id.logo_divider_digitalBenefitsGuide);
        ImageView logoClient = (ImageView)findViewById(R.id.logo_client_digitalBenefitsGuide);

        //assign data
        rxBinText.setText(rxBin);
        rxGRP.setText(rxGroup);

        // The issuer label appears only when there is an issuer number; otherwise its layout
        // visibility is kept.
        if (!TextUtils.isEmpty(issuerNumber)) {
            issuerNumberText.setText(issuerNumber);
            labelIssuer.setVisibility(View.VISIBLE);
        }

        idno.setText(memberId);
        nameText.setText(patientName);

        if (!TextUtils.isEmpty(rxPcn)) {
            labelRXPCN.setVisibility(TextView.VISIBLE);
            rxPCN.setText(rxPcn);
        }

        //Assign the network (first) logo or name, falling back to the generic name if there is no logo.
         if (!TextUtils.isEmpty(issuerLogo)) {
            // decodeBitmap is reached here only with a non-empty logo string.
            logoNetwork.setImageBitmap(decodeBitmap(issuerLogo));
            logoNetwork.setVisibility(View.VISIBLE);
        } else {
            networkNameText.setText(issuerName);
            networkNameText.setVisibility(View.VISIBLE);
        }

        //Assign the co-brand (second) logo or name, falling back to the generic name if there is no logo.
        if (!TextUtils.isEmpty(clientLogo)) {
            // The divider is shown only when a second logo or name follows it; with neither, the
            // whole client area keeps its layout visibility.
            logoDivider.setVisibility(View.VISIBLE);
            logoClient.setImageBitmap(decodeBitmap(clientLogo));
            logoClient.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(clientName)){
            logoDivider.setVisibility(View.VISIBLE);
            clientNameText.setText(clientName);
            clientNameText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The co-brand message, the member services number and both websites are always set, even to
     * null. The specialty, TDD and pharmacist sections are revealed only when their number is
     * non-empty.
     */
    private void populateBackSide() {
        TextView cobrandMessage = (TextView)findViewById(R.id.cobrand_message_digitalBenefitsGuide);

        TextView memberServicesNumberText = (TextView)findViewById(R.id.member_service_phone_digitalBenefitsGuide);
        TextView valvarexSpecialtyNumberText = (TextView)findViewById(R.id.valvarex_specialty_phone_digitalBenefitsGuide);
        TextView tddNumberText = (TextView)findViewById(R.id.tdd_phone_digitalBenefitsGuide);
        TextView pharmacistNumberText = (TextView)findViewById(R.id.pharmacist_phone_digitalBenefitsGuide);
        TextView valvarexSpecialtyWebsiteText = (TextView)findViewById(R.id.valvarex_specialty_website_digitalBenefitsGuide);
        TextView esiWebsiteText = (TextView)findViewById(R.id.esi_website_digitalBenefitsGuide);

        View valvarexSpecialtyInformationSection = findViewById(R.id.valvarex_specialty_information_container);
        View tddInformationSection = findViewById(R.id.tdd_information_container);
        View pharmacistUseOnlyInformationSection = findViewById(R.id.pharmacist_use_only_information_container);

        cobrandMessage.setText(customBackText);
        memberServicesNumberText.setText(memberServicesNumber);
        valvarexSpecialtyWebsiteText.setText(valvarexSpecialtyWebsite);
        esiWebsiteText.setText(esiWebsite);

        if(!TextUtils.isEmpty(valvarexSpecialtyNumber)) {
            valvarexSpecialtyInformationSection.setVisibility(View.VISIBLE);
            valvarexSpecialtyNumberText.setText(valvarexSpecialtyNumber);
        }

        if(!TextUtils.isEmpty(tddNumber)) {
            tddInformationSection.setVisibility(View.VISIBLE);
            tddNumberText.setText(tddNumber);
        }

        if(!TextUtils.isEmpty(pharmacistNumber)) {
            pharmacistUseOnlyInformationSection.setVisibility(View.VISIBLE);
            pharmacistNumberText.setText(pharmacistNumber);
        }
    }

    class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown is required for GestureDetector to keep tracking the
            // gesture and report onFling.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only a mainly horizontal, single-finger fling outside a pinch flips the card. For
            // example, velocityX -1200 with velocityY 300 flips it, while velocityX 200 with
            // velocityY 900 does not.
            if (Math.abs(velocityX) > Math.abs(velocityY) && !scaling && pointerCount <= 1) {
                toggleSide();
            }
            return true;
        }
    }

    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Adds the zoom left from earlier pinches, so with accumulatedScale 0.3 a factor of
            // 1.1 requests 1.4.
            applyZoom(detector.getScaleFactor() + accumulatedScale);

            return super.onScale(detector);
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Marks the pinch so flings are suppressed until onTouch clears the flag.
            scaling = true;
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Only the factor's excess over 1 is stored; for example, ending at 1.3 adds 0.3 and
            // ending at 0.8 subtracts 0.2.
            accumulatedScale += (detector.getScaleFactor() - 1.0f);
            super.onScaleEnd(detector);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys onCreate reads, including issuerNameLogo and ESIWebsite, so the
        // card refills after recreation.
        super.onSaveInstanceState(outState);
        outState.putString("rxBin", rxBin);
        outState.putString("rxPcn", rxPcn);
        outState.putString("rxGroup", rxGroup);
        outState.putString("issuerName", issuerName);
        outState.putString("issuerNumber", issuerNumber);
        outState.putString("issuerNameLogo", issuerLogo);
        outState.putString("clientName", clientName);
        outState.putString("clientLogo", clientLogo);
        outState.putString("memberId", memberId);
        outState.putString("patientName", patientName);
        outState.putString("customBackText", customBackText);
        outState.putString("memberServicesNumber", memberServicesNumber);
        outState.putString("valvarexSpecialtyNumber", valvarexSpecialtyNumber);
        outState.putString("tddNumber", tddNumber);
        outState.putString("pharmacistNumber", pharmacistNumber);
        outState.putString("ESIWebsite", esiWebsite);
        outState.putString("valvarexSpecialtyWebsite", valvarexSpecialtyWebsite);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Recorded before the detectors run, so onFling sees the count for this event.
        pointerCount = event.getPointerCount();

        // When the last finger lifts, scaling is cleared 200 ms later rather than at once, so a
        // fling reported from this same lift after a pinch still sees scaling as true and does not
        // flip the card.
        if (event.getAction() == MotionEvent.ACTION_UP && pointerCount == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scaling = false;
                }
            }, 200);
        }

        // The scale detector runs first, so onScaleBegin can set scaling before the fling detector
        // handles the same event; the fling detector's result tells the view whether the touch was
        // consumed.
        scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event);
    }
}
