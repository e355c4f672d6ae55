/*
 * Builds one display label per Address.PhoneType value, in enum order, and serves them as regions.
 */
package app.address.data

import android.content.Context
import app.ui.util.phoneTypeText
import com.fentero.core.data.local.order.Address

class PhoneTypeRepositoryImpl(
  val context: Context
) : RegionListProvider {

  override fun getRegions(): List<String> {
    return Address.PhoneType.values().map { phoneTypeText(context, it) }
  }
}
