package theme

import android.content.Context
import android.content.res.Configuration

/**
 * True when the context's configuration is in night mode (only the night bits of uiMode count).
 */
fun isDarkMode(context: Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
