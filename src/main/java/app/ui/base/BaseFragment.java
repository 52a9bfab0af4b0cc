/*
 * Base for fragments that inflate their layout only while no root view is held, keep that view
 * across view recreation, and run a data load driven by the user-visible hint. onAttach stores the
 * host activity. onCreateView inflates getLayoutId(), runs initViews, then re-applies the current
 * visibility hint so a fragment that is already visible loads at once. After that,
 * setUserVisibleHint sends each hint change to loadData, onFragmentVisible or onFragmentHidden.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import static app.autostart.util.Strings.decode;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public Activity hostActivity;
    /**
     * Set on first inflation; hint changes that arrive before it reach only the superclass.
     */
    public boolean isViewCreated;
    /**
     * Set by loadData, so an override of loadData must call super or every visible hint will call
     * loadData again.
     */
    public boolean isDataLoaded;
    public Map<Integer, View> cachedViews;

    public BaseFragment() {
        cachedViews = new LinkedHashMap<Integer, View>();
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, decode(""));
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity.
        this.setHostActivity((Activity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decode(""));
        // Reusing the kept rootView means a fragment whose view is recreated, as when it comes
        // back from the back stack, does not re-inflate or re-run initViews.
        if (this.rootView == null) {
            this.isViewCreated = true;
            this.rootView = inflater.inflate(getLayoutId(), container, false);
            if (getArguments() != null) {
                this.handleArguments(getArguments());
            }
            this.initViews(savedInstanceState);
            // Re-applying the current hint now that isViewCreated is true lets a fragment marked
            // visible before its view existed run loadData here.
            this.setUserVisibleHint(this.getUserVisibleHint());
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) return;

        // Example: the first true hint with the view ready and isDataLoaded false calls loadData,
        // a second true hint goes to onFragmentVisible, and any false hint calls onFragmentHidden.
        if (isVisibleToUser && rootView != null && !isDataLoaded) {
            loadData();
        } else if (isVisibleToUser) {
            onFragmentVisible();
        } else {
            onFragmentHidden();
        }
    }

    public final Activity getHostActivity() {
        Activity result = this.hostActivity;
        if (result == null) {
            // Reached if called before onAttach; the helper throws, so the throw null that follows
            // is never executed.
            Intrinsics.throwUninitializedPropertyAccessException(decode(""));
            throw null;
        }
        return result;
    }

    public final void setHostActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, decode(""));
        this.hostActivity = activity;
    }

    @LayoutRes
    public abstract int getLayoutId();


    public final void handleArguments(Bundle args) {

    }

    public abstract void initViews(Bundle savedInstanceState);

    public final View getRootView() {
        return this.rootView;
    }

    /**
     * The default only marks data as loaded; overrides do their own loading and call super.
     */
    public void loadData() {
        this.isDataLoaded = true;
    }

    public void onFragmentVisible() {

    }

    public void onFragmentHidden() {

    }


    public void clearViewCache() {
        this.cachedViews.clear();
    }
}
