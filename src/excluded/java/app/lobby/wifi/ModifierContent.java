package app.lobby.wifi;

import ap.Unit;

import g1.Composer;
import g1.d3_2;

import pp.Function2;

public final class ModifierContent implements Function2 {
    public final u1.Modifier modifier;

    /**
     * The flags argument is dropped, and invoke always passes 1 with the stored modifier.
     */
    public ModifierContent(u1.Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        ((Integer) b).intValue();

        int flags = 1;
        int changed = d3_2.b(flags);

        PreloadDownloadPlaceholderKt.PreloadDownloadPlaceholder(modifier, composer, changed);

        return Unit.INSTANCE;
    }
}
