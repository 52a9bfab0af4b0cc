package app.ui.list2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sdk.env.core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;
import app.bridge.autostart.ui.Counter;
import app.bridge.autostart.ui.RawIds;

public final class ItemAdapter extends BaseQuickAdapter<IntPair, BaseViewHolder> {
    public ItemAdapter() {
        super(RawIds.itemLayoutId, null);
    }

    @Override
    public void convert(BaseViewHolder holder, IntPair item) {
        Intrinsics.checkNotNullParameter(holder, Strings.decode(""));
        Intrinsics.checkNotNullParameter(item, Strings.decode(""));
        TextView titleView = (TextView)holder.getViewOrNull(Counter.titleId);
        if (titleView != null) {
            titleView.setText(AppContextHolder.getContext().getString(item.getFirst()));
        }

        TextView subtitleView = (TextView)holder.getViewOrNull(Counter.subtitleId);
        if (subtitleView != null) {
            subtitleView.setText(AppContextHolder.getContext().getString(item.getSecond()));
        }
    }
}
