/*
 * Serves the military MPO designation string-array resource as a list through the state-list
 * provider interface.
 */
package app.address.data

import android.content.Context
import com.weltenia.medcopharmacy.R

class MpoDesignationRepositoryImpl(val context: Context) : StateListProvider {

  override fun getStates(): List<String> {
    return context.resources.getStringArray(R.array.military_mpo_designation).toList()
  }
}
