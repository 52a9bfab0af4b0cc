/*
 * Shows ResultLaunchInfo entries as a two-column grid in a RecyclerView inflated from
 * view_grid_menu. The adapter is created lazily by GridMenuAdapterFactory on first use and cast to
 * ImageListAdapter. initView, run from the constructor, sets the layout manager, spacing, adapter
 * and nested scrolling. Callers push data with setNewDataList and receive clicks as the clicked
 * entry's CameraConfig through setOnItemClickListener. Views found by id are kept in viewCache, so
 * later lookups skip findViewById.
 */
package app.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.stepcount.common_ui.view.GridMenuAdapterFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;
import app.base.common.ui.Ids;
import app.base.common.ui.Layouts;
import app.ui.main.adapter.ImageListAdapter;
import app.base.common.ui.util.GridSpacingDecoration;
import analytics.events.DensityUtils;
import app.bridge.api.image.ResultLaunchInfo;

/**
 * 网格列表 菜单UI
 */
public final class GridMenuView extends FrameLayout {
    /**
     * Resolved once; getGridViewAdapter throws ClassCastException if the factory yields anything
     * other than an ImageListAdapter.
     */
    public final Lazy gridViewAdapter =
            LazyKt.lazy(GridMenuAdapterFactory.INSTANCE);

    public GridMenuView(Context context, AttributeSet attrs) {
        // Passes -1 as the default style attribute.
        this(context, attrs, -1);
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
    }

    public GridMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        // Must be assigned before initView, because getCachedView reads this field and it has no
        // initializer.
        viewCache = new LinkedHashMap<>();
        initView();
    }

    private final ImageListAdapter getGridViewAdapter() {
        return (ImageListAdapter) gridViewAdapter.getValue();
    }

    /**
     * 设置新的列表数据
     */
    public final void setNewDataList(ArrayList<ResultLaunchInfo> requestList) {
        Intrinsics.checkNotNullParameter(requestList, Strings.decode(""));
        // setList replaces the whole list rather than appending.
        getGridViewAdapter().setList(requestList);
    }

    /**
     * 监听item点击
     *
     * @param onItemClick (CameraConfig) -> Unit 闭包
     */
    public final void setOnItemClickListener(Function1<? super CameraConfig, Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(onItemClick, Strings.decode(""));
        // The adapter's raw callback goes through dispatchItemClick, which turns the position into
        // a CameraConfig and skips items of other types.
        getGridViewAdapter().setOnItemClickListener(
                (adapter, view, position) -> dispatchItemClick(
                        onItemClick, adapter, view, position));
    }


    public final void initView() {
        inflate(getContext(), Layouts.view_grid_menu, this);
        // The first lookup stores the view, so the later lookups below come from viewCache.
        RecyclerView recyclerView = (RecyclerView) getCachedView(Ids.recycler_view);
        if (recyclerView != null) {
            // Two spans, matching the column count passed to the spacing decoration.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(Ids.recycler_view);
        if (recyclerView2 != null) {
            // 8dp is converted to pixels for both spacing arguments.
            recyclerView2.addItemDecoration(new GridSpacingDecoration(2,
                    DensityUtils.dpToPx(8),
                    DensityUtils.dpToPx(8),
                    true));
        }
        RecyclerView recyclerView3 = (RecyclerView) getCachedView(Ids.recycler_view);
        if (recyclerView3 != null) recyclerView3.setAdapter(getGridViewAdapter());
        RecyclerView recyclerView4 = (RecyclerView) getCachedView(Ids.recycler_view);
        // The grid takes no part in nested scrolling itself.
        if (recyclerView4 != null) recyclerView4.setNestedScrollingEnabled(false);
    }

    // Finds a view by id and remembers it once found
    public View getCachedView(int id) {
        // A failed lookup (null) is not stored, so it is retried on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) viewCache.put(id, view);
        }
        return view;
    }

    public Map<Integer,View> viewCache;

    public static final void dispatchItemClick(
            Function1<? super CameraConfig, Unit> action,
            BaseQuickAdapter<?, ?> adapter,
            View view,
            int position) {
        Intrinsics.checkNotNullParameter(action, Strings.decode(""));
        Intrinsics.checkNotNullParameter(adapter, Strings.decode(""));
        Intrinsics.checkNotNullParameter(view, Strings.decode(""));
        Object item = adapter.getItem(position);
        // A null item or one of another type leads to no callback.
        ResultLaunchInfo entity = item instanceof ResultLaunchInfo ? (ResultLaunchInfo) item : null;
        if (entity != null) action.invoke(entity.getCameraConfig());
    }
}
