package app.cart.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppDimens
import composables.text.BodyText

/**
 * The Medicare payment plan note on the order confirmation: the plan's message, which opens the
 * plan when [onClick] is given and is plain text when it is null.
 */
@Composable
fun OrderConfirmationMedicarePlanSection(
    message: String,
    onClick: (() -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppDimens.current.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BodyText(
            text = message,
            modifier = if (onClick != null) Modifier.clickable { onClick() } else Modifier
        )
    }
}
