/*
 * Bottom sheet that narrows a prescription list through three chip groups, with an injected
 * presenter deciding which chips exist and what a choice means. The fragment is injected in
 * onAttach, attaches itself as the presenter's PrescriptionFilterView in onStart and detaches in
 * onDestroyView. In between, the presenter builds chips through the add methods and sets their
 * checked state through the select and reset methods. Chip changes and the two header buttons are
 * forwarded to the presenter, which closes the sheet through cancelDialog, dismissDialog or
 * dismissSheet.
 */
package com.fentero.patient.ui.dialog.prescriptions

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.profile.Member
import com.fentero.patient.ui.BaseActivity
import com.fentero.patient.ui.prescriptions.FilterChip
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltenia.medcopharmacy.R
import prescription.filter.BasePresenter
import prescription.filter.PrescriptionFilterView
import javax.inject.Inject
import app.profile2.ProfileRepository
import app.navigation3.BoldTextFormatter
import delegates.viewBinding as create
import app.ui.binding.PrescriptionFilterBottomSheetBinding as PrescriptionListFilterBottomSheetBinding

class PrescriptionListFilterBottomSheetDialogFragment : BottomSheetDialogFragment(),
    PrescriptionFilterView {

    /**
     * The parent fragment must implement this, because dismissSheet casts parentFragment to it and
     * calls it before the dialog closes.
     */
    interface PrescriptionListFilterBottomSheetDialogCloseListener {
        fun onFilterDialogClosed()
    }

    @Inject
    lateinit var cacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var preferences: ProfileRepository

    @Inject
    lateinit var presenter: BasePresenter

    var binding: PrescriptionListFilterBottomSheetBinding by create()

    companion object {
        val TAG: String = PrescriptionListFilterBottomSheetDialogFragment::class.java.simpleName
        private const val VIEW_GONE = View.GONE

        fun newInstance(): PrescriptionListFilterBottomSheetDialogFragment {
            return PrescriptionListFilterBottomSheetDialogFragment()
        }
    }

    override fun onAttach(context: Context) {
        (activity as? BaseActivity)?.component?.injectPrescriptionListFilterBottomSheetDialogFragment(
            this
        )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PrescriptionListFilterBottomSheetBinding.inflate(inflater, container, false)

        // The height is read in the show listener because the content has been laid out by then,
        // whereas at inflation time it would still be zero. The cast holds because
        // BottomSheetDialogFragment builds a BottomSheetDialog.
        dialog?.setOnShowListener { d: DialogInterface ->
            // set the peek height (height of the bottom sheet when peeking)
            (d as BottomSheetDialog)
                .behavior
                .peekHeight = binding.filterContent.height
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Each group reports two strings and a checked flag. The category and pharmacy groups
            // pass the first string on to the drug and status handlers, and the member group
            // passes the second string to the member handler.
            chipGroupCategorySection.setOnFilterChangedListener(::onIncludeFilterChanged)
            chipGroupMemberSection.setOnFilterChangedListener(::onExcludeFilterChanged)
            chipGroupPharmacySection.setOnFilterChangedListener(::onSearchFilterChanged)

            headerTextReset.setOnClickListener(::onClearClicked)
            headerTextDone.setOnClickListener(::onApplyClicked)
        }
    }

    private fun onExcludeFilterChanged(
        unused: String,
        filter: String?,
        isChecked: Boolean
    ) {
        // Only the second, nullable argument reaches the presenter, and the first is ignored,
        // unlike in the other two handlers.
        presenter.onMemberFilterChanged(filter, isChecked)
    }

    private fun onSearchFilterChanged(
        newFilter: String,
        value: String?,
        isChecked: Boolean
    ) {
        presenter.onStatusFilterChanged(newFilter, isChecked)
    }

    private fun onIncludeFilterChanged(
        newFilter: String,
        value: String?,
        isChecked: Boolean
    ) {
        presenter.onDrugFilterChanged(newFilter, isChecked)
    }

    private fun onClearClicked(view: View) {
        clearFilters(view)
    }

    private fun onApplyClicked(view: View) {
        applyFilters(view)
    }

    /**
     * The presenter is told before the base class handles the cancel, and this also runs after
     * cancelDialog, because the dialog's cancel is reported here.
     */
    override fun onCancel(dialog: DialogInterface) {
        presenter.onDialogCancelled()
        super.onCancel(dialog)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Cancelling goes back through onCancel and so reaches presenter.onDialogCancelled, while
     * dismissDialog closes the dialog without that callback.
     */
    override fun cancelDialog() {
        dialog?.cancel()
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun clearFilters(view: View) {
        presenter.onResetClicked()
    }

    private fun applyFilters(view: View) {
        presenter.onDoneClicked()
    }

    /**
     * Throws if parentFragment is null or does not implement the close listener. The parent is
     * notified before the dialog is dismissed.
     */
    override fun dismissSheet() {
        (parentFragment as PrescriptionListFilterBottomSheetDialogCloseListener)
            .onFilterDialogClosed()
        dialog?.dismiss()
    }

    /**
     * Each group is cleared and its first chip checked again, so every group needs at least one
     * chip, or this[0] throws IndexOutOfBoundsException.
     */
    override fun resetAllChips() {
        with(binding) {
            with(chipGroupCategorySection) {
                clearCheck()
                check(this[0].id)
            }
            with(chipGroupMemberSection) {
                clearCheck()
                check(this[0].id)
            }
            with(chipGroupPharmacySection) {
                clearCheck()
                check(this[0].id)
            }
        }
    }

    /**
     * Like the other two select methods, this needs the group to hold at least one chip, and
     * unlike resetAllChips it does not clear the group first.
     */
    override fun selectFirstDrugChip() {
        // Select the first chip of the group
        binding.chipGroupCategorySection.check(
            binding.chipGroupCategorySection[0].id
        )
    }

    override fun selectFirstMemberChip() {
        // Select the first chip of the group
        binding.chipGroupMemberSection.check(
            binding.chipGroupMemberSection[0].id
        )
    }

    override fun selectFirstStatusChip() {
        // Select the first chip of the group
        binding.chipGroupPharmacySection.check(
            binding.chipGroupPharmacySection[0].id
        )
    }

    /**
     * The chip is inflated with the group as parent only to get its layout params, then added
     * explicitly below. patientConditionId is a string resource id used as the chip's label.
     */
    override fun addDrugChip(patientConditionId: Int, checked: Boolean) {
        val chip = layoutInflater.inflate(
            R.layout.filter_chip_layout,
            binding.chipGroupCategorySection,
            false
        ) as FilterChip

        chip.isClickable = true
        chip.isChecked = checked
        chip.setTextColor(context?.let { ContextCompat.getColorStateList(it, R.color.chip_filter_text) })
        chip.text = getString(patientConditionId)

        binding.chipGroupCategorySection.addView(chip)

    }

    override fun addMemberChip(member: Member, isChecked: Boolean) {
        val chip = layoutInflater.inflate(
            R.layout.filter_chip_layout,
            binding.chipGroupMemberSection,
            false
        ) as FilterChip

        chip.isClickable = true
        chip.isChecked = isChecked
        // Only member chips carry personNumber, while drug and status chips hold nothing but their
        // label.
        chip.personNumber = member.personNumber
        chip.setTextColor(context?.let { ContextCompat.getColorStateList(it, R.color.chip_filter_text) })
        chip.text = member.formatMemberName()

        binding.chipGroupMemberSection.addView(chip)
    }

    override fun addStatusChip(filterName: Int, checked: Boolean) {
        val chip = layoutInflater.inflate(
            R.layout.filter_chip_layout, binding.chipGroupPharmacySection, false
        ) as FilterChip

        chip.isClickable = true
        chip.isChecked = checked
        chip.setTextColor(context?.let { ContextCompat.getColorStateList(it, R.color.chip_filter_text) })
        chip.text = getString(filterName)

        binding.chipGroupPharmacySection.addView(chip)
    }

    /**
     * Builds the label from the common_parenthesis_suffix format, with preferredName.first run
     * through BoldTextFormatter and the birth year as its two arguments.
     */
    fun Member.formatMemberName(): String {
        return resources.getString(
            R.string.common_parenthesis_suffix,
            BoldTextFormatter.format(preferredName.first),
            birthDate.year.toString()
        )
    }

    /**
     * Only the member group, its title and its divider are hidden. Setting them to GONE, unlike
     * INVISIBLE, also removes the space they took in the layout.
     */
    override fun hideSections() {
        with(binding) {
            chipGroupMemberSection.visibility = VIEW_GONE
            textMemberSection.visibility = VIEW_GONE
            dividerMemberSection.visibility = VIEW_GONE
        }
    }
}

/** The sheet's content, whose height is the peek height: the binding's scroll view (its root). */
private val PrescriptionListFilterBottomSheetBinding.filterContent get() = scrollView
