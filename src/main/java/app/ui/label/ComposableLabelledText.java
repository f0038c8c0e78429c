package app.ui.label;


public final class ComposableLabelledText implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;

    public ComposableLabelledText(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier, String label, int changed)
    {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.label = label;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // A fixed flag value of 433 is used, not one taken from changedObj.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433);

        // Calls PlainTextField again with the captured value, callback, modifier and label.
        TextFieldsKtKt.PlainTextField(value, onValueChange, modifier, label, composer, updatedChanged);

        return kotlin.Unit.INSTANCE;
    }
}
