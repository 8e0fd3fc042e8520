/*
 * Groups two modules for AuthenticationViewModel: an empty one installed in the view model
 * component and one installed in the activity retained component.
 */
package com.renmero.mobile.android.lib.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AuthenticationViewModel.class
)
public final class AuthenticationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the matching factory boxes this value for injection.
     */
    public static boolean provide() {
      return true;
    }
  }
}
