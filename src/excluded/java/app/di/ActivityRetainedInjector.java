package app.di;

import app.chat.ChatDialogFragment;
import app.chat.ChatFragmentInjector;
import app.ingameoverlay.ComponentInjector;
import app.ingameoverlay.ZenbeTor;

/**
 * Injects the chat and global store dialogs from application-level providers.
 */
public final class ActivityRetainedInjector implements
        ChatFragmentInjector,
        ComponentInjector,
        jo.b_2,
        no.a_2 {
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
    public void injectMessageTarget(ZenbeTor zenbeTor) {
        zenbeTor.storeViewState = singleton.quadaVexStore.get();
        zenbeTor.dialogContent = singleton.userDataRepository.get();
        zenbeTor.analytics = singleton.analytics.get();
    }

    /**
     * Delegates to the activity injector, so both objects return a factory over the same
     * view-model key set.
     */
    @Override
    public jo.c_2 a() {
        return activity.a();
    }
}
