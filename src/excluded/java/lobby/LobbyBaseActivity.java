package lobby;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.FullscreenActivity;

import ko.a_2;

import ko.f_2;

import no.b_2;

import java.util.Objects;

public abstract class LobbyBaseActivity extends FullscreenActivity implements b_2 {
    public f_2 savedStateHandleHolder;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built instance.
     */
    public volatile a_2 componentManagerCache;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public LobbyBaseActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        addOnContextAvailableListener(new LobbyInjectionListener(this));
    }

    public final a_2 componentManager() {
        // Double-checked locking around the lazily created component manager
        if (this.componentManagerCache == null) {
            Object object;
            object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new a_2(this);
                }
            }
        }
        return this.componentManagerCache;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        jo.c_2 factoryData = ((jo.a_2) co.a_2.c(this, jo.a_2.class)).a();
        // requireNonNull makes a null default factory fail here rather than inside the wrapping
        // factory.
        return new jo.d_2(factoryData.a, Objects.requireNonNull(defaultFactory), factoryData.b);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        f_2 f_2Var = componentManager().b();
        this.savedStateHandleHolder = f_2Var;
        // Extras are set only while the holder has none; onDestroy clears them, so the next
        // onCreate sets them again.
        if (f_2Var.a == null) {
            k6.a_2 defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            androidx.core.view.l0_2.f(f_2Var.b,
                    "setExtras should only be called for an Activity that extends ComponentActivity");
            f_2Var.a = defaultViewModelCreationExtras;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        f_2 f_2Var = this.savedStateHandleHolder;
        // Still null if onCreate never reached the assignment.
        if (f_2Var != null) {
            f_2Var.a = null;
        }
    }
}
