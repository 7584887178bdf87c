// Stand-in for the device's wallpaper service: a Robolectric shadow of WallpaperManager that keeps
// the bitmap it is given and logs its size.
package com.pi.FarmMilkButterFactory;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperManager.class)
public class ShadowWallpaperManager {
    public static Bitmap wallpaper;

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
        Log.i("WallpaperManager", "Wallpaper set: " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
