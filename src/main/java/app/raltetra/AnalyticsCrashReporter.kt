/*
 * Sends the events from the abstract CrashReporter to Dynatrace. Handled errors are reported
 * directly. Screen and service events are each wrapped in a short user action that is opened,
 * given one event and closed straight away.
 */
package app.raltetra

import com.dynatrace.android.agent.Dynatrace

class AnalyticsCrashReporter: CrashReporter() {

    override fun recordException(throwable: Throwable) {
        // A throwable with no message produces the text "Handled exception - null".
        Dynatrace.reportError("${"Handled exception"} - ${throwable.message}", throwable)
    }

    override fun logScreenEvent(screenName: String, eventName: String) {
        val props = mapOf("LifecycleEvent" to eventName)
        // The action is named "<screen>-<event>", and its event text is the map's toString, for
        // example "{LifecycleEvent=RESUMED}".
        Dynatrace.enterAction("$screenName-$eventName").let {
            it.reportEvent(props.toString())
            it.leaveAction()
        }
    }

    override fun logServiceCall(serviceName: String, responseCode: Int) {
        val props = mapOf("ReadableServiceName" to serviceName, "ResponseCode" to responseCode.toString())
        // The response code appears in both the action name and the event text, for example
        // "Service call - login (200)".
        Dynatrace.enterAction("Service call - $serviceName ($responseCode)").let {
            it.reportEvent(props.toString())
            it.leaveAction()
        }
    }

    override fun setUserId(userId: String?) {
        this.userId = userId
        // A null id is passed on as an empty string, so identifyUser always receives a non-null value.
        if(userId != null) {
            Dynatrace.identifyUser(userId)
        } else {
            Dynatrace.identifyUser("")
        }
    }

    private var userId: String? = null

    companion object
}
