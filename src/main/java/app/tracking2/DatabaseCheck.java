/*
 * Single-method callback that inspects an SQLite database and answers true or false.
 */
package app.tracking2;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseCheck {
    boolean check(SQLiteDatabase database);
}
