package app.raltetra

import lc.v_2

class AnalyticsCrashReporter: CrashReporter() {

    override fun recordException(throwable: Throwable) {
        v_2.h("${"Handled exception"} - ${throwable.message}", throwable)
    }

    override fun logScreenEvent(screenName: String, eventName: String) {
        val props = mapOf("LifecycleEvent" to eventName)
        v_2.b("$screenName-$eventName").let {
            it.b(props.toString())
            it.a()
        }
    }

    override fun logServiceCall(serviceName: String, responseCode: Int) {
        // The properties are sent as Map.toString text, for example "{ReadableServiceName=login,
        // ResponseCode=200}".
        val props = mapOf("ReadableServiceName" to serviceName, "ResponseCode" to responseCode.toString())
        v_2.b("Service call - $serviceName ($responseCode)").let {
            it.b(props.toString())
            it.a()
        }
    }

    override fun setUserId(userId: String?) {
        this.userId = userId
        // A null id is passed on as an empty string, so v_2.e always receives a non-null value.
        if(userId != null) {
            v_2.e(userId)
        } else {
            v_2.e("")
        }
    }

    private var userId: String? = null

    companion object
}
