/*
 * Feeds a RecyclerView with one row per member vaccination plus a single footer row after them
 * that shows today's date in US format. Assigning vaccinationList goes through
 * VaccinationListProperty, which redraws the whole adapter on each assignment. getItemCount and
 * getItemViewType together place the footer at the index equal to the list size, and
 * onCreateViewHolder and onBindViewHolder choose the holder from that view type. Tapping a
 * vaccination row hands its MemberVaccination to the listener given in the constructor.
 */
package com.fentero.patient.ui.vaccinations

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.VaccinationDisclaimerBinding
import app.ui.binding.VaccinationItemBinding
import com.weltenia.medcopharmacy.R
import app.navigation3.DateFormatter
import com.fentero.core.data.local.vaccinations.Vaccination.Companion.label
import java.time.LocalDate
import app.ui.setOnViewClick

/**
 * Manages a list of [MemberVaccination]'s.
 */
class VaccinationListAdapter(private val listener: VaccinationListAdapter.OnVaccinationSelectedListener) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	interface OnVaccinationSelectedListener {
		fun onVaccinationSelected(memberVaccination: MemberVaccination)
	}

	/**
	 * Only assigning a new list triggers notifyDataSetChanged through the delegate, even if the
	 * new list equals the old one, so the rows redraw only after the property is reassigned.
	 */
	var vaccinationList: List<MemberVaccination> by VaccinationListProperty(emptyList(), this)

	val vaccinationCount: Int
		get() = vaccinationList.count()

	override fun getItemCount(): Int {
		// Don't show any rows if there are no vaccinations
		// If there are vaccinations, then add an additional for the disclaimer
		return if (vaccinationList.isEmpty()) 0 else vaccinationList.size + 1
	}

	override fun getItemViewType(position: Int): Int {
		// With 3 vaccinations, positions 0 to 2 are vaccination rows and position 3 (equal to the
		// count) is the footer; getItemCount returns 0 for an empty list, so the footer never
		// appears alone.
		return if (position == vaccinationCount) {
			// Show the footer
			TYPE_FOOTER
		} else {
			// Show the vaccination cells
			TYPE_VACCINATION
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Bind the vaccination or the timestamp
		if (holder is VaccinationViewHolder) {
			// Here the position is below the list size, because the only position equal to the
			// size has the footer view type.
			holder.bind(vaccinationList[position])
		} else if (holder is FooterViewHolder) {
			holder.bindTimestamp()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			// Any view type other than TYPE_FOOTER falls through to the vaccination layout.
			TYPE_FOOTER -> FooterViewHolder(VaccinationDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			else -> VaccinationViewHolder(VaccinationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		}
	}

	inner class FooterViewHolder(val binding: VaccinationDisclaimerBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bindTimestamp() {
			// Format today's date
			val formattedDate = DateFormatter.formatUsDate(LocalDate.now())
			// The date is read at bind time, so the footer shows the day the row was last bound,
			// not the day the data was loaded.
			binding.asOfText.text = binding.root.context.getString(R.string.vaccination_list_timestamp, formattedDate)
		}
	}

	inner class VaccinationViewHolder(val binding: VaccinationItemBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(memberVaccination: MemberVaccination) {
			val member = memberVaccination.member
			val vaccination = memberVaccination.vaccination

			// Set up the tap listener
			binding.root.setOnViewClick {
				listener.onVaccinationSelected(memberVaccination)
			}

			// Disease Name
			binding.textViewDiseaseName.text = vaccination.disease.label(binding.root.context)

			// Dose count
			val doseCount = vaccination.doses.size
			// Exactly one dose uses the singular string; zero or two or more doses use the plural
			// string.
			if (doseCount == 1) {
				binding.textViewDoses.text = binding.root.context.getString(R.string.vaccination_list_dose_count_singular, doseCount.toString())
			} else {
				binding.textViewDoses.text = binding.root.context.getString(R.string.vaccination_list_dose_count_plural, doseCount.toString())
			}

			// Last Administered
			val dateLastAdministered = vaccination.dateLastAdministered
			binding.textViewLastAdministered.text = binding.root.context.getString(
				R.string.vaccination_list_dose_last_administered,
				DateFormatter.formatUsDate(dateLastAdministered)
			)

			// Member badge
			binding.memberBadge.setNameAndBirthYear(member.legalName.first, member.birthDate.year.toString())
		}
	}


	companion object {

		/**
		 * These two values only need to differ from each other, with the footer as 0 and the
		 * vaccination rows as 2.
		 */
		private const val TYPE_VACCINATION = 2
		private const val TYPE_FOOTER = 0
	}
}
