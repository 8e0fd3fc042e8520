/*
 * Route handler that restarts the app: the activity of an ActivityNavigation route goes to the
 * injected AppRestarter, and any other route is passed as a message to tk.a instead.
 */
package com.renmero.mobile.android.common.navigation.navigators;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.ActivityNavigation;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import javax.inject.Inject;

public final class AppRestartNavigator implements Navigator {

  public final AppRestarter restarter;

  @Inject
  public AppRestartNavigator(AppRestarter restarter) {
    // Throws NullPointerException on a null restarter.
    restarter.getClass();
    this.restarter=restarter;
  }

  @Override
  public void navigate(Navigator.Route route) {
    route.getClass();
    if (route instanceof ActivityNavigation) {
      restarter.restart(((ActivityNavigation) route).getActivity());
    } else {
      tk.a("AppRestartNavigator requires AppRestartParams");
    }
  }
}
