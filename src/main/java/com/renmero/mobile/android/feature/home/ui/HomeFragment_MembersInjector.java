/*
 * Static setters that place dependencies into HomeFragment's fields: a raw Provider, a
 * notification popup, authentication and deep-link launchers, a pharmacy badge action, a shopping
 * navigator, URI services and tag history. Each injectX method writes one field directly on the
 * given fragment, with no checks and no ordering between them. Callers may invoke them in any
 * order, but each must run before the fragment reads that field.
 */
package com.renmero.mobile.android.feature.home.ui;

import com.renmero.mobile.android.core.common.deeplinking.LaunchDeepLink;
import com.renmero.mobile.android.core.common.login.AuthenticationLauncher;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.feature.browse.ui.items.TagHistory;
import com.renmero.mobile.android.service.ExternalUriService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  @Override
  public void injectMembers(HomeFragment instance) {
    // Members are set through the static inject methods below.
  }

  // Takes a raw Provider, hence the rawtypes suppression; no element type is enforced, so whatever
  // the caller passes is stored as is.
  public static void injectProvider(HomeFragment instance, Provider provider) {
    // Writes go straight to the fragment's fields, which must therefore be visible from this
    // package.
    instance.provider = provider;
  }

  public static void injectNotificationPopup(HomeFragment instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }

  public static void injectAuthenticationLauncher(HomeFragment instance,
      AuthenticationLauncher authenticationLauncher) {
    instance.authenticationLauncher = authenticationLauncher;
  }

  public static void injectPharmacyBadgeAction(HomeFragment instance,
      PharmacyBadgeAction pharmacyBadgeAction) {
    instance.pharmacyBadgeAction = pharmacyBadgeAction;
  }

  public static void injectShoppingNavigator(HomeFragment instance,
      ShoppingNavigator shoppingNavigator) {
    instance.shoppingNavigator = shoppingNavigator;
  }

  public static void injectExternalUriService(HomeFragment instance,
      ExternalUriService externalUriService) {
    instance.externalUriService = externalUriService;
  }

  public static void injectUriLauncher(HomeFragment instance, UriLauncher uriLauncher) {
    instance.uriLauncher = uriLauncher;
  }

  public static void injectTagHistory(HomeFragment instance, TagHistory tagHistory) {
    // Overwrites any TagHistory already set; calling twice keeps the last value, as with every
    // setter here.
    instance.tagHistory = tagHistory;
  }

  public static void injectLaunchDeepLink(HomeFragment instance,
      LaunchDeepLink launchDeepLink) {
    instance.launchDeepLink = launchDeepLink;
  }
}
