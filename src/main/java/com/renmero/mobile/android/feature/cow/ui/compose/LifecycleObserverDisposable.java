/*
 * Holds a lifecycle owner and the observer added to it, and on dispose removes that observer from
 * the owner's current Lifecycle.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.runtime.s0;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposable implements s0 {
   public final LifecycleOwner lifecycleOwner;
   public final LifecycleEventObserver observer;

   public LifecycleObserverDisposable(LifecycleOwner lifecycleOwner, LifecycleEventObserver observer) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
   }

   /**
    * Removal needs the same observer instance that observeLifecycle added; any other instance
    * would leave the original attached.
    */
   @Override
   public void dispose() {
      this.lifecycleOwner.getLifecycle().removeObserver(this.observer);
   }
}
