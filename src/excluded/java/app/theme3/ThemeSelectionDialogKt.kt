package app.theme3

fun showThemeDialog(
    selectedTheme: String,
    onDismiss: ArrayList<String>,
    onConfirm: u1.i_2,
    onReset: () -> Unit,
    dismissText: (String) -> Unit,
    resetText: () -> Unit,
    composer: g1.p_2,
    changed: Int,
) {
    val dialogComposer = composer.q(-1919487978)
    // Each checked argument adds a changed bit (4, 32, 16384, 131072) or an unchanged bit (2, 16,
    // 8192, 65536).
    val dirty = changed or
        (if (dialogComposer.L(selectedTheme)) 4 else 2) or
        (if (dialogComposer.m(onDismiss)) 32 else 16) or
        (if (dialogComposer.m(dismissText)) 16384 else 8192) or
        (if (dialogComposer.m(resetText)) 131072 else 65536)
    val modifier: u1.i_2
    // 74770 is 0x12412: the run is skipped only when every checked slot reports unchanged and bit
    // 1 is clear.
    if (dialogComposer.D(dirty and 1, (0x12413 and dirty) != 74770)) {
        val empty = g1.p_2.a_2.a
        var confirm = dialogComposer.h()
        if (confirm === empty) {
            confirm = { onReset() }
            dialogComposer.F(confirm)
        }
        // Bits 0x70000 hold resetText's slot; 131072 means it changed, so reset is rebuilt.
        val resetChanged = (dirty and 0x70000) == 131072
        var reset = dialogComposer.h()
        if (resetChanged || reset === empty) {
            reset = { resetText() }
            dialogComposer.F(reset)
        }
        DialogBaseConfigurator(
            "Select Theme", "OK", confirm as () -> Unit, null, false, null, "Reset to Default",
            reset as () -> Unit, false, null, null, null,
            o1.h_2.b(850384635, ThemeOptionsList(onDismiss, selectedTheme, dismissText), dialogComposer),
            dialogComposer, 1572918, 3072, 7992,
        )
        modifier = u1.i_2.a_2.b
    } else {
        dialogComposer.w()
        // A skipped composition hands the caller's modifier on to the restart
        modifier = onConfirm
    }
    // The restart receives changed, not dirty, so the next run checks every argument again.
    val restartScope = dialogComposer.X()
    if (restartScope != null) {
        restartScope.d =
            ShowThemeDialogRestart(selectedTheme, onDismiss, modifier, onReset, dismissText, resetText, changed)
    }
}
