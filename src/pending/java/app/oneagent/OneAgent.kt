package app.oneagent

import android.app.Application
import app.agent.AgentHolder
import app.analytics2.Dispatcher
import app.analytics2.EventListener
import app.analytics2.OneAgentConfiguration
import app.analytics2.Scheduler
import app.analytics2.ServerCommunicator
import app.beacon.BeaconSender
import app.bridge.ServerConfigStore
import app.bridge.ServiceContainer
import app.bridge.SettingsMonitorBridge
import app.bridge.StateManager
import app.bridge.TouchListenerAdapter
import app.config.Storage
import app.core.CoreComponent
import app.crash.CrashReporter
import app.crashreporting.CrashReporterFactory
import app.device.DeviceLogger
import app.deviceinfo.DeviceInfo
import app.deviceinfo.PowerState
import app.events.EventCollector
import app.listener.ScreenListener
import app.listener.ScreenObserver
import app.measurement.api.MeasurementSource
import app.measurement.api.MeasurementSourceImpl
import app.monitor.MonitorBridge
import app.publishing.ComponentHolder
import app.sending.SendAgent
import app.session.SessionFlow
import app.settings.Settings
import app.settings.Timing
import app.startup.ActivityLifecycleTracker
import app.sync.SyncComponentFactory
import app.telemetry.TelemetryReporter
import app.telemetry.ViewAccumulator
import app.throttling.EventQueue
import app.throttling.Throttler
import app.time.TimeProvider
import app.touch.TouchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import okhttp3.Call

/**
 * Main entry point for the OneAgent SDK.
 *
 * Assembles all internal components (timing, networking, scheduling, session
 * management, listeners, telemetry, touch monitoring) into a single cohesive
 * unit. Keeps a single shared instance, created by [initialize] and cleared by [tearDown].
 */
