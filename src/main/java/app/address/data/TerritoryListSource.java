package app.address.data;

import java.util.List;

// Provides a list of territories.
public interface TerritoryListSource {
    /**
     * Raw List. TerritoryProvider fills it sorted by display name.
     */
    List getTerritories();
}
