/*
 * Serves the minimum and maximum of FirebaseConfigRange from a ConfigModel held behind
 * dagger.Lazy. The model is obtained on the first getter call rather than at injection, and each
 * getter reads its current value.
 */
package com.renmero.mobile.android.feature.config;

import com.renmero.mobile.android.core.analytics.reporters.firebase.config.FirebaseConfigRange;
import com.renmero.mobile.android.lib.config.model.ConfigModel;

public final class FirebaseConfigAdapter implements FirebaseConfigRange {
   public final dagger.Lazy provider;

   @javax.inject.Inject
   public FirebaseConfigAdapter(dagger.Lazy<ConfigModel> provider) {
      provider.getClass();
      this.provider = provider;
   }

   @Override
   public int getMinValue() {
      return ((ConfigModel)this.provider.get()).getMinValue();
   }

   @Override
   public int getMaxValue() {
      return ((ConfigModel)this.provider.get()).getMaxValue();
   }
}
