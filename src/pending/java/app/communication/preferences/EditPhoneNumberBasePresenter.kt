package app.communication.preferences

import app.core.mvp.StateHolder

/**
 * Base abstract presenter
 * Uses Case: Save text number.
 */
abstract class EditPhoneNumberBasePresenter : StateHolder<LanguageSelectionView>() {

    /** Repository for data access */
    lateinit var interactor: PhoneNumberRepository

    /**
     * Call to save phone number.
     * @param phoneNumber is the phone number value entered by user
     */
    abstract fun savePhoneNumber(phoneNumber: String)
}
