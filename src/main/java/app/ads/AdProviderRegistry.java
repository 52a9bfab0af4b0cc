/*
 * Keeps one static list of ad providers, kept sorted by descending priority as each is inserted.
 */
package app.ads;

import android.app.Application;

import com.example.ads.provider.AdProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The registered ad providers, highest priority first; a provider that is not enabled is left out.
 */
public final class AdProviderRegistry {
    public static final List<AdProvider> providers = new ArrayList<>();

    public static void register(Application app, AdProvider provider) {
        // Disabled providers are skipped, and so are ones already present by equals, so
        // registering a provider twice has no effect.
        if (!provider.isEnabled(app) || providers.contains(provider)) return;
        int i = 0;
        while (i < providers.size() && providers.get(i).getPriority() >= provider.getPriority()) i++;
        providers.add(i, provider);
    }
}
