package prescription.refill

import app.navigation3.Observable
import com.fentero.core.data.local.prescription.Prescription

/**
 * The prescriptions the savings (retail-to-mail) list shows, the state observers register on,
 * and the calls that load them again.
 */
interface PrescriptionsContract {
    val state: Observable
    val prescriptions: List<Prescription>

    fun hasPrescriptions(): Boolean
    fun reset()
    fun refreshPrescriptions()
    fun loadPrescriptions()
}
