package app.navigation2

import androidx.navigation.NavOptions
import androidx.navigation.ui.R

/**
 * The NavOptions the navigators hand to their navigate calls: plain options by default, the
 * navigation library's default screen transitions when animated, and a builder for pop-up options.
 */
class NavOptionsFactory {

    fun defaultOptions(): NavOptions = NavOptions.Builder().build()

    fun animatedOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .build()

    fun popUpToBuilder(): NavOptions.Builder = NavOptions.Builder()

    companion object {
        val factory = NavOptionsFactory()

        fun defaultOptions(): NavOptions = factory.defaultOptions()
    }
}
