package app.vaccinations.details

import app.coroutine.DelegatingCoroutineScope

/**
 * The interactor is lateinit and must be assigned before any load or download runs.
 */
abstract class VaccinationDetailsBasePresenter() : DelegatingCoroutineScope<VaccinationDetailsView>() {
    lateinit var interactor: VaccinationDetailsInteractor
    abstract fun onQrCodeTabSelected()
    abstract fun downloadQrCodes()
    abstract fun onResume()
    abstract fun onStart()
    abstract fun onStop()

    // The screen attaches its view in onViewCreated and detaches it in onDestroyView: the details load then.
    override fun onSet() = onStart()
    override fun onClear() = onStop()

    override fun hideKeyboard() {}
}
