/*
 * View id constants passed to lookups such as BaseViewHolder.getViewOrNull, so screens and
 * adapters find views by field name. The first and last groups come from R.id, and the long middle
 * group is fixed integer literals. A lookup for an id absent from the inflated layout finds
 * nothing. ImageAdapter and VipOrderAdapter handle that case by skipping the view.
 */
package app.ui.common;

import com.hxandroid.scanaccts.R;

/**
 * Generated reference to common view identifiers.
 */
public final class ViewIds {
    // Mine page
    public static final int tvUserName = R.id.tvUserName;
    public static final int layoutWallet = R.id.layoutWallet;
    public static final int ivService = R.id.ivService;
    public static final int tvLoginTip = R.id.tvLoginTip;
    public static final int layoutPrivacy = R.id.layoutPrivacy;
    public static final int layoutUserAgreement = R.id.layoutUserAgreement;
    public static final int layoutTask = R.id.layoutTask;
    public static final int layoutSettings = R.id.layoutSettings;
    public static final int tvVersion = R.id.tvVersion;
    public static final int tvCopy = R.id.tvCopy;
    public static final int gridMenu = R.id.gridMenu;
    public static final int tvSignIn = R.id.tvSignIn;
    public static final int tvSubTitle = R.id.tvSubTitle;
    public static final int ivIcon = R.id.ivIcon;
    public static final int ivConfirm = R.id.ivConfirm;
    public static final int tvCountdown = R.id.tvCountdown;
    public static final int tvCancel = R.id.tvCancel;
    public static final int view_loading = R.id.view_loading;
    public static final int categoryName = R.id.categoryName;
    public static final int goodsList = R.id.goodsList;
    public static final int goodsImage = R.id.goodsImage;
    public static final int cl_item = R.id.cl_item;
    public static final int tv_goods_name = R.id.tv_goods_name;
    public static final int tv_price = R.id.tv_price;
    public static final int tv_ori_price = R.id.tv_ori_price;
    public static final int tv_every_price = R.id.tv_every_price;
    public static final int tv_tag = R.id.tv_tag;
    public static final int xBackId = R.id.xBackId;
    public static final int vipState = R.id.vipState;
    public static final int goodsRecycler = R.id.goodsRecycler;
    public static final int buyButton = R.id.buyButton;


    /**
     * Literal view ids from here on; a literal with no matching view in a row's layout makes
     * getViewOrNull return null.
     */
    public static final int itemView = 2131297499;

    public static final int iconView = 2131297529;

    public static final int titleView = 2131297816;

    public static final int selectAllView = 2131297765;

    public static final int tagView = 2131297528;

    public static final int textView = 2131297838;

    public static final int backButton = 2131296698;

    public static final int moreView = 2131297767;

    public static final int countView = 2131297804;

    public static final int indicatorView = 2131297339;

    public static final int closeButton = 2131296697;

    public static final int logoView = 2131297722;

    public static final int navButton = 2131296692;

    /**
     * ImageAdapter shows each row's drawable id in the view with this id.
     */
    public static final int imageView = 2131296686;

    public static final int bannerView = 2131297705;

    public static final int noticeView = 2131297496;

    public static final int timeView = 2131297703;

    public static final int shareView = 2131297855;

    public static final int headerView = 2131297810;

    public static final int nameView = 2131297802;

    public static final int footerView = 2131297502;

    public static final int hintView = 2131297509;

    public static final int dialogView = 2131297723;

    public static final int dotView = 2131297521;

    public static final int divider = 2131297495;

    public static final int cancelButton = 2131296593;

    public static final int loadingView = 2131296691;

    public static final int avatarView = 2131296528;

    public static final int addressView = 2131297511;

    public static final int checkView = 2131297719;

    public static final int messageView = 2131297754;

    public static final int confirmButton = 2131296685;

    public static final int bottomBar = 2131297724;

    public static final int recyclerView = 2131297728;

    public static final int contentView = 2131297490;

    public static final int labelView = 2131297522;

    public static final int dateView = 2131297505;

    public static final int pageView = 2131297774;

    public static final int searchView = 2131297478;

    public static final int rateView = 2131297477;

    public static final int errorView = 2131296719;

    public static final int totalView = 2131297871;

    public static final int phoneView = 2131297820;

    public static final int toolbar = 2131297872;

    public static final int progressBar = 2131297775;

    public static final int subtitleView = 2131297839;

    public static final int statusView = 2131297526;

    public static final int sheetView = 2131297787;

    public static final int emailView = 2131297700;

    public static final int emptyView = 2131296748;

    public static final int amountView = 2131297524;

    /**
     * VipOrderAdapter writes each order's price into the view with this id; it is a separate id
     * from priceLabel and priceValue below.
     */
    public static final int priceView = 2131297769;

    public static final int checkBox = 2131297729;

    public static final int listView = 2131297746;

    public static final int userView = 2131297811;

    /**
     * VipOrderAdapter writes each order's id into the view with this id.
     */
    public static final int orderIdView = 2131297768;

    public static final int titleBar = 2131297854;

    public static final int tabLayout = 2131297840;

    public static final int rootView = 2131297819;

    public static final int tipView = 2131297704;

    /**
     * Ids from here to the end come from R.id again.
     */
    public static final int appNameText = R.id.app_name_text;
    public static final int privacyText = R.id.privacy_text;
    public static final int userAgreementText = R.id.user_agreement_text;
    public static final int webView = R.id.web_view;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_content = R.id.tv_content;
    public static final int tv_copy = R.id.tv_copy;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int priceLabel = R.id.priceLabel;
    public static final int priceValue = R.id.priceValue;
    public static final int goodsName = R.id.goodsName;
    public static final int checkIcon = R.id.checkIcon;
    public static final int linkText = R.id.linkText;
    /**
     * Shares its name with StringResIds.titleText, but that field is a string id and this one is a
     * view id; passing one where the other is expected looks up a different resource type.
     */
    public static final int titleText = R.id.titleText;
    public static final int lottie_view = R.id.lottie_view;
}
