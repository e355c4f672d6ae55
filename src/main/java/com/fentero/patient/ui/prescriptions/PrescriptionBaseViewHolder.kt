/*
 * Sealed base type that the list's row holders extend, exposing each row's view.
 */
package com.fentero.patient.ui.prescriptions

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class PrescriptionBaseViewHolder(val view: View) : RecyclerView.ViewHolder(view)
