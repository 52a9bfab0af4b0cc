/*
 * Opens account.db at schema version 1; SQLiteOpenHelper calls onCreate only when that file is
 * first made.
 */
package app.db.setup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The account provider's database, its schema made by DatabaseSetup. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        super(context, "account.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseSetup.createSchema(db);
    }

    /**
     * Called only when the version passed to super goes up; this empty body leaves the existing
     * tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
