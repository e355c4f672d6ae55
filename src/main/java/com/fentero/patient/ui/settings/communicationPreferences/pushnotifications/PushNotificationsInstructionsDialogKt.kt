/*
 * Shows a scrollable dialog that explains how to turn on push notifications in device settings,
 * then offers two buttons. The dialog builds a hero block (tinted icon, title and description)
 * followed by three numbered steps. Each step is drawn by the item composable from a step number,
 * a drawable id and a string id. Button clicks change no state here: private helpers forward them
 * to the caller's callbacks, so closing or navigating depends on how the caller handles the
 * emitted PushSettingsAction values.
 */
package com.fentero.patient.ui.settings.communicationPreferences.pushnotifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ButtonPrimary
import buttons.ButtonSecondary
import com.weltenia.medcopharmacy.R
import composables.SectionDivider
import composables.text.BodyText
import app.ui.theme.LocalAppDimens
import composables.text.HeadlineText
import composables.text.TitleText

/**
 * Draws one step as the number, a rounded icon and the step text in a single flowing row. icon
 * must be a drawable resource id and text a string resource id, because both are resolved as
 * resources. step is printed as-is with a trailing period, so 2 becomes "2.".
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("MagicNumber")
@Composable
fun PushNotificationInstructionItem(step: Int, icon: Int, text: Int) {
    FlowRow(
        horizontalArrangement = Arrangement.Start,
    ) {
        // The weights split the row space left after the fixed-size icon. With 0.15 here and 1 on
        // the text, the number takes 0.15/1.15 of that space, so 230dp left gives about 30dp to
        // the number and 200dp to the text.
        BodyText(
            text = "$step.",
            modifier =
                Modifier
                    .weight(0.15f),
        )
        // With no content description, screen readers skip the icon and rely on the step text
        // beside it.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier =
                Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(LocalAppDimens.current.stepIconSize),
        )
        BodyText(
            text = stringResource(id = text),
            modifier =
                Modifier
                    .padding(start = LocalAppDimens.current.defaultSpacing)
                    .weight(1f),
        )
    }
}

/**
 * onIntent receives the dialog's actions. onOpenDeviceSettingsClick is a separate callback that
 * only the primary button invokes, before its action is sent.
 */
@Composable
fun PushNotificationsInstructionsDialog(
    onIntent: (PushSettingsAction) -> Unit,
    onOpenDeviceSettingsClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionDivider()

        // START - HERO SECTION
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.background)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.heroSpacing))

            // ColorFilter.tint replaces the drawable's own colours with the theme's primary colour
            // and keeps its transparency.
            Image(
                painter = painterResource(R.drawable.icon_contact_us),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary),
            )

            Spacer(modifier = Modifier.height(LocalAppDimens.current.heroItemSpacing))

            TitleText(
                text = stringResource(R.string.notifications_instructions_title),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(LocalAppDimens.current.heroItemSpacing))

            BodyText(
                text = stringResource(R.string.notifications_instructions_description),
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.defaultSpacing),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(LocalAppDimens.current.heroSpacing))

            // START - INSTRUCTIONS SECTION
            Column(
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.sectionPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeadlineText(
                    text = stringResource(R.string.notifications_instructions_heres_how),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.defaultSpacing))

                // Steps are numbered by hand, so adding or reordering a step means renumbering
                // these literal values and keeping a spacer between items.
                PushNotificationInstructionItem(
                    1,
                    R.drawable.icon_device_settings,
                    R.string.notifications_instructions_step_open_settings,
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.defaultSpacing))

                PushNotificationInstructionItem(
                    2,
                    R.drawable.icon_fentero_pharmacy,
                    R.string.notifications_instructions_step_tap_notifications,
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.defaultSpacing))

                PushNotificationInstructionItem(
                    3,
                    R.drawable.icon_android_switch,
                    R.string.notifications_instructions_step_allow_notifications,
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.defaultSpacing))
            }

            Spacer(modifier = Modifier.weight(1f))

            // The composable opens nothing itself. It only calls the caller's device-settings
            // callback and then emits NavigateToDeviceSettingsScreen.
            ButtonPrimary(
                text = stringResource(R.string.notifications_instructions_button_title),
                modifier = Modifier.fillMaxWidth().padding(horizontal = LocalAppDimens.current.defaultSpacing),
                onClick = {
                    handleOpenSettingsClick(
                        onOpenDeviceSettingsClick = onOpenDeviceSettingsClick,
                        onIntent = onIntent,
                    )
                },
            )
            // Closing only emits CloseInstructionsDialog, and the dialog stays on screen until the
            // caller reacts to that action and stops composing it.
            ButtonSecondary(
                text = stringResource(R.string.common_close),
                modifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.defaultSpacing),
                onClick = { handleCloseClick(onIntent = onIntent) },
            )
        }
    }
}

private fun handleCloseClick(onIntent: (PushSettingsAction) -> Unit) {
    onIntent(
        PushSettingsAction.CloseInstructionsDialog.INSTANCE,
    )
}

/**
 * Runs the device-settings callback first and dispatches NavigateToDeviceSettingsScreen second, so
 * whatever the callback does happens before the action handler sees the navigation request.
 */
private fun handleOpenSettingsClick(onOpenDeviceSettingsClick: () -> Unit, onIntent: (PushSettingsAction) -> Unit) {
    onOpenDeviceSettingsClick()
    onIntent(
        PushSettingsAction.NavigateToDeviceSettingsScreen.INSTANCE,
    )
}
