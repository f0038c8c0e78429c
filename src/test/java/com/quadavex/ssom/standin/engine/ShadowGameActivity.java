package com.quadavex.ssom.standin.engine;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Robolectric binding for GameActivity (androidx.games:games-activity) without its native library:
 * its onCreate looks the library up through Android's dex class loader and starts the native
 * activity, neither of which exists on the JVM. Here onCreate runs AppCompatActivity's onCreate
 * (the activity's own lifecycle, injection and views) and no native code; GameActivity's other
 * lifecycle methods skip their native calls on their own while no native handle exists.
 */
@Implements(className = "com.google.androidgamesdk.GameActivity", isInAndroidSdk = false)
public class ShadowGameActivity extends ShadowActivity {
    @RealObject
    private Activity realActivity;

    @Implementation
    protected void onCreate(Bundle savedInstanceState) throws Throwable {
        ClassLoader loader = realActivity.getClass().getClassLoader();
        Class<?> gameActivity = Class.forName("com.google.androidgamesdk.GameActivity", false, loader);
        Class<?> appCompat = Class.forName("androidx.appcompat.app.AppCompatActivity", false, loader);
        MethodHandles.privateLookupIn(gameActivity, MethodHandles.lookup())
                .findSpecial(appCompat, "onCreate", MethodType.methodType(void.class, Bundle.class), gameActivity)
                .invoke(realActivity, savedInstanceState);
    }
}
