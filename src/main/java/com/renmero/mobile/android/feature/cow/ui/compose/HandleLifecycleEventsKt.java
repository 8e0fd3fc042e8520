/*
 * Runs onStart, onResume or onStop when the owner read from LocalLifecycleOwner reports ON_START,
 * ON_RESUME or ON_STOP. HandleLifecycleEvents builds an effect lambda around that owner.
 * observeLifecycle adds a LifecycleEventObserver and returns a LifecycleObserverDisposable that
 * removes it, while onLifecycleEvent does the dispatch. restartHandleLifecycleEvents re-runs the
 * function with its captured arguments.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.t0;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class HandleLifecycleEventsKt {
   public static Unit restartHandleLifecycleEvents(Function0<Unit> onStart, Function0<Unit> onResume, Function0<Unit> onStop, int changed, r composer, int force) {
      HandleLifecycleEvents(onStart, onResume, onStop, composer, w3.a(changed | 1));
      return Unit.INSTANCE;
   }

   public static final void HandleLifecycleEvents(final Function0<Unit> onStart, final Function0<Unit> onResume, final Function0<Unit> onStop, r composer, final int changed) {
      onStart.getClass();
      onResume.getClass();
      onStop.getClass();
      r restartComposer = composer.h(739719873);
      int dirty;
      // Groups 6, 48 and 384 belong to onStart, onResume and onStop, and G is called only for a
      // group the caller left at zero.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.G(onStart) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= restartComposer.G(onResume) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= restartComposer.G(onStop) ? 256 : 128;
      }

      if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
         if (t.j()) {
            t.m(739719873, dirty, -1, "com.renmero.mobile.android.feature.cow.ui.compose.HandleLifecycleEvents (HandleLifecycleEvents.kt:13)");
         }

         LifecycleOwner lifecycleOwner = (LifecycleOwner)restartComposer.p(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
         // The owner has no bit group, so G's result on it is ORed in directly; a true result
         // rebuilds the lambda with the new owner captured.
         boolean invalid = (dirty & 14) == 4 | (dirty & 112) == 32 | (dirty & 896) == 256 | restartComposer.G(lifecycleOwner);
         Object effect = restartComposer.E();
         if (invalid || effect == r.a_5.a()) {
            effect = (Function1<t0, s0>) effectScope -> observeLifecycle(lifecycleOwner, onStart, onResume, onStop, effectScope);
            restartComposer.v(effect);
         }

         // The owner goes in with flags 0, since it has no bits in dirty.
         x0.d(lifecycleOwner, (Function1)effect, restartComposer, 0);
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      s4 updateScope = restartComposer.l();
      if (updateScope != null) {
         updateScope.a((nextComposer, force) -> restartHandleLifecycleEvents(onStart, onResume, onStop, changed, nextComposer, force));
      }
   }

   public static final s0 observeLifecycle(LifecycleOwner lifecycleOwner, Function0<Unit> onStart, Function0<Unit> onResume, Function0<Unit> onStop, t0 effectScope) {
      effectScope.getClass();
      LifecycleEventObserver observer = (source, event) -> onLifecycleEvent(onStart, onResume, onStop, source, event);
      // Per AndroidX Lifecycle, an observer added to a lifecycle that is already started gets the
      // catch-up events, so onStart, and onResume when resumed, run right after this call.
      lifecycleOwner.getLifecycle().addObserver(observer);
      return new LifecycleObserverDisposable(lifecycleOwner, observer);
   }

   public static final void onLifecycleEvent(Function0<Unit> onStart, Function0<Unit> onResume, Function0<Unit> onStop, LifecycleOwner source, Lifecycle.Event event) {
      source.getClass();
      event.getClass();
      // ON_CREATE, ON_PAUSE, ON_DESTROY and ON_ANY fall to the default branch, so nothing runs on
      // pause.
      switch (event) {
         case ON_START:
            onStart.invoke();
            return;
         case ON_RESUME:
            onResume.invoke();
            return;
         case ON_STOP:
            onStop.invoke();
            return;
         default:
            return;
      }
   }
}
