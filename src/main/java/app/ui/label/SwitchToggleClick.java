/*
 * Handles a click by running onClick when it is non-null. Otherwise it passes the opposite of the
 * captured checked flag to onCheckedChange, so checked false sends true.
 */
package app.ui.label;

public final class SwitchToggleClick implements kotlin.jvm.functions.Function0 {
    public final boolean $checked;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final kotlin.jvm.functions.Function1 $onCheckedChange;

    public SwitchToggleClick(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, boolean z) {
        this.$onClick = function0;
        this.$onCheckedChange = function1;
        this.$checked = z;
    }

    @Override
    public final Object invoke() {
        kotlin.jvm.functions.Function0 function0 = this.$onClick;
        if (function0 != null) {
            function0.invoke();
        } else {
            // $checked is fixed at construction, so repeated invocations send the same value until
            // a new instance is made.
            Boolean toggled = !this.$checked;
            this.$onCheckedChange.invoke(toggled);
        }
        return kotlin.Unit.INSTANCE;
    }
}
