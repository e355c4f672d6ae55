/*
 * Defines a sample Member and badge composables that show a name followed by a number in
 * parentheses. The member variant takes both values from a Member and passes them to MemberBadge.
 */
package ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import java.time.LocalDate
import composables.text.BodyText

/**
 * Arguments are positional, so what each value means follows Member's constructor order.
 */
val sampleMember = Member(
    PersonName("Douge", "Dimmadome"),
    PersonName("Doug Dimmadome, owner of the Dimmsdale Dimmadome", "Doug Dimmadome!?"),
    "123456789",
    LocalDate.of(1996, 1, 19),
    true,
    false
)


@Composable
fun MemberBadge(modifier: Modifier = Modifier, firstName: String, memberId: Int) {
    // For example, firstName "Ann" and memberId 42 render as "Ann (42)".
    BodyText(modifier = modifier, text = "${firstName} ($memberId)")
}

@Composable
fun MemberBadgeWithPreferredName(modifier: Modifier = Modifier, member: Member) {
    // Only the first part of the preferred name is shown.
    MemberBadge(
        modifier = modifier,
        firstName = member.preferredName.first,
        memberId = member.birthDate.year,
    )
}
