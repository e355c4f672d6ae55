/*
 * Loads the ID card when the view is set and fills the contact-numbers screen from it, tracking an
 * analytics event for each user action. fetchIdCard hands a callback to the interactor, and each
 * outcome drives a fixed set of view calls. On a value, the numbers are read again from the
 * interactor's cached card rather than from the callback result. Every view call goes through
 * getView()?, so results that arrive while no view is set are dropped.
 */
package app.idcard2

import app.analytics.EsiAnalyticsTracker
import app.callbacks.ResultCallback
import app.core.error.ApiError

/**
 * Presenter for the contact numbers screen.
 */
class ContactNumbersPresenter(
    private val analyticsTracker: EsiAnalyticsTracker,
    private val interactor: IdCardProvider
) : BasePresenter() {

    // The screen attaches in onStart (StateHolder.set calls onSet with the new view): the card is fetched then.
    override fun onSet() = fetchIdCard()

    override fun fetchIdCard() {
        getView()?.hideLoading()
        // addListener passes this callback to the view model's loadCard. Error and no-connection
        // both show the empty state and refresh, but only an error offers retry, while
        // no-connection dismisses.
        interactor.addListener(object : ResultCallback<com.fentero.core.data.local.idcard.IdCard>() {
            override fun onError(error: ApiError) {
                getView()?.showEmpty()
                getView()?.showRetry()
                getView()?.refresh()
            }

            override fun onNoConnection() {
                getView()?.showEmpty()
                getView()?.dismiss()
                getView()?.refresh()
            }

            override fun onValue(result: com.fentero.core.data.local.idcard.IdCard) {
                getView()?.showIdCard(result)
                // This reads interactor.idCard (getCachedCard), not result, so it shows whatever
                // the cache holds when onValue runs.
                showContactNumbers()
                getView()?.showEmpty()
            }
        })
    }

    override fun onCloseClicked() {
        analyticsTracker.trackContactNumbersClosed()
    }

    override fun onValvarexSpecialtyClicked() {
        analyticsTracker.trackValvarexSpecialtyNumberClicked()
        // The event is tracked even when the card or this number is null, in which case nothing is
        // shown.
        interactor.idCard
            ?.valvarexSpecialtyPhoneNumber
            ?.let { getView()?.showGroupNumber(it) }
    }

    override fun onPhoneNumberRequested() {
        analyticsTracker.trackPhoneNumberRequested()
        getView()?.hideLoading()
        // removeListener forwards this String callback to the view model's observeCards, and the
        // delivered string goes to showLastName.
        interactor.removeListener(object : ResultCallback<String>() {
            override fun onError(error: ApiError) {
                getView()?.showEmpty()
                getView()?.showRetry()
            }

            override fun onNoConnection() {
                getView()?.showEmpty()
                getView()?.dismiss()
            }

            override fun onValue(result: String) {
                getView()?.showEmpty()
                getView()?.showLastName(result)
            }
        })
    }

    override fun onMemberServiceClicked() {
        analyticsTracker.trackMemberServiceNumberClicked()
        interactor.idCard
            ?.memberServicePhoneNumber
            ?.let { getView()?.showGroupNumber(it) }
    }

    override fun onTddClicked() {
        analyticsTracker.trackTddNumberClicked()
        interactor.idCard
            ?.tddPhoneNumber
            ?.let { getView()?.showGroupNumber(it) }
    }

    private fun showContactNumbers() {
        // Each of the four numbers is shown if present or replaced by a fallback view call if
        // absent. For example, a card with no tdd number triggers showCopyConfirmation, and a null
        // card triggers all four fallbacks.
        interactor.idCard?.memberServicePhoneNumber?.let { getView()?.showMemberId(it) } ?: run {
            getView()?.showContent()
        }

        interactor.idCard?.valvarexSpecialtyPhoneNumber?.let { getView()?.showPlanName(it) } ?: run {
            getView()?.showLoading()
        }

        interactor.idCard?.tddPhoneNumber?.let { getView()?.showFirstName(it) } ?: run {
            getView()?.showCopyConfirmation()
        }

        interactor.idCard?.pharmacistOnlyPhoneNumber?.let { getView()?.showDateOfBirth(it) } ?: run {
            getView()?.showError()
        }
    }

}
