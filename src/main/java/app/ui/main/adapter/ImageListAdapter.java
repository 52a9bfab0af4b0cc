/*
 * Quick adapter that binds each ResultLaunchInfo to one grid cell showing an image.
 */
package app.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.base.common.ui.Ids;
import app.base.common.ui.Layouts;
import app.bridge.api.image.ResultLaunchInfo;

/** Grid cells of the home screens: one image per entry. */
public final class ImageListAdapter extends BaseQuickAdapter<ResultLaunchInfo, BaseViewHolder> {
    public ImageListAdapter() {
        // Every row inflates the same item_grid layout.
        super(Layouts.item_grid);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResultLaunchInfo item) {
        // The entry's code is used directly as the image resource id.
        holder.setImageResource(Ids.iv_item, item.getCode());
    }
}
