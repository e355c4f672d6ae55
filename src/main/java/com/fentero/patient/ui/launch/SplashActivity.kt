/*
 * Holds the launch screen until asynchronous work finishes, then forwards the incoming intent's
 * action and data to ExpressScriptsActivity and finishes. pendingTasks counts the outstanding
 * work. onCreate adds a one-second minimum delay and the security provider install, and each
 * onStart adds a Branch session init. Every callback that ends a task calls completeIfReady, and
 * the call that brings the count to zero or below launches the next screen. The splash open and
 * the system dark mode setting are also reported to analytics.
 */
package com.fentero.patient.ui.launch

import app.analytics.BranchIoInitializer
import app.analytics.CheckoutActions
import analytics.DarkModeSetting
import app.analytics.FeatureFlags
import android.content.Intent
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.fentero.patient.BaseApplication
import com.fentero.patient.ui.ExpressScriptsActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class SplashActivity : AppCompatActivity() {
    @Inject
    lateinit var analyticsTracker: CheckoutActions

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    @Inject
    lateinit var branch: BranchIoInitializer

    /**
     * Example: onCreate adds 1 for the delay and 1 for the provider, and onStart adds 1 for
     * Branch, giving 3. The third completion reaches 0 and launches.
     */
    private val pendingTasks = AtomicInteger()

    private fun addPendingTask() {
        pendingTasks.incrementAndGet()
    }

    private fun completeIfReady() {
        // Uses <= 0, so a completion that arrives after the count has already reached zero still
        // calls launchMainActivity, where the isFinishing check stops a second launch.
        if (pendingTasks.decrementAndGet() <= 0) {
            launchMainActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as? BaseApplication)?.appComponent?.injectSplashActivity(this)

        analyticsTracker.openSplash()
        reportDarkModeSetting()

        addPendingTask()
        installSecurityProvider()

        Handler(Looper.getMainLooper()).postDelayed({ completeIfReady() }, 1000)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that a later Branch init and the forwarded action and data
        // use the newest intent.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()

        startBranchInit()
    }

    private fun startBranchInit() {
        addPendingTask()
        branch.initSession(this, intent, appFeatureFlags.isBranchioComplianceEnabled(), false) {
            completeIfReady()
        }
    }

    private fun launchMainActivity() {
        // Several completions can reach this point; once finish has been called, any further
        // launch is skipped.
        if (isFinishing) return
        startActivity(Intent(intent.action, intent.data, this, ExpressScriptsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    private fun installSecurityProvider() {
        addPendingTask()
        ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                completeIfReady()
            }

            override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) {
                analyticsTracker.trackProviderInstallFailure()

                val dialog = GoogleApiAvailability.getInstance().getErrorDialog(
                        this@SplashActivity,
                        errorCode,
                        REQUEST_CODE_INSTALL_PROVIDER
                ) { _ ->
                    // The user chose not to take the recovery action
                    finish()
                }

                // When a recovery dialog exists, the provider task stays pending until
                // onActivityResult, and cancelling the dialog finishes the splash. When no dialog
                // exists, the failure counts as done and the launch goes ahead.
                if (dialog != null) dialog.show() else completeIfReady()
            }
        })
    }

    private fun reportDarkModeSetting() {
        // Night-mode reporting runs only from Android 10 (Q); older versions report UNAVAILABLE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            analyticsTracker.trackDarkModeSetting(DarkModeSetting.UNAVAILABLE)
            return
        }
        // Masking keeps only the night bits of uiMode; a value that matches none of the three
        // cases sends nothing.
        when (resources.configuration.uiMode and UI_MODE_NIGHT_MASK) {
            UI_MODE_NIGHT_NO -> analyticsTracker.trackDarkModeSetting(DarkModeSetting.OFF)
            UI_MODE_NIGHT_YES -> analyticsTracker.trackDarkModeSetting(DarkModeSetting.ON)
            UI_MODE_NIGHT_UNDEFINED -> analyticsTracker.trackDarkModeSetting(DarkModeSetting.UNDEFINED)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Any result other than RESULT_OK for the provider recovery closes the splash.
            REQUEST_CODE_INSTALL_PROVIDER ->
                when (resultCode) {
                    // The retry adds a new pending task, and completeIfReady closes the one left
                    // open by the failed install, so the count stays balanced and the launch waits
                    // for the retry.
                    RESULT_OK -> {
                        installSecurityProvider()
                        completeIfReady()
                    }

                    else -> finish()
                }
        }
    }

    private companion object {
        const val REQUEST_CODE_INSTALL_PROVIDER = 1
    }
}
