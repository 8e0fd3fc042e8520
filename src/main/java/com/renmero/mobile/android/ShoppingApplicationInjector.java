/*
 * Static setters for the fields ShoppingApplication gets injected: each method writes its one
 * argument into one field of the given instance and returns nothing. The target field names often
 * differ from the method and parameter names (an ObserveAppearanceSettingsUseCase lands in
 * getThemeMode, a ContextConfigurer in remoteSession), so a rename must follow the assignment, not
 * the method name. Nothing checks for null or for an earlier value: a null argument is stored as
 * is, and a second call overwrites the first.
 */
package com.renmero.mobile.android;

import coil3.ImageLoader;

import com.renmero.mobile.android.core.featureflags.domain.usecase.isdarkmodefeatureenabled.IsDarkModeFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.theme.DarkModeController;
import com.renmero.mobile.android.core.util.ContextConfigurer;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;
import com.renmero.mobile.android.core.util.logging.TimberRemoteLogTree;
import com.renmero.mobile.android.feature.startup.init.StartupInitController;
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase;
import com.renmero.mobile.android.lib.braze.BrazeTracker;
import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer;
import com.renmero.mobile.android.lib.cutoff.CutoffCallback;
import com.renmero.mobile.android.lib.userconsent.ConsentInitializer;

/**
 * The fields written here cannot be private, because this class assigns them directly from outside
 * ShoppingApplication.
 */
public abstract class ShoppingApplicationInjector {

  public static void injectAppearanceSettingsUseCase(
      ShoppingApplication instance, ObserveAppearanceSettingsUseCase appearanceSettingsUseCase) {
    instance.getThemeMode = appearanceSettingsUseCase;
  }

  public static void injectAppSessionManager(ShoppingApplication instance,
      ContextConfigurer appSessionManager) {
    instance.remoteSession = appSessionManager;
  }

  public static void injectBrazeManager(ShoppingApplication instance, BrazeTracker brazeManager) {
    instance.brazeService = brazeManager;
  }

  /**
   * The value is an AppCoroutinesScope, whatever the parameter name says, and it is stored in
   * appCoroutinesScope.
   */
  public static void injectCoroutineDispatchers(ShoppingApplication instance,
      AppCoroutinesScope coroutineDispatchers) {
    instance.appCoroutinesScope = coroutineDispatchers;
  }

  /**
   * The CutoffCallback is stored in cutoffAnalyticsObserver, so code that reads that field gets
   * this same object.
   */
  public static void injectCutoffManager(ShoppingApplication instance, CutoffCallback cutoffManager) {
    instance.cutoffAnalyticsObserver = cutoffManager;
  }

  /**
   * Writes the dagger.Lazy value into salesforceSdk.
   */
  public static void injectDispatchingInjector(ShoppingApplication instance,
      dagger.Lazy dispatchingInjector) {
    instance.salesforceSdk = dispatchingInjector;
  }

  public static void injectImageLoader(ShoppingApplication instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectIsDarkModeFeatureEnabledUseCase(ShoppingApplication instance,
      IsDarkModeFeatureEnabledUseCase isDarkModeFeatureEnabledUseCase) {
    instance.isDarkModeFeatureEnabled = isDarkModeFeatureEnabledUseCase;
  }

  public static void injectLogger(ShoppingApplication instance, TimberRemoteLogTree logger) {
    instance.productionTree = logger;
  }

  /**
   * The PerformanceTracer ends up in appLaunchMetricsHelper, not in a field named after the
   * monitor.
   */
  public static void injectPerformanceMonitor(ShoppingApplication instance,
      PerformanceTracer performanceMonitor) {
    instance.appLaunchMetricsHelper = performanceMonitor;
  }

  /**
   * The component is kept in diFactory under its HasAppDependencies type.
   */
  public static void injectAppComponent(ShoppingApplication instance, HasAppDependencies appComponent) {
    instance.diFactory = appComponent;
  }

  /**
   * The StartupInitController is stored in appDataLoader.
   */
  public static void injectStartupInitializer(ShoppingApplication instance,
      StartupInitController startupInitializer) {
    instance.appDataLoader = startupInitializer;
  }

  public static void injectThemeManager(ShoppingApplication instance, DarkModeController themeManager) {
    instance.themeManager = themeManager;
  }

  public static void injectUserConsentManager(ShoppingApplication instance,
      ConsentInitializer userConsentManager) {
    instance.userConsentInitializer = userConsentManager;
  }
}
