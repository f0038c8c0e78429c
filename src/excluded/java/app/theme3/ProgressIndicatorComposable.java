/*
 * Stores every argument of one DialogComposables.ActionSection call so that the call can be
 * repeated later as a two-argument function. The constructor captures the values once. invoke
 * takes a Composer from its first argument, passes it with the captured values and flags derived
 * from changed back into ActionSection, and returns Unit.INSTANCE.
 */
package app.theme3;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function2;
import pp.Function3;

import u1.Modifier;

/**
 * Replays DialogComposables.ActionSection with the captured slots, layout, colour and placement.
 */
public final class ProgressIndicatorComposable implements Function2 {
    public final o1.g_2 leadingContent;

    public final o1.g_2 trailingContent;

    public final Modifier modifier;

    public final ButtonLayout dialogLayout;
    public final long color;

    public final Function3 content;

    public final PromptPlacement placement;

    public final o1.g_2 actions;

    /**
     * Change bitmask of the captured call; ORing in 1 turns 6 into 7 and leaves 7 as 7.
     */
    public final int changed;

    public ProgressIndicatorComposable(o1.g_2 leadingContent, o1.g_2 trailingContent, Modifier modifier, ButtonLayout dialogLayout, long color, Function3 content, PromptPlacement placement, o1.g_2 actions, int changed) {
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.dialogLayout = dialogLayout;
        this.color = color;
        this.content = content;
        this.placement = placement;
        this.actions = actions;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The flags are built from the captured changed value with bit 1 set on each re-invocation.
        int updateChangedFlags = d3_2.b(this.changed | 1);

        // The cast throws ClassCastException unless the first argument is a Composer; the second
        // argument is never read.
        DialogComposables.ActionSection(this.leadingContent, this.trailingContent, this.modifier, this.dialogLayout, this.color, this.content, this.placement, this.actions, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
