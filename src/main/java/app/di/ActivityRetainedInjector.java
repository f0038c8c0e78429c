/*
 * Acts as the fragment-level component that FragmentComponentBuilder builds. It sets the injected
 * fields of ChatDialogFragment and ZenbeTor from the application component. It forwards view-model
 * factory requests to the activity component it was built from. Both references are stored as
 * given and never replaced.
 */
package app.di;

import app.chat.ChatDialogFragment;
import app.chat.ChatFragmentInjector;
import app.ingameoverlay.ComponentInjector;
import app.ingameoverlay.ZenbeTor;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ActivityRetainedInjector implements
        FragmentComponent,
        ChatFragmentInjector,
        ComponentInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
    public final ApplicationComponent singleton;
    public final ActivityInjectorImpl activity;

    public ActivityRetainedInjector(ApplicationComponent singleton, ActivityInjectorImpl activity) {
        this.singleton = singleton;
        this.activity = activity;
    }

    @Override
    public void inject(ChatDialogFragment chatDialogFragment) {
        chatDialogFragment.analytics = singleton.analytics.get();
    }

    @Override
    public void inject(ZenbeTor zenbeTor) {
        zenbeTor.storeViewState = singleton.quadaVexStore.get();
        zenbeTor.dialogContent = singleton.userDataRepository.get();
        zenbeTor.analytics = singleton.analytics.get();
    }

    /**
     * Delegating keeps fragment view models on the same key list and builder setup as the
     * activity; each call still yields a new factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activity.getHiltInternalFactoryFactory();
    }
}
