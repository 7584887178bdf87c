package com.pi.FarmMilkButterFactory;

public class AppsConsts {
    /**
     * Key under which sendInAppMsgToCpp stores its single string parameter for native code.
     */
    public final static String BUNDLE_ID = "bundleid";
    public final static String LOAD_ADMOB = "loadADMob";
    public final static String LOAD_APDMOB_INTER = "loadAdmobInter";
    
    //Please change according to project name
    public static final String PROJECT_NAME = "FarmMilkButterFactory";
    
    //Add "AD_MOB_INTERSTITIAL_ID" ad unit id 
    public static final String AD_MOB_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";

    //Add "AD_MOB_BANNER_ID" ad unit id 
    public static final String AD_MOB_BANNER_ID = "ca-app-pub-0000000000000000/1111111111";

    //Chartboost id to used for cross promotion
    public static final String chartBoostId = "";
    public static final String chartBoostSign = "";

    //Unity ad id for video ad advertisments
    public static final String UNITY_AD_ID = "YOUR_UNITY_GAME_ID";

    /**
     * Static reference to the activity; it lasts as long as the class does, not as long as the
     * activity.
     */
    public static AppActivity contxt;
}
