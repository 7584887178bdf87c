/*
 * Turns calls into ad actions, photo saving, wallpaper setting and banner visibility changes. Each
 * public method takes a JSONObject, and most ignore it. The constructor prepares a UnityAd and a
 * MyChartBoost helper and, when external storage is mounted, creates the folder that savePhoto
 * writes to. The AdMob banner is built once by loadAdMob under the adCalled flag, and hideAd and
 * showAd only act after that flag is set. The first loaded banner's height is sent back as a
 * "returnFromBanner" message through AndroidNDKHelper.SendMessageWithParameters.
 */
package com.pi.FarmMilkButterFactory;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever{

    /**
     * Set on the first onAdLoaded, so the banner height is reported only once even if the banner
     * loads again.
     */
    boolean loaded = false;

    // save photo
    private boolean isSdCardAvailable;
    /**
     * Folder on the SD card named after PROJECT_NAME; it stays null when storage was not mounted
     * at construction, which is why savePhoto checks isSdCardAvailable before using it.
     */
    private String FilePathTemp;

    /**
     * Text shown by showToast; each branch of savePhoto sets it just before the call.
     */
    private String toastString;    

     AdView adMobAdView;

    /**
     * Banner height in pixels, read in onAdLoaded; it stays 0 until the first load.
     */
    int height = 0;

    AppActivity context;
    LinearLayout adLayout;
    /**
     * Set before the banner is built so the setup in loadAdMob runs at most once; hideAdLocal and
     * showAdLocal do nothing while it is false.
     */
    boolean adCalled = false;
    UnityAd unityAdObj;
   MyChartBoost chartboostObj;

    public NDKReciever(AppActivity mainActivityRef) {
        //Keeping reference to the activity
        context = mainActivityRef;

        //Creating objects for calling ads
        unityAdObj = new UnityAd();
        // Both helpers get the activity here, before any of the call methods below can use them.
        unityAdObj.fatchUnityAd(context);
        
        chartboostObj=new MyChartBoost();
        chartboostObj.fatchChartBoost(context);
        
        //for save photo
        isSdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Storage state is checked only once; if a card is mounted later, savePhoto still reports
        // that no card was found.
        if(isSdCardAvailable){
            FilePathTemp = "/mnt/sdcard/" + AppsConsts.PROJECT_NAME;
            Log.d("Paths", "Folder Path: " + FilePathTemp);

            File folderTemp = new File(FilePathTemp);
            // The result of mkdirs is ignored; if the folder already exists nothing changes.
            folderTemp.mkdirs();
        }


    }

    //Request Admob Banner
    public void loadAdMobBanner(JSONObject objParams) {
        // Once adCalled is set, repeated banner requests do nothing.
        loadAdMob();
    }

    //Display AdMob Interstitial
    public void loadAdMobInterstitial(JSONObject objParams) {
        context.displayInterstitial();
    }
    
    //Request AdMob Interstitial
    public void requestAdMobInterstitial(JSONObject objParams) {
        context.interAdLoader();
    }
    
    //Unity Video ad call Methods
    
    public void callUnityAd10(JSONObject objParams) {
    	// Each callUnityAdNN method passes the number in its own name to showUnityAd, here 10, and
    	// ignores its parameter object.
    	Log.e("reciver","add called 10");
        unityAdObj.showUnityAd(10);
    }
  public void callUnityAd20(JSONObject objParams) {
    	Log.e("reciver","add called 20");
        unityAdObj.showUnityAd(20);
    }
  public void callUnityAd30(JSONObject objParams) {
    	Log.e("reciver","add called 30");
        unityAdObj.showUnityAd(30);
    }
  public void callUnityAd11(JSONObject objParams) {
  	Log.e("reciver","add called 11");
      unityAdObj.showUnityAd(11);
  }
public void callUnityAd21(JSONObject objParams) {
  	Log.e("reciver","add called 21");
      unityAdObj.showUnityAd(21);
  }
public void callUnityAd31(JSONObject objParams) {
  	Log.e("reciver","add called 31");
      unityAdObj.showUnityAd(31);
  }
public void callUnityAd12(JSONObject objParams) {
  	Log.e("reciver","add called 12");
      unityAdObj.showUnityAd(12);
  }
public void callUnityAd22(JSONObject objParams) {
  	Log.e("reciver","add called 22");
      unityAdObj.showUnityAd(22);
  }
public void callUnityAd32(JSONObject objParams) {
  	Log.e("reciver","add called 32");
      unityAdObj.showUnityAd(32);
  }
public void callUnityAd13(JSONObject objParams) {
  	Log.e("reciver","add called 13");
      unityAdObj.showUnityAd(13);
  }
public void callUnityAd23(JSONObject objParams) {
  	Log.e("reciver","add called 23");
      unityAdObj.showUnityAd(23);
  }
public void callUnityAd33(JSONObject objParams) {
  	Log.e("reciver","add called 33");
      unityAdObj.showUnityAd(33);
  }
    
//chartboost interstital call
public void callChartBoostInterAd(JSONObject objParams) {
	   Log.e("inside chartBoast call","NDK Reciver");
   // The interstitial is shown through the helper prepared in the constructor.
   chartboostObj.showChartBoostInterstitial();
}

public void savePhoto(JSONObject prms){
    if (isSdCardAvailable) {
        // The PNG must already exist under this exact name in the app's internal files folder. If
        // it is missing, decodeFile returns null, compress throws, and the catch below shows that
        // the save failed.
        String FILE_PATH = "/data/data/" + context.getPackageName() + "/files/GalleryImageName.png";                  
        Log.d("Paths", "File Path = " + FILE_PATH);

        Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
        // The quoted parts are literal, so the name is game_, then the date and time to the
        // second, then .jpg; two saves in the same second produce the same name.
        String fname = new SimpleDateFormat("'game_'yyyyMMdd_HHmmss'.jpg'").format(new Date());

        File file = new File(FilePathTemp, fname);
        // An older file with the same name is removed so the new JPEG takes its place.
        if (file.exists()) {
            file.delete();
        }
        // try-with-resources closes the stream even when compress throws, and the catch then shows
        // the failure toast.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The PNG is re-encoded as JPEG at quality 90 on the 0 to 100 scale.
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            toastString = "Image has been saved successfully in your device SD card.";
            showToast();                 
        } catch (Exception e) {
            e.printStackTrace();
            toastString = "Image could not be saved.";
            showToast();
        }
    } else {
        toastString = "SD Card not found.";                
        showToast();         
    }
}


