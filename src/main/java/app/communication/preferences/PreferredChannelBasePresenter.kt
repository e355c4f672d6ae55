package app.communication.preferences

import app.core.mvp.StateHolder
import com.fentero.core.data.remote.profile.Preferences

/** Presenter of the preferred-communication-method screen; PreferredChannelPresenter implements it. */
abstract class PreferredChannelBasePresenter : StateHolder<PreferredMethodView>() {
    lateinit var interactor: CommunicationPreferencesDataSource

    abstract fun updateNumberPrompt()

    abstract fun onClose()

    abstract fun saveChannel()

    abstract fun selectChannel(communicationMethod: Preferences.PreferredCommunicationChannelOptions)

    abstract fun confirmTextChannel()

    /** The screen has only choice buttons; nothing to hide. */
    override fun hideKeyboard() {}
}
