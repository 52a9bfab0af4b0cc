/*
 * Shows a pager of twenty banner images with matching titles in a RecyclerView, plus an image that
 * stores a preference and launches the camera module when clicked. onViewCreated builds the
 * adapter from the two parallel lists and sets it on the list. It then attaches a snap helper and
 * installs a touch listener so a parent cannot take over drags, and wires up the click. Views are
 * looked up through a per-fragment cache, which is cleared when the view is destroyed, so a
 * recreated view is looked up again.
 */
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
import app.bridge.api.image.CameraModule;
import app.bridge.api.registry.ServiceManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BannerFragment extends LazyLoadFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Paired by index with titles: entry 0 here is shown with titles entry 0, and so on through
     * all twenty.
     */
    public ArrayList<Integer> imageResIds = CollectionsKt.arrayListOf(new Integer[]{
            BannerDrawables.BANNER_IMAGE_01,
            BannerDrawables.BANNER_IMAGE_02,
            BannerDrawables.BANNER_IMAGE_03,
            BannerDrawables.BANNER_IMAGE_04,
            BannerDrawables.BANNER_IMAGE_05,
            BannerDrawables.BANNER_IMAGE_06,
            BannerDrawables.BANNER_IMAGE_07,
            BannerDrawables.BANNER_IMAGE_08,
            BannerDrawables.BANNER_IMAGE_09,
            BannerDrawables.BANNER_IMAGE_10,
            BannerDrawables.BANNER_IMAGE_11,
            BannerDrawables.BANNER_IMAGE_12,
            BannerDrawables.BANNER_IMAGE_13,
            BannerDrawables.BANNER_IMAGE_14,
            BannerDrawables.BANNER_IMAGE_15,
            BannerDrawables.BANNER_IMAGE_16,
            BannerDrawables.BANNER_IMAGE_17,
            BannerDrawables.BANNER_IMAGE_18,
            BannerDrawables.BANNER_IMAGE_19,
            BannerDrawables.BANNER_IMAGE_20});
    /**
     * Must stay the same length as imageResIds because the adapter reads it by the row position of
     * each image.
     */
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

    /**
     * requireContext throws if the fragment is not attached, so the preference write can fail
     * before the null-checked launch is reached.
     */
    public static final void openDetail(BannerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        PrefsUtil.put(fragment.requireContext(), Strings.decode(""), Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            ServiceManager.INSTANCE.getService(CameraModule.class).launch(context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_COMMON_SIGN), Strings.decode(""));
        }
    }

    @Override
    public int getLayoutId() {
        return BannerLayouts.FRAGMENT_LAYOUT;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, the cache would keep views from the destroyed hierarchy and return them
        // after the view is recreated.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, Strings.decode(""));
        super.onViewCreated(view, savedInstanceState);
        BaseQuickAdapter<Integer, BaseViewHolder> baseQuickAdapter = new BannerAdapter(titles);
        // The data list is set on the adapter before it is attached to the list.
        baseQuickAdapter.setList(imageResIds);
        ((RecyclerView) findCachedView(ViewRes.RECYCLER_VIEW)).setAdapter(baseQuickAdapter);
        // Makes scrolls settle on one item at a time, giving a paged feel to the horizontal list.
        new PagerSnapHelper().attachToRecyclerView((RecyclerView) findCachedView(ViewRes.RECYCLER_VIEW));
        ((RecyclerView) findCachedView(ViewRes.RECYCLER_VIEW)).setOnTouchListener(new TouchInterceptListener());
        ((ImageView) findCachedView(ViewRes.CLICK_IMAGE_VIEW)).setOnClickListener(view2 -> openDetail(this, view2));
    }

    /**
     * Left empty because all setup happens in onViewCreated.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    // Finds a view in the fragment's root by id and caches it once found.
    public View findCachedView(int id) {
        Map<Integer, View> cache = viewCache;
        View cachedView = cache.get(id);
        // Only non-null lookups are cached, so a miss is tried again on the next call.
        if (cachedView == null) {
            View root = getView();
            // Before the view exists or after it is destroyed, this returns null, and the casts
            // followed by calls in onViewCreated would then throw.
            if (root == null) {
                cachedView = null;
            } else {
                cachedView = root.findViewById(id);
                if (cachedView == null) {
                    cachedView = null;
                } else {
                    cache.put(id, cachedView);
                }
            }
        }
        return cachedView;
    }

}
