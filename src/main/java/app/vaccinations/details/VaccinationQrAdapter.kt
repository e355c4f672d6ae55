/*
 * Lays out the vaccination details list as one header row for the member, holding a swipeable
 * pager of page bitmaps, followed by one row per dose. The adapter reads the member and the doses
 * from memberVaccination once, at construction. It maps each position to a row type and lets each
 * view holder fill its own binding. The header holder also keeps the tab mediator that links the
 * indicator tabs to the pager.
 */
package app.vaccinations.details

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.DateFormatter
import app.ui.binding.VaccinationDetailsQrCodesBinding
import app.ui.binding.VaccinationDoseInfoBinding
import app.ui.hide
import app.ui.show
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.vaccinations.VaccinationDose
import com.fentero.patient.ui.vaccinations.MemberVaccination
import com.google.android.material.tabs.TabLayoutMediator
import com.weltenia.medcopharmacy.R

class VaccinationQrAdapter(
    memberVaccination: MemberVaccination,
    private val qrCodes: List<Bitmap?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object
    val member: Member = memberVaccination.member
    val doses: List<VaccinationDose> = memberVaccination.vaccination.doses

    /**
     * The extra row is the header: three doses give four rows, and position 2 binds doses[1].
     */
    override fun getItemCount(): Int = doses.size + 1

    // Position 0 holds the member header with the QR codes, the rest hold the doses.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    /**
     * Holders are matched by their class rather than by viewType. Dose rows shift the position
     * down by one to skip the header.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DoseViewHolder -> holder.bindDose(doses[position - 1])
            is MemberViewHolder -> holder.bindMember(member)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            MemberViewHolder(
                VaccinationDetailsQrCodesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            DoseViewHolder(
                VaccinationDoseInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    inner class DoseViewHolder(val binding: VaccinationDoseInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindDose(vaccinationDose: VaccinationDose) {
            with(binding) {
                textDoseAdministered.text = DateFormatter.formatUsDate(vaccinationDose.dateOfService)
                textDrugName.text = vaccinationDose.drugName
                textManufacturerName.text = vaccinationDose.manufacturer

                // The pharmacy name and address are joined on separate lines, skipping whichever
                // is null. When both are null or blank, the location text and its label are
                // hidden, so a recycled row never shows an earlier dose's place.
                var location = ""
                listOfNotNull(vaccinationDose.pharmacyName, vaccinationDose.pharmacyAddress?.fullAddress)
                    .joinToString("\n")
                    .let {
                        if (it.isNotBlank()) {
                            location += it
                        }
                    }
                if (location.isNotBlank()) {
                    textLocation.text = location
                    textLocation.show()
                    textLocationLabel.show()
                } else {
                    textLocation.hide()
                    textLocationLabel.hide()
                }
            }

        }
    }

    inner class MemberViewHolder(val binding: VaccinationDetailsQrCodesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Kept per holder so that a rebind can detach the mediator created by the previous bind.
         */
        private var mediator: TabLayoutMediator? = null

        fun bindMember(member: Member) {
            with(binding) {
                textMemberName.text = member.legalName.fullName
                textMemberBirthDate.text = DateFormatter.formatUsDate(member.birthDate)

                // Each bind gives the pager a new adapter, so the old mediator is detached first;
                // without that it would stay tied to the previous adapter.
                mediator?.detach()
                mediator = null
                pagerQrCode.adapter = QrCodePagerAdapter(qrCodes)

                // Tabs appear only when there are two or more bitmaps, and every tab gets the same
                // title. With one bitmap or none, the indicator is hidden and no mediator is
                // attached.
                if (qrCodes.size > 1) {
                    tabQrCodeIndicator.show()
                    mediator = TabLayoutMediator(
                        tabQrCodeIndicator,
                        pagerQrCode,
                    ) { tab, position ->
                        tab.text =
                            root.context.getString(R.string.vaccination_details_qr_code)
                    }.also { it.attach() }
                } else {
                    tabQrCodeIndicator.hide()
                }
            }
        }
    }
}
