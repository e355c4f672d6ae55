package ui.sybetro.details

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dividers.DividerPrimary
import com.fentero.core.data.local.idcard.IdCard
import com.weltenia.medcopharmacy.R
import ui.composables.TwoColumnListItem

/**
 * The card's details, one labelled row each: the member's name and ID, then the pharmacy
 * identifiers the card carries (rows whose value the card lacks are left out).
 */
@Composable
fun SybeTroDetailsScreen(modifier: Modifier = Modifier, state: IdCard) {
    val rows = listOf(
        R.string.digitalID_card_details_member_name to
            listOf(state.firstName, state.middleName, state.lastName).filter { it.isNotBlank() }.joinToString(" "),
        R.string.digitalID_card_details_member_id to state.membershipId,
        R.string.digitalID_card_details_issuer to state.issuerNumber,
        R.string.digitalID_card_details_group to state.groupId,
        R.string.digitalID_card_details_rx_bin to state.rxBin,
        R.string.digitalID_card_details_rx_pcn to state.rxPCN,
    ).filter { !it.second.isNullOrBlank() }

    LazyColumn(modifier = modifier) {
        item { DividerPrimary() }
        rows.forEach { (label, value) ->
            item { TwoColumnListItem(label = stringResource(label), description = value.orEmpty()) }
        }
    }
}
