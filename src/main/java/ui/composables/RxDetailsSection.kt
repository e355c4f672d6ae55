package ui.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fentero.core.data.local.profile.Member
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import app.ui.theme.LocalAppDimens

/**
 *Composable to display Rx details section, this section shows title &subtitle, Rx number, member details
 *
 * @param modifier Modifier applied to the section.
 * @param title: String: nullable title. if provided together with subtitle it will be displayed at the top
 * @param subtitle: String: nullable subtitle. if provided together with title it will be displayed next to title
 * @param rxNumber: String: Rx number, this should be not null value
 * @param member: Member: nullable member Data , if provided it will be displayed above rx number
 */
@Composable
fun RxDetailsSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    rxNumber: String,
    member: Member?
) {
    Column(
        modifier = modifier
    ) {
        title?.let {

            // The heading appears only when both title and subtitle are non-null. Either one alone
            // shows nothing. The two are combined through the blank_space format, title first.
            subtitle?.let {
                BodyText(
                    text = stringResource(
                        R.string.blank_space,
                        title,
                        subtitle
                    )
                )
                //Gap between subtitle and rx number
                Spacer(
                    modifier = Modifier
                        .height(LocalAppDimens.current.sectionSpacing)
                )
            }

        }
        // The member badge and its gap appear only when member is non-null, so the Rx number moves
        // up without a spare gap.
        member?.let {
            //Show if member data available else nothing to show
            MemberBadgeWithPreferredName(member = member)

            //Gap between member and rx number
            Spacer(
                modifier = Modifier
                    .height(LocalAppDimens.current.sectionSpacing)
            )
        }

        // Always shown, whatever the other arguments are.
        BodyText(
            text = stringResource(R.string.rx_number_format, rxNumber)
        )
    }
}
