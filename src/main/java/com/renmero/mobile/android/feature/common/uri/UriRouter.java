/*
 * Routes an incoming URI to one of three places after normalizing it through the resolver. A
 * scheme outside the two configured ones goes to the system through handleUri. A configured scheme
 * with an unlisted host opens through openUrl. Otherwise the injected DeepLinkHandlers are tried,
 * first with the resolved URI and then with the optional fallback deepLink, and openUrl is the
 * last resort. Scheme and host lists are read from resources on every check, and
 * launchDeepLinkWithId only packs optional ids into the params map before taking the same route.
 */
package com.renmero.mobile.android.feature.common.uri;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;

import com.renmero.mobile.android.core.ArrayIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.core.util.uri.UriResolver;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class UriRouter implements DeepLinkLauncher {
   /**
    * Handlers are offered URIs in this set's iteration order, so that order decides which handler
    * wins when several would accept.
    */
   public final Set handlers;
   public final UriNavigator uriEngine;
   public final Resources resources;
   public final UriResolver uriNormalizer;

   @javax.inject.Inject
   public UriRouter(Set<DeepLinkHandler> handlers, UriNavigator uriEngine, Resources resources, UriResolver uriNormalizer) {
      handlers.getClass();
      uriEngine.getClass();
      resources.getClass();
      uriNormalizer.getClass();
      this.handlers = handlers;
      this.uriEngine = uriEngine;
      this.resources = resources;
      this.uriNormalizer = uriNormalizer;
   }

   @Override
   public void launchDeepLinkWithId(Activity activity, Uri uri, UUID sourceEventId, Object source) {
      activity.getClass();
      uri.getClass();
      Map params = MapsKt.createMapBuilder();
      if (sourceEventId != null) {
         params.put("sourceEventId", sourceEventId);
      }

      if (source != null) {
         params.put("source", source);
      }

      Unit unit = Unit.INSTANCE;

      // Mask 8 leaves the fourth argument, deepLink, at its default. Example: a null sourceEventId
      // and a non-null source give params holding just the source entry.
      DeepLinkLauncher.launchDeepLink$default(this, activity, uri, MapsKt.build(params), (Uri)null, 8, (Object)null);
   }

   @Override
   public void launchDeepLink(Activity activity, Uri rawUri, Map params, Uri deepLink) {
      activity.getClass();
      rawUri.getClass();
      params.getClass();
      // All checks use the resolved URI; the fallback deepLink is passed to handlers as given,
      // without resolving.
      Uri uri = this.uriNormalizer.resolve(rawUri);
      // A URI with no scheme counts as a known scheme, and one with no host counts as a known
      // host, so such URIs go to the handlers.
      if (!this.isKnownScheme(uri)) {
         this.uriEngine.handleUri(uri);
      } else if (!this.isKnownHost(uri)) {
         UriNavigator navigator = this.uriEngine;
         String link = uri.toString();
         link.getClass();
         navigator.openUrl(link);
      } else {
         boolean processed = this.dispatchToHandlers(activity, uri, params);
         if (deepLink != null && !processed) {
            // The fallback is tried only when a deepLink was supplied and no handler accepted the
            // resolved URI.
            processed = this.dispatchToHandlers(activity, deepLink, params);
         }

         // A URI on a known host that no handler accepts still opens, through openUrl.
         if (!processed) {
            UriNavigator navigator = this.uriEngine;
            String link = uri.toString();
            link.getClass();
            navigator.openUrl(link);
         }
      }
   }

   // Offers the uri to each handler in turn until one of them accepts it.
   public final boolean dispatchToHandlers(Activity activity, Uri uri, Map params) {
      // Stops at the first handler that returns true, and only then does this return true; an
      // empty set or no acceptance gives false.
      Iterator iterator = ((Iterable)this.handlers).iterator();
      Object handler;
      do {
         if (!iterator.hasNext()) {
            handler = null;
            break;
         }
         handler = iterator.next();
      } while (!((DeepLinkHandler)handler).handleDeepLink(activity, uri, params));

      return handler != null;
   }

   public final boolean isKnownHost(Uri uri) {
      boolean result = false;
      if (uri.getHost() == null) {
         result = true;
      } else {
         Set hosts = SetsKt.setOf(new String[]{this.resources.getString(ResourceIds.primaryHost), this.resources.getString(ResourceIds.secondaryHost), this.resources.getString(ResourceIds.tertiaryHost), this.resources.getString(ResourceIds.quaternaryHost), this.resources.getString(ResourceIds.quinaryHost), this.resources.getString(ResourceIds.senaryHost)});
         String[] extraHosts = this.resources.getStringArray(ArrayIds.additionalHosts);
         extraHosts.getClass();
         Iterable candidates = (Iterable)SetsKt.plus(hosts, extraHosts);
         if (candidates instanceof Collection && ((Collection)candidates).isEmpty()) {
            result = false;
         } else {
            for (String host : (Iterable<String>)candidates) {
               // Hosts compare case-insensitively against the six named host strings plus the
               // additional host array, and duplicates among them collapse in the set.
               if (StringsKt.equals(host, uri.getHost(), true)) {
                  result = true;
                  break;
               }
            }
         }
      }

      return result;
   }

   public final boolean isKnownScheme(Uri uri) {
      boolean result = false;
      if (uri.getScheme() == null) {
         result = true;
      } else {
         Iterable schemes = (Iterable)CollectionsKt.listOf(new String[]{this.resources.getString(ResourceIds.primaryScheme), this.resources.getString(ResourceIds.secondaryScheme)});
         if (schemes instanceof Collection && ((Collection)schemes).isEmpty()) {
            result = false;
         } else {
            // Schemes compare case-insensitively against the two configured scheme strings, and
            // the first match ends the loop.
            for (String scheme : (Iterable<String>)schemes) {
               if (StringsKt.equals(scheme, uri.getScheme(), true)) {
                  result = true;
                  break;
               }
            }
         }
      }

      return result;
   }
}
