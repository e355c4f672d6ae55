package util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Saves the pass in [jwt] (the signed pass token from the service) to Google Wallet through its
 * save link, which the Wallet app or the browser opens.
 */
fun Activity.addToGooglePay(jwt: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.google.com/gp/v/save/$jwt")))
}
