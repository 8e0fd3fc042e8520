/*
 * Supplies the content lambda that OSSPluginScreen places inside its theme. It gets the library
 * list from rememberLibraries, wraps it with u5.of and reads it back through readLibraryState. It
 * takes the colours from OSSPluginScreenKt and passes both to LibrariesContainer. The modifier
 * starts from fillModifier, gets the SaltTheme background through j.d and then the page margins
 * through e3.o.
 */
package com.renmero.mobile.android.feature.settings.ui.ospplugin;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.ui.compose.LibraryColors;
import com.mikepenz.aboutlibraries.ui.compose.android.Extensions_androidKt;
import com.mikepenz.aboutlibraries.ui.compose.m3.SharedLibrariesKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OSSPluginScreenSingletons {
    public static final OSSPluginScreenSingletons INSTANCE = new OSSPluginScreenSingletons();
    public static Function2 lambda$378133116 = p.b(378133116, false,
            (Function2<r, Integer, Unit>) OSSPluginScreenSingletons::lambda$378133116$lambda$0);

    public static Unit lambda$378133116$lambda$0(r composer, int i) {
        // (i & 3) != 2 is false only when the low two bits are exactly 2, for example i = 2 or 6;
        // i = 3 gives true.
        if (composer.r((i & 3) != 2, i & 1)) {
            if (t.j()) {
                t.m(378133116, i, -1, "com.renmero.mobile.android.feature.settings.ui.ospplugin.ComposableSingletons$OSSPluginScreenKt.lambda$378133116.<anonymous> (OSSPluginScreen.kt:20)");
            }
            Libs libraries = readLibraryState(u5.of(Extensions_androidKt.rememberLibraries(null, composer, 0, 1)));
            // These are the colours remembered in OSSPluginScreenKt, not colours just read from
            // the theme.
            LibraryColors rememberLibrariesColors = OSSPluginScreenKt.rememberLibrariesColors(composer, 0);
            androidx.compose.ui.r fillModifier = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Background and page margins are read from SaltTheme on every pass. The colours are
            // different: they are fixed on the first pass.
            // The library's 30-parameter LibrariesContainer: the default mask has every bit set but
            // those of the libraries (0), the modifier (1) and the colours (11).
            SharedLibrariesKt.LibrariesContainer(libraries, e3.o(j.d(fillModifier, saltTheme.getColors(composer, 6).getBackground(), null, 2, null),
                    saltTheme.getSpacing(composer, 6).getPageMargins(composer, SaltSpacing.$stable), 0.0F, 2, null),
                    null, null, null, false, false, false, false, false, null, rememberLibrariesColors, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, composer, 0, 0, 0, 0x3FFFFFFF & ~0x803);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * A null value comes back as null; any value that is not a Libs throws ClassCastException.
     */
    public static final Libs readLibraryState(u5 state) {
        return (Libs) state.getValue();
    }

    public final Function2 getLambda$378133116$feature_settings_release() {
        return lambda$378133116;
    }
}
