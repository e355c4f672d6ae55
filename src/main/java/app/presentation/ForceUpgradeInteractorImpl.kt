/*
 * Supplies the ForceUpgrade passed at construction to whichever presenter asks for it.
 */
package app.presentation

import com.fentero.patient.data.local.forceupgrade.ForceUpgrade

class ForceUpgradeInteractorImpl(private val forceUpgrade: ForceUpgrade) : ForceUpgradeProvider {
    override fun getForceUpgrade(): ForceUpgrade {
        return forceUpgrade
    }
}
