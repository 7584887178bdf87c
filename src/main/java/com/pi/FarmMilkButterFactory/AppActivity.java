/*
 * The game's activity. onCreate publishes itself in AppsConsts.contxt and registers a fresh
 * NDKReciever to take native calls. It also offers a network check and an AdMob interstitial,
 * which interAdLoader requests and displayInterstitial shows only once loaded.
 */
package com.pi.FarmMilkButterFactory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppsConsts.contxt = this;
        AndroidNDKHelper.SetNDKReciever(new NDKReciever(this));
    }

    public boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }

    //Request AdMob Interstitial
    public void interAdLoader() {
        // Each call makes a new ad object, so an earlier ad that loaded but was never shown is
        // dropped.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    //Display AdMob Interstitial, once it has loaded
    public void displayInterstitial() {
        // Before any interAdLoader call the field is null and nothing is shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
