/*
 * Replays ErrorMessageKt.ErrorMessage with a stored modifier, title, description and click
 * callback each time invoke gets a Composer. The changed word has bit 0 set before
 * RecomposeScopeImplKt.updateChangedFlags normalizes it. The defaults word goes through untouched.
 */
package app.shop.ui;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ShopContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String description;
    /**
     * Handed to ErrorMessage as is; this class never invokes it itself.
     */
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultsFlags;

    public ShopContentLambda(Modifier modifier, String title, String description, 
                                Function0 onClick, int changedFlags, int defaultsFlags) {
        this.modifier = modifier;
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        Composer composer = (Composer)value1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int defaults = this.defaultsFlags;
        ErrorMessageKt.ErrorMessage(modifier, title, description, onClick, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
