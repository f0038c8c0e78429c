package com.quadavex.ssom.standin.hpatch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric binding of HPatch's external patch function (com/github/zenrono/HPatch.kt) to the
 * hpatchz stand-in, stubs/com/quadavex/ssom/standin/hpatch/HPatchStandIn: the native library is not
 * built here. Robolectric instruments the class this names and calls this in place of the native
 * method; its System.loadLibrary is a no-op under Robolectric.
 */
@Implements(className = "com.github.zenrono.HPatch", isInAndroidSdk = false)
public class ShadowHPatch {
    @Implementation
    protected int patch(String oldFileName, String diffFileName, String outNewFileName, long cacheMemory) {
        return HPatchStandIn.INSTANCE.patch(oldFileName, diffFileName, outNewFileName, cacheMemory);
    }
}
