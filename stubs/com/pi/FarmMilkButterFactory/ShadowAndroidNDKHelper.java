// Stand-in for the game's native (C++) library: a Robolectric shadow that takes what
// AndroidNDKHelper sends to native code, logs each message and keeps it for a caller to read.
package com.pi.FarmMilkButterFactory;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidNDKHelper.class)
public class ShadowAndroidNDKHelper {
    public static final List<String> messages = new ArrayList<String>();

    @Implementation
    protected static void CPPNativeCallHandler(String json) {
        Log.i("NativeGame", "Received " + json);
        messages.add(json);
    }
}
