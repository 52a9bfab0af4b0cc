/*
 * RecyclerView adapter whose items are drawable resource ids. Each row inflates
 * LayoutResIds.imageItemLayout and shows its id in the view found under ViewIds.imageView.
 */
package app.ui.common;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.autostart.util.Strings;

import kotlin.jvm.internal.Intrinsics;

/**
 * 图片适配器
 * 用于显示本地图片资源列表
 */
public final class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * 构造图片适配器
     */
    public ImageAdapter() {
        // Passes no initial data list, so the adapter shows nothing until data is supplied.
        super(LayoutResIds.imageItemLayout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer drawableId) {
        // drawableId is unboxed here, so a null list element throws NullPointerException.
        bindImageResource(holder, drawableId);
    }

    public void bindImageResource(BaseViewHolder holder, int drawableId) {
        Intrinsics.checkNotNullParameter(holder, Strings.decode(""));

        ImageView imageView = holder.getViewOrNull(ViewIds.imageView);
        // Rows whose layout lacks that view are left as they are instead of failing.
        if (imageView != null) {
            imageView.setImageResource(drawableId);
        }
    }
}
