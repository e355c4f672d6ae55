/*
 * View command for the COVID test kit selection screen: show the selection.
 */
package app.covidtest

interface KitSelectionView {
    fun showSelection()
}
