/*
 * Shows a full-screen dialog that slides up from below when it first appears and slides back down
 * before any close, primary or secondary action runs. The visibility flag starts false and is set
 * true in a launched effect, so the enter animation always plays. Every exit path goes through the
 * same wrapper, which hides the content, waits one animation length and then calls the action. The
 * second overload builds a title and description block and passes everything else to the first.
 */
package app.ui.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weltenia.medcopharmacy.R
import app.ui.theme.LocalAppDimens
import buttons.ButtonPrimary
import buttons.ButtonSecondary
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import composables.text.BodyText
import composables.text.TitleText

/**
 * Primary button label comes from contentDescription, and the secondary button label comes from
 * subtitle.
 */
@Composable
fun FullScreenDialog(
    modifier: Modifier = Modifier,
    colorBar: @Composable ColumnScope.() -> Unit,
    icon: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    contentDescription: String = stringResource(R.string.full_screen_dialog_primary_button),
    subtitle: String? = null,
    onCloseIconClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: (() -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    // Shared by every close path: once it is false, later clicks on any button do nothing, so at
    // most one action runs per dialog.
    val isVisible = remember { mutableStateOf(false) }

    // Show the dialog with its enter animation once it is first composed.
    LaunchedEffect(Unit) {
        isVisible.value = true
    }

    // Used both for the slide tweens and for the delay, in milliseconds, so the action fires as
    // the exit slide ends.
    val animationDuration = 400

    // Hides the dialog, waits for the exit animation to finish, then runs the action.
    fun withCloseAnimation(action: () -> Unit): () -> Unit = {
        if (isVisible.value) {
            isVisible.value = false
            // The action runs in the composition's coroutine scope, so it is cancelled if this
            // composable leaves composition before the 400 ms delay ends.
            coroutineScope.launch {
                delay(animationDuration.toLong())
                action()
            }
        }
    }

    // With outside clicks disabled, dismiss requests such as the back press go through the same
    // animated close as the close icon.
    Dialog(
        onDismissRequest = withCloseAnimation { onCloseIconClick() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnClickOutside = false
        )
    ) {
        Spacer(Modifier.fillMaxWidth())
        // An offset of 1.1 times the content height starts and ends fully below the dialog; for a
        // 1000 px tall column the slide covers 1100 px.
        AnimatedVisibility(
            visible = isVisible.value,
            enter = slideInVertically(tween(animationDuration)) { fullHeight ->
                (fullHeight * 1.1f).toInt()
            },
            exit = slideOutVertically(tween(animationDuration)) { fullHeight ->
                (fullHeight * 1.1f).toInt()
            }
        ) {
            val dimens = LocalAppDimens.current
            // Because of Alignment.End, full-width children fill the width and the close icon sits
            // at the trailing edge.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.colorScheme.surface),
                horizontalAlignment = Alignment.End
            ) {
                // Drawn first, so it is the top row of the scrolling column.
                colorBar()
                IconButton(
                    onClick = withCloseAnimation { onCloseIconClick() },
                    modifier = Modifier
                        .padding(dimens.spacing24)
                        .size(dimens.iconButtonSize)
                ) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                // The caller's icon and content are stacked and centred in this column, above the
                // buttons.
                Column(
                    modifier = Modifier
                        .padding(dimens.spacing24)
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    icon()
                    Spacer(Modifier.height(dimens.spacing8))
                    content()
                    // Keeps the button group below the content and separate from it.
                    Spacer(Modifier.weight(1f))
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ButtonPrimary(
                            text = contentDescription,
                            modifier = Modifier
                                .padding(top = dimens.spacing24)
                                .fillMaxWidth(),
                            onClick = withCloseAnimation { onPrimaryButtonClick() }
                        )
                        // Both a non-empty label and a callback are needed; if either one is
                        // missing, only the primary button is shown.
                        if (!subtitle.isNullOrEmpty() && onSecondaryButtonClick != null) {
                            Spacer(Modifier.height(dimens.spacing24))
                            ButtonSecondary(
                                text = subtitle,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                onClick = withCloseAnimation { onSecondaryButtonClick() }
                            )
                        }
                    }
                }
            }
        }
    }

}

/**
 * Builds the content slot as a centred title, primary description and optional subtitle text, then
 * hands every other parameter to the slot-based overload.
 */
@Composable
fun FullScreenDialog(
    modifier: Modifier = Modifier,
    colorBar: @Composable ColumnScope.() -> Unit,
    icon: @Composable ColumnScope.() -> Unit,
    titleText: String,
    primaryDescriptionText: String,
    subtitle: String? = null,
    contentDescription: String = stringResource(R.string.full_screen_dialog_primary_button),
    secondaryDescription: String? = null,
    onCloseIconClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: (() -> Unit)? = null
) {
    // The parameter names shift at this call: this overload's subtitle is only shown as body text,
    // and its secondaryDescription becomes the secondary button label.
    FullScreenDialog(
        modifier = modifier,
        colorBar = colorBar,
        icon = icon,
        content = {
            TitleText(titleText, textAlign = TextAlign.Center)
            Spacer(Modifier.height(LocalAppDimens.current.spacing16))
            BodyText(
                primaryDescriptionText,
                Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(LocalAppDimens.current.spacing24))
            if (!subtitle.isNullOrEmpty()) {
                BodyText(
                    subtitle,
                    Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center
                )
            }
        },
        onCloseIconClick = onCloseIconClick,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onSecondaryButtonClick = onSecondaryButtonClick,
        subtitle = secondaryDescription,
        contentDescription = contentDescription
    )
}
