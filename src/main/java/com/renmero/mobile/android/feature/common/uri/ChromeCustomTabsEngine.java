/*
 * Opens web links in a Custom Tab pinned to one installed browser, builds the same kind of intent
 * for callers to start themselves, and hands other URIs to whatever app claims them. Every link
 * path gets a CustomTabsIntent from the injected launcher and turns the string into a Uri through
 * parseUri. It then either launches that Uri or returns the intent. findBrowserPackage picks the
 * browser package, and applyBrowserPackage stamps that package and the task flags onto the intent.
 * Launches that find no handling activity are logged and swallowed, so callers never see the
 * failure.
 */
package com.renmero.mobile.android.feature.common.uri;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.renmero.mobile.android.core.util.StringToUriMapper;
import com.renmero.mobile.android.lib.common.customtab.CustomTabLauncher;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChromeCustomTabsEngine implements UriNavigator {
   public final Context context;
   public final StringToUriMapper sessionProvider;
   public final CustomTabLauncher customTabProvider;

   @javax.inject.Inject
   public ChromeCustomTabsEngine(@dagger.hilt.android.qualifiers.ApplicationContext Context context, StringToUriMapper sessionProvider, CustomTabLauncher customTabProvider) {
      // Each getClass call throws NullPointerException on a null argument, so a null dependency
      // fails at construction instead of at first use.
      context.getClass();
      sessionProvider.getClass();
      customTabProvider.getClass();
      this.context = context;
      this.sessionProvider = sessionProvider;
      this.customTabProvider = customTabProvider;
   }

   @Override
   public void openUrl(String link) {
      link.getClass();
      timber.log.Timber.Forest.tag("ChromeCustomTabsEngine").d("launchUriInCustomTab: " + this.customTabProvider.hashCode());

      try {
         CustomTabsIntent customTabBuilder = this.customTabProvider.createIntentBuilder();
         customTabBuilder.intent.getClass();
         // The injected context is the application context, so the NEW_TASK flag added here is
         // what lets launchUrl start an activity from it.
         this.applyBrowserPackage(customTabBuilder.intent);
         customTabBuilder.launchUrl(this.context, this.sessionProvider.parseUri(link));
      } catch (ActivityNotFoundException e) {
         timber.log.Timber.Forest.e(e, "No app found to handle this link " + link);
      }
   }

   @Override
   public void openInBrowser(Activity activity, String url) {
      activity.getClass();
      url.getClass();
      timber.log.Timber.Forest.tag("ChromeCustomTabsEngine").d("launchUriInCustomTab (activity): " + this.customTabProvider.hashCode());

      try {
         CustomTabsIntent customTabBuilder = this.customTabProvider.createIntentBuilder();
         // Launching from an Activity needs no task flags, so only the package is pinned here; a
         // null from findBrowserPackage leaves the intent unrestricted.
         customTabBuilder.intent.setPackage(this.findBrowserPackage());
         customTabBuilder.launchUrl((Context)activity, this.sessionProvider.parseUri(url));
      } catch (ActivityNotFoundException e) {
         timber.log.Timber.Forest.e(e, "No app found to handle this link " + url);
      }
   }

   @Override
   public Intent createViewIntent(String link) {
      link.getClass();
      timber.log.Timber.Forest.tag("ChromeCustomTabsEngine").d("intentForUriInCustomTab: " + this.customTabProvider.hashCode());
      CustomTabsIntent customTabBuilder = this.customTabProvider.createIntentBuilder();
      customTabBuilder.intent.getClass();
      this.applyBrowserPackage(customTabBuilder.intent);
      // The Uri is set as intent data instead of being launched, so the caller must start the
      // returned intent, which already carries the flags from applyBrowserPackage.
      customTabBuilder.intent.setData(this.sessionProvider.parseUri(link));
      return customTabBuilder.intent;
   }

   @Override
   public void handleUri(Uri uri) {
      uri.getClass();
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      try {
         this.context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         timber.log.Timber.Forest.e(e, "No app found to handle this link: " + uri);
      }

   }

   // Package of the first activity that can browse http links, or null if there is none.
   public final String findBrowserPackage() {
      PackageManager packageManager = this.context.getPackageManager();
      Intent intent = (new Intent()).setAction("android.intent.action.VIEW").addCategory("android.intent.category.BROWSABLE").setData(Uri.fromParts("http", "", (String)null));
      intent.getClass();
      // No match flags are passed, and the chosen browser is simply the first entry PackageManager
      // returns.
      List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
      resolveInfos.getClass();
      Iterable<ResolveInfo> iterable = resolveInfos;
      new ArrayList<>();
      Iterator<ResolveInfo> iterator = iterable.iterator();
      if (iterator.hasNext()) {
         return iterator.next().activityInfo.packageName;
      }

      return null;
   }

   /**
    * Mutates the given intent in place; openUrl and createViewIntent share it so both carry the
    * same flags and browser package.
    */
   public final void applyBrowserPackage(Intent intent) {
      // A null package from findBrowserPackage removes the package restriction.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).setPackage(this.findBrowserPackage());
   }
}
