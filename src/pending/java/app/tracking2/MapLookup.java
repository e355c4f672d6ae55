/*
 * Returns TotalCalculator.sum for the given keys, or 0 without calling it when the map is null.
 */
package app.tracking2;

import java.util.Map;

public abstract class MapLookup {
    public static final long lookupTotal(Map data, String[] keys) {
        if (data != null) {
            return TotalCalculator.sum(data, keys);
        }
        return 0;
    }
}
