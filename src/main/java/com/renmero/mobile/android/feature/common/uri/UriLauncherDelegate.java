/*
 * Adapts UriLauncher onto any UriNavigator: each launch is null-checked and forwarded unchanged to
 * openUrl, with no deep-link routing here.
 */
package com.renmero.mobile.android.feature.common.uri;

import com.renmero.mobile.android.lib.common.uri.UriLauncher;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;

public final class UriLauncherDelegate implements UriLauncher {
   public final UriNavigator engine;

   public UriLauncherDelegate(UriNavigator engine) {
      engine.getClass();
      this.engine = engine;
   }

   @Override
   public void launch(String link) {
      link.getClass();
      this.engine.openUrl(link);
   }
}
