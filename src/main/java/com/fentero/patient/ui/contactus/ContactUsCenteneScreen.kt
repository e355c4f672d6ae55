/*
 * Builds a scrolling contact screen in Compose from three phone-contact sections, followed by an
 * emphasized closing notice. The screen composable reads one flag from the view state,
 * memberIdCardNavigationEnabled, and passes it to the pharmacy-benefit and medication-information
 * sections; the all-other-questions section takes no flag. Each section resolves its strings, then
 * gives TextBody a list of RedactedAnnotatedString entries whose onClick lambdas come from the
 * private helpers at the end. Those helpers are the only places that call onIntent, sending either
 * DialPhone with a number string or OpenMemberIdCard.
 */
package com.fentero.patient.ui.contactus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import com.weltenia.medcopharmacy.R
import app.ui.theme.AppTheme
import contactus.ContactUsCenteneViewState

/**
 * The caller's modifier goes only on the outer Column, and each section starts from a fresh
 * Modifier. verticalScroll comes before padding, so the screen padding sits inside the scrolled
 * content and scrolls with it instead of staying fixed at the edges. Because one flag feeds two
 * sections, changing it switches both member-link entries together.
 */
@Composable
fun ContactUsCenteneScreen(
    modifier: Modifier = Modifier, viewState: ContactUsCenteneViewState, onIntent: (ContactUsCenteneIntent) -> Unit
) {


    // main Column containing teh body of the screen
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()).padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        PharmacyBenefitQuestionsSection(onIntent, allowMemberIdCardNavigation = viewState.memberIdCardNavigationEnabled)
        Spacer(modifier = Modifier.height(Dimens.spacing48))

        AllOtherQuestionsSection(onIntent)
        Spacer(modifier = Modifier.height(Dimens.spacing48))

        MedicationInformationSection(onIntent, allowMemberIdCardNavigation = viewState.memberIdCardNavigationEnabled)
        Spacer(modifier = Modifier.height(Dimens.spacing48))

        // The closing notice comes after the last Dimens.spacing48 gap, has no spacer after it and
        // gets no click entries, so it never sends an intent.
        TextBodyEmphasized(text = stringResource(id = R.string.contact_us_centene_if_you_have_a_medical_emergency))

    }
}

/**
 * This section has a single body block, and its only click entry depends on the flag. With the
 * flag off it passes an empty list and cannot reach onIntent at all.
 */
@Composable
fun MedicationInformationSection(
    onIntent: (ContactUsCenteneIntent) -> Unit,
    allowMemberIdCardNavigation: Boolean
) {
    // memberLink is used only in the flag-on branch below, while memberDialCopy is the body text
    // in both branches.
    val memberLink = stringResource(id = R.string.contact_us_centene_screen_medication_information_member_link)
    val memberDialCopy = stringResource(id = R.string.contact_us_centene_screen_medication_information_member_text)

    // MEDICATION INFORMATION SECTION
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // text title row
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // so the title text next to it is what gets announced. The other two sections set
            // their icons up the same way.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_pill),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeStandard),
                tint = AppTheme.colors.iconColor,
            )
            Spacer(modifier = Modifier.width(Dimens.spacingStandard))
            TextTitle(text = stringResource(id = R.string.contact_us_centene_screen_medication_information_member_title))
        }
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        DottedHorizontalDivider()
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        // All three sections read this same phone-label resource, so editing it changes every
        // section's label.
        TextSubtitle(text = stringResource(id = R.string.contact_us_centene_screen_phone_label))
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))

        if (allowMemberIdCardNavigation) {
            // Despite its name, this list holds only the member-link entry, which pairs memberLink
            // with the lambda from onMemberLinkClick.
            val annotatedListWithTtyNumber = buildList {
                add(
                    RedactedAnnotatedString(
                        text = memberLink, onClick = onMemberLinkClick(onIntent)
                    )
                )

            }
            // Both branches pass the same text, color and alignment. The flag changes only whether
            // TextBody receives the one-entry list or emptyList().
            TextBody(
                textAlign = TextAlign.Start,
                text = memberDialCopy,
                color = AppTheme.colors.iconColor,
                annotatedStringList = annotatedListWithTtyNumber
            )
        } else {
            TextBody(
                textAlign = TextAlign.Start,
                text = memberDialCopy,
                color = AppTheme.colors.iconColor,
                annotatedStringList = emptyList()
            )
        }

    }
}

