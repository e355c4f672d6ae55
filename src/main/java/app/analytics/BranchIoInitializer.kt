/*
 * Starts the Branch session through the base initializer and reacts to the result with a single
 * listener, created once per instance. On success the initializer registers itself with the
 * profile hub. Profile identity changes then set or clear the Branch identity. A pending
 * completion callback runs after the first result and is then dropped.
 */
package app.analytics

import app.coroutine.ScopedCoroutineOwner
import adobe.analytics.BranchInitializer
import io.branch.referral.Branch
import io.branch.referral.BranchError
import app.logging.Logger
import org.json.JSONObject
import app.profile2.ProfileObserver
import app.profile2.ProfileObserverHub

/**
 * Starts the Branch session and, once it succeeds, observes profile changes.
 */
class BranchIoInitializer(
    profileObservable: ProfileObserverHub,
    appCoroutineScope: ScopedCoroutineOwner
) : BranchInitializer(appCoroutineScope), ProfileObserver {

    private val coroutineScope = appCoroutineScope

    /**
     * The listener passes this instance and the constructor's hub to onBranchInit, so the hub
     * needs no field of its own.
     */
    private val branchCallback = Branch.BranchReferralInitListener { branchData, branchError ->
        onBranchInit(this, profileObservable, branchData, branchError)
    }

    private fun onBranchInit(
        initializer: BranchIoInitializer,
        profileObservable: ProfileObserverHub,
        branchData: JSONObject?,
        branchError: BranchError?
    ) {
        // branchData is stored before the error check, so it is kept even when initialization
        // fails, and it may be null.
        initializer.also { it.branchData = branchData }.run {
            if (branchError != null) {
                Logger.error("Error initializing BranchIO: ${branchError.message}")
            } else {
                // Registration happens only on success, so a failed session leaves the profile hub
                // without this observer.
                profileObservable.addObserver(initializer)
            }

            // Run the pending completion callback once, then clear it
            initializer.initCompleteCallback?.invoke()
            initializer.initCompleteCallback = null
        }
    }

    /**
     * The same listener instance is returned on every call rather than a new one.
     */
    override fun createSessionCallback() = branchCallback

    override fun onIdChanged(branchLink: String?) {
        when {
            // A non-null link becomes the Branch identity and null logs out; both are skipped
            // while branch is null.
            branchLink != null -> branch?.setIdentity(branchLink)
            else -> branch?.logout()
        }
    }
}
