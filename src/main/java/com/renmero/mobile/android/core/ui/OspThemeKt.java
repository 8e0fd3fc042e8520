/*
 * Builds the Salt theme from Android resources and runs content inside it. OspTheme records a flag
 * for content. When r allows the body, it assembles spacing, colors, typography, shapes,
 * elevation, border and a SaltConfig of resource strings, reads dark mode from the Configuration,
 * and passes all of them to SaltThemeKt.SaltTheme. createThemeFontFamily builds a custom font
 * family only when the useCustomFont boolean resource is true. A restart lambda registered through
 * l() calls restartOspTheme, which ORs 1 into changed, passes it through w3.a and calls OspTheme
 * again.
 */
package com.renmero.mobile.android.core.ui;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.e;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.font.l;

import com.renmero.mobile.android.core.ColorIds;
import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.theme.OspColorsKt;
import com.renmero.mobile.android.core.ui.theme.UiModeUtilsKt;
import com.renmero.mobile.android.salt.theme.SaltBorder;
import com.renmero.mobile.android.salt.theme.SaltColors;
import com.renmero.mobile.android.salt.theme.SaltConfig;
import com.renmero.mobile.android.salt.theme.SaltElevation;
import com.renmero.mobile.android.salt.theme.SaltShapes;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltThemeKt;
import com.renmero.mobile.android.salt.theme.SaltTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class OspThemeKt {

    public static Unit restartOspTheme(Function2 content, int changed, r composer, int force) {
        OspTheme(content, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The name under which compiled-form callers call OspTheme.
     */
    public static final void OspThemeContent(Function2 content, r composer, int changed) {
        OspTheme(content, composer, changed);
    }

    public static final void OspTheme(Function2 content, r composer, int changed) {
        int dirty = changed;
        content.getClass();
        r restartComposer = composer.h(-1439535156);

        // content's flag slot is bits 1-3: it gets 4 when G(content) is true, 2 when false, and is
        // left as passed if the caller already filled it.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(content) ? 4 : 2) | changed;
        }

        // (dirty & 3) != 2 is false only when bit 1 is set and bit 0 is clear, as with dirty 2; r
        // then decides between building the theme and the N() path.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1439535156, dirty, -1, "com.renmero.mobile.android.core.ui.OspTheme (OspTheme.kt:25)");
            }

            // Spacing is built first because shapes below takes it as an argument along with
            // saltShapesBase.
            SaltSpacing spacing = new SaltSpacing(e.b(DimenIds.saltSpacingBase, restartComposer, 0), null);
            Configuration configuration = (Configuration) restartComposer.p(androidx.compose.ui.platform.z1.g());
            // The dark-mode flag is computed only while the value from E still equals a_5.a();
            // later passes reuse the stored Boolean without reading configuration again.
            Object rememberedDarkTheme = restartComposer.E();
            if (rememberedDarkTheme == r.a_5.a()) {
                rememberedDarkTheme = UiModeUtilsKt.isDarkConfiguration(configuration);
                restartComposer.v(rememberedDarkTheme);
            }

            boolean darkTheme = (Boolean) rememberedDarkTheme;
            // The font choice is a boolean resource read from the Resources obtained through
            // p(z1.k()); false leaves fontFamily null, and typography then gets a null family.
            l fontFamily = ((Resources) restartComposer.p(androidx.compose.ui.platform.z1.k())).getBoolean(ColorIds.useCustomFont)
                    ? createThemeFontFamily() : null;
            SaltColors colors = OspColorsKt.ospColors(restartComposer, 0);
            SaltTypography typography = new SaltTypography(fontFamily == null ? null : (androidx.compose.ui.text.font.FontFamily) fontFamily.real(), null, null, null, null, null, null, null, 254, null);
            SaltShapes shapes = new SaltShapes(e.b(DimenIds.saltShapesBase, restartComposer, 0), spacing, null);
            SaltElevation elevation = new SaltElevation(0.0F, 0.0F, 0.0F, 7, null);
            SaltBorder border = new SaltBorder(0.0F, 0.0F, 3, null);
            // The strings are read in numeric order, and texts 14 and 15 are read twice; both
            // copies go to SaltConfig.
            String configText1 = h.c(ResourceIds.saltConfigText1, restartComposer, 0);
            String configText2 = h.c(ResourceIds.saltConfigText2, restartComposer, 0);
            int configIcon = DrawableIds.saltConfigIcon;
            String configText3 = h.c(ResourceIds.saltConfigText3, restartComposer, 0);
            String configText4 = h.c(ResourceIds.saltConfigText4, restartComposer, 0);
            String configText5 = h.c(ResourceIds.saltConfigText5, restartComposer, 0);
            String configText6 = h.c(ResourceIds.saltConfigText6, restartComposer, 0);
            String configText7 = h.c(ResourceIds.saltConfigText7, restartComposer, 0);
            String configText8 = h.c(ResourceIds.saltConfigText8, restartComposer, 0);
            String configText9 = h.c(ResourceIds.saltConfigText9, restartComposer, 0);
            String configText10 = h.c(ResourceIds.saltConfigText10, restartComposer, 0);
            String configText11 = h.c(ResourceIds.saltConfigText11, restartComposer, 0);
            String configText12 = h.c(ResourceIds.saltConfigText12, restartComposer, 0);
            String configText13 = h.c(ResourceIds.saltConfigText13, restartComposer, 0);
            String configText14 = h.c(ResourceIds.saltConfigText14, restartComposer, 0);
            String configText15 = h.c(ResourceIds.saltConfigText15, restartComposer, 0);
            String configText14Again = h.c(ResourceIds.saltConfigText14, restartComposer, 0);
            String configText15Again = h.c(ResourceIds.saltConfigText15, restartComposer, 0);
            String configText16 = h.c(ResourceIds.saltConfigText16, restartComposer, 0);
            String configText17 = h.c(ResourceIds.saltConfigText17, restartComposer, 0);
            String configText18 = h.c(ResourceIds.saltConfigText18, restartComposer, 0);
            String configText19 = h.c(ResourceIds.saltConfigText19, restartComposer, 0);

            // SaltConfig takes the texts in its own order: 5 comes before 4 and 3 comes after 6,
            // so only the argument order below decides which slot gets which text. Its last two
            // strings are androidx.compose.ui's selected and not_selected. In the flags, 0xc00000
            // fills darkTheme's slot (bits 22-23), and dirty << 24 & 0xe000000 moves content's
            // flags from bits 1-3 to bits 25-27, its place as SaltTheme's ninth argument.
            SaltThemeKt.SaltTheme(
               colors,
               typography,
               spacing,
               shapes,
               elevation,
               border,
               new SaltConfig(
                  configText1,
                  configText2,
                  configIcon,
                  configText5,
                  configText4,
                  configText6,
                  configText3,
                  configText7,
                  configText8,
                  configText9,
                  configText10,
                  configText11,
                  configText12,
                  configText13,
                  configText14,
                  configText15,
                  configText14Again,
                  configText15Again,
                  configText16,
                  configText17,
                  configText18,
                  configText19,
                  h.c(androidx.compose.ui.R.string.selected, restartComposer, 0),
                  h.c(androidx.compose.ui.R.string.not_selected, restartComposer, 0)
               ),
               darkTheme,
               content,
               restartComposer,
               0xc00000 | SaltColors.$stable | SaltTypography.$stable << 3 | SaltSpacing.$stable << 6
                       | SaltShapes.$stable << 9 | SaltElevation.$stable << 12 | SaltBorder.$stable << 15
                       | SaltConfig.$stable << 18 | dirty << 24 & 0xe000000,
               0
            );
            if (t.j()) {
                   t.l();
            }
        } else {
               // When r answers false the theme is not built and N() runs instead.
               restartComposer.N();
        }

        androidx.compose.runtime.s4 scope = restartComposer.l();
        if (scope != null) {
               // The restart lambda captures content and the original changed; restartOspTheme
               // adds bit 0 before calling OspTheme again.
               scope.a((scopeComposer, force) -> restartOspTheme(content, changed, scopeComposer, (Integer) force));
        }
    }

   /**
    * Pairs resource id integerIdSecond with weights.d() and integerIdFirst with weights.a() from
    * d0.b, passes all four values to OspThemeContentKt.themeFontFamily, and wraps the result with
    * l.of.
    */
   public static final l createThemeFontFamily() {
      int secondFont = IntegerIds.integerIdSecond;
      androidx.compose.ui.text.font.d0.a weights = androidx.compose.ui.text.font.d0.b;
      return l.of(OspThemeContentKt.themeFontFamily(secondFont, (androidx.compose.ui.text.font.FontWeight) weights.d().real(),
              IntegerIds.integerIdFirst, (androidx.compose.ui.text.font.FontWeight) weights.a().real()));
   }
}
