/*
 * Presents the registration address step in one of two modes, chosen by the interactor's
 * isComplete flag: editing or first entry. Each field entry is written to the interactor and then
 * followed by a showError call on the view, and onSet paints the screen from the stored values.
 * Back either commits an edit or, on first entry, requests validation options and routes the view
 * by the outcome. The two modes log different analytics events.
 */
package app.registration

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.logging.Logger
import com.fentero.core.data.local.UnitedStatesTerritory
import com.fentero.core.data.remote.registration.RegistrationValidateOptionsResponse

class RegistrationAddressPresenter(
        val esiAnalyticsTracker: CheckoutActions
) : NamePresenterBase() {

    override fun hideKeyboard() {
        if (interactor.isComplete()) {
            esiAnalyticsTracker.trackAddressEditHelp()
        } else {
            esiAnalyticsTracker.trackAddressHelp()
        }
    }

    /**
     * Editing commits the draft through clearAddress and retries the view. First entry cancels the
     * view, logs the submit event and calls setFormatter, whose callback
     * RegistrationFormInteractor may invoke before this method returns when a field is missing
     * locally.
     */
    override fun onBack() {
        if (interactor.isComplete()) {
            interactor.clearAddress()
            esiAnalyticsTracker.trackAddressEditSubmit()
            view?.onRetry()
        } else {
            view?.onCancel()
            esiAnalyticsTracker.trackAddressSubmit()
            interactor.setFormatter(object : ResultCallback<RegistrationValidateOptionsResponse>() {
                override fun onValue(result: RegistrationValidateOptionsResponse) {
                    view?.onClear()
                    // The options are stored before the branch, so an empty list is recorded as
                    // well.
                    interactor.setErrors(result.options)
                    if (result.options.isEmpty()) {
                        Logger.info("validationOptions - success but empty; UNKNOWN removed")
                        view?.hideContent()
                    } else {
                        view?.onSubmit()
                    }
                }

                override fun onNoConnection() {
                    view?.onClear()
                    view?.onRefresh()
                }

                override fun onError(error: ApiError) {
                    view?.onClear()
                    // 7100: designated sex at birth missing
                    if (error.errorCode == 7100) {
                        if (interactor.isPoBox()) {
                            view?.onBack()
                        } else {
                            view?.hideContent()
                        }
                    } else {
                        // Any other code, including 7012 for a missing birth date, ends here.
                        view?.onSkip()
                    }
                }
            })
        }
    }

    /**
     * The spinner shows only when editing and the address is verified, which with
     * RegistrationFormInteractor means the draft differs from the cache, for example city Austin
     * changed to Dallas. Every other case retries.
     */
    override fun onNext() {
        if (interactor.isComplete() && interactor.isVerified()) {
            view?.showSpinner()
        } else {
            view?.onRetry()
        }
    }

    /**
     * The mode picks one of two sets of three view calls, and the PO box flag independently picks
     * hideLoading or clearErrors. Only then are the stored fields pushed into the form.
     */
    override fun onSet() {
        if (interactor.isComplete()) {
            view?.showTerritoryPicker()
            view?.onDone()
            view?.onClose()
        } else {
            view?.showLoading()
            view?.showForm()
            view?.showContent()
        }
        if (interactor.isPoBox()) {
            view?.hideLoading()
        } else {
            view?.clearErrors()
        }
        view?.fillAddress(
                interactor.getStreet(),
                interactor.getCity(),
                interactor.getTerritory(),
                interactor.getPostalCode(),
                interactor.isPoBox()
        )
        view?.showError()
    }

    override fun onSkip() {
        view?.onRetry()
    }

    /**
     * For PO boxes only the street matters: street "Box 12" with a blank ZIP still gives
     * hideSpinner.
     */
    override fun onCancel() {
        when {
            interactor.isPoBox() -> if (interactor.getStreet().isNotBlank()) {
                view?.hideSpinner()
            } else {
                view?.hideTerritoryPicker()
            }
            // Other addresses need a non-blank ZIP, city and street plus a territory, so ZIP
            // "12345" with a blank city falls to the else branch.
            interactor.getPostalCode().isNotBlank()
                    && interactor.getCity().isNotBlank()
                    && interactor.getStreet().isNotBlank()
                    && interactor.getTerritory() != null -> view?.hideSpinner()
            else -> view?.hideTerritoryPicker()
        }
    }

    override fun onSuffixEntered(streetAddress: String) {
        interactor.setStreet(streetAddress)
        view?.showError()
    }

    override fun onFirstNameEntered(city: String) {
        interactor.setCity(city)
        view?.showError()
    }

    /** A state typed as its abbreviation; an unknown one is ignored. */
    override fun onStateEntered(value: String) {
        UnitedStatesTerritory.getTerritoryFromAbbreviation(value)?.let(::onStateSelected)
    }

    override fun onStateSelected(state: UnitedStatesTerritory) {
        interactor.setTerritory(state)
        view?.showError()
    }

    override fun onLastNameEntered(zipCode: String) {
        interactor.setPostalCode(zipCode)
        view?.showError()
    }
}
