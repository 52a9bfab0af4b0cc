/*
 * Re-exports generated layout ids for four screens; each value comes from R, so renaming a layout
 * file breaks the build here, not at runtime.
 */
package app.core.common.settings;

import com.hxandroid.scanaccts.R;

/** Layouts of the agreement, web and permission pages and of the tool home. */
public final class PageLayoutIds {
    public static final int agreementLayout = R.layout.activity_agreement;
    public static final int webLayout = R.layout.activity_web;
    public static final int permissionManagerLayout = R.layout.activity_permission_manager;
    public static final int activityHome = R.layout.homes_activity_main;
}
