/*
 * Adapts a pp.a_2 action into an emitted event: each invoke wraps the action in a new
 * ActionCallback and passes it to scope.emit, then returns ap.d0_2.a.
 */
package app.ui.label;

import actions.ActionCallback;
import app.compose2.ActionEmitter;

public final class ActionInvoker implements pp.a_2 {
    public final ActionEmitter scope;
    public final pp.a_2 action;

    public ActionInvoker(ActionEmitter scope, pp.a_2 action)
    {
        this.scope = scope;
        this.action = action;
    }

    @Override
    public final Object invoke()
    {
        ActionCallback callback = new ActionCallback(1, action);
        scope.emit(callback);

        return ap.d0_2.a;
    }
}
