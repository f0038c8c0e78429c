/*
 * A Runnable that clears the owner's binding by calling setBinding(null) each time it runs.
 */
package app.ui2;

public final class ClearFieldRunnable implements Runnable {

    public final ViewBindingDelegate owner;

    public ClearFieldRunnable(ViewBindingDelegate owner) {

        this.owner = owner;

    }

    @Override
    public final void run() {

        owner.setBinding(null);

    }

}
