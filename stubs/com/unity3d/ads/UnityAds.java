// Stand-in for Unity Ads (an ad service): each video shown is reported watched to the end.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    public enum FinishState { COMPLETED }

    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        Log.i("UnityAds", "Started with game id " + gameId);
        listener = adsListener;
    }

    public static void show(Activity activity) {
        Log.i("UnityAds", "Video shown");
        listener.onUnityAdsFinish("video", FinishState.COMPLETED);
    }
}
