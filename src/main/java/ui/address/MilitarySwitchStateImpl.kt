/*
 * Holds a fixed address and a mutable military-switch flag. Only the flag is written to the
 * Bundle, so it survives state recreation, while the address is never saved here.
 */
package ui.address

import android.os.Bundle
import com.fentero.core.data.local.order.Address

class MilitarySwitchStateImpl(
    private val initialAddress: Address,
    private var militarySwitchOn: Boolean
) : AddressStateHolder {
    override fun isEditMode() = militarySwitchOn

    override fun setEditMode(value: Boolean) {
        militarySwitchOn = value
    }

    /**
     * The current flag is the default, so a Bundle without the key leaves the state unchanged.
     */
    override fun restoreState(savedInstanceState: Bundle) {
        this.setEditMode(
            savedInstanceState.getBoolean(
                KEY_MILITARY_SWITCH_STATE,
                this.isEditMode()
            )
        )
    }

    override fun saveState(outState: Bundle) {
        outState.putBoolean(KEY_MILITARY_SWITCH_STATE, this.isEditMode())
    }

    override fun getAddress() = initialAddress

    companion object {
        private const val KEY_MILITARY_SWITCH_STATE = "KEY_MILITARY_SWITCH_STATE"
    }
}
