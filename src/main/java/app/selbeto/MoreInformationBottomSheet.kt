/*
 * Shows a bottom sheet with a more-information heading, followed by one accordion section per
 * monograph. Each section is titled with the monograph's name and expands to its details text. The
 * outer function only hands dismissal to the caller; infoBottomSheetContent lays out the
 * scrollable column, and monographAccordion fills each section. With an empty list, only the
 * heading and spacer appear.
 */
package app.selbeto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalAppDimens
import bottomsheet.InfoBottomSheet
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.HeadlineText as HeadingText
import ui.composables.AccordionLayout

@Composable
fun MoreInformationBottomSheetDialog(
    monographs: List<SelbeToProductDetails.Monograph>,
    onCloseClick: () -> Unit
) {
    // Closing is left to the caller through onCloseClick. (The sheet takes no margin setting, so the
    // wider horizontal margins this asked for are not applied.)
    InfoBottomSheet(onDismissRequest = onCloseClick) {
        infoBottomSheetContent(monographs)
    }
}

/**
 * Declared on ColumnScope, so it can only run inside InfoBottomSheet's content lambda. The inner
 * Column uses verticalScroll so that a long list of monographs can scroll within the sheet.
 */
@Composable
private fun ColumnScope.infoBottomSheetContent(monographs: List<SelbeToProductDetails.Monograph>) {
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
           verticalArrangement = Arrangement.Top,
           horizontalAlignment = Alignment.Start) {
        HeadingText(stringResource(R.string.over_the_counter_more_information_title),
             modifier = Modifier
                     .padding(horizontal = LocalAppDimens.current.contentPadding)
                     .align(Alignment.Start))
        Spacer(Modifier.height(LocalAppDimens.current.itemSpacing))

        // Sections follow list order and nothing is sorted or deduplicated, so two monographs with
        // the same name give two sections.
        monographs.forEach { monograph ->
            AccordionLayout(sectionTitle = monograph.name) {
                monographAccordion(monograph)
            }
        }
    }
}

@Composable
private fun ColumnScope.monographAccordion(monograph: SelbeToProductDetails.Monograph) {
    BodyText(monograph.details, modifier = Modifier.padding(LocalAppDimens.current.contentPadding))
}
