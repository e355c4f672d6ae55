/*
 * Production application class that sets the production environment and error handling around the
 * base startup.
 */
package com.fentero.patient

import startup.ErrorSerializer
import com.dynatrace.android.callback.Callback as ClickTracer
import app.logging.Logger
import config.AppConfig
import app.logging.CrashReportingTree

class MyApplication : BaseApplication() {

    fun configureEnvironment() {
        AppConfig.setEnvironment(AppConfig.PROD)
    }

    /**
     * The error serializer and environment are set before super.onCreate, so the base setup runs
     * under PROD. The logging tree is registered only after that setup finishes.
     */
    override fun onCreate() {
        ErrorSerializer.install(this)
        ClickTracer.onCreate(this)
        configureEnvironment()
        super.onCreate()

        Logger.register(CrashReportingTree())
    }
}
