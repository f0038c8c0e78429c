package app.account;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class IconContentLambda implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final int value;

    public IconContentLambda(int changedFlags, int value, Modifier modifier) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // LoginDivider takes modifier, composer, flags and value (its defaults mask), an order that
        // differs from this constructor. Stored flags of 2 arrive as 3.
        LoginRegisterComponentsKt.LoginDivider(this.modifier, composer, updatedFlags, this.value);
        return Unit.INSTANCE;
    }
}
