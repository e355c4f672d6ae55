package app.analytics

import app.coroutine.ScopedCoroutineOwner
import adobe.analytics.BranchInitializer
import deeplink.c_2
import deeplink.g_2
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
     * Built once and handed back for every session that createSessionCallback starts.
     */
    private val branchCallback = c_2.d_2 { branchData, branchError ->
        onBranchInit(this, profileObservable, branchData, branchError)
    }

    private fun onBranchInit(
        initializer: BranchIoInitializer,
        profileObservable: ProfileObserverHub,
        branchData: JSONObject?,
        branchError: g_2?
    ) {
        initializer.setBranchData(branchData).run {
            if (branchError != null) {
                Logger.error("Error initializing BranchIO: ${branchError.a()}")
            } else {
                // The profile observer is added only on a successful init, never after an error.
                profileObservable.addObserver(initializer)
            }

            // Run the pending completion callback once, then clear it
            initializer.getInitCompleteCallback()?.invoke()
            initializer.setInitCompleteCallback(null)
        }
    }

    override fun createSessionCallback() = branchCallback

    override fun setBranchLink(branchLink: String?) {
        when {
            branchLink != null -> getBranch()?.A0(branchLink)
            else -> getBranch()?.l0()
        }
    }
}
