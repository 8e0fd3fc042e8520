/*
 * Builds a SaltColors palette inside Compose from the CoreColors entries. Each entry is passed
 * together with the current composer through a.a, and the results go to the SaltColors constructor
 * in a single positional call. A new SaltColors is created on every invocation, since nothing here
 * is cached. Composition trace events wrap the construction only while a trace is running;
 * otherwise the method is just that constructor call.
 */
package com.renmero.mobile.android.core.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.a;

import com.renmero.mobile.android.core.CoreColors;
import com.renmero.mobile.android.salt.theme.SaltColors;

public abstract class OspColorsKt {
   /**
    * changed is forwarded only to traceEventStart and to nothing else, so the palette is built the
    * same way whatever its value.
    */
   public static final SaltColors ospColors(Composer composer, int changed) {
      if (ComposerKt.isTraceInProgress()) {
         // Passes 1319155918 as the trace key, changed, -1, and a label naming the function and
         // its source location.
         ComposerKt.traceEventStart(1319155918, changed, -1, "com.renmero.mobile.android.core.ui.theme.ospColors (OSPColors.kt:8)");
      }

      // Arguments are positional: palettes 1 to 7 supply nine entries each, palette 8 seven,
      // palette 9 four, palette 10 two and palette 11 one, 77 in all, followed by null as the last
      // argument. Every a.a call gets the same composer and 0 as its last argument. Adding,
      // removing or reordering an entry shifts every later slot, so the sequence must match the
      // SaltColors constructor exactly.
      SaltColors colors = new SaltColors(a.a(CoreColors.palette1Color1, composer, 0), a.a(CoreColors.palette1Color2, composer, 0), a.a(CoreColors.palette1Color3, composer, 0), a.a(CoreColors.palette1Color4, composer, 0), a.a(CoreColors.palette1Color5, composer, 0), a.a(CoreColors.palette1Color6, composer, 0), a.a(CoreColors.palette1Color7, composer, 0), a.a(CoreColors.palette1Color8, composer, 0), a.a(CoreColors.palette1Color9, composer, 0), a.a(CoreColors.palette2Color1, composer, 0), a.a(CoreColors.palette2Color2, composer, 0), a.a(CoreColors.palette2Color3, composer, 0), a.a(CoreColors.palette2Color4, composer, 0), a.a(CoreColors.palette2Color5, composer, 0), a.a(CoreColors.palette2Color6, composer, 0), a.a(CoreColors.palette2Color7, composer, 0), a.a(CoreColors.palette2Color8, composer, 0), a.a(CoreColors.palette2Color9, composer, 0), a.a(CoreColors.palette3Color1, composer, 0), a.a(CoreColors.palette3Color2, composer, 0), a.a(CoreColors.palette3Color3, composer, 0), a.a(CoreColors.palette3Color4, composer, 0), a.a(CoreColors.palette3Color5, composer, 0), a.a(CoreColors.palette3Color6, composer, 0), a.a(CoreColors.palette3Color7, composer, 0), a.a(CoreColors.palette3Color8, composer, 0), a.a(CoreColors.palette3Color9, composer, 0), a.a(CoreColors.palette4Color1, composer, 0), a.a(CoreColors.palette4Color2, composer, 0), a.a(CoreColors.palette4Color3, composer, 0), a.a(CoreColors.palette4Color4, composer, 0), a.a(CoreColors.palette4Color5, composer, 0), a.a(CoreColors.palette4Color6, composer, 0), a.a(CoreColors.palette4Color7, composer, 0), a.a(CoreColors.palette4Color8, composer, 0), a.a(CoreColors.palette4Color9, composer, 0), a.a(CoreColors.palette5Color1, composer, 0), a.a(CoreColors.palette5Color2, composer, 0), a.a(CoreColors.palette5Color3, composer, 0), a.a(CoreColors.palette5Color4, composer, 0), a.a(CoreColors.palette5Color5, composer, 0), a.a(CoreColors.palette5Color6, composer, 0), a.a(CoreColors.palette5Color7, composer, 0), a.a(CoreColors.palette5Color8, composer, 0), a.a(CoreColors.palette5Color9, composer, 0), a.a(CoreColors.palette6Color1, composer, 0), a.a(CoreColors.palette6Color2, composer, 0), a.a(CoreColors.palette6Color3, composer, 0), a.a(CoreColors.palette6Color4, composer, 0), a.a(CoreColors.palette6Color5, composer, 0), a.a(CoreColors.palette6Color6, composer, 0), a.a(CoreColors.palette6Color7, composer, 0), a.a(CoreColors.palette6Color8, composer, 0), a.a(CoreColors.palette6Color9, composer, 0), a.a(CoreColors.palette7Color1, composer, 0), a.a(CoreColors.palette7Color2, composer, 0), a.a(CoreColors.palette7Color3, composer, 0), a.a(CoreColors.palette7Color4, composer, 0), a.a(CoreColors.palette7Color5, composer, 0), a.a(CoreColors.palette7Color6, composer, 0), a.a(CoreColors.palette7Color7, composer, 0), a.a(CoreColors.palette7Color8, composer, 0), a.a(CoreColors.palette7Color9, composer, 0), a.a(CoreColors.palette8Color1, composer, 0), a.a(CoreColors.palette8Color2, composer, 0), a.a(CoreColors.palette8Color3, composer, 0), a.a(CoreColors.palette8Color4, composer, 0), a.a(CoreColors.palette8Color5, composer, 0), a.a(CoreColors.palette8Color6, composer, 0), a.a(CoreColors.palette8Color7, composer, 0), a.a(CoreColors.palette9Color1, composer, 0), a.a(CoreColors.palette9Color2, composer, 0), a.a(CoreColors.palette9Color3, composer, 0), a.a(CoreColors.palette9Color4, composer, 0), a.a(CoreColors.palette10Color1, composer, 0), a.a(CoreColors.palette10Color2, composer, 0), a.a(CoreColors.palette11Color1, composer, 0), null);
      // Closes the trace section opened above, under the same condition.
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return colors;
   }
}
