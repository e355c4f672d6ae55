/*
 * Checks whether one fixed app package is installed and builds an intent to launch it. Each
 * property read queries the package manager again, so results reflect the current install state
 * rather than a cached value.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class ValvarexPackageChecker(
    context: Context
) {

    companion object

    /**
     * The PackageManager is taken once from the constructor's Context.
     */
    private val packageManager: PackageManager = context.packageManager

    val launchIntent: Intent?
        get() {
            // Returns null when the package is not installed. getLaunchIntentForPackage also
            // returns null when the app has no launchable activity.
            val mValvarexPackage = valvarexPackage?.packageName ?: return null
            return packageManager.getLaunchIntentForPackage(mValvarexPackage)
        }

    val valvarexPackage: PackageInfo?
        get() {
            // Walks the full installed-package list on every access and returns the first entry
            // whose name matches.
            val packageInfoList = packageManager.getInstalledPackages(1)
            for (packageInfo in packageInfoList) {
                if (packageInfo.packageName == "com.accredohealth.valvarex") {
                    return packageInfo
                }
            }
            return null
        }

    val isValvarexInstalled: Boolean
        get() {
            // Repeats the same scan as the package lookup, but returns only whether a match was
            // found.
            val packageInfoList = packageManager.getInstalledPackages(1)
            for (packageInfo in packageInfoList) {
                if (packageInfo.packageName == "com.accredohealth.valvarex") {
                    return true
                }
            }
            return false
        }
}
