package app.gallery.pager;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.autostart.util.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public final ArrayList<String> titles;

    public BannerAdapter(ArrayList<String> arrayList) {
        super(LayoutRes2.ITEM_LAYOUT, null);
        Intrinsics.checkNotNullParameter(arrayList, Strings.decode(""));
        this.titles = arrayList;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer num) {
        bindImage(baseViewHolder, ((Number) num).intValue());
    }

    // Shows the image resource and the title at the holder's position.
    public void bindImage(BaseViewHolder baseViewHolder, int i) {
        Intrinsics.checkNotNullParameter(baseViewHolder, Strings.decode(""));
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(ViewRes.IMAGE_VIEW);
        if (imageView != null) {
            imageView.setImageResource(i);
        }
        TextView textView = (TextView) baseViewHolder.getViewOrNull(ViewRes.TEXT_VIEW);
        if (textView != null) {
            textView.setText(titles.get(baseViewHolder.getAdapterPosition()));
        }
    }
}
