/*
 * A Function1 that takes a LifecycleOwner and registers a DestroyObserver for the stored
 * ViewBindingDelegate on its lifecycle.
 */
package app.ui2;

import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleObserverAttach implements Function1 {

    public final ViewBindingDelegate owner;

    public LifecycleObserverAttach(ViewBindingDelegate owner) {

        this.owner = owner;

    }

    /**
     * Each call adds a new observer instance, so invoking this twice registers two observers.
     */
    @Override
    public final Object invoke(Object owner) {

        ((LifecycleOwner)owner).getLifecycle().addObserver(new DestroyObserver(this.owner));

        return Unit.INSTANCE;

    }

}
