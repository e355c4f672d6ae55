/*
 * Renders the top of the prior authorization details screen: an explanatory text, a link whose
 * click goes to onAboutClicked, and a patient field chosen by how many members are given. With one
 * member it shows a read-only field. With several it shows a dropdown that displays selection and
 * reports picks through onSelection. With an empty list nothing follows the link.
 */
package app.pridevan.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.password.StaticLabelTextField
import app.ui.theme.LocalAppDimens
import composables.text.BodyText
import composables.text.Link
import com.fentero.core.data.local.profile.Member
import com.weltenia.medcopharmacy.R
import ui.composables.PrimaryDropdownMenu

@Composable
fun PriorAuthorizationDetailsHeaderSection(
    members: List<Member>,
    modifier: Modifier = Modifier,
    selection: Member,
    onAboutClicked: () -> Unit,
    onSelection: (Member) -> Unit
) {
    val dimens = LocalAppDimens.current
    Column(modifier) {
        BodyText(stringResource(R.string.prior_auth_ensure_receiving_treatment_plan))
        Spacer(Modifier.height(dimens.descriptionSpacing))
        Link(
            text = stringResource(R.string.prior_auth_learn_more_about_this_process),
            onClick = onAboutClicked
        )
        Spacer(Modifier.height(dimens.linkSpacing))
        // A single member is read from members.first(), so selection is not used in this branch.
        // Each entry shows the preferred full name followed by the birth year in parentheses.
        if (members.size == 1) {
            StaticLabelTextField(
                modifier = Modifier.fillMaxWidth(),
                text = "${members.first().preferredName.fullName} (${members.first().birthDate.year})",
                labelText = stringResource(R.string.prior_auth_patient_label)
            )
        } else if (members.size > 1) {
            // The dropdown shows whatever selection the caller passes in, so the choice changes
            // only once the caller recomposes with the member received through onSelection.
            PrimaryDropdownMenu(
                items = members,
                itemText = { "${it.preferredName.fullName} (${it.birthDate.year})" },
                label = stringResource(R.string.prior_auth_patient_label),
                selectedItem = selection,
                onSelect = { onSelection(it) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

}
