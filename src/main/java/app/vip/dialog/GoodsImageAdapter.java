/*
 * Loads each image string into a grid cell through ImageLoader, with the same placeholder shown
 * while loading and on error. Any exception thrown during binding is caught as a Kotlin Result
 * failure and printed rather than propagated, so one bad item does not break the list.
 */
package app.vip.dialog;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Result;

import kotlin.ResultKt;
import kotlin.Unit;

import app.core.ui.vip.VipImages;
import app.ui.common.LayoutResIds;
import app.ui.common.ViewIds;
import app.image.loader.ImageLoader;

public final class GoodsImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsImageAdapter() {
        super(LayoutResIds.itemGoodsImage);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    public void convert(BaseViewHolder holder, String item) {
        Object result;
        try {
            // An empty string skips loading altogether, leaving the image view as it was.
            if (item.length() != 0) {
                ImageView imageView = holder.getViewOrNull(ViewIds.goodsImage);
                Uri parse = Uri.parse(item);
                if(imageView != null){
                    ImageLoader.with(holder.itemView.getContext())
                            .load(parse).placeholder(VipImages.imagePlaceholder)
                            .error(VipImages.imagePlaceholder)
                            .into(imageView);
                }
            }
            // Unit marks success, and createFailure wraps the throwable, so the check below can
            // tell the two cases apart.
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // Only a failure carries an exception; on success failure stays null and nothing is
        // printed.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            failure.printStackTrace();
        }
    }
}