//Set photo as wallpaper
public void setWallpaper(JSONObject prms){
    WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);                                       
    try {                                            
         // This reads the same internal PNG that savePhoto uses.
         String FILE_PATH = "/data/data/" + context.getPackageName() + "/files/GalleryImageName.png";  
         Log.d("Paths", "File Path2: " + FILE_PATH);

         Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
         wallpaperManager.setBitmap(imageBitmap);
    } catch (IOException e) {
        // Only IOException is caught here; any other exception reaches the caller.
        e.printStackTrace();
    }
}
private void showToast() {
    try{
        // Any exception from making or showing the toast is swallowed, so the caller always
        // continues.
        Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
    }catch (Exception e){
    }
}
    //Loading banner using admob
    private void loadAdMob() {
        try {
            // The banner is set up only when the activity reports a connection and no earlier call
            // got this far; a call made while offline leaves adCalled false, so a later call can
            // try again.
            if (context.isConnectingToInternet(context) && !adCalled) {
                // The flag is set before the setup steps, so if one of them throws, the catch
                // below runs and the banner is not attempted again.
                adCalled = true;

                Log.d("AdMob", "Inside Admob");

                //Window flags

                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                //Creating AdMob Object

                adMobAdView = new AdView(context);

                //Setting Size
                
                adMobAdView.setAdSize(AdSize.SMART_BANNER);
               
                //Setting Unit Id

                adMobAdView.setAdUnitId(AppsConsts.AD_MOB_BANNER_ID);

               //Creating ad request

                AdRequest adRequest = new AdRequest.Builder()                        
                        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                        .addTestDevice("91D3BB2DC32635D51414CB69AE97ADF6")
			.addTestDevice("").build();
                
                
                // The banner sits in a new RelativeLayout added on top of the Cocos2dx frame
                // layout and is aligned to its bottom edge.
                final RelativeLayout relativeLayout = new RelativeLayout(context);
		Cocos2dxActivity.mFrameLayout.addView(relativeLayout);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		relativeLayout.addView(adMobAdView, params);
		adMobAdView.loadAd(adRequest);
                
                adMobAdView.setBackgroundColor(Color.BLACK);
                adMobAdView.setBackgroundColor(Color.TRANSPARENT);
                
                //Setting Listeners
                	adMobAdView.setAdListener(new AdListener() {
          				

                    @Override
                    public void onAdLoaded() {
                
                        
            			// The visibility is saved, set to GONE, then restored, so the banner keeps
            			// whatever visibility it had, including INVISIBLE set by hideAd.
            			int vis = adMobAdView.getVisibility();
            
            			adMobAdView.setVisibility(View.GONE);
            
					adMobAdView.setVisibility(vis);
					adMobAdView.setBackgroundColor(Color.BLACK);
				
				


                        // The height is sent as a decimal string; a 50-pixel banner sends "50".
                        height = adMobAdView.getHeight();
                        Log.d("Ad load Status", "Value: " + Integer.toString(height));

                        if (!loaded){
                            
                          loaded = true;
                          Log.d("Ad load Status", "loaded and returning" );
    
                          sendInAppMsgToCpp("returnFromBanner", Integer.toString(height));
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                        this.onAdLeftApplication();
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                        this.onAdLeftApplication();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when when the user has left the
                        // app.
                        //Setting focus to cocos View
                        if (context.getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
                          Cocos2dxGLSurfaceView.getInstance().requestFocus();
                        }
                               
                    }
                });
                
                adMobAdView.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Ad load Status", "Failed");

        }
    }

    /**
     * Public entry point that logs, then hides the banner on the UI thread.
     */
    public void hideAd(JSONObject prms){
        Log.d("Ad load Status", "Hidden");
        hideAdLocal();
    }

    public void showAd(JSONObject prms){
        Log.d("Ad load Status", "Visible");
        showAdLocal();
    }

    private void hideAdLocal(){
        // Views may only be changed on the UI thread, so the change is posted there.
        context.runOnUiThread(new Runnable() {
            public void run()
            {
                if (adCalled) {
                    // Disabling the banner as well as hiding it means it stops handling input
                    // while it is hidden.
                    if(adMobAdView.isEnabled()){
                        adMobAdView.setEnabled(false);}
                    // LinearLayout.INVISIBLE is the constant inherited from View, so it compares
                    // equally with View.INVISIBLE.
                    if(adMobAdView.getVisibility() != LinearLayout.INVISIBLE){
                        adMobAdView.setVisibility(View.INVISIBLE);}
                }
            }
        });
    }

    private void showAdLocal(){
        context.runOnUiThread(new Runnable() {
            public void run()
            {
                if (adCalled) {
                    if(!adMobAdView.isEnabled()){
                        adMobAdView.setEnabled(true);
                    }

                    // Only INVISIBLE is reversed here, so a banner in any other visibility state
                    // keeps that state.
                    if(adMobAdView.getVisibility() == LinearLayout.INVISIBLE){
                        adMobAdView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Static, so it can be used without an instance. It wraps the single string under the
     * BUNDLE_ID key and sends it under methodName.
     */
    public static void sendInAppMsgToCpp(String methodName, String paramsToCpp){

        JSONObject params = new JSONObject();

        try {
          // On a fresh object accumulate simply stores the string; if it throws, the message is
          // still sent with empty params.
          params.accumulate(AppsConsts.BUNDLE_ID, paramsToCpp);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        AndroidNDKHelper.SendMessageWithParameters(methodName, params);
      }

}
