/*
 * Constants for drawable resource ids, so UI code refers to images by field name instead of
 * through R. The first group comes from the app's generated R class, and the rest are fixed
 * integer literals.
 */
package app.ui.common;

import com.hxandroid.scanaccts.R;

/**
 * Generated reference to common drawable identifiers.
 */
public final class DrawableResIds {
    // Mine page
    public static final int iconGangguan = R.drawable.mine_pipe;
    public static final int iconFangmu = R.drawable.mine_timber;
    public static final int iconYuanmu = R.drawable.mine_log;
    public static final int iconYaowanKeli = R.drawable.mine_pills;
    public static final int iconGangjin = R.drawable.mine_rebar;
    public static final int iconShowing = R.drawable.mine_showing;
    public static final int bg_goods_selected = R.drawable.mine_goods_on;
    public static final int bg_goods_normal = R.drawable.mine_goods_off;


    /**
     * From here on each id is a literal integer rather than an R.drawable reference, so it keeps
     * exactly the value written.
     */
    public static final int indicatorIcon = 2131231396;

    public static final int avatarIcon = 2131231039;

    public static final int loadingIcon = 2131231350;

    public static final int navIcon = 2131231351;

    public static final int backIcon = 2131231376;

    public static final int confirmIcon = 2131231121;

    public static final int closeIcon = 2131231375;

    public static final int emptyIcon = 2131231383;

    public static final int errorIcon = 2131231377;

    public static final int cancelIcon = 2131231041;

    public static final int rateIcon = 2131231397;

    public static final int imageIcon = 2131231349;

}
