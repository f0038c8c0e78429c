/*
 * Replays one TextFieldsKtKt.PlainTextField call as a Compose Function2: the value, change
 * callback, modifier, label and flag word are captured at construction, and invoke forwards them
 * with the given composer and returns kotlin.Unit.INSTANCE.
 */
package app.ui.label;


public final class ComposableLabelledText implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    private final int changed;

    public ComposableLabelledText(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, String label, int changed)
    {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        // composerObj must be a Composer; any other object throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // The caller's captured change flags are used, with the force bit set.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        // The argument order must match PlainTextField: value, callback, modifier, label, then
        // composer and flags.
        TextFieldsKtKt.PlainTextField(value, onValueChange, modifier, label, composer, updatedChanged);

        return kotlin.Unit.INSTANCE;
    }
}
