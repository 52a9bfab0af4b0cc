/*
 * List adapter on BaseQuickAdapter that inflates one item layout for every row and treats each
 * IntPair as two string resource ids. The first id fills the title TextView and the second fills
 * the subtitle, both resolved through the context held by AppContextHolder.
 */
package app.ui.list2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import sdk.env.core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;
import app.bridge.autostart.ui.SettingsViewIds;
import app.bridge.autostart.ui.SettingsLayoutIds;

public final class ItemAdapter extends BaseQuickAdapter<IntPair, BaseViewHolder> {
    public ItemAdapter() {
        super(SettingsLayoutIds.itemLayoutId, null);
    }

    @Override
    public void convert(BaseViewHolder holder, IntPair item) {
        Intrinsics.checkNotNullParameter(holder, Strings.decode(""));
        Intrinsics.checkNotNullParameter(item, Strings.decode(""));
        // getViewOrNull lets binding skip a view the layout lacks instead of throwing, but each
        // pair value must be a valid string resource id or getString throws.
        TextView titleView = (TextView)holder.getViewOrNull(SettingsViewIds.titleId);
        if (titleView != null) {
            titleView.setText(AppContextHolder.getContext().getString(item.getFirst()));
        }

        TextView subtitleView = (TextView)holder.getViewOrNull(SettingsViewIds.subtitleId);
        if (subtitleView != null) {
            subtitleView.setText(AppContextHolder.getContext().getString(item.getSecond()));
        }
    }
}
