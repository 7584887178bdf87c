package com.pi.FarmMilkButterFactory;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Shows Unity video ads; a video watched to the end sends its code back to native code.
 */
public class UnityAd implements IUnityAdsListener {
    private AppActivity activity;
    private int rewardCode;

    public void fatchUnityAd(AppActivity activity) {
        this.activity = activity;
        UnityAds.initialize(activity, AppsConsts.UNITY_AD_ID, this);
    }

    public void showUnityAd(int code) {
        rewardCode = code;
        UnityAds.show(activity);
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (result == UnityAds.FinishState.COMPLETED) {
            NDKReciever.sendInAppMsgToCpp("returnFromUnityAd", Integer.toString(rewardCode));
        }
    }
}
