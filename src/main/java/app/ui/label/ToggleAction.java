/*
 * Always reports the opposite of the captured checked flag to onCheckedChange, for example false
 * when checked was true, and then returns Unit.
 */
package app.ui.label;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final boolean $checked;
    public final kotlin.jvm.functions.Function1 $onCheckedChange;

    public ToggleAction(boolean z, kotlin.jvm.functions.Function1 function1) {
        this.$onCheckedChange = function1;
        this.$checked = z;
    }

    @Override
    public final Object invoke() {
        Boolean toggled = !this.$checked;
        // A null onCheckedChange makes this call throw a NullPointerException.
        this.$onCheckedChange.invoke(toggled);
        return kotlin.Unit.INSTANCE;
    }
}
