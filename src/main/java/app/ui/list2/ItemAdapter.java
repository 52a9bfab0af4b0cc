package app.ui.list2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import common.util.context.AppContextHolder;

import runtime.internal.checks.Checks;

import app.autostart.util.Strings;
import app.bridge.autostart.ui.Counter;
import app.bridge.autostart.ui.RawIds;

public final class ItemAdapter extends BaseQuickAdapter<IntPair, BaseViewHolder> {
    public ItemAdapter() {
        super(RawIds.itemLayoutId, null, 2, null);
    }

    @Override
    public void convert(BaseViewHolder holder, IntPair item) {
        Checks.checkNotNullParameter(holder, Strings.decode(""));
        Checks.checkNotNullParameter(item, Strings.decode(""));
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
