package bundlehelper

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * [Bundle.getParcelable] by class on every API level; null when the key is missing.
 */
fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)
