package refill

import com.fentero.patient.ui.dialog.DialogManager
import data.ResourceProvider

/** The refill presenter AppComponent2 supplies (ProvidersModule.provideRefillPresenter); no caller reads a member of it yet. */
class RefillPresenter(private val resourceProvider: ResourceProvider, private val dialogManager: DialogManager)
