package app.address.data;

import com.fentero.core.data.local.UnitedStatesTerritory;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Provides territories from a static source (enum).
 */
public final class TerritoryProvider implements TerritoryListSource {
    @Override
    public List getTerritories() {
        // Territories sorted by display name
        Iterable allStates = (Iterable) ArraysKt.asIterable(UnitedStatesTerritory.values());
        // Returns a new list sorted by display name; the enum's declaration order is not kept.
        return CollectionsKt.sortedWith(allStates, new TerritoryNameComparator());
    }
}
