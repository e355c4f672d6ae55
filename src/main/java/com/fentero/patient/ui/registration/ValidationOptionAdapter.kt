/*
 * Shows a list of validation options as rows inflated from ConfirmIdBinding and forwards the
 * option of a tapped row to an OnOptionClickListener. Binding picks a title and subtitle string
 * for each option and sets a click handler on the row root. A click passes through the view
 * holder's own onOptionClick to the adapter's listener. The list is fixed at construction, and
 * getItemCount reports its size.
 */
package com.fentero.patient.ui.registration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentero.core.data.remote.registration.ValidationOption
import com.weltenia.medcopharmacy.R
import app.ui.binding.ConfirmIdBinding
import app.ui.setOnViewClick

class ValidationOptionAdapter(
  private val listener: OnOptionClickListener,
  private val validationOptions: List<ValidationOption>
) :
  RecyclerView.Adapter<ValidationOptionAdapter.ValidationOptionViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValidationOptionViewHolder {
    // attachToRoot is false because the RecyclerView adds the row to the parent itself.
    return ValidationOptionViewHolder(
        ConfirmIdBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
  }

  override fun onBindViewHolder(holder: ValidationOptionViewHolder, position: Int) {
    // The position indexes the constructor list directly, so it must be below
    // validationOptions.size.
    holder.bind(validationOptions[position])
  }

  override fun getItemCount(): Int = validationOptions.size

  /**
   * The holder implements OnOptionClickListener itself and relays each option to the adapter's
   * listener; being an inner class gives it access to that listener.
   */
  inner class ValidationOptionViewHolder(
    private val binding: ConfirmIdBinding
  ) : RecyclerView.ViewHolder(binding.root), OnOptionClickListener {

    fun bind(validationOption: ValidationOption) {
      with(binding) {
        with(root) {
          when (validationOption) {
            ValidationOption.SSN -> {
              confirmIdLineOne.text = resources.getString(R.string.registration_confirm_id_ssn_title)
              confirmIdLineTwo.text = resources.getString(R.string.registration_confirm_id_ssn_sub_title)
            }
            ValidationOption.MEMBER_ID -> {
              confirmIdLineOne.text = resources.getString(R.string.registration_confirm_id_member_id_title)
              confirmIdLineTwo.text = resources.getString(R.string.registration_confirm_id_member_id_sub_title)
            }
            ValidationOption.RX_NUMBER -> {
              confirmIdLineOne.text = resources.getString(R.string.registration_confirm_id_prescription_number_title)
              confirmIdLineTwo.text = resources.getString(R.string.registration_confirm_id_prescription_number_sub_title)
            }
            // PRIME_MEMBER_ID reuses the member ID strings, so the two options show identical
            // rows.
            ValidationOption.PRIME_MEMBER_ID -> {
              confirmIdLineOne.text = resources.getString(R.string.registration_confirm_id_member_id_title)
              confirmIdLineTwo.text = resources.getString(R.string.registration_confirm_id_member_id_sub_title)
            }
            ValidationOption.DOD_DBN -> {
              confirmIdLineOne.text = resources.getString(R.string.registration_confirm_id_dod_title)
              confirmIdLineTwo.text = resources.getString(R.string.registration_confirm_id_dod_sub_title)
            }
            // UNKNOWN leaves both lines untouched, so a recycled row keeps the texts from its
            // previous option.
            ValidationOption.UNKNOWN -> {
              //Ignored
            }
          }.also {
            // The click handler is set for every option, UNKNOWN included, so tapping an UNKNOWN
            // row still reports UNKNOWN to the listener.
            root.setOnViewClick { handleClick(validationOption, it) }
          }
        }
      }
    }

    private fun handleClick(option: ValidationOption, view: View) {
      onOptionClick(option)
    }

    override fun onOptionClick(validationOption: ValidationOption) {
      listener.onOptionClick(validationOption)
    }
  }

  interface OnOptionClickListener {
    fun onOptionClick(validationOption: ValidationOption)
  }
}

// The row layout's view ids under the names this adapter uses.
private val ConfirmIdBinding.confirmIdLineOne get() = textConfirmIdLineOne
private val ConfirmIdBinding.confirmIdLineTwo get() = textConfirmIdLineTwo
