/*
 * Orders territories by display name.
 */
package app.address.data;

import com.fentero.core.data.local.UnitedStatesTerritory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TerritoryNameComparator implements Comparator{
    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast, so any other type throws ClassCastException, and compareValues
        // places a null name first.
        return ComparisonsKt.compareValues(((UnitedStatesTerritory) obj)
                .getDisplayName(), ((UnitedStatesTerritory) obj2).getDisplayName());
    }
}
