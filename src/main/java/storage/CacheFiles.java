/*
 * Singleton that holds a schema version number and a list of four SQLite cache file names.
 */
package storage;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CacheFiles {
    public static final CacheFiles INSTANCE = new CacheFiles();
    public static final int schemaVersion = 8;
    /**
     * getCacheFileNames hands out this same mutable list, so a change made by any caller is seen
     * by all of them.
     */
    public static final ArrayList cacheFileNames = CollectionsKt.arrayListOf(new String[]{"ADBMobile3rdPartyDataCache.sqlite", "ADBMobilePIICache.sqlite", "ADBMobileDataCache.sqlite", "ADBMobileTimedActionsCache.sqlite"});

    public final ArrayList getCacheFileNames() {
        return cacheFileNames;
    }
}
