/*
 * A ContentProvider used only for its startup hook: onCreate initializes MMKV with the provider's
 * context, opens the default store in multi-process mode under the id "TemplateToolsBoxKV", and
 * publishes it through MmkvHolder.instance for other code to read. Each data method checks that
 * uri is non-null and returns null or -1, so the provider serves no rows.
 */
package app.result;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import Request2.MmkvHolder;

import kotlin.jvm.internal.Intrinsics;

public final class MmkvProvider
extends ContentProvider {
    @Override
    public boolean onCreate() {
        Context context = this.getContext();
        // Throws NullPointerException if getContext returns null, before MMKV is touched.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        MMKV.initialize(context);
        MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "TemplateToolsBoxKV");
        Intrinsics.checkNotNullExpressionValue(mmkv, "defaultMMKV(MMKV.MULTI_P\u2026ODE,\"TemplateToolsBoxKV\")");
        // Android creates content providers when the app process starts, ahead of
        // Application.onCreate, so the shared store is set before most app code runs.
        MmkvHolder.instance = mmkv;
        // Returning true tells the system the provider loaded.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Returns -1 rather than a count of affected rows.
        return -1;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return -1;
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return null;
    }
}
