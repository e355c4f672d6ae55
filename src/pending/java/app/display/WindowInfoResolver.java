/*
 * Works out a DisplayInfo with screen width, height, density and dpi for an activity.
 * resolveWindowInfo picks a path by API level. Up to Android Q it reads the default Display
 * through buildDisplayInfo. Later versions combine the maximum window bounds with the
 * configuration's densityDpi. Both paths pass the display rotation and configured orientation to
 * isRotated, which decides whether the longer side is reported as the width.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.view.WindowMetrics;

import app.screen.DisplayInfo;
import app.screen.DisplayMetricsUtil;
import app.screen.WindowInfoSource;

public class WindowInfoResolver implements WindowInfoSource {

    public interface ActivityDisplayProvider {

        Display getDisplay(Activity activity);
    }

    /**
     * Public and static, so it can be reassigned. The R-and-later branch of resolveWindowInfo
     * reads it on every call. Below R it yields null.
     */
    public static ActivityDisplayProvider displayProvider = activity -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.getDisplay();
        }
        return null;
    };

    @Override
    public DisplayInfo resolveWindowInfo(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Configuration config = activity.getResources().getConfiguration();
        int orientation = config.orientation;

        // Q and earlier measure through the Display object. R and later use WindowMetrics, with
        // density taken from the Configuration instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Display display = windowManager.getDefaultDisplay();
            return buildDisplayInfo(display, orientation);
        } else {
            DisplayInfo.DisplayInfoBuilder builder = new DisplayInfo.DisplayInfoBuilder();
            Display display = displayProvider.getDisplay(activity);
            // With no display, rotation falls back to ROTATION_0. isRotated then depends only on
            // the orientation: a landscape orientation reports the longer side as the width.
            int rotation = display != null ? display.getRotation() : Surface.ROTATION_0;

            // Maximum window metrics give the largest bounds a window could take, not the current
            // window's size, so split-screen does not shrink the result.
            WindowMetrics windowMetrics = windowManager.getMaximumWindowMetrics();
            Rect windowBounds = windowMetrics.getBounds();

            // take the min and max values, since we are not sure if they match with the orientation.
            if (isRotated(rotation, orientation)) {
                builder.screenWidth(Math.max(windowBounds.width(), windowBounds.height()));
                builder.screenHeight(Math.min(windowBounds.width(), windowBounds.height()));
            } else {
                builder.screenWidth(Math.min(windowBounds.width(), windowBounds.height()));
                builder.screenHeight(Math.max(windowBounds.width(), windowBounds.height()));
            }
            int densityDpi = config.densityDpi;
            // Density is the dpi scaled against the 160 dpi baseline, for example 480 / 160 = 3.0.
            builder.density(densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
            builder.densityDpi(densityDpi);
            return builder.build();
        }
    }

    public static DisplayInfo buildDisplayInfo(Display display, int orientation) {
        DisplayInfo.DisplayInfoBuilder displayInfo = new DisplayInfo.DisplayInfoBuilder();

        DisplayMetrics displayMetrics = DisplayMetricsUtil.getDisplayMetrics(display);
        displayInfo.density(displayMetrics.density);
        displayInfo.densityDpi(displayMetrics.densityDpi);

        Point size = DisplayMetricsUtil.getDisplaySize(display);
        // The same min/max rule as the newer path. For a 1080 by 2400 size in portrait at
        // ROTATION_0, isRotated is false, giving width 1080 and height 2400.
        if (isRotated(display.getRotation(), orientation)) {
            displayInfo.screenWidth(Math.max(size.x, size.y));
            displayInfo.screenHeight(Math.min(size.x, size.y));
        } else {
            displayInfo.screenWidth(Math.min(size.x, size.y));
            displayInfo.screenHeight(Math.max(size.x, size.y));
        }
        return displayInfo.build();
    }

    /**
     * Returns true for a landscape orientation at rotation 0 or 180, or a portrait orientation at
     * 90 or 270. For example, LANDSCAPE with ROTATION_0 gives true, so callers report the larger
     * side as the width.
     */
    public static boolean isRotated(int rotation, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        }
        // Any other orientation value, such as undefined, counts as not rotated, so the width gets
        // the smaller side.
        return false;
    }
}
