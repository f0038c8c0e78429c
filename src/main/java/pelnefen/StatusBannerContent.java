/*
 * Stores the nine arguments of one PelneFenScreen call. When invoked as a composable with
 * (composer, changed), it issues that call again with the composer, a changed value from
 * updateChangedFlags(1) and the captured defaultFlags, then returns Unit. Every replay uses the
 * constant 1 for the changed value, whatever the original call passed.
 */
package pelnefen;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Recomposition entry that calls PelneFenScreen again with every captured argument.
 */
public final class StatusBannerContent implements Function2 {

    public final Modifier modifier;
    public final int titleRes;
    public final int subtitleRes;
    public final int icon;

    /**
     * onAction is the only one-argument callback; the four Function0 handlers follow it in the
     * order dismiss, retry, cancel, back.
     */
    public final Function1 onAction;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onBack;

    /**
     * Forwarded unchanged as the last argument on each replay.
     */
    public final int defaultFlags;

    public StatusBannerContent(
            Modifier modifier,
            int titleRes,
            int subtitleRes,
            int icon,
            Function1 onAction,
            Function0 onDismiss,
            Function0 onRetry,
            Function0 onCancel,
            Function0 onBack,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.icon = icon;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        ((Integer) changed).intValue();

        // Computed afresh on each invocation; the changed argument of invoke does not affect it.
        int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(1);

        // The argument order must match PelneFenScreen. The three ints and the four Function0
        // callbacks share types, so a swap here still compiles but wires the wrong resource or
        // handler.
        PelneFenComposeKt.PelneFenScreen(
                modifier,
                titleRes,
                subtitleRes,
                icon,
                onAction,
                onDismiss,
                onRetry,
                onCancel,
                onBack,
                composer1,
                updatedFlag,
                defaultFlags
        );

        return Unit.INSTANCE;
    }
}
