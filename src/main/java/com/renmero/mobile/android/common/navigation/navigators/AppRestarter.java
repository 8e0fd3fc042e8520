/*
 * Restarts the app by showing a short toast, then one second later launching SplashScreenActivity
 * in a new, cleared task and ending the process.
 */
package com.renmero.mobile.android.common.navigation.navigators;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.startup.splash.SplashScreenActivity;
import javax.inject.Inject;

public final class AppRestarter {
  @Inject
  public AppRestarter() {
  }


  public final void restart(Activity activity) {
    activity.getClass();
    Intent intent=new Intent(activity, SplashScreenActivity.class).setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.getClass();
    Toast.makeText(activity,
        ResourceIds.restartMessage,
        Toast.LENGTH_SHORT)
        .show();
    Looper looper=Looper.myLooper();
    // With no Looper on the calling thread the launch is never scheduled and the process is not
    // ended.
    if (looper!=null) {
        new Handler(looper).postDelayed(() -> launchAndExit(activity, intent), 1000);
    }
  }

  public static final void launchAndExit(Activity activity, Intent intent) {
    activity.startActivity(intent);
    // Kill current process
    System.exit(0);
    // Reached only if System.exit returns, which it does not when the exit succeeds.
    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
  }
}
