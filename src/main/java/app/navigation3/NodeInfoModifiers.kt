package app.navigation3

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object NodeInfoModifiers {

    fun nodeInfoModifier(
        checked: Boolean
    ): (AccessibilityNodeInfoCompat) -> Unit {
        return { info ->
            applyNodeInfo(checked, info)
        }
    }

    /**
     * The build's platform is API 35 and its androidx.core (1.13.1) has only the Boolean
     * setChecked, so the BAKLAVA setChecked(Int) branch can't be built here.
     */
    private fun applyNodeInfo(
        checked: Boolean,
        info: AccessibilityNodeInfoCompat
    ) {
        info.isCheckable = true

        @Suppress("DEPRECATION")
        info.isChecked = checked
    }

    /**
     * Marks the node enabled or disabled, for buttons whose click handler stays set.
     */
    fun enableButton(
        enabled: Boolean
    ): (AccessibilityNodeInfoCompat) -> Unit = { info ->
        info.isEnabled = enabled
    }

    fun createRoleDelegate(
        role: ViewRole,
        modifyNodeInfo: (AccessibilityNodeInfoCompat) -> Unit = { _ -> }
    ): AccessibilityDelegateCompat = RoleAccessibilityDelegate(
        role = role,
        modifyNodeInfo = modifyNodeInfo
    )

    private class RoleAccessibilityDelegate(
        private val role: ViewRole,
        private val modifyNodeInfo: (AccessibilityNodeInfoCompat) -> Unit
    ) : AccessibilityDelegateCompat() {

        // super runs first, then the role name. The caller's modifier runs last so it can override
        // either.
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.roleDescription = role.name
            modifyNodeInfo(info)
        }
    }
}
