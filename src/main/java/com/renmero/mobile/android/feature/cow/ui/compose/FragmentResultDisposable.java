/*
 * Undoes a fragment result registration: on dispose it gets the FragmentManager from the provider
 * and clears the listener held under the invalid-request tag from
 * InvalidShippingGroupHandler.DEFAULT.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.runtime.s0;
import androidx.fragment.app.FragmentManager;

import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler;

import kotlin.jvm.functions.Function0;

public final class FragmentResultDisposable implements s0 {
   public final Function0<? extends FragmentManager> fragmentManagerProvider;

   public FragmentResultDisposable(Function0<? extends FragmentManager> fragmentManagerProvider) {
      this.fragmentManagerProvider = fragmentManagerProvider;
   }

   /**
    * The manager is looked up only when this runs, so the clear acts on whatever manager the
    * provider returns at that moment.
    */
   @Override
   public void dispose() {
      ((FragmentManager)this.fragmentManagerProvider.invoke()).clearFragmentResultListener(InvalidShippingGroupHandler.DEFAULT.getInvalidRequestTag());
   }
}
