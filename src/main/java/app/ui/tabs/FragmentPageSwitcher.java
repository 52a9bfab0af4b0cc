/*
 * Switches tab pages in one container by hiding the previous fragment and showing or adding the
 * selected one in a single transaction that is committed at once. Fragments are created on demand
 * through the factory passed to setFragmentFactory, which must be set before a page with no
 * existing fragment is selected, and are cached per position. instantiateFragment first looks in
 * the manager for a fragment under a tag built from container id and position, so restored pages
 * are reused and marked for a lazy refresh. Visibility reaches the fragments through
 * setMenuVisibility and setUserVisibleHint.
 */
package app.ui.tabs;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.result.TabBarView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import static app.autostart.util.Strings.decode;
import app.ui.base.LazyLoadFragment;

public final class FragmentPageSwitcher implements TabBarView.OnTabSelectedListener {
    public FragmentManager fragmentManager;
    @IdRes public int containerId;
    public Fragment[] fragments;
    public Function1<? super Integer, ? extends Fragment> fragmentFactory;

    /**
     * -1 means no page has been selected yet; positions index fragments, so they must lie in 0 to
     * pageCount - 1.
     */
    public int currentPosition = -1;
    /**
     * Shared by onTabSelected and instantiateFragment so the hide, add and show steps of one
     * switch land in one transaction; cleared after commit.
     */
    public FragmentTransaction transaction;

    public FragmentPageSwitcher(FragmentActivity activity, @IdRes int containerId, int pageCount) {
        Intrinsics.checkNotNullParameter(activity, decode(""));
        FragmentManager manager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, decode(""));
        fragmentManager = manager;
        this.containerId = containerId;
        fragments = new Fragment[pageCount];
    }

    public final Fragment createFragment(int pos) {
        return getFragmentFactory().invoke(pos);
    }

    public final String buildTag(int viewId, long id) {
        // Example: container 42 and position 1 give a fixed prefix followed by 42:1; the same key
        // finds the fragment again after the activity is recreated.
        return decode("") + viewId + ":" + id;
    }

    public final Function1<Integer, Fragment> getFragmentFactory() {
        Function1<? super Integer, ? extends Fragment> factory = this.fragmentFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(""));
            throw null;
        }
        return (Function1<Integer, Fragment>) factory;
    }

    @Override
    public void onTabSelected(int position) {
        // Reselecting the current tab returns early and leaves no transaction open.
        if (position == this.currentPosition) return;

        if (this.transaction == null) {
            this.transaction = fragmentManager.beginTransaction();
        }

        int previousPosition = this.currentPosition;
        if (previousPosition != -1) {
            Fragment fragment = this.fragments[previousPosition];
            if (fragment != null) {
                fragment.setMenuVisibility(false);
                // A false hint runs onFragmentHidden in BaseFragment subclasses once their view
                // exists.
                fragment.setUserVisibleHint(false);
                if (this.transaction != null) {
                    this.transaction.hide(fragment);
                }
            }
        }

        Fragment item = this.fragments[position];
        // A position with no cached fragment goes through instantiateFragment, which adds or shows
        // the fragment itself, so show is called here only for cached ones.
        if (item == null) {
            item = instantiateFragment(position);
            this.fragments[position] = item;
        } else if (this.transaction != null) {
            this.transaction.show(item);
        }

        if (item != null) {
            item.setMenuVisibility(true);
        }
        // The true hint triggers the first loadData, or later onFragmentVisible, in BaseFragment
        // subclasses.
        item.setUserVisibleHint(true);
        this.currentPosition = position;
        if (this.transaction != null) {
            // Committing now while allowing state loss applies the switch at once, even after the
            // activity state has been saved.
            this.transaction.commitNowAllowingStateLoss();
        }

        this.transaction = null;
    }

    public final void setFragmentFactory(Function1<? super Integer, ? extends Fragment> factory) {
        Intrinsics.checkNotNullParameter(factory, decode(""));
        this.fragmentFactory = factory;
    }

    public final Fragment instantiateFragment(int pos) {
        if (this.transaction == null) {
            this.transaction = fragmentManager.beginTransaction();
        }

        String tag = buildTag(this.containerId, pos);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment == null) {
            fragment = createFragment(pos);
            if (this.transaction != null) {
                // A new fragment is added under the tag so a later lookup finds it.
                this.transaction.add(this.containerId, fragment, tag);
            }
        } else {
            // A fragment found by tag is already in the manager; it is shown and, if lazy, flagged
            // so its next visible notification schedules a refresh.
            if (this.transaction != null) {
                this.transaction.show(fragment);
            }
            if (fragment instanceof LazyLoadFragment) {
                ((LazyLoadFragment) fragment).markNeedsLoad();
            }
        }

        return fragment;
    }
}
