package app.ui.label;

/**
 * A non-null $onClick runs instead of the toggle. Otherwise $onCheckedChange gets !$checked and
 * must be non-null.
 */
public final class SwitchToggleClick implements pp.a_2 {
    public final boolean $checked;
    public final pp.a_2 $onClick;
    public final pp.l $onCheckedChange;

    public SwitchToggleClick(pp.a_2 function0, pp.l function1, boolean z) {
        this.$onClick = function0;
        this.$onCheckedChange = function1;
        this.$checked = z;
    }

    @Override
    public final Object invoke() {
        pp.a_2 function0 = this.$onClick;
        if (function0 != null) {
            function0.invoke();
        } else {
            Boolean toggled = !this.$checked;
            this.$onCheckedChange.invoke(toggled);
        }
        return ap.d0_2.a;
    }
}