class OneAgent(
    configuration: OneAgentConfiguration,
    externalEventController: TimeProvider,
    configListener: ScreenObserver,
    callFactory: Call.Factory?,
    context: Application,
    audience: ChooseAddressFragmentArgs,
    appConfig: ComponentHolder
) {

    // Shared coroutine scope (Dispatchers.Default) for all async work.
    // Cancelled during [shutdown] to clean up background coroutines.
    val mScope = CoroutineScope(Dispatchers.Default)

    // Low-level SDK infrastructure: settings, storage, device info
    val mCoreComponent = CoreComponent(context, mScope)

    // Measurement source
    val mMeasurementSource: MeasurementSource = MeasurementSourceImpl(context, mScope)

    // Persistent settings
    val mSettingsManager: Settings = mCoreComponent.settings()

    // Device metadata
    val mDeviceInfo: DeviceInfo = mCoreComponent.deviceInfo()

    // Power state, handed to the scheduler
    val mPowerState: PowerState = mCoreComponent.powerState()

    // Session timing
    val mTiming = Timing(configuration.timingInterval(), configuration.timingTimeout())

    // Local storage
    val mStorageManager: Storage = mCoreComponent.storage()

    // Crash reporter
    val mCrashReporter: CrashReporter = CrashReporterFactory(
        callFactory,
        externalEventController,
        configuration.endpointUrl(),
        mSettingsManager,
        mTiming,
        ServiceContainer(configListener, mDeviceInfo, mStorageManager, appConfig),
        mScope,
        mMeasurementSource
    ).create()

    // The first constructor parameter keeps its default value
    val mEventQueue = EventQueue(scope = mScope)
    /**
     * One view-state instance is passed to the server communicator, the state manager, the session
     * flow, the send agent and both builders below, so they all share it.
     */
    val mSybeTroViewState = audience.sybeTroViewState()

    // Throttles events; each summary is reported as an "EventThrottlingGrail" event.
    val mThrottler = Throttler(
        externalEventController,
        configuration.throttlingConfig(),
        60,
        60,
        mScope,
        object : Throttler.Listener {
            override fun onSummary(summary: String) {
                audience.eventReporter().report("EventThrottlingGrail", summary)
            }
        }
    )

    // Creates the beacon sender
    val mSyncComponentFactory = SyncComponentFactory(
        context,
        audience,
        mCoreComponent.syncStore(),
        mScope
    )
    /**
     * This one sender instance is shared by the server communicator, the send agent and the
     * scheduler.
     */
    val mBeaconSender: BeaconSender = mSyncComponentFactory.createSyncer()

    /**
     * The same accumulator goes to the server communicator and the telemetry reporter, so both
     * work on the same view data.
     */
    val mViewAccumulator = ViewAccumulator()

    /**
     * Each property here can only use properties declared above it. A reference to a later one
     * would read null during construction, so keep this order when adding or moving components.
     */
    val mServerCommunicator = ServerCommunicator(
        configuration,
        externalEventController,
        mSettingsManager,
        mBeaconSender,
        mScope,
        mViewAccumulator,
        mDeviceInfo,
        mStorageManager,
        mThrottler,
        mEventQueue,
        mSybeTroViewState
    )

    /**
     * Declared after the server communicator because it takes that instance as a dependency.
     */
    val mTelemetryReporter = TelemetryReporter(
        mEventQueue,
        externalEventController,
        mViewAccumulator,
        mServerCommunicator
    )

    val mUserLockNotifier = StateManager(
        mSybeTroViewState,
        mTelemetryReporter,
        mServerCommunicator
    )

    // Started once all components are wired and stopped in [shutdown].
    val mSessionManager = SessionFlow(
        mSybeTroViewState,
        mTelemetryReporter,
        context,
        configuration
    )

    /**
     * Uses the same event reporter as the throttler's summary listener.
     */
    val mEventDispatcher = Dispatcher(
        10000,
        configuration,
        mScope,
        mServerCommunicator,
        audience.eventReporter()
    )

    // The third constructor parameter keeps its default value
    val mSendAgent = SendAgent(
        context,
        externalEventController,
        serverCommunicator = mServerCommunicator,
        viewState = mSybeTroViewState,
        beaconSender = mBeaconSender,
        sendStore = mCoreComponent.sendStore(),
        beaconConfig = configuration.beaconConfig(),
        sendConfig = configuration.sendConfig()
    )

    // Obtained from SendAgent
    val mAgentHolder: AgentHolder = mSendAgent.agentHolder()

    val mScheduler: EventListener = Scheduler(
        mCrashReporter,
        mAgentHolder,
        mSettingsManager,
        mDeviceInfo,
        mPowerState,
        mTiming,
        mScope,
        appConfig,
        mBeaconSender
    )

    val mServerConfigListener: ScreenListener = ServerConfigStore(
        mCrashReporter
    )

    /**
     * Built before the settings bridge below, which wraps this tracker.
     */
    val mAccountsReturnedListener: ActivityLifecycleTracker = AccountDeletionIntent(
        externalEventController,
        context,
        mServerCommunicator,
        mEventDispatcher,
        mSybeTroViewState
    ).build()

    val mSettingsListener: MonitorBridge = SettingsMonitorBridge(mAccountsReturnedListener)

    /**
     * Built before the touch adapter below, which wraps this collector.
     */
    val mSupportActionValidator: EventCollector = PaymentMethodRepository(
        mScope,
        externalEventController,
        mServerCommunicator,
        mSybeTroViewState,
        mDeviceInfo
    ).build()

    val mTouchListener: TouchListener = TouchListenerAdapter(mSupportActionValidator)

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below every property. Moved higher, start() would run while later properties are still null.
     */
    init {
        // Start session tracking now that all components are wired
        mSessionManager.start()
    }

    /**
     * Shuts down the SDK, stopping session tracking, the crash reporter and the
     * core component, and cancelling all background coroutines.
     */
    fun shutdown() {
        // The steps run in this order. If one throws, the steps after it are skipped and tearDown
        // reports the exception.
        mSessionManager.stop()
        mCrashReporter.stop()
        mCoreComponent.release()
        // The scope is cancelled last, after the components that were given it have been stopped.
        // A cancelled scope does not start new coroutines.
        mScope.cancel()
    }

    companion object {
        /**
         * Null until initialize runs, and reset to null by tearDown.
         */
        private var instance: OneAgent? = null

        fun getInstance(): OneAgent? = instance

        /**
         * Creates and registers the singleton [OneAgent] if one does not already exist.
         */
        fun initialize(
            oneAgentConfiguration: OneAgentConfiguration,
            timeProvider: TimeProvider,
            legacyServerConfigurationListener: ScreenObserver,
            factory: Call.Factory?,
            applicationContext: Application,
            secondGenServiceLocator: ChooseAddressFragmentArgs,
            configurationPublisher: ComponentHolder
        ) {
            // When an instance already exists, this call does nothing and its arguments are
            // ignored.
            if (getInstance() == null) {
                instance = OneAgent(
                    oneAgentConfiguration,
                    timeProvider,
                    legacyServerConfigurationListener,
                    factory,
                    applicationContext,
                    secondGenServiceLocator,
                    configurationPublisher
                )
            }
        }

        /** Shuts down and clears the singleton instance, logging any errors. */
        fun tearDown() {
            DeviceLogger.debug("dtxStartStop", "tearDown OneAgent")
            // The instance is cleared whether or not shutdown throws an Exception, so the next
            // initialize always builds a fresh agent.
            try {
                getInstance()?.let { it.shutdown() }
                instance = null
            } catch (th: Exception) {
                instance = null
                DeviceLogger.error("dtxStartStop", "tearDown OneAgent with exception", th)
            }
        }
    }
}
