/*
 * Base class for the product bottom-sheet fragment that wires in Hilt injection. onAttach creates
 * the component context wrapper once. injectIfNeeded then casts the lazily built component to
 * ShoppingListsProductBottomSheetInjector and injects the subclass instance. getContext, the
 * layout inflater and the default ViewModel factory all go through Hilt's fragment helpers, so
 * each of them uses the component-aware context or factory.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.ui.bottomsheet.TabletSupportedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShoppingListsProductBottomSheetFragment extends TabletSupportedBottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   public volatile FragmentComponentManager componentManager;
   public boolean disableFragmentGetContextFix = false;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   /**
    * The wrapper is created at most once. The fix flag is read from the same base context at that
    * moment.
    */
   private void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public Context getContext() {
      // Returns null while the fragment has no base context, unless the fix is disabled. When the
      // fix is disabled, any wrapper created earlier is returned instead.
      if (super.getContext() == null && !disableFragmentGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the volatile field lets callers skip the lock once it is set. The
      // second check inside the lock stops two threads from each creating a manager.
      if (componentManager == null) {
         Object lock = componentManagerLock;
         synchronized (lock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectIfNeeded() {
      // The flag is set before injecting. On one attach Android calls both onAttach overloads, and
      // this flag ensures injection still happens only once.
      if (!injected) {
         injected = true;
         ((ShoppingListsProductBottomSheetInjector) generatedComponent())
                 .inject((ShoppingListsProductBottomSheetFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = componentContext;
      // Rejects reattaching to a different activity once a wrapper exists. The first attach always
      // passes because componentContext is still null.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned around a component-wrapped context, so views inflated by this
      // fragment get that context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      injectIfNeeded();
   }
}
