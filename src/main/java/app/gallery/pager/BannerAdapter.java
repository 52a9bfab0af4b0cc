/*
 * Binds a list of drawable resource ids to rows of a quick adapter, giving each row the image at
 * its position and the title at the same index of a separate titles list.
 */
package app.gallery.pager;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.autostart.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Read by adapter position, so it must hold at least as many entries as the adapter's data
     * list, or the get call throws.
     */
    public final ArrayList<String> titles;

    public BannerAdapter(ArrayList<String> titles) {
        super(BannerLayouts.ITEM_LAYOUT, null);
        Intrinsics.checkNotNullParameter(titles, Strings.decode(""));
        this.titles = titles;
    }

    @Override
    public void convert(BaseViewHolder holder, Integer imageResId) {
        // The boxed id is unboxed here, so a null element would throw a NullPointerException.
        bindImage(holder, imageResId);
    }

    // Shows the image resource and the title at the holder's position.
    public void bindImage(BaseViewHolder holder, int imageResId) {
        Intrinsics.checkNotNullParameter(holder, Strings.decode(""));
        ImageView imageView = (ImageView) holder.getViewOrNull(ViewRes.IMAGE_VIEW);
        if (imageView != null) {
            imageView.setImageResource(imageResId);
        }
        TextView textView = (TextView) holder.getViewOrNull(ViewRes.TEXT_VIEW);
        if (textView != null) {
            textView.setText(titles.get(holder.getAdapterPosition()));
        }
    }
}