/**
 * This section renders two body blocks. The first carries the member link only when the flag is
 * on. The second always carries the TTY entry, so this section can still send DialPhone when
 * member-ID-card navigation is disabled.
 */
@Composable
fun PharmacyBenefitQuestionsSection(
    onIntent: (ContactUsCenteneIntent) -> Unit,
    allowMemberIdCardNavigation: Boolean
) {
    // PHARMACY BENEFIT QUESTIONS SECTION
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // text title row
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_pharmacy_benefits),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeStandard),
                tint = AppTheme.colors.iconColor,
            )
            Spacer(modifier = Modifier.width(Dimens.spacingStandard))
            TextTitle(text = stringResource(id = R.string.contact_us_centene_screen_pharmacy_benefits_questions_title))
        }
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        DottedHorizontalDivider()
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        TextSubtitle(text = stringResource(id = R.string.contact_us_centene_screen_phone_label))
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        val pharmacyPhoneNumberText =
            stringResource(id = R.string.contact_us_centene_medication_information_dial_your_number)
        val pharmacyTtyNumberText =
            stringResource(id = R.string.contact_us_centene_screen_pharmacy_benefits_questions_tty_number)
        val pharmacyTtyText = stringResource(id = R.string.contact_us_centene_screen_pharmacy_benefits_questions_tty_text)
        val memberLink = stringResource(id = R.string.contact_us_centene_screen_medication_information_member_link)

        if (allowMemberIdCardNavigation) {
            // The link text is the same memberLink resource the medication section uses, so both
            // sections show identical link text even though their lambdas come from different
            // helpers.
            val annotatedListWithTtyNumber = buildList {
                add(
                    RedactedAnnotatedString(
                        text = memberLink, onClick = onPharmacyLinkClick(onIntent)
                    )
                )

            }
            TextBody(
                textAlign = TextAlign.Start,
                text = pharmacyPhoneNumberText,
                color = AppTheme.colors.iconColor,
                annotatedStringList = annotatedListWithTtyNumber
            )
        } else {
            TextBody(
                textAlign = TextAlign.Start,
                text = pharmacyPhoneNumberText,
                color = AppTheme.colors.iconColor,
                annotatedStringList = emptyList()
            )
        }
        // This gap separates the flag-dependent block from the TTY block, whatever the flag's
        // value.
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))

        // This list is built outside the flag check. The one resolved string is both the entry's
        // text and the DialPhone payload, so a change to that resource changes what is shown and
        // what is dialed together.
        val pharmacyTtyTextAnnotatedList = buildList {
            add(
                RedactedAnnotatedString(
                    text = pharmacyTtyNumberText, onClick = onPharmacyTtyNumberClick(onIntent, pharmacyTtyNumberText)
                )
            )
        }
        TextBody(
            textAlign = TextAlign.Start,
            text = pharmacyTtyText,
            color = AppTheme.colors.iconColor,
            annotatedStringList = pharmacyTtyTextAnnotatedList
        )
    }
}

/**
 * This section takes no flag, so its output never depends on view state: it always builds two
 * entries, the toll-free number and its TTY number, and each sends DialPhone.
 */
