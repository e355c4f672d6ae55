/*
 * Lets the user pick one preferred communication channel and save it. selectChannel records the
 * choice in the interactor and switches the view between error, unchanged and changed states.
 * saveChannel maps the choice to a request string, submits it and routes each result to the view.
 */
package app.communication.preferences

import app.analytics.CheckoutActions
import app.callbacks.ResultCallback
import app.core.error.ApiError
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.Preferences

class PreferredChannelPresenter(private val analyticsTracker: CheckoutActions) :
    PreferredChannelBasePresenter() {
    companion object {}

    override fun updateNumberPrompt() {
        // Only null hides loading; an empty or blank voice number still takes the showLoading
        // branch.
        if (interactor.voiceNumber == null) view?.hideLoading() else view?.showLoading()
    }

    override fun onClose() {
        analyticsTracker.openPreferredCommunicationMethod()
    }

    override fun saveChannel() {
        analyticsTracker.trackPreferredChannelChoice(interactor.selectedChannel)
        val request = CommunicationPreferencesRequest(
            when (interactor.selectedChannel) {
                Preferences.PreferredCommunicationChannelOptions.EMAIL -> "EMAIL"

                Preferences.PreferredCommunicationChannelOptions.CALL -> "CALL"

                Preferences.PreferredCommunicationChannelOptions.TEXT -> "TEXT"

                else -> "NONE"
            }
        )
        // Called before the request is sent, so the view reacts before any result arrives. Every
        // result path then calls onCancelClicked first.
        view?.onBackPressed()
        interactor.submitPreferences(
            request,
            object : ResultCallback<CommunicationPreferencesResponse>() {
                override fun onError(error: ApiError) {
                    view?.onCancelClicked()
                    view?.onDoneClicked()
                }

                override fun onNoConnection() {
                    view?.onCancelClicked()
                    view?.showAlert()
                }

                override fun onValue(response: CommunicationPreferencesResponse) {
                    analyticsTracker.trackPreferredChannelSubmitted(interactor.selectedChannel)
                    view?.onCancelClicked()
                    view?.leaveScreen()
                }
            }
        )
    }

    /**
     * The view and selectedChannel are updated even when TEXT is refused. The TEXT check comes
     * first, so choosing TEXT with a blank number shows the error even when TEXT is
     * originalChannel.
     */
    override fun selectChannel(communicationMethod: Preferences.PreferredCommunicationChannelOptions) {
        view?.setPreferredChannel(communicationMethod)
        interactor.selectedChannel = communicationMethod
        when {
            communicationMethod == Preferences.PreferredCommunicationChannelOptions.TEXT &&
                    interactor.isTextNumberBlank -> {
                view?.showError()
            }
            // Going back to originalChannel counts as no change and takes the disableSaveButton
            // path.
            interactor.selectedChannel == interactor.originalChannel -> {
                view?.disableSaveButton()
            }
            else -> {
                view?.onRetry()
            }
        }
    }

    /**
     * Acts only when the flag still says blank but textNumber now has a value. For example,
     * isTextNumberBlank true and textNumber "555" clears the flag and reselects TEXT, which then
     * passes the check in selectChannel.
     */
    override fun confirmTextChannel() {
        if (interactor.isTextNumberBlank && !interactor.textNumber.isNullOrBlank()) {
            interactor.isTextNumberBlank = false
            selectChannel(Preferences.PreferredCommunicationChannelOptions.TEXT)
        }
    }
}
