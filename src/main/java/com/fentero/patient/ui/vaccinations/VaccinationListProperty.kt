package com.fentero.patient.ui.vaccinations

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A [ObservableProperty] implementation that automatically calls `notifyDataSetChanged` on the [adapter] when
 * the value changes.
 */
internal class VaccinationListProperty(
	initialValue: List<MemberVaccination>,
	private val adapter: VaccinationListAdapter
): ObservableProperty<List<MemberVaccination>>(initialValue) {
	/**
	 * Runs on every assignment, even of an equal list. A full notify also covers the footer
	 * appearing or disappearing.
	 */
	override fun afterChange(property: KProperty<*>, oldValue: List<MemberVaccination>, newValue: List<MemberVaccination>) {
		// Notify the adapter that the data set changed
		adapter.notifyDataSetChanged()
	}
}
