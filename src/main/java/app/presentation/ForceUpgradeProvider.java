/*
 * Single-method contract that supplies a ForceUpgrade value.
 */
package app.presentation;

import com.fentero.patient.data.local.forceupgrade.ForceUpgrade;

public interface ForceUpgradeProvider {
    ForceUpgrade getForceUpgrade();
}
