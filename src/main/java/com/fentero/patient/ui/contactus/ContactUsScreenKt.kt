/*
 * Builds the Contact Us screen from a ContactUsViewState and sends the user's actions back through
 * the onIntent callback. It shows an icon, a title, a description with the support phone number
 * embedded, a call button and a partly bold disclaimer, all in one vertically scrolling column.
 * The phone number link and the button send the same CallUsButtonClick event, so the view model
 * handles both taps in the same way. Spacing and sizes come from LocalAppDimens.
 */
package com.fentero.patient.ui.contactus

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.weltenia.medcopharmacy.R
import buttons.ButtonPrimary
import app.ui.theme.LocalAppDimens
import ui.composables.clickable
import composables.text.BodyText
import composables.text.TitleText
import contactus.ContactUsViewState

@Composable
fun ContactUsScreen(
    viewState: ContactUsViewState,
    onIntent: (ContactUsEvent) -> Unit
) {

    // The bold part is found by length, not by matching text: the styled string must not be longer
    // than the full disclaimer, or the substring calls below throw.
    val disclaimerText = stringResource(id = R.string.contact_us_disclaimer)
    val disclaimerStyledText = stringResource(id = R.string.contact_us_disclaimer_styled)
    
    // Create styled annotated string
    val annotatedString = buildAnnotatedString {
        // For example, if the disclaimer is "Note: calls may be recorded" and the styled string is
        // "Note:", boldEndIndex is 5, so characters 0 to 4 are bold and the rest is plain.
        val boldEndIndex = disclaimerStyledText.length
        // Bold part
        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
            append(disclaimerText.substring(0, boldEndIndex))
        }
        // Rest of the text
        append(disclaimerText.substring(boldEndIndex))
    }

    // Layout with normal content
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppDimens.current.horizontalPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon
        Spacer(modifier = Modifier.height(LocalAppDimens.current.topSpacing))
        // A null contentDescription marks the icon as decorative, so screen readers skip it.
        Image(
            painter = painterResource(id = R.drawable.icon_contact_us),
            contentDescription = null,
            modifier = Modifier.size(LocalAppDimens.current.iconSize)
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.topSpacing))

        // Title
        TitleText(text = stringResource(id = R.string.contact_us_title))

        Spacer(modifier = Modifier.height(LocalAppDimens.current.mediumSpacing))

        // Description with clickable number
        val phoneNumber = viewState.phoneNumber
        // The formatted number is placed into the description through a format argument, so the
        // clickable span built below has to match that same text to act as a link.
        val description = stringResource(id = R.string.contact_us_description, phoneNumber)
        // Tapping the number sends the same event as the Call Us button, so both paths end in the
        // view model's dial request.
        val descriptionAnnotated = phoneNumber.clickable {
            onIntent(ContactUsEvent.CallUsButtonClick.INSTANCE)
        }
        BodyText(
            text = description,
            textAlign = TextAlign.Center,
            links = listOf(descriptionAnnotated),
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.largeSpacing))

        // Call Us Button
        ButtonPrimary(
            text = stringResource(id = R.string.common_call_us),
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onIntent(ContactUsEvent.CallUsButtonClick.INSTANCE)
            }
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.largeSpacing))

        // Disclaimer text
        BodyText(
            text = annotatedString,
            textAlign = TextAlign.Center,
        )
        
        Spacer(modifier = Modifier.height(LocalAppDimens.current.horizontalPadding))
    }
}
