/*
 * Robolectric tests that act as the native game. Each test starts AppActivity, sends handler names
 * through AndroidNDKHelper.RecieveCppMessage, and idles the main looper so the posted handler
 * runs. It then checks the native messages captured by ShadowAndroidNDKHelper, log lines, views in
 * the cocos2d-x frame, toasts, files and the wallpaper. The static messages list and the static
 * frame layout outlive a single test, so setUp resets the list and starts a new activity.
 */
package com.pi.FarmMilkButterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NDKRecieverTest {
    private AppActivity activity;

    /** Calls a handler as the game's native code does, and lets the main looper run. */
    static void call(String name) throws Exception {
        // Params are always an empty object here, so handlers receive a non-null JSONObject.
        AndroidNDKHelper.RecieveCppMessage(new JSONObject()
                .put("calling_method_name", name).put("calling_method_params", new JSONObject()));
        // Without idling, the Runnable posted by RecieveCppMessage would not have run when the
        // assertions check its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the shadowed external-storage state first, then creates, starts and resumes a new
     * AppActivity. Its onCreate registers a new receiver, so later calls go to it.
     */
    static AppActivity start(String storageState) {
        ShadowEnvironment.setExternalStorageState(storageState);
        return Robolectric.setupActivity(AppActivity.class);
    }

    @Before
    public void setUp() {
        // The list is static, so clearing it lets assertions such as get(0) refer to this test's
        // messages.
        ShadowAndroidNDKHelper.messages.clear();
        activity = start(Environment.MEDIA_MOUNTED);
    }

    private static List<String> logs(String tag) {
        List<String> texts = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            texts.add(item.msg);
        }
        return texts;
    }

    /**
     * Expected messages are compared as exact strings, so the key order here, name then params,
     * must match the order in which SendMessageWithParameters puts them. The value always sits
     * under bundleid.
     */
    private static String nativeMessage(String method, String value) throws Exception {
        return new JSONObject().put("calling_method_name", method)
                .put("calling_method_params", new JSONObject().put("bundleid", value)).toString();
    }

    private static View banner() {
        // The banner is expected inside a wrapper at child index 1, above the GL view at index 0.
        // getChildAt gives null while no wrapper exists.
        ViewGroup wrapper = (ViewGroup) Cocos2dxActivity.mFrameLayout.getChildAt(1);
        return wrapper == null ? null : wrapper.getChildAt(0);
    }

    @Test
    public void startsTheGameAndRoutesNativeCalls() throws Exception {
        assertSame(activity, AppsConsts.contxt);
        assertSame(Cocos2dxGLSurfaceView.getInstance(), Cocos2dxActivity.mFrameLayout.getChildAt(0));
        call("callChartBoostInterAd");
        // Index 1, because the first Chartboost line is expected to be the start line logged while
        // the activity was set up.
        assertEquals("Interstitial shown at Default", logs("Chartboost").get(1));
    }

    @Test
    public void unityVideoSendsItsCodeBackWhenWatched() throws Exception {
        assertEquals("Started with game id " + AppsConsts.UNITY_AD_ID, logs("UnityAds").get(0));
        // The Unity stub reports each video as watched at once, so each call adds exactly one
        // message, carrying 10 and then 32.
        call("callUnityAd10");
        call("callUnityAd32");
        assertEquals(nativeMessage("returnFromUnityAd", "10"), ShadowAndroidNDKHelper.messages.get(0));
        assertEquals(nativeMessage("returnFromUnityAd", "32"), ShadowAndroidNDKHelper.messages.get(1));
    }

    @Test
    public void unknownHandlerIsIgnored() throws Exception {
        call("nosuchHandler");
        assertTrue(ShadowAndroidNDKHelper.messages.isEmpty());
        // The single log line is the No handler error, and nothing reaches native code.
        assertEquals(1, logs("AndroidNDKHelper").size());
    }

    @Test
    public void sendInAppMsgToCppReachesNativeCode() throws Exception {
        // Called directly without idling, so the message must be sent synchronously.
        NDKReciever.sendInAppMsgToCpp("returnFromBanner", "100");
        assertEquals(nativeMessage("returnFromBanner", "100"), ShadowAndroidNDKHelper.messages.get(0));
    }

    @Test
    public void bannerIsBuiltOnceAndReportsItsHeightOnce() throws Exception {
        call("loadAdMobBanner");
        // The second load must add neither a second view nor a second height message.
        call("loadAdMobBanner");
        View banner = banner();
        assertNotNull(banner);
        assertEquals(2, Cocos2dxActivity.mFrameLayout.getChildCount());
        assertEquals(1, ShadowAndroidNDKHelper.messages.size());
        int height = banner.getHeight();
        assertTrue(height > 0);
        // The height is reported only after the banner's posted onAdLoaded runs and layout has
        // given it a size. With the stub, that size is 50 dp times the screen density.
        assertEquals(nativeMessage("returnFromBanner", Integer.toString(height)), ShadowAndroidNDKHelper.messages.get(0));
        assertTrue(logs("AdMob").contains("Banner requested: " + AppsConsts.AD_MOB_BANNER_ID));
    }

    @Test
    public void bannerWaitsForANetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the banner is not built. The saved info is put back afterwards so
        // that the next call builds it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        call("loadAdMobBanner");
        assertNull(banner());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        call("loadAdMobBanner");
        assertNotNull(banner());
    }

    @Test
    public void hideAndShowTheBanner() throws Exception {
        // hideAd is also sent before any banner exists. The assertions then show that hide and
        // show switch both visibility and the enabled state.
        call("hideAd");
        call("loadAdMobBanner");
        call("hideAd");
        assertEquals(View.INVISIBLE, banner().getVisibility());
        assertFalse(banner().isEnabled());
        call("showAd");
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertTrue(banner().isEnabled());
    }

    @Test
    public void tappingTheBannerGivesFocusBackToTheGame() throws Exception {
        call("loadAdMobBanner");
        banner().setFocusableInTouchMode(true);
        // Focus is moved to the banner first, so the check proves that the click, reported by the
        // stub as onAdOpened, handed focus back to the GL view.
        banner().requestFocus();
        banner().performClick();
        assertTrue(Cocos2dxGLSurfaceView.getInstance().hasFocus());
    }

    @Test
    public void interstitialIsShownOnlyAfterItsRequest() throws Exception {
        call("loadAdMobInterstitial");
        // Loading before any request shows nothing. After the request, log 0 is the loaded line
        // and log 1 is the shown line.
        assertTrue(logs("AdMob").isEmpty());
        call("requestAdMobInterstitial");
        call("loadAdMobInterstitial");
        assertEquals("Interstitial shown: " + AppsConsts.AD_MOB_INTERSTITIAL_ID, logs("AdMob").get(1));
    }

    /**
     * Writes a 3x2 PNG under the name and app files folder that the photo handlers read. The
     * bitmap is returned for pixel comparison.
     */
    private static Bitmap writeGamePng() throws Exception {
        Bitmap png = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        png.eraseColor(0xFF336699);
        File file = new File("/data/data/com.pi.FarmMilkButterFactory/files/GalleryImageName.png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        png.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return png;
    }

    @Test
    public void savePhotoWritesAJpegToTheSdCard() throws Exception {
        writeGamePng();
        File folder = new File("/mnt/sdcard/" + AppsConsts.PROJECT_NAME);
        // listFiles gives null when the folder does not exist, so this relies on the folder
        // already being there after setup. Deleting old files leaves the new file as the only one.
        for (File old : folder.listFiles()) {
            old.delete();
        }
        call("savePhoto");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // Expects game_ followed by 8 digits, an underscore, 6 digits and .jpg.
        assertTrue(saved[0].getName().matches("game_\\d{8}_\\d{6}\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(3, jpeg.getWidth());
        assertEquals(2, jpeg.getHeight());
        assertEquals("Image has been saved successfully in your device SD card.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savePhotoWithoutSdCardSaysSo() throws Exception {
        // A second activity is started with storage removed. Its receiver replaces the one from
        // setUp, so savePhoto runs against it.
        start(Environment.MEDIA_REMOVED);
        call("savePhoto");
        assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallpaperUsesTheGamePng() throws Exception {
        Bitmap png = writeGamePng();
        call("setWallpaper");
        // PNG is lossless, so a pixel from the written bitmap must match the wallpaper bitmap.
        assertEquals(png.getPixel(1, 1), ShadowWallpaperManager.wallpaper.getPixel(1, 1));
        assertEquals(3, ShadowWallpaperManager.wallpaper.getWidth());
    }
}
