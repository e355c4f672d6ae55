/*
 * Sets up the base application at startup: it turns on AppCompat vector support, installs the
 * crash reporter and the Branch instance, builds and injects the dependency graph, then registers
 * lifecycle tracking and starts the profile repository.
 */
package com.fentero.patient

import android.app.Application
import android.content.Context
import com.weltenia.medcopharmacy.utils.MyApplication as StartupApplication
import io.branch.referral.Branch
import app.analytics.ActivityLifecycleTrackerCallbacks
import androidx.appcompat.app.AppCompatDelegate
import coil3.ImageLoader
import coil3.SingletonImageLoader
import app.injection.AppComponent
import app.injection.AppComponent2
import app.di.ApplicationModule
import app.di.NetworkModule
import app.profile2.ProfileRepository
import app.raltetra.AnalyticsCrashReporter
import app.raltetra.CrashReporter
import com.dynatrace.android.callback.Callback as ClickTracer

abstract class BaseApplication : StartupApplication(), SingletonImageLoader.Factory {
    /**
     * None of these lateinit fields is assigned in this class. Reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent
    lateinit var analyticsActivityLifecycleCallback: ActivityLifecycleTrackerCallbacks
    lateinit var profileRepository: ProfileRepository

    companion object {
        // one-time static setup when the class is loaded
        init {
            // This runs once, when the class is first loaded and before any instance exists. It
            // enables AppCompat to load vector drawables from resources.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    /**
     * Coil asks for the image loader through this method. imageLoader must be set by then, or the
     * lateinit read throws.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        return imageLoader
    }

    lateinit var imageLoader: ImageLoader

    fun initAnalytics() {
        CrashReporter.instance = AnalyticsCrashReporter()
    }

    fun initAppComponent(application: Application) {
        // build the dependency graph and inject this application
        val appComponent = AppComponent2.builder()
            .applicationModule(ApplicationModule(application))
            .networkModule(NetworkModule(application))
            .build();
        // The local val shadows the field, so 'this.' is needed to store the built component
        // before injecting.
        this.appComponent = appComponent
        appComponent.injectPatientApp(this)
    }

    /**
     * initAppComponent must run before the next two lines, because they read lateinit fields that
     * are set in this class only through this.appComponent and injectPatientApp.
     */
    override fun onCreate() {
        ClickTracer.onCreate(this)
        super.onCreate()
        initAnalytics()
        Branch.getAutoInstance(this)

        initAppComponent(this)
        registerActivityLifecycleCallbacks(analyticsActivityLifecycleCallback)
        profileRepository.start()
    }
}
