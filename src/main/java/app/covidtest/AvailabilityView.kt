/*
 * View commands for the COVID test kits availability screen: show details or go to the kits.
 */
package app.covidtest

interface AvailabilityView {
    fun showDetails()
    fun navigateToKits()
}
