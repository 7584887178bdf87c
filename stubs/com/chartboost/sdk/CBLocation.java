// Stand-in for Chartboost's CBLocation (an ad service).
package com.chartboost.sdk;

public class CBLocation {
    public static final String LOCATION_DEFAULT = "Default";
}
