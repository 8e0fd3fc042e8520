/*
 * Builds a top app bar with a title, an optional back icon and an actions slot, colored from
 * SaltTheme. mapLookupToolbar builds a dirty bit set from changed and defaults, fills in a default
 * modifier and actions, and then passes titleContent and navigationIconContent, wrapped by p.d, to
 * androidx.compose.material3.w.k. The colors go in as a je built from the theme's background and
 * onBackground. After the body, it registers mapLookupToolbarKt_updateCallback on the scope
 * returned by l(). That callback calls mapLookupToolbar again with the same arguments.
 * TitleColorProducer hands the title a color read from l1.a().
 */
package com.renmero.mobile.android.feature.address.maplookup.ui;

import androidx.compose.material3.je;
import androidx.compose.material3.l1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppBarKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class MapLookupToolbarKt {
    /**
     * The p.d wrapper in mapLookupToolbar captures onNavigationClick and calls this method with
     * it.
     */
    public static Unit navigationIconContent(Function0 onNavigationClick, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-825545924, changed, -1,
                        "com.renmero.mobile.android.feature.address.maplookup.ui.MapLookupToolbar.<anonymous> (MapLookupToolbar.kt:41)");
            }
            // A non-null onNavigationClick draws AppBarKt.backIcon with the
            // navigationIconDescription text. A null one draws nothing, yet still opens X under
            // its own key and closes with R.
            if (onNavigationClick != null) {
                composer.X(-855839261);
                AppBarKt.backIcon(onNavigationClick, h.c(ResourceIds.navigationIconDescription, composer, 0),
                        composer, 0, 0);
                composer.R();
            } else {
                composer.X(-855621114);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit titleContent(String title, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1474138694, changed, -1,
                        "com.renmero.mobile.android.feature.address.maplookup.ui.MapLookupToolbar.<anonymous> (MapLookupToolbar.kt:29)");
            }
            // The color is read once here and compared below, so the producer object stays tied to
            // this one value.
            long color = ((v1) composer.p(l1.a())).u();
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "appbar_title_text");
            j4 textStyle = (j4) composer.p(sd.k());
            boolean colorChanged = composer.d(color);
            Object colorProducer = composer.E();
            // A new TitleColorProducer is made when composer.d(color) returns true or when E()
            // returns the sentinel. Otherwise the object from E() is used as it is.
            if (colorChanged || colorProducer == r.a_5.a()) {
                colorProducer = new TitleColorProducer(color);
                composer.v(colorProducer);
            }
            // The style from sd.k() is read a second time here for its l() value, which goes into
            // f5.a.b along with the textStyle argument.
            androidx.compose.foundation.text.c1.m(title, modifier, textStyle, null, 0, false, 1, 0,
                    (androidx.compose.ui.graphics.y1) colorProducer,
                    androidx.compose.foundation.text.f5.a.b(androidx.compose.foundation.text.f5.a_5, 0L,
                    ((j4) composer.p(sd.k())).l(), 0L, 5, null), composer, 1572912, 184);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * The final int parameter is ignored. The call passes the captured changed with bit 1 set,
     * through w3.a, together with the original defaults.
     */
    public static Unit mapLookupToolbarKt_updateCallback(String title, androidx.compose.ui.r modifier,
            Function0 onNavigationClick, Function3 actions, int changed, int defaults, r composer, int ignoredChanged) {
        mapLookupToolbar(title, modifier, onNavigationClick, actions, composer,
                androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void mapLookupToolbar(String title, androidx.compose.ui.r modifier, Function0 onNavigationClick,
            Function3 actions, r composer, int changed, int defaults) {
        // Each parameter has a two-bit field in dirty: title 0x6, modifier 0x30, onNavigationClick
        // 0x180 and actions 0xc00. For the title, when (changed & 6) == 0, a true W(title) adds 4
        // and a false one adds 2.
        int dirty = changed;
        r restartComposer = composer.h(-1868252426);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults marks an omitted modifier, and bit 8 marks omitted actions. Each sets
        // its full dirty field, here 0x30, and gets its default value only inside the body.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onNavigationClick) ? 256 : 128;
        }
        int actionsDefault = defaults & 8;
        Function3 currentActions;
        if (actionsDefault != 0) {
            dirty |= 0xc00;
            currentActions = actions;
        } else if ((changed & 0xc00) == 0) {
            currentActions = actions;
            dirty |= restartComposer.G(actions) ? 2048 : 1024;
        } else {
            currentActions = actions;
        }
        // 0x493 masks bit 0x1 and the low bit of each field. The test fails only when 0x2, 0x10,
        // 0x80 and 0x400 are set and 0x1 is clear. For example, dirty = 1170 goes to N(), while
        // 1172, where title added 4, masks to 1168 and runs the body.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            // On the N() path these defaults are not applied, so the update callback captures the
            // modifier and actions exactly as passed.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (actionsDefault != 0) {
                // The default actions come from MapLookupToolbarSingletons, whose body draws
                // nothing.
                currentActions = MapLookupToolbarSingletons.INSTANCE.getLambda224400317();
            }
            if (t.j()) {
                t.m(-1868252426, dirty, -1,
                        "com.renmero.mobile.android.feature.address.maplookup.ui.MapLookupToolbar (MapLookupToolbar.kt:26)");
            }
            SaltTheme theme;
            // The first two colors are the background, and the last three are onBackground. Each
            // is read through a separate getColors(restartComposer, 6) call.
            je colors = new je((theme = SaltTheme.INSTANCE).getColors(restartComposer, 6).getBackground(),
                    theme.getColors(restartComposer, 6).getBackground(),
                    theme.getColors(restartComposer, 6).getOnBackground(),
                    theme.getColors(restartComposer, 6).getOnBackground(),
                    theme.getColors(restartComposer, 6).getOnBackground(), null);
            // The changed value keeps only the modifier (0x70) and actions (0x1c00) bits of dirty,
            // ORed with the fixed 0x186.
            androidx.compose.material3.w.k(p.d(-1474138694, true,
                    (Function2) (lambdaComposer, lambdaChanged) -> titleContent(title, (r) lambdaComposer,
                    (Integer) lambdaChanged), restartComposer, 54), currentModifier,
                    p.d(-825545924, true,
                    (Function2) (lambdaComposer, lambdaChanged) -> navigationIconContent(onNavigationClick,
                    (r) lambdaComposer, (Integer) lambdaChanged), restartComposer, 54), currentActions,
                    0.0F, null, colors, null, restartComposer, dirty & 0x70 | 0x186 | dirty & 0x1c00, 176);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() may return null, and the update callback is registered only on a non-null scope.
        androidx.compose.runtime.s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            // The lambda needs effectively final copies, because currentModifier and
            // currentActions are reassigned above.
            androidx.compose.ui.r finalModifier = currentModifier;
            Function3 finalActions = currentActions;
            updateScope.a((lambdaComposer, lambdaChanged) -> mapLookupToolbarKt_updateCallback(title, finalModifier,
                    onNavigationClick, finalActions, changed, defaults, lambdaComposer, (Integer) lambdaChanged));
        }
    }

    /** Supplies the fixed title color to the text. */
    public static final class TitleColorProducer implements androidx.compose.ui.graphics.y1 {
        /**
         * The color is fixed when the object is constructed; a() returns it unchanged on every
         * call.
         */
        public final long color;

        public TitleColorProducer(long color) {
            this.color = color;
        }

        @Override
        public final long a() {
            return color;
        }
    }
}
