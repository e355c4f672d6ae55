package app.core.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The loaded state a case's documents section starts in (carried in its Outcome).
 */
@Parcelize
class StatusInfo : Parcelable
