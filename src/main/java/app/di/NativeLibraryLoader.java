/*
 * When invoked, loads two native libraries, SSOClient and then hpatchz; a library that cannot be
 * found throws UnsatisfiedLinkError.
 */
package app.di;

public final class NativeLibraryLoader implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    @Override
    public kotlin.Unit invoke() {
        System.loadLibrary("SSOClient");
        System.loadLibrary("hpatchz");
        return kotlin.Unit.INSTANCE;
    }
}
