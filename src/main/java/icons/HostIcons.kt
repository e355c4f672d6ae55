package icons

import com.weltenia.medcopharmacy.R

/**
 * Vector icons the inline banners show (warning, information, error) and the chips' dismiss icon.
 */
object HostIcons {
    val Warning: Int = R.drawable.icon_warning
    val Info: Int = R.drawable.icon_info
    val Error: Int = R.drawable.icon_error
    val Dismiss: Int = R.drawable.ic_clear
}
