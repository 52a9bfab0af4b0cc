/*
 * A content provider over a SQLite database that is opened lazily. Each URI matches a type code
 * from 0 to 2, and each code maps to a table name. For one table, rows are also kept in an
 * in-memory key-to-value map. That map is filled from the database when empty, updated on insert
 * and delete, and used to answer queries by key. Every operation except update is synchronized on
 * the provider. Database errors are caught and reported as null or -1 instead of being thrown.
 */
package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import app.identity.util.Closeables;
import app.db.setup.DatabaseHelper;

import app.autostart.util.Strings;

public class DbProvider extends ContentProvider {
    public static volatile Boolean cacheReady = null;
    public SQLiteOpenHelper dbHelper = null;
    /**
     * Built with -1 as the root code, so a URI that matches no registered path gives -1. onCreate
     * adds the paths for codes 0, 1 and 2.
     */
    public static final UriMatcher uriMatcher;
    /**
     * Maps the key column to the value column of the cached table. loadCache reads from the
     * database only while this map is empty.
     */
    public HashMap<String, String> cache = new HashMap<>();

    static {
        Strings.decode("");
        uriMatcher = new UriMatcher(-1);
    }

    public static String getAuthority(Context context) {
        // The authority is built the same way for the matcher in onCreate and for the URIs built
        // below, so the two agree.
        return context.getPackageName() + Strings.decode("");
    }

    public static Uri getContentUri(Context context) {
        return getTypedUri(context, 0);
    }

    public static Uri getUriForType1(Context context) {
        return getTypedUri(context, 1);
    }

    public static Uri getUriForType2(Context context) {
        return getTypedUri(context, 2);
    }

    // appends the path for the given table type to the base uri
    public static Uri getTypedUri(Context context, int type) {
        Uri base = getBaseUri(context);
        return Uri.withAppendedPath(base, type != 0 ? type != 1 ? type != 2 ? Strings.decode("") : Strings.decode("") : Strings.decode("") : Strings.decode(""));
    }

    public static Uri getBaseUri(Context context) {
        String authority = getAuthority(context);
        Uri base = Uri.parse(Strings.decode("") + authority);
        return base;
    }

    @Override
    public String getType(Uri uri) {
        return Strings.decode("");
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // Returns the number of deleted rows, or -1 on any exception.
        String tableName = getTableName(uri);
        try {
            ensureHelper();
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            int result = db.delete(tableName, selection, selectionArgs);
            if (TextUtils.equals(tableName, Strings.decode(""))) {
                // With a selection argument, only the key in selectionArgs[0] is removed.
                // loadCache then refills the map only if that removal left it empty. With no
                // arguments, the whole map is cleared, so the next read reloads it from the
                // database.
                if (selectionArgs != null && selectionArgs.length >= 1) {
                    if (this.cache != null) {
                        this.cache.remove(selectionArgs[0]);
                    }
                    loadCache(db, uri);
                } else if (this.cache != null) {
                    this.cache.clear();
                }
            }
            return result;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String tableName = getTableName(uri);
        try {
            ensureHelper();
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // replaceOrThrow replaces a row that conflicts on a unique constraint. An id below 0
            // means no row was written, so the cache is left as it was.
            long id = db.replaceOrThrow(tableName, null, values);
            if (id < 0) {
                return null;
            }
            if (uriMatcher.match(uri) == 2) {
                String key = String.valueOf(values.get(Strings.decode("")));
                String value = String.valueOf(values.get(Strings.decode("")));
                HashMap<String, String> hashMap = this.cache;
                // The map is loaded before the put. If the put came first, the map would no longer
                // be empty, and loadCache would then skip the rows already stored in the database.
                if (hashMap == null || hashMap.isEmpty()) {
                    loadCache(db, uri);
                }
                this.cache.put(key, value);
            }
            // The returned URI always builds on the type-0 content URI with the new row id,
            // whatever type the insert URI had.
            return Uri.withAppendedPath(getContentUri(getContext()), String.valueOf(id));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean onCreate() {
        String authority = getAuthority(getContext());
        // The three paths are registered under the package's authority, with codes 0 to 2 as
        // getTableName expects.
        uriMatcher.addURI(authority, Strings.decode(""), 0);
        uriMatcher.addURI(authority, Strings.decode(""), 1);
        uriMatcher.addURI(authority, Strings.decode(""), 2);
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = getTableName(uri);
        // Tables without a cache are queried directly. The caller owns the returned cursor and
        // must close it.
        if (!tableName.equals(Strings.decode(""))) {
            try {
                ensureHelper();
                SQLiteDatabase db = this.dbHelper.getWritableDatabase();
                return db.query(tableName, columns, selection, selectionArgs, null, null, sortOrder);
            } catch (Exception e) {
                return null;
            }
        }
        // one table is answered from the in-memory cache
        try {
            ensureHelper();
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            loadCache(db, uri);
            // Only selectionArgs[0] is used. The columns, selection and sort order are ignored for
            // this table. A missing key still gives one row holding null, and with no arguments
            // the method returns null.
            if (selectionArgs != null && selectionArgs.length >= 1) {
                String key = selectionArgs[0];
                String value = this.cache.get(key);
                MatrixCursor mc = new MatrixCursor(new String[]{Strings.decode("")});
                mc.addRow(new Object[]{value});
                return mc;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Returns the number of changed rows, or -1 if the database call throws.
        String tableName = getTableName(uri);
        try {
            ensureHelper();
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            return db.update(tableName, values, selection, selectionArgs);
        } catch (Exception e) {
            return -1;
        }
    }

    public final String getTableName(Uri uri) {
        // Match codes 1 and 2 each select a name. Every other code, including 0 and the unmatched
        // -1, uses the fallback name.
        int type = uriMatcher.match(uri);
        String decode = Strings.decode(type != 1 ? type != 2 ? "" : "" : "");
        return decode;
    }

    /**
     * Creates the helper on first use. The lock keeps concurrent first calls from creating two
     * helpers.
     */
    public final synchronized void ensureHelper() {
        if (this.dbHelper == null) {
            this.dbHelper = new DatabaseHelper(getContext());
        }
    }

    public final void loadCache(SQLiteDatabase db, Uri uri) {
        if (this.cache == null) {
            this.cache = new HashMap<>();
        }
        // Once the map holds any entry it is never reloaded here, so callers empty it first when
        // they want a fresh read.
        if (this.cache.isEmpty()) {
            String table = getTableName(uri);
            Cursor c = db.query(table, null, null, null, null, null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        do {
                            HashMap<String, String> hashMap = this.cache;
                            String key = c.getString(c.getColumnIndex(Strings.decode("")));
                            String value = c.getString(c.getColumnIndex(Strings.decode("")));
                            hashMap.put(key, value);
                        } while (c.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    Closeables.closeQuietly(c);
                }
            }
        }
    }
}
