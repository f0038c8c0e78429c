/*
 * Composable content for a selectable section. Unless the composer skips it, it builds
 * warning-themed selection colors, a 1 to 99 range and a modifier, and remembers a
 * FloatToIntAdapter around onSelect. It then passes these to SelectableSectionContent together
 * with size, onClick, state and two composable lambdas. The adapter is recreated only when
 * onSelect changes or nothing is remembered yet. Both branches return Unit.
 */
package pelnefen;

import lang.Unit;

import app.compose.ComposeDefaults;
import app.compose.SelectionColors;
import app.compose.SelectionControlsKt;

import app.theme2.WarningColors;

import graphics.ColorDefaults;

import selection.SelectionState;

import composition.Composer;

import lambdas.ComposableFunction;
import lambdas.ComposableLambdas;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import json.Modifier;

import ranges.Limits;

public final class SelectableSection implements Function2 {
    public final int size;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final SelectionState state;

    public SelectableSection(int size, Function1 onSelect, Function0 onClick, SelectionState state) {
        this.size = size;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int mask = ((Integer) changed).intValue() & 3;
        // changed = 2 gives shouldCompose(0, false), and changed = 3 gives (1, true).
        if (composer1.shouldCompose(((Integer) changed).intValue() & 1, mask != 2)) {
            ComposeDefaults defaults = ComposeDefaults.Default;
            long containerColor = ColorDefaults.surface;
            long labelColor = WarningColors.container;
            long checkedColor = WarningColors.content;

            // The surface color takes the first slot, and the warning container and content colors
            // take the second and fourth. The two 0L slots are passed as zero.
            SelectionColors colors = ComposeDefaults.colors(
                    containerColor,
                    labelColor,
                    0L,
                    checkedColor,
                    0L,
                    composer1,
                    1012
            );

            // size is widened to float and becomes the section's first argument. Limits(1.0F, 99)
            // goes in as the range argument near the end of the call.
            float minValue = size;
            Limits range = new Limits(1.0F, 99);

            Modifier modifier = androidx.compose.foundation.layout.b_2.d(Modifier.ModifierCompanion.INSTANCE, 4);
            modifier = androidx.compose.foundation.layout.b_2.o(modifier, 0, 217);

            Function1 wrappedChange = onSelect;
            boolean shouldUpdate = composer1.changed(wrappedChange);
            Object cache = composer1.rememberedValue();

            // Reuses the remembered adapter unless the callback changed.
            if (shouldUpdate || cache == Composer.Companion.Empty) {
                // onSelect then receives ints: a float 42.9F reaching the adapter calls it with
                // 42.
                cache = new FloatToIntAdapter(wrappedChange);
                composer1.updateRememberedValue(cache);
            }

            Function1 changeAdapter = (Function1) cache;

            // Both lambdas are created with fixed keys against this composer. The first wraps
            // state, and the second wraps the colors built above.
            ComposableFunction selectionContent = ComposableLambdas.composableLambda(2140816328, new PelneFenContentHost((SelectionState) state), composer1);
            ComposableFunction textContent = ComposableLambdas.composableLambda(1764982857, new HelpButton(4, colors), composer1);

            Function0 onClick1 = onClick;
            SelectionState selectionState = state;

            SelectionControlsKt.SelectableSectionContent(
                    minValue,
                    changeAdapter,
                    modifier,
                    true,
                    onClick1,
                    colors,
                    selectionState,
                    100,
                    selectionContent,
                    textContent,
                    range,
                    composer1,
                    920128896,
                    0
            );
        } else {
            // Skipping jumps to the end of the group, so nothing above runs this pass, including
            // the remembered-adapter lookup.
            composer1.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
