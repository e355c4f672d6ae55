package app.callbacks

import retrofit2.Response

abstract class ObjectCallback: ApiCallback() {

    open fun onHeaders(header: Map<String, List<String>>) {}

    abstract fun onEmpty()

    abstract fun onBody(body: Any)

    /**
     * Headers always go first; then onBody, or onEmpty when body() returns null.
     */
    override fun onResponse(response: Response<Any>) {
        onHeaders(response.headers().toMultimap())
        val body = response.body()
        if (body != null) {
            onBody(body)
        } else {
            onEmpty()
        }
    }

}
