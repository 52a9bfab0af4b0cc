/*
 * Lets a module hand its UI to callers as a Fragment.
 */
package app.bridge.api.fragment;

import androidx.fragment.app.Fragment;

import app.bridge.api.registry.Module;

/**
 * 对外view module
 */
public interface FragmentModule extends Module {
    Fragment getFragment();
}
