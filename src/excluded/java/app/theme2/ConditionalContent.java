/*
 * Composable wrapper that asks the composer whether to run. If it may, it renders the captured
 * content inside the captured block scope; if not, it skips its group. Both paths return Unit.
 */
package app.theme2;

import lang.Unit;

import app.compose.ComposableBlock;
import app.compose.ComposeRenderers;

import composition.Composer;

import functions.Function2;

public final class ConditionalContent implements Function2 {

    public final ComposableBlock scope;
    public final Function2 content;

    public ConditionalContent(ComposableBlock composableBlock, Function2 function2) {
        scope = composableBlock;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = ((Composer) composer);

        // Skips the body when the inputs are unchanged.
        if (composer1.shouldCompose(((Integer) changed).intValue() & 1, (((Integer) changed).intValue() & 3) != 2)) {
            // With changed = 2 the composer receives (0, false), and with changed = 1 it receives
            // (1, true). Only a true answer reaches render, which gets two null arguments and flag
            // 6.
            ComposeRenderers.render(scope, null, null, content, composer1, 6);
        } else {
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
