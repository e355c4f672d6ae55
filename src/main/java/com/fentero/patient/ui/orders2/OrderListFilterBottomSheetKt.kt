/*
 * Renders the order-list filter bottom sheet. The caller passes one flat list of OrderFilter
 * values, which is split by subtype into period, status and person groups, each shown as a chip
 * section under its own header. Every chip click is forwarded unchanged through onFilterClick, so
 * the caller holds the filter state and must pass an updated list for the chips to change.
 * Dividers go only between sections that are actually shown.
 */
package com.fentero.patient.ui.orders2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.chip.SelectableChipSection
import app.ui.dividers.DividerPrimary
import app.ui.theme.LocalAppDimens
import bottomsheet.FilterBottomSheet
import com.weltenia.medcopharmacy.R

/**
 * Adapts SelectableChipSection to OrderFilter; the casts back to OrderFilter hold only as long as
 * the chip section hands back items taken from the filters list it was given.
 */
@Composable
private fun OrderFilterSection(
    modifier: Modifier = Modifier,
    label: String,
    filters: List<OrderFilter>,
    onFilterClick: (OrderFilter) -> Unit
) {
    SelectableChipSection(
        modifier = modifier,
        header = label,
        filters = filters,
        displayName = { filter -> (filter as OrderFilter).displayName() },
        onFilterClick = { filter -> onFilterClick(filter as OrderFilter) }
    )
}

@Composable
fun OrderListFilterBottomSheet(
    modifier: Modifier = Modifier,
    onResetFiltersRequest: () -> Unit,
    onDismissRequest: () -> Unit,
    onFilterClick: (OrderFilter) -> Unit,
    /** All available filters; each section shows only the filters of its own type. */
    filters: List<OrderFilter>
) {

    // Each group keeps the order of the input list, and a filter that is none of the three
    // subtypes appears in no section.
    FilterBottomSheet(
        modifier = modifier,
        onResetRequest = onResetFiltersRequest,
        onDismissRequest = onDismissRequest,
        true,
        content = {
            val periodFilters = filters.filterIsInstance<OrderFilter.PeriodFilter>()
            val statusFilters = filters.filterIsInstance<OrderFilter.StatusFilter>()
            val memberFilters = filters.filterIsInstance<OrderFilter.PersonFilter>()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppDimens.current.sectionPadding)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.sectionSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // An empty group draws neither its header nor its chips.
                if (periodFilters.isNotEmpty()) {
                    OrderFilterSection(
                        label = stringResource(R.string.order_list_filter_filter_by_order_date),
                        filters = periodFilters,
                        onFilterClick = onFilterClick
                    )
                }

                if (statusFilters.isNotEmpty()) {
                    // A divider is drawn above a section only when some section precedes it, so
                    // the sheet never starts with one; with only status and member filters there
                    // is exactly one divider, between them.
                    if (periodFilters.isNotEmpty()) {
                        DividerPrimary()
                    }
                    OrderFilterSection(
                        label = stringResource(R.string.order_list_filter_filter_by_status),
                        filters = statusFilters,
                        onFilterClick = onFilterClick
                    )
                }

                if (memberFilters.isNotEmpty()) {
                    // Either earlier section being shown is enough to need a divider here, so all
                    // three groups give two dividers.
                    if (periodFilters.isNotEmpty() || statusFilters.isNotEmpty()) {
                        DividerPrimary()
                    }
                    OrderFilterSection(
                        label = stringResource(R.string.order_list_filter_filter_by_member),
                        filters = memberFilters,
                        onFilterClick = onFilterClick
                    )
                }


            }
        }
    )
}
