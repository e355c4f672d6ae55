package app.util3;

import java.util.Collection;
import java.util.Map;

/**
 * Utility class for operations on Maps.
 */

public abstract class MapUtils {

    /**
     * Returns whether the map is null or empty.
     * @param map the value to check
     * @return true if the map is null or if the map is not null but is also empty.
     * Returns false if the map is not null and has mappings.
     */
    public static boolean isNullOrEmpty(Map map) {
        // A null map and an empty map both give true, so callers need no separate null check.
        return (map == null || map.isEmpty());
    }

    /**
     * Puts the value into the map, but only if map, key and value are not null
     * and the value is not an empty String, Map or Collection.
     * @param map the map we pass in
     * @param key the key we are going to put the value under
     * @param optValue the optional value to put into the map.
     */
    public static void putIfNotEmpty(Map map, String key, Object optValue) {
        // Stays false when map, key or value is null, so nothing is stored and no exception is
        // thrown.
        boolean valuePresent = false;
        if (map != null && key != null && optValue != null) {
            if (optValue instanceof String) {
                valuePresent = !((String) optValue).isEmpty();
            }
            else if (optValue instanceof Map) {
                valuePresent = !((Map) optValue).isEmpty();
            }
            else if (optValue instanceof Collection) {
                valuePresent = !((Collection)optValue).isEmpty();
            }
            else {
                // Any other non-null value counts as present, including 0 and false; a
                // whitespace-only String such as " " is not empty and is stored too.
                valuePresent = true;
            }
        }

        if (valuePresent) {
            map.put(key, optValue);
        }
    }
}
