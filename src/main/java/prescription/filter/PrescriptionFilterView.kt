package prescription.filter

import com.fentero.core.data.local.profile.Member

/**
 * The prescription filter sheet: three chip groups (category, member, pharmacy type) and the ways
 * it closes.
 */
interface PrescriptionFilterView {
    fun addDrugChip(patientConditionId: Int, checked: Boolean)
    fun addMemberChip(member: Member, isChecked: Boolean)
    fun addStatusChip(filterName: Int, checked: Boolean)
    fun selectFirstDrugChip()
    fun selectFirstMemberChip()
    fun selectFirstStatusChip()
    fun resetAllChips()
    fun hideSections()
    fun cancelDialog()
    fun dismissDialog()
    fun dismissSheet()
}
