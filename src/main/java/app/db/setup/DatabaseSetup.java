/*
 * Creates the database schema by running one decoded SQL statement on the given database, while a
 * static initializer decodes a series of string constants when the class loads.
 */
package app.db.setup;

import android.database.sqlite.SQLiteDatabase;

import app.autostart.util.Strings;

/**
 * Database Setup
 */
public class DatabaseSetup {

    // Decodes string constants up front; the results are discarded.
    static {
        // These calls run once, when the class is first used, so they finish before createSchema
        // can execute.
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
        Strings.safeDecodeString("");
    }

    public static void createSchema(SQLiteDatabase db) {

        // The schema comes from a single execSQL call, which runs one statement. A failure throws
        // SQLException, which is not caught here.
        db.execSQL(Strings.safeDecodeString(""));
    }
}
