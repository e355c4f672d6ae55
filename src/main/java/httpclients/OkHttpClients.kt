package httpclients

import okhttp3.OkHttpClient

/** Builds the app's OkHttp clients from their configured builders. */
object OkHttpClients {

    @JvmStatic
    fun build(builder: OkHttpClient.Builder): OkHttpClient = builder.build()
}