@Composable
fun AllOtherQuestionsSection(onIntent: (ContactUsCenteneIntent) -> Unit) {
    // ALL OTHER QUESTIONS SECTION
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // text title row
        Row(
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.icon_question_mark),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSizeStandard),
                tint = AppTheme.colors.iconColor,
            )
            Spacer(modifier = Modifier.width(Dimens.spacingStandard))
            TextTitle(text = stringResource(id = R.string.contact_us_centene_screen_all_other_questions_title))
        }
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        DottedHorizontalDivider()
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        TextSubtitle(text = stringResource(id = R.string.contact_us_centene_screen_phone_label))
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))
        // Both number strings are resolved up front, but tollFreeTtyNumber is used only in the
        // second block below.
        val tollFreeNumber = stringResource(id = R.string.contact_us_centene_screen_all_other_questions_toll_number)
        val tollFreeTtyNumber = stringResource(id = R.string.contact_us_centene_screen_all_other_questions_tty_number)
        val tollFreeText = stringResource(id = R.string.contact_us_centene_screen_all_other_questions_toll_text)
        // Worked case: if the toll-free number resource resolves to the string N, this entry's
        // text is N and its onClick calls onIntent(DialPhone(N)). tollFreeText is passed
        // separately as the body text.
        val tollFreeAnnotatedList = buildList {
            add(
                RedactedAnnotatedString(
                    text = tollFreeNumber, onClick = onTollNumberClick(onIntent, tollFreeNumber)
                )
            )
        }
        TextBody(
            textAlign = TextAlign.Start,
            text = tollFreeText,
            color = AppTheme.colors.iconColor,
            annotatedStringList = tollFreeAnnotatedList
        )

        // This gap matches the one between the pharmacy section's two blocks, so both sections
        // keep the same spacing between their body blocks.
        Spacer(modifier = Modifier.height(Dimens.spacingStandard))

        val tollFreeTtyText = stringResource(id = R.string.contact_us_centene_screen_all_other_questions_tty_text)
        // This list repeats the toll block's pattern. Its entry text and its payload are both
        // tollFreeTtyNumber, so the shown number and the dialed string always match.
        val tollFreeTtyAnnotatedList = buildList {
            add(
                RedactedAnnotatedString(
                    text = tollFreeTtyNumber, onClick = onAllOtherTtyNumberClick(onIntent, tollFreeTtyNumber)
                )
            )
        }
        TextBody(
            textAlign = TextAlign.Start,
            text = tollFreeTtyText,
            color = AppTheme.colors.iconColor,
            annotatedStringList = tollFreeTtyAnnotatedList
        )
    }
}

// INTENT FUNCTIONS

private fun onTollNumberClick(onIntent: (ContactUsCenteneIntent) -> Unit, tollFreeNumber: String) = {
    onIntent(ContactUsCenteneIntent.DialPhone(tollFreeNumber))
}

/**
 * TTY taps send the same DialPhone intent as toll-number taps. The view model can tell them apart
 * only by the number string in the payload.
 */
private fun onAllOtherTtyNumberClick(onIntent: (ContactUsCenteneIntent) -> Unit, tollFreeTtyNumber: String) = {
    onIntent(ContactUsCenteneIntent.DialPhone(tollFreeTtyNumber))
}

/**
 * Like every helper below, this returns a new () -> Unit lambda each time it is called. The
 * sections call these helpers during composition, so each recomposition builds fresh lambdas. This
 * one captures only onIntent, and the OpenMemberIdCard it sends carries no data.
 */
private fun onMemberLinkClick(onIntent: (ContactUsCenteneIntent) -> Unit) = {
    onIntent(ContactUsCenteneIntent.OpenMemberIdCard)
}

/**
 * This sends the same payload-free OpenMemberIdCard as onMemberLinkClick, so the view model cannot
 * tell which section's link was tapped.
 */
private fun onPharmacyLinkClick(onIntent: (ContactUsCenteneIntent) -> Unit) = {
    onIntent(ContactUsCenteneIntent.OpenMemberIdCard)
}

/**
 * The number passed in is the pharmacy TTY string shown in the text, and it is forwarded unchanged
 * inside DialPhone.
 */
private fun onPharmacyTtyNumberClick(onIntent: (ContactUsCenteneIntent) -> Unit, pharmacyTtyNumberText: String) =
    {
        onIntent(ContactUsCenteneIntent.DialPhone(pharmacyTtyNumberText))
    }
