/*
 * Injects the receiver's fields at most once, on the first onReceive, from the singleton component
 * reached through the given context. The volatile flag, checked again inside the lock, lets later
 * broadcasts skip locking, while two concurrent first calls still inject only once.
 */
package com.renmero.mobile.android.feature.abandonedbasket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of NotificationDismissedReceiver: the first onReceive injects the receiver's fields;
 * the subclass must call super.onReceive before reading them.
 */
public abstract class Hilt_NotificationDismissedReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((NotificationDismissedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationDismissedReceiver(UnsafeCasts.<NotificationDismissedReceiver>unsafeCast(this));
          // The flag is set only after injection returns, so if injection throws, the flag stays
          // false and the next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
