/*
 * Fills in defaults for omitted scaffold parameters, keeps a flag slot for each parameter, and
 * forwards all ten values to kb.f. OspScaffold builds dirty from changed, from the defaults
 * bitmask and from composer checks. The defaults bits follow the parameter order, from modifier
 * (1) to contentPadding (0x100). It then resolves the defaults and calls kb.f. Afterwards it gives
 * the scope from l() a lambda holding the resolved values. That lambda calls restartOspScaffold,
 * which ORs 1 into changed, passes it through w3.a and calls OspScaffold again.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.foundation.layout.r4;
import androidx.compose.material3.eb;
import androidx.compose.material3.f1;
import androidx.compose.material3.kb;
import androidx.compose.material3.v5;
import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class OspScaffoldKt {

    public static Unit restartOspScaffold(r modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int appBarStyle, long containerColor, long contentColor, r4 contentPadding,
            Function3 content, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        OspScaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, appBarStyle, containerColor,
                contentColor, contentPadding, content, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void OspScaffold(r modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
            Function2 floatingActionButton, int appBarStyle, long containerColor, long contentColor, r4 contentPadding,
            Function3 content, androidx.compose.runtime.r composer, int changed, int defaults) {
        // Each parameter owns a 3-bit slot in dirty: modifier at bits 1-3, topBar at 4-6, and so
        // on in steps of three up to content at 28-30; the top two bits of each slot carry its
        // flag.
        int dirty = changed;
        content.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(52751502);

        // A defaulted modifier fills both flag bits (6); an explicit modifier whose slot changed
        // left empty gets 4 when W(modifier) is true and 2 otherwise.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }

        // The four lambda slots repeat this pattern using G, each one slot higher; for example a
        // defaulted bottomBar sets 0x180 and an explicit one sets 256 or 128.
        int topBarDefault = defaults & 2;
        Function2 topBarValue;
        if (topBarDefault != 0) {
            dirty |= 0x30;
            topBarValue = topBar;
        } else if ((changed & 0x30) == 0) {
            topBarValue = topBar;
            dirty |= restartComposer.G(topBar) ? 32 : 16;
        } else {
            topBarValue = topBar;
        }

        int bottomBarDefault = defaults & 4;
        Function2 bottomBarValue;
        if (bottomBarDefault != 0) {
            dirty |= 0x180;
            bottomBarValue = bottomBar;
        } else if ((changed & 0x180) == 0) {
            bottomBarValue = bottomBar;
            dirty |= restartComposer.G(bottomBar) ? 256 : 128;
        } else {
            bottomBarValue = bottomBar;
        }

        int snackbarHostDefault = defaults & 8;
        Function2 snackbarHostValue;
        if (snackbarHostDefault != 0) {
            dirty |= 0xc00;
            snackbarHostValue = snackbarHost;
        } else if ((changed & 0xc00) == 0) {
            snackbarHostValue = snackbarHost;
            dirty |= restartComposer.G(snackbarHost) ? 2048 : 1024;
        } else {
            snackbarHostValue = snackbarHost;
        }

        int floatingActionButtonDefault = defaults & 0x10;
        Function2 floatingActionButtonValue;
        if (floatingActionButtonDefault != 0) {
            dirty |= 0x6000;
            floatingActionButtonValue = floatingActionButton;
        } else if ((changed & 0x6000) == 0) {
            floatingActionButtonValue = floatingActionButton;
            dirty |= restartComposer.G(floatingActionButton) ? 16384 : 8192;
        } else {
            floatingActionButtonValue = floatingActionButton;
        }

        // appBarStyle, contentColor and contentPadding work differently: their defaults bit does
        // not fill the slot but forces the lower flag (65536, 4194304, 33554432), and only passed
        // values are checked.
        if ((0x30000 & changed) == 0) {
            int appBarStyleFlag;
            if ((defaults & 0x20) == 0 && restartComposer.c(appBarStyle)) {
                appBarStyleFlag = 131072;
            } else {
                appBarStyleFlag = 65536;
            }
            dirty |= appBarStyleFlag;
        }

        // containerColor is filled like the lambda slots: its defaults bit sets 0x180000.
        int containerColorDefault = defaults & 0x40;
        if (containerColorDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.d(containerColor) ? 1048576 : 524288;
        }

        if ((changed & 0xc00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && restartComposer.d(contentColor) ? 8388608 : 4194304;
        }

        if ((0x6000000 & changed) == 0) {
            dirty |= (defaults & 0x100) == 0 && restartComposer.W(contentPadding) ? 67108864 : 33554432;
        }

        // content has no default, so its slot comes only from changed or from G(content).
        if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.G(content) ? 536870912 : 268435456;
        }

        r modifierValue;
        r4 contentPaddingValue;
        // 0x12492493 selects bit 0 and the lower flag bit of all ten slots, so the first argument
        // is false only when every lower flag is set and bit 0 is clear (dirty & mask equals
        // 0x12492492). That result and dirty & 1 go to r, whose answer selects either the body or
        // the N() path.
        if (restartComposer.r((dirty & 0x12492493) != 306783378, dirty & 1)) {
            restartComposer.H();
            // When bit 0 of changed is set and P() is false, every passed value is kept, even for
            // defaulted parameters. Only the defaulted slots of appBarStyle, contentColor and
            // contentPadding are cleared.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 0x20) != 0) {
                    // ~0x70000 clears bits 16-18, the appBarStyle slot.
                    dirty &= ~0x70000;
                }

                if ((defaults & 0x80) != 0) {
                    // 0xfe3fffff clears bits 22-24, the contentColor slot.
                    dirty &= 0xfe3fffff;
                }

                if ((defaults & 0x100) != 0) {
                    // 0xf1ffffff clears bits 25-27, the contentPadding slot.
                    dirty &= 0xf1ffffff;
                }

                contentPaddingValue = contentPadding;
                modifierValue = modifier;
            } else {
                // Otherwise each defaulted parameter is replaced: modifier by r.M0, the lambda
                // slots by OspScaffoldSingletons values, and the rest by the calls below.
                modifierValue = modifierDefault != 0 ? r.M0 : modifier;
                topBarValue = topBarDefault != 0 ? OspScaffoldSingletons.INSTANCE.getDefaultTopBar() : topBarValue;
                bottomBarValue = bottomBarDefault != 0 ? OspScaffoldSingletons.INSTANCE.getDefaultBottomBar() : bottomBarValue;
                snackbarHostValue = snackbarHostDefault != 0 ? OspScaffoldSingletons.INSTANCE.getDefaultSnackbarHost() : snackbarHostValue;
                floatingActionButtonValue = floatingActionButtonDefault != 0
                        ? OspScaffoldSingletons.INSTANCE.getDefaultFloatingActionButton() : floatingActionButtonValue;

                if ((defaults & 0x20) != 0) {
                    appBarStyle = v5.a.a();
                    dirty &= ~0x70000;
                }

                if (containerColorDefault != 0) {
                    containerColor = androidx.compose.ui.graphics.v1.b.d();
                }

                if ((defaults & 0x80) != 0) {
                    // contentColor is derived from containerColor, so it must come after the
                    // containerColor default above. dirty >> 18 & 0xe moves containerColor's flags
                    // from bits 19-20 down to bits 1-2, the low slot passed to f1.e.
                    contentColor = f1.e(containerColor, restartComposer, dirty >> 18 & 0xe);
                    dirty = 0xfe3fffff & dirty;
                }

                if ((defaults & 0x100) != 0) {
                    contentPaddingValue = eb.a.a(restartComposer, 6);
                    dirty &= 0xf1ffffff;
                } else {
                    contentPaddingValue = contentPadding;
                }
            }

            restartComposer.y();
            if (t.j()) {
                t.m(52751502, dirty, -1, "com.renmero.mobile.android.core.ui.OspScaffold (OspScaffold.kt:24)");
            }

            // dirty & 0x7ffffffe clears bit 0 and bit 31 before the flags reach kb.f.
            kb.f(modifierValue, topBarValue, bottomBarValue, snackbarHostValue, floatingActionButtonValue, appBarStyle,
                    containerColor, contentColor, contentPaddingValue, content, restartComposer, dirty & 0x7ffffffe, 0);

            if (t.j()) {
                t.l();
            }
        } else {
            // When r answers false, N() runs and every parameter keeps its passed value for the
            // restart lambda.
            restartComposer.N();
            modifierValue = modifier;
            contentPaddingValue = contentPadding;
        }

        androidx.compose.runtime.s4 scope = restartComposer.l();
        if (scope != null) {
            // Effectively final copies let the lambda capture the resolved values; content,
            // changed and defaults are captured as passed.
            r finalModifier = modifierValue;
            Function2 finalTopBar = topBarValue;
            Function2 finalBottomBar = bottomBarValue;
            Function2 finalSnackbarHost = snackbarHostValue;
            Function2 finalFloatingActionButton = floatingActionButtonValue;
            int finalAppBarStyle = appBarStyle;
            long finalContainerColor = containerColor;
            long finalContentColor = contentColor;
            r4 finalContentPadding = contentPaddingValue;
            scope.a((scopeComposer, force) -> restartOspScaffold(finalModifier, finalTopBar, finalBottomBar,
                    finalSnackbarHost, finalFloatingActionButton, finalAppBarStyle, finalContainerColor,
                    finalContentColor, finalContentPadding, content, changed, defaults,
                    scopeComposer, (Integer) force));
        }
    }
}
