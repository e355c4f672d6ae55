/*
 * Wraps a drug name so that TitleProvider hands it out as the title.
 */
package app.bottomsheet

class DrugNameArgs(private val drugName: String) : TitleProvider {
    override fun getTitle(): String = drugName
}
