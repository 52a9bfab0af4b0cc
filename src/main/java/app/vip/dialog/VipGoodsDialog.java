/*
 * Shows a modal offer for one VipGoods item: its price, its name and a check icon that starts
 * selected. The dialog ignores back presses and outside touches, so it closes only through the
 * cancel or confirm buttons, and each button calls its callback before dismissing. Confirm logs an
 * event, then shows a toast and stays open while the icon is unselected. The title's size and text
 * come from RemoteConfig, and isVip decides which event names are logged.
 */
package app.vip.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeza.stepcount.mine.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.events.EventBundles;
import app.bridge.api.sdk.LaunchModule;
import app.bridge.api.registry.ServiceLocator;
import app.boot.RemoteConfig;
import app.autostart.util.Strings;
import app.util.ToastUtils;
import app.ui.common.LayoutResIds;
import app.ui.common.StringResIds;
import app.ui.common.ViewIds;
import app.ui.dialog.SizedDialog;

public final class VipGoodsDialog extends SizedDialog {
    public final VipGoods goods;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final boolean isVip;

    public VipGoodsDialog(Context context, VipGoods goods, Function0<Unit> onConfirm, Function0<Unit> onCancel, boolean isVip) {
        super(context, createView(context),-1,-1,0,0f,48,null);
        this.goods = goods;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.isVip = isVip;
    }

    // Inflates the content view before the super constructor runs
    private static View createView(Context context) {
        // With a non-null root, inflate attaches the layout to that root and returns the root. The
        // dialog's view is therefore the wrapping FrameLayout, which lets the layout keep its own
        // layout params.
        View view = LayoutInflater.from(context).inflate(LayoutResIds.dialogVipGoods, new FrameLayout(context));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together these calls block dismissal by back or outside touch, so onCancel fires only
        // through the cancel button.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Logs the display event, choosing the name by isVip.
        EventBundles.logEvent(isVip ? Strings.decode("") : Strings.decode(""));
        ((TextView)findViewById(ViewIds.priceLabel)).setText(Strings.decode("") + goods.getPrice() + Strings.decode(""));
        // 金额
        ((TextView)findViewById(ViewIds.priceValue)).setText(String.valueOf(goods.getPrice()));
        // 商品名称
        ((TextView)findViewById(ViewIds.goodsName)).setText(String.valueOf(goods.getGoodsName()));
        // 默认选中
        ((ImageView)findViewById(ViewIds.checkIcon)).setSelected(true);
        // 选中图标切换事件
        ((ImageView)findViewById(ViewIds.checkIcon)).setOnClickListener(v -> toggleSelected(this,v));

        // 取消
        ((ImageView)findViewById(ViewIds.cancelButton)).setOnClickListener(v -> handleCancel(this,v));

        // 确认
        ((ImageView)findViewById(ViewIds.confirmButton)).setOnClickListener(v -> handleConfirm(this,v));



        // The link text is looked up null-safely. showHint is static and receives only the clicked
        // view.
        TextView juehcqiTv = findViewById(ViewIds.linkText);
        if(juehcqiTv != null){
            juehcqiTv.setOnClickListener(VipGoodsDialog::showHint);
        }
        setupTitle();

    }

    /**
     * The callback runs before dismiss, so it executes while the dialog is still showing.
     */
    public static final void handleCancel(VipGoodsDialog dialog, View it) {
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    /**
     * Flips the icon's selected state, which handleConfirm reads to decide whether confirming is
     * allowed.
     */
    public static final void toggleSelected(VipGoodsDialog dialog, View it) {
        ((ImageView)dialog.findViewById(ViewIds.checkIcon)).setSelected(!((ImageView)dialog.findViewById(ViewIds.checkIcon)).isSelected());
    }

    public static final void handleConfirm(VipGoodsDialog dialog, View it) {
        // The event is logged on every tap, including taps that the unselected check then blocks.
        EventBundles.logDetailedEvent( dialog.isVip ? Strings.decode("") : Strings.decode(""),
                null,null,null,null,null,null,null,
                null,null,null,null,4094, null);
        if (!((ImageView)dialog.findViewById(ViewIds.checkIcon)).isSelected()){
            Context context = dialog.getContext();
            // Returning here keeps the dialog open and skips onConfirm.
            ToastUtils.showToast(context, Strings.decode(""), 0, 4, null);
            return;
        }
        dialog.onConfirm.invoke();
        dialog.dismiss();
    }

    /**
     * Resolves LaunchModule through ServiceLocator and passes it the view's context and the hint
     * text from resources.
     */
    public static final void showHint(View it) {
        String hint = it.getResources().getString(StringResIds.hint);
        ServiceLocator.INSTANCE.getService(LaunchModule.class).launch(it.getContext(), Strings.decode(""), hint);

    }

    public final void setupTitle() {
        // The remote size must parse as a float, for example "18" sets 18 dp. Non-numeric text
        // makes Float.parseFloat throw NumberFormatException, which nothing here catches.
        String config = RemoteConfig.instance.getTitleTextSize();
        TextView teutiao = findViewById(ViewIds.titleText);
        if(teutiao != null){
            teutiao.setTextSize(TypedValue.COMPLEX_UNIT_DIP,Float.parseFloat(config));
        }
        // The same titleText view is looked up again to set the remotely configured title.
        TextView titleText = findViewById(ViewIds.titleText);
        if(titleText != null){
            titleText.setText(RemoteConfig.instance.getTitleText());
        }

    }
}
