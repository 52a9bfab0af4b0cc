/*
 * Binds each VIP goods entry to a list row, highlights one selected row and switches between a
 * trial layout and a regular layout. The selected index lives in selectedPosition, and convert
 * compares it with each holder's adapter position, so setSelectedPosition redraws every row.
 * Because holders are reused, convert resets the visibilities and the price constraint that it may
 * have changed for an earlier item. The trial branch returns early after hiding the secondary
 * labels.
 */
package app.vip.dialog;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.stepcount.mine.api.GoodsExtra;
import com.weldeza.stepcount.mine.api.VipGoods;

import kotlin.jvm.internal.Intrinsics;

import app.ui.common.DrawableResIds;
import app.ui.common.LayoutResIds;
import app.ui.common.ViewIds;
import app.autostart.util.Strings;

public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; a value that matches no row, such as -1, leaves
     * every row with the normal background.
     */
    public int selectedPosition;

    public VipGoodsAdapter(int selectedPosition) {
        super(LayoutResIds.item_vip_goods);
        this.selectedPosition = selectedPosition;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh makes both the previously selected row and the new one rebind, so each
        // gets the right background.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, VipGoods vipGoods) {
        String text;
        String str;
        Intrinsics.checkNotNullParameter(baseViewHolder, Strings.decode(""));
        Intrinsics.checkNotNullParameter(vipGoods, Strings.decode(""));
        ConstraintLayout constraintLayout = baseViewHolder.getViewOrNull(ViewIds.cl_item);
        if (this.selectedPosition == baseViewHolder.getAdapterPosition()) {
            if (constraintLayout != null) {
                constraintLayout.setBackgroundResource(DrawableResIds.bg_goods_selected);
            }
        } else if (constraintLayout != null) {
            constraintLayout.setBackgroundResource(DrawableResIds.bg_goods_normal);
        }
        TextView textView = baseViewHolder.getViewOrNull(ViewIds.tv_goods_name);
        if (textView != null) {
            textView.setText(vipGoods.getGoodsName());
        }
        TextView textView2 = baseViewHolder.getViewOrNull(ViewIds.tv_price);
        if (textView2 != null) {
            textView2.setText(vipGoods.getPrice());
        }
        TextView textView3 = baseViewHolder.getViewOrNull(ViewIds.tv_ori_price);
        if (textView3 != null) {
            textView3.setText(vipGoods.getOriPrice());
        }
        TextView textView4 = baseViewHolder.getViewOrNull(ViewIds.tv_every_price);
        // Shared empty default for the per-unit price and the tag: a missing extra or a missing
        // field shows an empty string, so a reused row never keeps the previous item's text.
        String str2 = "";
        if (textView4 != null) {
            GoodsExtra extra = vipGoods.getExtra();
            if (extra == null || (str = extra.getEveryPrice()) == null) {
                str = str2;
            }
            textView4.setText(str);
        }
        TextView textView5 = baseViewHolder.getViewOrNull(ViewIds.tv_tag);
        if (textView5 != null) {
            GoodsExtra extra2 = vipGoods.getExtra();
            if (!(extra2 == null || (text = extra2.getTag()) == null)) {
                str2 = text;
            }
            textView5.setText(str2);
        }
        TextView textView6 = baseViewHolder.getViewOrNull(ViewIds.tv_tag);
        if (textView6 != null) {
            GoodsExtra extra3 = vipGoods.getExtra();
            String tag = extra3 == null ? null : extra3.getTag();
            // A null or empty tag hides the label; for example, a tag of "" gives GONE here, and
            // the later non-trial check skips it, so it stays hidden.
            textView6.setVisibility(tag == null || tag.length() == 0 ? View.GONE : View.VISIBLE);
        }
        TextView textView7 = baseViewHolder.getViewOrNull(ViewIds.tv_ori_price);
        TextPaint paint = textView7 == null ? null : textView7.getPaint();
        if (paint != null) {
            GoodsExtra extra4 = vipGoods.getExtra();
            // Strike-through is applied only when the extra's underline value equals the decoded
            // constant; otherwise, including when extra is null, the flags are set to 0.
            paint.setFlags(Intrinsics.areEqual(extra4 == null ? null : extra4.getUnderLine(), Strings.decode("")) ? Paint.STRIKE_THRU_TEXT_FLAG : 0);
        }
        if (vipGoods.isTrial() == 1) {
            // Trial goods: price is centered in the item and the other labels are hidden
            TextView textView8 = baseViewHolder.getViewOrNull(ViewIds.tv_price);
            if (textView8 != null) {
                ViewGroup.LayoutParams layoutParams = textView8.getLayoutParams();
                if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
                    layoutParams = null;
                }
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                if (layoutParams2 != null) {
                    // Pinning the price to the parent on all four sides centers it horizontally,
                    // and the 0.7 vertical bias puts it below the vertical middle.
                    layoutParams2.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (layoutParams2 != null) {
                    layoutParams2.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (layoutParams2 != null) {
                    layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (layoutParams2 != null) {
                    layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                }
                if (layoutParams2 != null) {
                    layoutParams2.verticalBias = 0.7f;
                }
            }
            TextView textView9 = baseViewHolder.getViewOrNull(ViewIds.tv_tag);
            if (textView9 != null) {
                textView9.setVisibility(View.GONE);
            }
            TextView textView10 = baseViewHolder.getViewOrNull(ViewIds.tv_ori_price);
            if (textView10 != null) {
                textView10.setVisibility(View.GONE);
            }
            TextView textView11 = baseViewHolder.getViewOrNull(ViewIds.tv_every_price);
            if (textView11 != null) {
                textView11.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // Regular goods undo what the trial branch may have done to a reused holder: the tag
        // reappears only when it is non-empty, and the original and per-unit prices are shown
        // again.
        GoodsExtra extra5 = vipGoods.getExtra();
        String tag2 = extra5 == null ? null : extra5.getTag();
        if (tag2 != null && tag2.length() != 0) {
            TextView textView12 = baseViewHolder.getViewOrNull(ViewIds.tv_tag);
            if (textView12 != null) {
                textView12.setVisibility(View.VISIBLE);
            }
        }
        TextView textView13 = baseViewHolder.getViewOrNull(ViewIds.tv_ori_price);
        if (textView13 != null) {
            textView13.setVisibility(View.VISIBLE);
        }
        TextView textView14 = baseViewHolder.getViewOrNull(ViewIds.tv_every_price);
        if (textView14 != null) {
            textView14.setVisibility(View.VISIBLE);
        }
        TextView textView15 = baseViewHolder.getViewOrNull(ViewIds.tv_price);
        if (textView15 != null) {
            ViewGroup.LayoutParams layoutParams3 = textView15.getLayoutParams();
            if (!(layoutParams3 instanceof ConstraintLayout.LayoutParams)) {
                layoutParams3 = null;
            }
            ConstraintLayout.LayoutParams layoutParams4 = (ConstraintLayout.LayoutParams) layoutParams3;
            // If the price view's params are not ConstraintLayout params, the view is left
            // unchanged; otherwise the price is anchored below the goods name.
            if (layoutParams4 == null) {
                return;
            }
            layoutParams4.topToBottom = ViewIds.tv_goods_name;
        }
    }
}
