package app.gallery.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.weldeza.bridge.home.ResultType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.prefs.PrefsUtil;
import app.ui.base.LazyLoadFragment;
import app.autostart.util.Strings;
import app.bridge.api.image.ResultConfigProvider;
import app.bridge.api.image.EventTracker;
import app.bridge.api.registry.ServiceManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BannerFragment extends LazyLoadFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public ArrayList<Integer> imageResIds = CollectionsKt.arrayListOf(new Integer[]{
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_01),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_02),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_03),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_04),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_05),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_06),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_07),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_08),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_09),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_10),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_11),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_12),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_13),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_14),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_15),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_16),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_17),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_18),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_19),
            Integer.valueOf(DrawableRes2.BANNER_IMAGE_20)});
    public ArrayList<String> titles = CollectionsKt.arrayListOf(new String[]{
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode(""),
            Strings.decode("")});

    public static final void openDetail(BannerFragment bannerFragment, View view) {
        Intrinsics.checkNotNullParameter(bannerFragment, Strings.decode(""));
        PrefsUtil.put(bannerFragment.requireContext(), Strings.decode(""), Strings.decode(""));
        Context requireContext = bannerFragment.getContext();
        if (requireContext != null) {
            ServiceManager.INSTANCE.getService(EventTracker.class).launch(requireContext, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_COMMON_SIGN), Strings.decode(""));
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.FRAGMENT_LAYOUT;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, Strings.decode(""));
        super.onViewCreated(view, savedInstanceState);
        BaseQuickAdapter<Integer, BaseViewHolder> baseQuickAdapter = new BannerAdapter(titles);
        baseQuickAdapter.setList(imageResIds);
        ((RecyclerView) findCachedView(ViewRes.RECYCLER_VIEW)).setAdapter(baseQuickAdapter);
        new PagerSnapHelper().attachToRecyclerView((RecyclerView) findCachedView(ViewRes.RECYCLER_VIEW));
        ((RecyclerView) findCachedView(ViewRes.RECYCLER_VIEW)).setOnTouchListener(new TouchInterceptListener());
        ((ImageView) findCachedView(ViewRes.CLICK_IMAGE_VIEW)).setOnClickListener(view2 -> openDetail(this, view2));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    // Finds a view in the fragment's root by id and caches it once found.
    public View findCachedView(int id) {
        Map<Integer, View> view = viewCache;
        View findViewById = view.get(id);
        if (findViewById == null) {
            View view2 = getView();
            if (view2 == null) {
                findViewById = null;
            } else {
                findViewById = view2.findViewById(id);
                if (findViewById == null) {
                    findViewById = null;
                } else {
                    view.put(id, findViewById);
                }
            }
        }
        return findViewById;
    }

}
