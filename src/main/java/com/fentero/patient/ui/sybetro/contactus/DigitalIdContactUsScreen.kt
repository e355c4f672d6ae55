/*
 * Lays out the contact list as a column under a divider. It adds one row for each phone number the
 * view state holds, and turns row clicks into MakePhoneCall intents tagged with that row's contact
 * type.
 */
package com.fentero.patient.ui.sybetro.contactus

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R
import app.ui.dividers.DividerPrimary
import digitalid.ContactType
import app.digitalid.contactus.ContactUsListItem
import app.digitalid.contactus.DigitalIdContactUsViewState

@Composable
fun DigitalIdContactUsScreen(
    modifier: Modifier = Modifier,
    viewState: DigitalIdContactUsViewState,
    onIntent: (DigitalIdContactUsIntent) -> Unit
) {
    Column(modifier = modifier) {
        DividerPrimary()

        // A null number leaves its row out entirely; with every field null only the divider is
        // drawn.
        viewState.customerService?.let { customerServicePhone->
            ContactUsListItem(
                title = stringResource(R.string.member_id_card_contact_customer_service_title),
                phoneNumber = customerServicePhone,
                onClick = { phoneNumber ->
                    onIntent(
                        DigitalIdContactUsIntent.MakePhoneCall(phoneNumber, ContactType.CUSTOMER_SERVICE)
                    )
                }
            )
        }

        viewState.valvarexSpecialty?.let { valvarexSpecialtyPhone->
            ContactUsListItem(
                title = stringResource(R.string.member_id_card_contact_valvarex_title),
                phoneNumber = valvarexSpecialtyPhone,
                onClick = { phoneNumber ->
                    onIntent(
                        DigitalIdContactUsIntent.MakePhoneCall(phoneNumber, ContactType.VALVAREX_SPECIALTY)
                    )
                }
            )
        }

        viewState.tdd?.let { tddPhone->
            ContactUsListItem(
                title = stringResource(R.string.member_id_card_contact_tdd_title),
                phoneNumber = tddPhone,
                onClick = { phoneNumber ->
                    onIntent(
                        DigitalIdContactUsIntent.MakePhoneCall(phoneNumber, ContactType.TDD)
                    )
                }
            )
        }

        viewState.pharmacistUseOnly?.let { pharmacistOnlyPhone->
            ContactUsListItem(
                title = stringResource(R.string.member_id_card_contact_pharmacist_only_title),
                phoneNumber = pharmacistOnlyPhone,
                onClick = null,
            )
        }
    }
}
