// Stand-in: the material-camera library that the support SDK ships in its own package is not in the tree; this is a
// small replacement with the members its callers use: capture goes to the device's camera app.
// Not the project's own code.
package co.lorbemex.android.libs.materialcamera.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Display rotation in degrees, and the screen facts the SDK's layouts depend on.
 */
public final class Degrees {

    private static final int DEGREES_0 = 0;
    private static final int DEGREES_90 = 90;
    private static final int DEGREES_180 = 180;
    private static final int DEGREES_270 = 270;

    private Degrees() {
    }

    /**
     * The rotation of the default display in degrees (0, 90, 180 or 270); 0 without a context.
     */
    @SuppressWarnings("deprecation")
    public static int getDisplayRotation(Context context) {
        if (context == null) {
            return DEGREES_0;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return DEGREES_0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return DEGREES_90;
            case Surface.ROTATION_180:
                return DEGREES_180;
            case Surface.ROTATION_270:
                return DEGREES_270;
            default:
                return DEGREES_0;
        }
    }

    /**
     * True for a rotation of 90 or 270 degrees.
     */
    public static boolean isLandscape(int degrees) {
        return degrees == DEGREES_90 || degrees == DEGREES_270;
    }

    /**
     * True on a large or extra-large screen.
     */
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
