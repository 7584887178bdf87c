/*
 * Starts Chartboost with the app id and signature from AppsConsts, after which
 * showChartBoostInterstitial shows an interstitial at the default location.
 */
package com.pi.FarmMilkButterFactory;

import com.chartboost.sdk.CBLocation;
import com.chartboost.sdk.Chartboost;

/**
 * Chartboost interstitials, used for cross promotion.
 */
public class MyChartBoost {

    public void fatchChartBoost(AppActivity activity) {
        Chartboost.startWithAppId(activity, AppsConsts.chartBoostId, AppsConsts.chartBoostSign);
    }

    public void showChartBoostInterstitial() {
        Chartboost.showInterstitial(CBLocation.LOCATION_DEFAULT);
    }
}
