/*
 * Constants for layout resource ids used by screens, dialogs and adapters, so inflation code names
 * layouts by field. The first group and the last three come from the generated R class, and the
 * middle group is fixed integer literals. ImageAdapter takes its row layout from imageItemLayout
 * here, and VipOrderAdapter takes its row layout from vipOrderLayout.
 */
package app.ui.common;

import com.hxandroid.scanaccts.R;

/**
 * Generated reference to common layout identifiers.
 */
public final class LayoutResIds {
    // Mine page
    public static final int mineFragment = R.layout.mine_fragment;
    public static final int mineNewUserDialog = R.layout.mine_new_user_dialog;
    public static final int activity_mine_record = R.layout.activity_mine_record;
    public static final int activity_mine_vip = R.layout.activity_mine_vip;
    public static final int activity_iap_h5 = R.layout.activity_iap_h5;
    public static final int itemGoodsCategory = R.layout.mine_item_goods_category;
    public static final int itemGoodsImage = R.layout.mine_item_goods_image;
    public static final int item_vip_goods = R.layout.mine_item_vip_goods;
    public static final int activityVip = R.layout.mine_activity_vip;
    public static final int dialogVipGoods = R.layout.mine_dialog_vip_goods;
    public static final int dialog_loading = R.layout.mine_dialog_loading;


    /**
     * Literal layout ids, passed straight to inflation such as an adapter's item layout, so each
     * must match a layout present in the built resources.
     */
    public static final int dividerLayout = 2131493114;

    public static final int dialogLayout = 2131492896;

    public static final int indicatorLayout = 2131493110;

    public static final int headerLayout = 2131493107;

    public static final int activityLayout = 2131492892;

    public static final int loadingLayout = 2131493106;

    public static final int rateLayout = 2131493111;

    public static final int noticeLayout = 2131493115;

    public static final int itemLayout = 2131493108;

    public static final int toolbarLayout = 2131493105;

    public static final int fragmentLayout = 2131492941;

    public static final int emptyLayout = 2131493109;

    public static final int searchLayout = 2131493112;

    public static final int errorLayout = 2131493104;

    /**
     * Row layout for VipOrderAdapter, whose convert fills ViewIds.orderIdView and
     * ViewIds.priceView only when this layout contains them.
     */
    public static final int vipOrderLayout = 2131493113;

    /**
     * Row layout for ImageAdapter; images are only shown if it contains a view with id
     * ViewIds.imageView.
     */
    public static final int imageItemLayout = 2131493116;

    public static final int imageLayout = 2131493103;

    public static final int activityMain = R.layout.activity_about;
    public static final int layoutWebView = R.layout.activity_web2;
    public static final int dialog_copy = R.layout.dialog_copy;
}
