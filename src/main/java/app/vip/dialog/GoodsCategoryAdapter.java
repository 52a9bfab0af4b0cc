/*
 * Renders one row per category name, each showing the name above a three-column grid of the image
 * strings stored under that name in the shared map. Every bind reads the map again and builds a
 * new GoodsImageAdapter for the nested grid, so nothing is cached between binds.
 */
package app.vip.dialog;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.common.LayoutResIds;
import app.ui.common.ViewIds;

public final class GoodsCategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Maps each category name to its image strings. The map is held by reference, so changes the
     * caller makes to it appear on the next bind.
     */
    public final HashMap<String, List<String>> categoryMap;

    public GoodsCategoryAdapter(HashMap<String, List<String>> categoryMap) {
        super(LayoutResIds.itemGoodsCategory);
        this.categoryMap = categoryMap;
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        TextView nameView = holder.getViewOrNull(ViewIds.categoryName);
        if(nameView != null){
            nameView.setText(item);
        }
        // The loop compares each key with equals, so it collects only the list stored under item.
        // A name missing from the map gives an empty grid.
        ArrayList goods = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : this.categoryMap.entrySet()) {
            if (entry.getKey().equals(item)) goods.addAll(entry.getValue());
        }
        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // row held before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        RecyclerView recyclerView = holder.getViewOrNull(ViewIds.goodsList);
        if(recyclerView != null){
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        GoodsImageAdapter goodsImageAdapter = new GoodsImageAdapter();
        goodsImageAdapter.setList(goods);
        RecyclerView recyclerView2 = holder.getViewOrNull(ViewIds.goodsList);
        if(recyclerView2 != null){
            recyclerView2.setAdapter(goodsImageAdapter);
        }

    }
}
