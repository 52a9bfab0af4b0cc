package app.ui.common;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.autostart.util.Strings;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2;

/**
 * 图片适配器
 * 用于显示本地图片资源列表
 */
public final class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * 构造图片适配器
     */
    public ImageAdapter() {
        super(LayoutResIds.imageItemLayout, null);
    }

    @Override
    public void convert(BaseViewHolder holder, Integer drawableId) {
        bindImageResource(holder, drawableId);
    }

    public void bindImageResource(BaseViewHolder holder, int drawableId) {
        u43cu442u442_2.аша(holder, Strings.decode(""));

        ImageView imageView = holder.getViewOrNull(ViewIds.imageView);
        if (imageView != null) {
            imageView.setImageResource(drawableId);
        }
    }
}
