package app.ui.label;

/**
 * A non-null $onClick replaces the toggle entirely. Only when it is null is $onCheckedChange
 * called with !$checked, so it must be non-null then.
 */
public final class CheckToggleClick implements pp.a_2 {
    public final boolean $checked;
    public final pp.a_2 $onClick;
    public final pp.l $onCheckedChange;

    public CheckToggleClick(pp.a_2 function0, pp.l function1, boolean z) {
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
