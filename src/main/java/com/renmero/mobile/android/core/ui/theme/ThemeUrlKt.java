/*
 * Maps ThemeMode to the strings light, dark or system and adds that value to a URL as a theme
 * query parameter. appendThemeParam parses the URL, appends theme=value after any existing raw
 * query, then reassembles scheme, authority, path, query and fragment and parses the result again.
 */
package com.renmero.mobile.android.core.ui.theme;

import app.core.si;

import java.net.URI;

public abstract class ThemeUrlKt {
   public static final String themeModeToString(ThemeMode themeMode) {
      switch (themeMode) {
         case Day:
            return "light";
         case Night:
            return "dark";
         case FollowSystem:
            return "system";
         default:
            si.a();
            return null;
      }
   }

   public static final String appendThemeParam(String url, ThemeMode themeMode) {
      try {
         URI uri = new URI(url);
         String themeQuery = "theme=" + themeModeToString(themeMode);
         String existingQuery = uri.getRawQuery();
         if (existingQuery != null) {
            StringBuilder builder = new StringBuilder(existingQuery);
            builder.append("&");
            builder.append(themeQuery);
            themeQuery = builder.toString();
         }

         // Raw components are reused so their percent-encoding is kept as it was.
         StringBuilder rebuilt = new StringBuilder();
         if (uri.getScheme() != null) {
            rebuilt.append(uri.getScheme()).append(':');
         }
         if (uri.getRawAuthority() != null) {
            rebuilt.append("//").append(uri.getRawAuthority());
         }
         if (uri.getRawPath() != null) {
            rebuilt.append(uri.getRawPath());
         }
         rebuilt.append('?').append(themeQuery);
         if (uri.getRawFragment() != null) {
            rebuilt.append('#').append(uri.getRawFragment());
         }
         uri = new URI(rebuilt.toString());
         url = uri.toString();
         return url;
      } catch (Throwable thrown) {
         // Any failure, such as URISyntaxException from either parse, reaches the caller
         // unchanged.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions such as URISyntaxException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
