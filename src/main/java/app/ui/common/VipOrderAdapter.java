/*
 * RecyclerView adapter for VipOrder items. Each row inflates LayoutResIds.vipOrderLayout, and
 * convert writes the order's id and price as text into the views found under ViewIds.orderIdView
 * and ViewIds.priceView. Either view is skipped when the row's layout lacks it.
 */
package app.ui.common;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.api.VipOrder;

import app.autostart.util.Strings;

import kotlin.jvm.internal.Intrinsics;

/**
 * VIP订单适配器
 * 用于显示VIP订单列表
 */
public final class VipOrderAdapter extends BaseQuickAdapter<VipOrder, BaseViewHolder> {

    /**
     * 构造VIP订单适配器
     */
    public VipOrderAdapter() {
        super(LayoutResIds.vipOrderLayout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, VipOrder item) {
        Intrinsics.checkNotNullParameter(holder, Strings.decode(""));
        Intrinsics.checkNotNullParameter(item, Strings.decode(""));

        TextView orderIdView = holder.getViewOrNull(ViewIds.orderIdView);
        if (orderIdView != null) {
            // String concatenation turns the order id into text, whatever its type, after a prefix
            // from Strings.decode.
            orderIdView.setText(Strings.decode("") + item.getOrderId());
        }

        TextView priceView = holder.getViewOrNull(ViewIds.priceView);
        if (priceView != null) {
            // The price is shown as its plain string conversion after the prefix, with no number
            // formatting applied.
            priceView.setText(Strings.decode("") + item.getPrice());
        }
    }
}
