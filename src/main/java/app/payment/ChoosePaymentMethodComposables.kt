/*
 * Supplies three section bodies for a payment-method screen as composable lambdas stored in
 * private top-level vals and handed out by public getters. One section shows a divider over a
 * warning banner for an unavailable service; the other two show checking-account and credit-card
 * title headers. Each outer section lambda wraps its inner content in MobilePatientAndroidTheme,
 * so callers get themed content without adding the theme themselves.
 */
package app.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import composables.text.TitleText
import com.weltenia.medcopharmacy.R
import app.ui.dividers.DividerPrimary
import ui.composables.InlineWarningBanner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column

/**
 * Stacks a divider above the warning banner, both start-aligned at the top; the banner's title and
 * message are read from string resources when it is composed.
 */
private val serviceUnavailableContent: @Composable () -> Unit = {
    Column(verticalArrangement =  Arrangement.Top, horizontalAlignment = Alignment.Start) {
        DividerPrimary()
        InlineWarningBanner(title = stringResource(R.string.savings_card_service_unavailable_error_title),
            subtitle = stringResource(R.string.savings_card_service_unavailable_error_message),
            showIcon = true)
    }
}

private val serviceUnavailableSectionContent: @Composable () -> Unit = {
    MobilePatientAndroidTheme {
        serviceUnavailableContent()
    }
}



/**
 * Returns the same stored lambda on every call rather than building a new one.
 */
fun getServiceUnavailableSectionContent(): @Composable () -> Unit {
    return serviceUnavailableSectionContent
}

/**
 * Padding is standard on the top and sides but small at the bottom, so the header sits closer to
 * whatever follows it than to what comes before.
 */
private val checkingAccountHeaderContent: @Composable () -> Unit = {
    TitleText(
        stringResource(R.string.cart_review_payment_checking_account_section_header),
        modifier = Modifier.padding(top = LocalAppDimens.current.standardPadding, start = LocalAppDimens.current.standardPadding, end = LocalAppDimens.current.standardPadding, bottom = LocalAppDimens.current.smallPadding)
    )
}

private val checkingAccountSectionContent: @Composable () -> Unit = {
    MobilePatientAndroidTheme {
        checkingAccountHeaderContent()
    }
}



fun getCheckingAccountSectionContent(): @Composable () -> Unit {
    return checkingAccountSectionContent
}

/**
 * creditCardHeaderContent is declared further down; this lambda reads that top-level val only when
 * it runs, not when it is initialized, so the order of these declarations does not matter.
 */
private val creditCardSectionContent: @Composable () -> Unit = {
    MobilePatientAndroidTheme {
        creditCardHeaderContent()
    }
}





/**
 * Uses the same padding layout as the checking-account header so both section titles line up.
 */
private val creditCardHeaderContent: @Composable () -> Unit = {
    TitleText(
        stringResource(R.string.cart_review_payment_credit_card_section_header),
        modifier = Modifier.padding(top = LocalAppDimens.current.standardPadding, start = LocalAppDimens.current.standardPadding, end = LocalAppDimens.current.standardPadding, bottom = LocalAppDimens.current.smallPadding)
    )
}

fun getCreditCardSectionContent(): @Composable () -> Unit {
    return creditCardSectionContent
}
