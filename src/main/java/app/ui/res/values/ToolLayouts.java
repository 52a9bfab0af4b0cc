/*
 * Layout resource ids for the tool screens. Some are compiled-in literals and some are read from
 * the R class.
 */
package app.ui.res.values;

public final class ToolLayouts {
    /**
     * These nine are fixed literals, so they stay as written when resources are rebuilt.
     */
    public static final int layoutRoot      = 2131493193;
    public static final int layoutHeader    = 2131493187;
    public static final int layoutEmpty     = 2131493186;
    public static final int layoutList      = 2131493188;
    public static final int layoutDetail    = 2131493192;
    public static final int layoutFooter    = 2131493191;
    public static final int layoutItem      = 2131493189;
    public static final int layoutRow       = 2131493190;
    public static final int layoutDialog    = 2131493194;
    /**
     * These six are taken from the R class by name, so they follow whatever id the build assigns.
     */
    public static final int back_only = com.hxandroid.scanaccts.R.layout.tools_back_only;
    public static final int inclinometer = com.hxandroid.scanaccts.R.layout.tools_inclinometer;
    public static final int protractor_camera = com.hxandroid.scanaccts.R.layout.tools_protractor_camera;
    public static final int soundMeterLayout = com.hxandroid.scanaccts.R.layout.tools_sound_meter;
    public static final int title_bar_back = com.hxandroid.scanaccts.R.layout.tools_title_bar_back;
    public static final int gua_hua = com.hxandroid.scanaccts.R.layout.tools_gua_hua;
}
