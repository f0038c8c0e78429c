/*
 * Factory that wraps the Resources from the injected ResourcesFactory in a new ResourceStrings on
 * each get() call; nothing is cached here.
 */
package app.chat.ui;

import android.content.res.Resources;

import core.ResourcesFactory;
import inject.Factory;

public final class ResourcesProvider implements Factory {
    public final ResourcesFactory resourcesProvider;

    public ResourcesProvider(ResourcesFactory resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        Resources resources = (Resources) resourcesProvider.get();
        return new ResourceStrings(resources);
    }
}
