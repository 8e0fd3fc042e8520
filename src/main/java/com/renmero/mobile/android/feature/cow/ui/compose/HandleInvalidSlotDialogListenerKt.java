/*
 * Registers a fragment result listener that turns an invalid-slot result into a call to
 * onInvalidSlot with the ShippingGroupData the result carries. HandleInvalidSlotDialogListener
 * builds an effect lambda that calls registerResultListener. That method sets the listener under
 * the invalid-request tag and returns a FragmentResultDisposable that clears it again. Each
 * incoming result passes through forwardResult into invokeResultCallback, which reads the
 * parcelable and hands it on. When bit 4 of defaults is set, the no-op ignoreInvalidSlot takes the
 * place of onInvalidSlot.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.t0;
import androidx.compose.runtime.w3;
import androidx.compose.runtime.x0;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class HandleInvalidSlotDialogListenerKt {
   /**
    * Re-runs HandleInvalidSlotDialogListener with the arguments captured at the end of an earlier
    * run; bit 1 is ORed into changed before it goes through w3.a, and force is not used.
    */
   public static Unit restartHandleInvalidSlotDialogListener(Function0<? extends LifecycleOwner> lifecycleOwnerProvider, Function0<? extends FragmentManager> fragmentManagerProvider, Function1<? super ShippingGroupData, Unit> onInvalidSlot, int changed, int defaults, r composer, int force) {
      HandleInvalidSlotDialogListener(lifecycleOwnerProvider, fragmentManagerProvider, onInvalidSlot, composer, w3.a(changed | 1), defaults);
      return Unit.INSTANCE;
   }

   public static final void HandleInvalidSlotDialogListener(final Function0<? extends LifecycleOwner> lifecycleOwnerProvider, final Function0<? extends FragmentManager> fragmentManagerProvider, Function1<? super ShippingGroupData, Unit> onInvalidSlot, r composer, final int changed, final int defaults) {
      // getClass() throws NullPointerException at once if either provider is null; onInvalidSlot
      // gets no such check.
      lifecycleOwnerProvider.getClass();
      fragmentManagerProvider.getClass();
      r restartComposer = composer.h(411209924);
      int dirty;
      // Each parameter owns a bit group: 6 for the lifecycle provider, 48 for the manager
      // provider, 384 for the listener. Only for a group the caller left at zero is G called,
      // which sets the higher bit (4, 32, 256) on true and the lower one (2, 16, 128) on false.
      if ((changed & 6) == 0) {
         dirty = (restartComposer.G(lifecycleOwnerProvider) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= restartComposer.G(fragmentManagerProvider) ? 32 : 16;
      }

      int useDefaultListener = defaults & 4;
      if (useDefaultListener != 0) {
         // Setting both bits (384) for a defaulted listener means (dirty & 896) can never equal
         // 256, so the default never forces the effect lambda to be rebuilt.
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= restartComposer.G(onInvalidSlot) ? 256 : 128;
      }

      // 147 masks bit 1 plus the low bit of each group, so the value equals 146 only when bit 1 is
      // clear and all three groups hold 2, 16 and 128; then r gets false. When r returns false,
      // N() is called instead of the body.
      if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
         if (useDefaultListener != 0) {
            Object remembered = restartComposer.E();
            // The no-op lambda is created and stored through v only when E() returns r.a_5.a();
            // otherwise the stored object is reused, so the default stays one instance across
            // runs.
            if (remembered == r.a_5.a()) {
               remembered = (Function1<ShippingGroupData, Unit>) data -> ignoreInvalidSlot(data);
               restartComposer.v(remembered);
            }
            onInvalidSlot = (Function1<? super ShippingGroupData, Unit>) remembered;
         }

         if (t.j()) {
            t.m(411209924, dirty, -1, "com.renmero.mobile.android.feature.cow.ui.compose.HandleInvalidSlotDialogListener (HandleInvalidSlotDialogListener.kt:16)");
         }

         // The lambda is rebuilt when any group holds its higher bit, for example 32 for the
         // manager provider, or when E() returns r.a_5.a(); otherwise the stored lambda keeps its
         // old captured values.
         boolean invalid = ((dirty & 896) == 256) | ((dirty & 112) == 32) | ((dirty & 14) == 4);
         Object effect = restartComposer.E();
         if (invalid || effect == r.a_5.a()) {
            final Function1<? super ShippingGroupData, Unit> listener = onInvalidSlot;
            effect = (Function1<t0, s0>) effectScope -> registerResultListener(fragmentManagerProvider, lifecycleOwnerProvider, listener, effectScope);
            restartComposer.v(effect);
         }

         // (dirty >> 3) & 14 moves the manager provider's group down to the first group's
         // position: 32 becomes 4 and 16 becomes 2.
         x0.d(fragmentManagerProvider, (Function1) effect, restartComposer, (dirty >> 3) & 14);
         if (t.j()) {
            t.l();
         }
      } else {
         restartComposer.N();
      }

      // changed and defaults are passed on unchanged, so a re-run with bit 4 set swaps in the
      // stored default again.
      final Function1<? super ShippingGroupData, Unit> restartListener = onInvalidSlot;
      s4 updateScope = restartComposer.l();
      if (updateScope != null) {
         updateScope.a((nextComposer, force) -> restartHandleInvalidSlotDialogListener(lifecycleOwnerProvider, fragmentManagerProvider, restartListener, changed, defaults, nextComposer, force));
      }
   }

   /**
    * Default listener that discards the data.
    */
   public static final Unit ignoreInvalidSlot(ShippingGroupData data) {
      return Unit.INSTANCE;
   }

   /**
    * The manager and owner are fetched from the providers only at registration. Under AndroidX
    * fragment results, the owner makes delivery wait until its lifecycle is at least started.
    */
   public static final s0 registerResultListener(Function0<? extends FragmentManager> fragmentManagerProvider, Function0<? extends LifecycleOwner> lifecycleOwnerProvider, Function1<? super ShippingGroupData, Unit> listener, t0 effectScope) {
      effectScope.getClass();
      Function2<String, Bundle, Unit> resultCallback = (requestKey, result) -> invokeResultCallback(listener, requestKey, result);
      ((FragmentManager) fragmentManagerProvider.invoke()).setFragmentResultListener(InvalidShippingGroupHandler.DEFAULT.getInvalidRequestTag(), (LifecycleOwner) lifecycleOwnerProvider.invoke(), (requestKey, result) -> forwardResult(resultCallback, requestKey, result));
      return new FragmentResultDisposable(fragmentManagerProvider);
   }

   public static final Unit invokeResultCallback(Function1<? super ShippingGroupData, Unit> listener, String requestKey, Bundle result) {
      requestKey.getClass();
      result.getClass();
      String dataKey = InvalidShippingGroupHandler.DEFAULT.getShippingGroupDataArg();
      Parcelable parcelable;
      // From API 33 the typed getParcelable checks the class; older releases use the untyped call
      // plus instanceof. A missing key or a value of another type yields null on both paths, and
      // the listener is then called with null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         parcelable = result.getParcelable(dataKey, ShippingGroupData.class);
      } else {
         Parcelable candidate = result.getParcelable(dataKey);
         parcelable = candidate instanceof ShippingGroupData ? candidate : null;
      }

      listener.invoke((ShippingGroupData) parcelable);
      return Unit.INSTANCE;
   }

   /**
    * Adapts the callback to the listener lambda after the same null checks on key and bundle.
    */
   public static final void forwardResult(Function2<? super String, ? super Bundle, Unit> callback, String requestKey, Bundle result) {
      requestKey.getClass();
      result.getClass();
      callback.invoke(requestKey, result);
   }
}
