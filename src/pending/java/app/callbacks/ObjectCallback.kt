package app.callbacks

import dw.x_2

abstract class ObjectCallback: Callback2() {

    open fun onHeaders(header: Map<String, List<String>>) {}

    abstract fun onEmpty()

    abstract fun onBody(body: Any)

    /**
     * Headers always go first; then onBody, or onEmpty when a() returns null.
     */
    override fun onResponse(response: x_2) {
        onHeaders(response.e().toMultimap())
        val body = response.a()
        if (body != null) {
            onBody(body)
        } else {
            onEmpty()
        }
    }

}
