// Stand-in for Chartboost (an ad service): logs what it is asked.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.i("Chartboost", "Started with app id '" + appId + "'");
    }

    public static void showInterstitial(String location) {
        Log.i("Chartboost", "Interstitial shown at " + location);
    }
}
