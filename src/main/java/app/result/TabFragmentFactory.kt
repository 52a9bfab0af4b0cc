/*
 * Maps a tab position to a fragment for MainActivity's page switcher. Position 0 gives a new home
 * fragment, positions 1 and 2 take the fragment from registry modules, and any other position
 * gives a ViewCacheFragment.
 */
package app.result

import androidx.fragment.app.Fragment
import app.bridge.api.fragment.FragmentModule
import app.bridge.api.registry.ServiceManager
import app.bridge.api.user.UserModule
import app.feature.core.home.ViewCacheFragment
import com.weldeza.stepcount.home.HomeFragment

/** Creates the fragment for each tab position. */
object TabFragmentFactory : (Int) -> Fragment {

    override fun invoke(position: Int): Fragment {
        return when (position) {
            // Each call builds a new home fragment.
            0 -> HomeFragment()

            1 ->
                ServiceManager.getService(
                    FragmentModule::class.java
                ).fragment

            2 ->
                ServiceManager.getService(
                    UserModule::class.java
                ).fragment

            else -> ViewCacheFragment()
        }
    }
}
