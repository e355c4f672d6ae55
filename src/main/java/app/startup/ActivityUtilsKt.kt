/*
 * Returns a per-instance hash from System.identityHashCode, ignoring any overridden hashCode.
 */
package app.startup

import android.app.Activity

fun Activity.identityHash(): Int {
    return System.identityHashCode(this)
}
