/*
 * Command-line driver that runs the app under Robolectric. It starts AppActivity with mounted
 * storage unless storage is removed, then sends each name in the calls property through
 * NDKRecieverTest.call. It prints each call and any toast that call raised.
 */
package com.pi.FarmMilkButterFactory;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric and plays the native game's part:
 * mvn -q test -Dtest=Start -Dcalls=NAME,NAME,... [-Dstorage=removed]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // Sends every log line to stdout, including the messages the native-code shadow logs.
        ShadowLog.stream = System.out;
        NDKRecieverTest.start("removed".equals(System.getProperty("storage"))
                ? Environment.MEDIA_REMOVED : Environment.MEDIA_MOUNTED);
        // With calls unset, splitting the empty string yields one empty name, which is sent and
        // dropped as an unknown handler.
        for (String name : System.getProperty("calls", "").split(",")) {
            System.out.println("Native call: " + name);
            // The count is compared so that only a toast raised by this call is printed.
            int shown = ShadowToast.shownToastCount();
            NDKRecieverTest.call(name);
            if (ShadowToast.shownToastCount() > shown) {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
