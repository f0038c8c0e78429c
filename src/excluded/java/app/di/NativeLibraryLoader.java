package app.di;

/**
 * Loads the native libraries when invoked. If loading SSOClient throws UnsatisfiedLinkError,
 * hpatchz is never attempted.
 */
public final class NativeLibraryLoader implements pp.a_2 {
    @Override
    public Object invoke() {
        System.loadLibrary("SSOClient");
        System.loadLibrary("hpatchz");
        return ap.d0_2.a;
    }
}
