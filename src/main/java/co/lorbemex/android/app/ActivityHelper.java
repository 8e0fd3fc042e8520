/*
 * Static window helpers for an activity: set the status bar color, show over the lock screen and
 * turn the screen on, or close the whole task.
 */
package co.lorbemex.android.app;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * A helper with Activity.
 */
public final class ActivityHelper {

	public static void setStatusBarColor2(Activity activity, int color) {
		activity.getWindow().setStatusBarColor(color);
	}

	public static void showOverLockScreen(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
		// From API 27 the activity-level calls are also made; the window flags above are added on
		// every release.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			activity.setShowWhenLocked(true);
			activity.setTurnScreenOn(true);
		}
	}

	public static void closeTask(Activity activity) {
		activity.finishAndRemoveTask();
	}
}
