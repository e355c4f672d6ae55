package app.navigation3

import android.os.Build
import android.view.View
import e5.a_2
import f5.n_2

object NodeInfoModifiers {

    fun nodeInfoModifier(
        checked: Boolean
    ): (n_2) -> Unit {
        return { info ->
            applyNodeInfo(checked, info)
        }
    }

    /**
     * The SDK split matters: BAKLAVA and newer take an Int, 1 for checked and 0 for not, while
     * older versions take the deprecated Boolean form.
     */
    private fun applyNodeInfo(
        checked: Boolean,
        info: n_2
    ) {
        info.n0(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BAKLAVA) {
            info.o0(
                if (checked) {
                    1
                } else {
                    0
                }
            )
        } else {
            @Suppress("DEPRECATION")
            info.p0(checked)
        }
    }

    fun createRoleDelegate(
        role: ViewRole,
        modifyNodeInfo: (n_2) -> Unit = { _ -> }
    ): a_2 = RoleAccessibilityDelegate(
        role = role,
        modifyNodeInfo = modifyNodeInfo
    )

    private class RoleAccessibilityDelegate(
        private val role: ViewRole,
        private val modifyNodeInfo: (n_2) -> Unit
    ) : a_2() {

        // super runs first, then the role name. The caller's modifier runs last so it can override
        // either.
        override fun g(
            host: View,
            info: n_2
        ) {
            super.g(host, info)
            info.q0(role.name)
            modifyNodeInfo(info)
        }
    }
}
