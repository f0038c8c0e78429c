/*
 * Packs four unrelated zero-argument actions into one Function0, chosen by kind and applied to
 * target. Kind 0 resets a RegisterViewModel, kind 1 builds an Android version label, kind 2
 * returns what RealWebSocket.b gives for the socket, and any other kind runs target as a
 * Function0. target must have the type that kind expects, or the cast in invoke throws
 * ClassCastException.
 */
package app.welcome;

import android.os.Build;

import app.di.DeviceInfo;

import b3.d0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.ws.RealWebSocket;

public final class MiscAction implements Function0 {

    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2, negatives included, falls
     * to the default branch.
     */
    public final int kind;

    public final Object target;

    public MiscAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((RegisterViewModel) target).resetState();
                return Unit.INSTANCE;

            case 1: {
                ((DeviceInfo) target).getClass();

                // Marketing name for known API levels, release string otherwise.
                final String version;
                // SDK_INT 31 through 36 map to fixed labels. Any other level, such as 30, yields
                // d0_2.a applied to "Android " and Build.VERSION.RELEASE.
                switch (Build.VERSION.SDK_INT) {
                    case 31:
                        version = "Android 12";
                        break;
                    case 32:
                        version = "Android 12L";
                        break;
                    case 33:
                        version = "Android 13";
                        break;
                    case 34:
                        version = "Android 14";
                        break;
                    case 35:
                        version = "Android 15";
                        break;
                    case 36:
                        version = "Android 16";
                        break;
                    default:
                        version = d0_2.a("Android ", Build.VERSION.RELEASE);
                }

                // Unlike the other branches, this one returns a String instead of Unit, so callers
                // that use kind 1 read the result.
                return version;
            }

            case 2: {
                RealWebSocket ws = (RealWebSocket) target;
                return RealWebSocket.b(ws);
            }

            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }

}
