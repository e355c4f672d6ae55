/*
 * Drives the account settings screen. loadScreen chooses which sections the view shows from
 * interactor flags and one feature flag, and most click handlers record an analytics event before
 * navigating or starting a load. Each load shows a loading indicator and calls the interactor with
 * an anonymous ResultCallback. Every outcome hides the indicator before showing the result, a
 * no-connection message or an error. The fingerprintSetupPending flag, set by
 * onPaymentMethodClicked and cleared by onFingerprintDisabled, decides whether onResumed reloads
 * payment methods or addresses.
 */
package app.settings

import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.mvp.StateHolder
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse

class SettingsPresenter(
    interactor: SettingsInteractor,
    esiAnalyticsTracker: CheckoutActions,
    appFeatureFlags: FeatureFlags
) : AccountSettingsPresenter() {
    private val interactor: SettingsInteractor = interactor
    private val analyticsTracker: CheckoutActions = esiAnalyticsTracker
    private val featureFlags: FeatureFlags = appFeatureFlags

    /**
     * Every view call uses safeView with ?., so when no view is available the view updates are
     * skipped.
     */
    override fun loadScreen() {
        safeView?.showPreferredFullName(interactor.preferredFullName)
        safeView?.showBirthDate(interactor.formattedBirthDate)
        // The switch state is set only when the fingerprint section is shown; otherwise
        // isFingerprintEnabled is not consulted.
        if (interactor.isFingerprintAvailable) {
            safeView?.showFingerprintSection()
            if (interactor.isFingerprintEnabled) {
                safeView?.setFingerprintOn()
            } else {
                safeView?.setFingerprintOff()
            }
        } else {
            safeView?.hideFingerprintSection()
        }
        safeView?.showProfileSection()
        // The payment section is hidden if either flag is true, and shown only when both are
        // false.
        if (interactor.isRedLight || interactor.isRetailOnlyProfile) {
            safeView?.hidePaymentSection()
        } else {
            safeView?.showPaymentSection()
        }
        // && binds tighter than ||, so this means hasPreferredNameInfo or (canEditName and the
        // flag). Existing preferred-name info shows the section even with the flag off, while
        // info=false, canEdit=true and flag=false hides it.
        if (interactor.hasPreferredNameInfo() ||
            interactor.canEditName() && featureFlags.isPreferredIdentityUpdatesEnabled
        ) {
            safeView?.showPreferredNameSection()
        } else {
            safeView?.hidePreferredNameSection()
        }
        if (interactor.hasMultipleCoverage()) {
            safeView?.showCoverageSection()
        } else {
            safeView?.hideCoverageSection()
        }
    }

    override fun onInfoClicked() {
        analyticsTracker.trackInfoClicked()
    }

    override fun onEditClicked() {
        analyticsTracker.trackEditClicked()
        safeView?.navigateToEditProfile()
    }

    override fun onCommunicationsClicked() {
        analyticsTracker.trackCommunicationItemClick()
        loadCommunicationPreferences()
    }

    /**
     * Turning the switch on enables fingerprint and then prompts setup; turning it off only calls
     * the interactor and leaves the view unchanged here.
     */
    override fun onFingerprintToggled(isToggledOn: Boolean) {
        if (isToggledOn) {
            interactor.enableFingerprint()
            safeView?.showFingerprintSetupPrompt()
        } else {
            interactor.disableFingerprint()
        }
    }

    /**
     * Clearing the pending flag first means the next onResumed reloads addresses rather than
     * payment methods.
     */
    override fun onFingerprintDisabled() {
        interactor.setFingerprintSetupPending(false)
        analyticsTracker.trackFingerprintDisabled()
        loadAddresses()
    }

    override fun onCoverageClicked() {
        analyticsTracker.trackCoverageClicked()
        loadCoverages()
    }

    /**
     * The flag is set before loading so that a later onResumed reloads payment methods again
     * instead of addresses.
     */
    override fun onPaymentMethodClicked() {
        interactor.setFingerprintSetupPending(true)
        analyticsTracker.trackManagePaymentOptionsClick()
        loadPaymentMethods()
    }

    override fun onPreferredNameClicked() {
        analyticsTracker.trackPreferredIdentificationClick()
        safeView?.navigateToPreferredName()
    }

    /**
     * Runs a network load on every resume; which list is fetched depends only on the pending flag.
     */
    override fun onResumed() {
        if (interactor.isFingerprintSetupPending) {
            loadPaymentMethods()
        } else {
            loadAddresses()
        }
    }

    override fun onHelpClicked() {
        safeView?.navigateToHelp()
    }

    private fun loadCoverages() {
        safeView?.showLoading()

        interactor.loadCoverages(object : ResultCallback<CoveragesResponse>() {
            override fun onNoConnection() {
                safeView?.hideLoading()
                safeView?.showNoConnection()
            }

            override fun onValue(result: CoveragesResponse) {
                val coverages = result.coverages
                safeView?.hideLoading()
                safeView?.showCoverages(coverages, result.defaultCoverageGroupId)
            }

            override fun onError(error: ApiError) {
                safeView?.hideLoading()
                safeView?.showError()
            }
        })
    }

    /**
     * Public, and also called from onResumed and onFingerprintDisabled.
     */
    fun loadAddresses() {
        safeView?.showLoading()

        interactor.loadAddresses(object : ResultCallback<AddressList>() {
            override fun onNoConnection() {
                safeView?.hideLoading()
                safeView?.showNoConnection()
            }

            override fun onValue(result: AddressList) {
                // A null address list is treated as empty, which leads to the add-address path
                // below.
                val addresses: List<Address> = result.addresses ?: emptyList()
                safeView?.hideLoading()

                // Only the presence of a shipping address is checked; when one exists, the full
                // list, including non-shipping entries, goes to the view.
                val shippingAddress: Address? = addresses.find({ value: Address ->
                    value.addressType === Address.AddressType.SHIPPING
                })
                if (shippingAddress != null) {
                    safeView?.showShippingAddresses(addresses, interactor.personNumber)
                } else {
                    safeView?.showAddAddress(interactor.personNumber)
                }
            }

            override fun onError(error: ApiError) {
                safeView?.hideLoading()
                safeView?.showError()
            }
        })
    }

    fun loadCommunicationPreferences() {
        safeView?.showLoading()

        interactor.loadCommunicationPreferences(object :
                ResultCallback<CommunicationPreferencesResponse>() {
            override fun onNoConnection() {
                safeView?.hideLoading()
                safeView?.showNoConnection()
            }

            override fun onValue(result: CommunicationPreferencesResponse) {
                // Success and failure each record their own analytics event before the view is
                // updated.
                analyticsTracker.trackCommunicationPreferencesLoaded()

                safeView?.hideLoading()
                safeView?.showCommunicationPreferences(
                    result.email,
                    result.voiceNumber,
                    result.textNumber,
                    result.preferences
                )
            }

            override fun onError(error: ApiError) {
                analyticsTracker.trackCommunicationServiceCallFailure()

                safeView?.hideLoading()
                safeView?.showError()
            }
        })
    }

    /**
     * Reached from onPaymentMethodClicked and from onResumed while the pending flag is set.
     */
    fun loadPaymentMethods() {
        safeView?.showLoading()

        interactor.loadPaymentMethods(object : ResultCallback<PaymentMethods>() {
            override fun onNoConnection() {
                safeView?.hideLoading()
                safeView?.showNoConnection()
            }

            override fun onValue(result: PaymentMethods) {
                safeView?.hideLoading()
                safeView?.showPaymentMethods(result)
            }

            override fun onError(error: ApiError) {
                safeView?.hideLoading()
                // Error code 3005 sends the user to add an address instead of showing an error
                if (error.errorCode == 3005) {
                    safeView?.showAddAddress(interactor.personNumber)
                } else {
                    safeView?.showError()
                }
            }
        })
    }

    companion object {
        @JvmField
        val SCREEN_ID: Int = StateHolder.SIZE_LIMIT
    }
}
