package app.ui.label;

/**
 * Calls $onCheckedChange with the negation of $checked as captured at construction.
 */
public final class ToggleAction implements pp.a_2 {
    public final boolean $checked;
    public final pp.l $onCheckedChange;

    public ToggleAction(boolean z, pp.l function1) {
        this.$onCheckedChange = function1;
        this.$checked = z;
    }

    @Override
    public final Object invoke() {
        Boolean toggled = !this.$checked;
        this.$onCheckedChange.invoke(toggled);
        return ap.d0_2.a;
    }
}
