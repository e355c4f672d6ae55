/*
 * Deletes a named SQLite database file from the app's cache directory and returns whether the
 * deletion succeeded.
 */
package app.util3;

import android.database.sqlite.SQLiteDatabase;

import app.core.AppContainer;
import app.core.Logger;

import java.io.File;

public abstract class CacheUtils {
    public static boolean deleteCacheDatabase(String databaseName)    {
    boolean deleted = false;

    try {
        File parentPath = AppContainer.getInstance().getDataComponent().getCacheDirectory();
        // A null directory or a blank name skips the delete and returns false. An exception is
        // logged with the name and also gives false.
        if (parentPath != null && !StringUtils.isBlank(databaseName)) {
          deleted = SQLiteDatabase.deleteDatabase(new File(parentPath, databaseName));
        }
    } catch (final Exception ex) {
        Logger.error("MobileCore", "SQLiteUtils", "Failed to delete (%s) in cache folder.", databaseName);
    }
    return deleted;
}
}
