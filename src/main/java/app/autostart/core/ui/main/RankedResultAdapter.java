/*
 * Binds Common items into rows of a BaseQuickAdapter list, inflating one result layout per row.
 * The constructor fixes wineMode for the adapter's lifetime. For each row, convert then chooses
 * between showing only a wine name and showing a keyword with its percentage score and label
 * image. Every row, in either mode, also gets a rank badge that drawableFor picks from the row's
 * layout position.
 */
package app.autostart.core.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.home.data.Common;

import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;
import app.feature.core.home.DrawableIds;
import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;

public final class RankedResultAdapter extends BaseQuickAdapter<Common, BaseViewHolder> {
    /**
     * Set once at construction. When true, rows show only the wine name and hide the score text
     * and the label image.
     */
    public final boolean wineMode;

    public RankedResultAdapter(boolean wineMode) {
        super(LayoutIds.itemResult, null);
        this.wineMode = wineMode;
    }

    // Positions 1 to 9 have their own drawable, every other position shares one
    public final int drawableFor(int position) {
        // For example, drawableFor(3) gives rankBadge3, while drawableFor(0) and drawableFor(12)
        // both give rankBadgeOther.
        return switch (position) {
            case 1 -> DrawableIds.rankBadge1;
            case 2 -> DrawableIds.rankBadge2;
            case 3 -> DrawableIds.rankBadge3;
            case 4 -> DrawableIds.rankBadge4;
            case 5 -> DrawableIds.rankBadge5;
            case 6 -> DrawableIds.rankBadge6;
            case 7 -> DrawableIds.rankBadge7;
            case 8 -> DrawableIds.rankBadge8;
            case 9 -> DrawableIds.rankBadge9;
            default -> DrawableIds.rankBadgeOther;
        };
    }

    @Override
    public void convert(BaseViewHolder holder, Common item) {
        Intrinsics.checkNotNullParameter(holder, Strings.decode(""));
        Intrinsics.checkNotNullParameter(item, Strings.decode(""));
        // The score is scaled by 100 and truncated by the int cast, not rounded: 0.876 gives 87
        // and 0.999 gives 99. It is computed for every row but only shown outside wine mode.
        String percent = String.valueOf((int) (item.getScore() * 100));
        // Each branch sets visibility explicitly in both directions because RecyclerView reuses
        // holders. A row bound in one mode must undo what the other mode set on the same views.
        if (wineMode) {
            TextView nameView = holder.getViewOrNull(ViewIds.itemName);
            if (nameView != null) {
                nameView.setText(item.getWineNameCn());
            }
            TextView percentView = holder.getViewOrNull(ViewIds.itemScore);
            if (percentView != null) {
                percentView.setVisibility(View.GONE);
            }
            View labelImage = holder.getViewOrNull(ViewIds.itemLabel);
            if (labelImage != null) {
                labelImage.setVisibility(View.GONE);
            }
        } else {
            // Outside wine mode, the same name view shows the keyword instead of the wine name.
            TextView keywordView = holder.getViewOrNull(ViewIds.itemName);
            if (keywordView != null) {
                keywordView.setText(item.getKeyword());
            }
            TextView percentView = holder.getViewOrNull(ViewIds.itemScore);
            if (percentView != null) {
                percentView.setText(percent + "%");
            }
            TextView percentLabel = holder.getViewOrNull(ViewIds.itemScore);
            if (percentLabel != null) {
                percentLabel.setVisibility(View.VISIBLE);
            }
            View labelImage = holder.getViewOrNull(ViewIds.itemLabel);
            if (labelImage != null) {
                labelImage.setVisibility(View.VISIBLE);
            }
        }
        // getLayoutPosition is the row's current place in the layout, so the badge follows that
        // position rather than anything stored in the item.
        ImageView imageView = holder.getViewOrNull(ViewIds.itemRank);
        if (imageView != null) {
            imageView.setImageResource(drawableFor(holder.getLayoutPosition()));
        }
    }
}
