/*
 * Builds app bars in layers: appBarWithBackButton wraps backIcon, through
 * appBarWithBackButtonContent, into a navigation lambda and calls appBar; appBar wraps its title
 * string in an appBarTitle lambda and calls appBarSurface, which passes title, navigation icon and
 * actions to w.k with a je made from SaltTheme surface and onSurface colours. closeIcon mirrors
 * backIcon for the close drawable. Each composable reads a changed mask whose 3-bit slots carry
 * per-parameter flags, and a fallbackChanged mask whose bits pick defaults. When l() returns
 * non-null, each hands a() a lambda that calls its Restart method with the resolved arguments.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.text.c1;
import androidx.compose.foundation.text.f5;
import androidx.compose.material3.je;
import androidx.compose.material3.l1;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.material3.w;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.i;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class AppBarKt {

    /**
     * Body of the navigation lambda that appBarWithBackButton builds with p.d. When the guard
     * holds, it calls backIcon with changed and fallbackChanged both 0, so every slot is checked
     * afresh. contentDescription, possibly null, is passed as is, leaving backIcon to fall back to
     * its string resource.
     */
    public static Unit appBarWithBackButtonContent(Function0 onBackClick, String contentDescription, r composer, int changed) {
        // (changed & 3) != 2 is false only for 2, where bit 1 is set and bit 0 is clear; 0, 1 and
        // 3 give true, and bit 0 alone is passed as the second argument.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(2020595652, changed, -1,
                        "com.renmero.mobile.android.core.ui.AppBarWithBackButton.<anonymous> (AppBar.kt:87)");
            }
            backIcon(onBackClick, contentDescription, composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Re-runs closeIcon when its recompose scope is invalidated.
    public static Unit closeIconRestart(androidx.compose.ui.r modifier, Function0 onClick, String contentDescription,
            int changed, int fallbackChanged, r composer, int recomposeChanged) {
        // changed | 1 forces bit 0 on before w3.a, and the original fallbackChanged is reused, so
        // closeIcon selects the same defaults again; recomposeChanged is not read. The other
        // Restart methods follow this same pattern.
        closeIcon(modifier, onClick, contentDescription, composer, androidx.compose.runtime.w3.a(changed | 1), fallbackChanged);
        return Unit.INSTANCE;
    }

    // Re-runs appBarSurface when its recompose scope is invalidated.
    public static Unit appBarSurfaceRestart(Function2 title, androidx.compose.ui.r modifier, Function2 navigationIcon, Function3 actions,
            int changed, int fallbackChanged, r composer, int recomposeChanged) {
        appBarSurface(title, modifier, navigationIcon, actions, composer, androidx.compose.runtime.w3.a(changed | 1), fallbackChanged);
        return Unit.INSTANCE;
    }

    // Re-runs appBar when its recompose scope is invalidated.
    public static Unit appBarRestart(String title, androidx.compose.ui.r modifier, Function2 navigationIcon, Function3 actions,
            int changed, int fallbackChanged, r composer, int recomposeChanged) {
        appBar(title, modifier, navigationIcon, actions, composer, androidx.compose.runtime.w3.a(changed | 1), fallbackChanged);
        return Unit.INSTANCE;
    }

    /**
     * Body of the title lambda made in appBar. It takes the long from u() on the l1.a() value read
     * through p and keeps a ConstantColor holding it. It then hands c1.m the title, a v6.a
     * modifier built with the string "appbar_title_text", the sd.k() style and that colour object.
     */
    public static Unit appBarTitle(String title, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(964723131, changed, -1, "com.renmero.mobile.android.core.ui.AppBar.<anonymous> (AppBar.kt:60)");
            }
            long contentColor = ((androidx.compose.ui.graphics.v1) composer.p(l1.a())).u();
            androidx.compose.ui.r modifier = v6.a(androidx.compose.ui.r.M0, "appbar_title_text");
            j4 textStyle = (j4) composer.p(sd.k());
            boolean colorChanged = composer.d(contentColor);
            Object colorProducer = composer.E();
            // A new ConstantColor is built and stored with v only when d(contentColor) returned
            // true or E returned r.a.a(); otherwise the object from E is reused, so an unchanged
            // colour keeps one instance.
            if (colorChanged || colorProducer == r.a.a()) {
                colorProducer = new ConstantColor(contentColor);
                composer.v(colorProducer);
            }
            c1.m(title, modifier, textStyle, null, 0, false, 1, 0, (androidx.compose.ui.graphics.y1) colorProducer,
                    f5.a.b(f5.a, 0L, ((j4) composer.p(sd.k())).l(), 0L, 5, null), composer, 1572912, 184);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Re-runs appBarWithBackButton when its recompose scope is invalidated.
    public static Unit appBarWithBackButtonRestart(String title, Function0 onBackClick, androidx.compose.ui.r modifier,
            String contentDescription, Function3 actions, int changed, int fallbackChanged, r composer, int recomposeChanged) {
        appBarWithBackButton(title, onBackClick, modifier, contentDescription, actions, composer,
                androidx.compose.runtime.w3.a(changed | 1), fallbackChanged);
        return Unit.INSTANCE;
    }

    // Re-runs backIcon when its recompose scope is invalidated.
    public static Unit backIconRestart(Function0 onClick, String contentDescription, int changed, int fallbackChanged,
            r composer, int recomposeChanged) {
        backIcon(onClick, contentDescription, composer, androidx.compose.runtime.w3.a(changed | 1), fallbackChanged);
        return Unit.INSTANCE;
    }

    /**
     * Takes a plain title string. title has no default, so fallbackChanged bit 1 is unused, and
     * bits 2, 4 and 8 select r.M0 and the ComposableSingletonsAppBarKt lambdas for modifier,
     * navigationIcon and actions.
     */
    public static final void appBar(String title, androidx.compose.ui.r modifier, Function2 navigationIcon, Function3 actions, r composer, int changed, int fallbackChanged) {
        int changed2 = changed;
        r $composer = composer.h(-269468292);
        // Each parameter owns a 3-bit slot in changed (title 14, modifier 112, navigationIcon 896,
        // actions 7168). When the caller left a slot's low two bits at 0, this sets 4, 32, 256 or
        // 2048 if W or G returns true, else 2, 16, 128 or 1024. Example: changed 0 and W(title)
        // true give changed2 = 4.
        if ((changed & 6) == 0) {
            changed2 = ($composer.W(title) ? 4 : 2) | changed;
        }
        // A defaulted parameter gets both low bits of its slot (48, 384, 3072) without calling W
        // or G, since the value passed in is replaced below.
        int modifierDefault = fallbackChanged & 2;
        if (modifierDefault != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= $composer.W(modifier) ? 32 : 16;
        }
        int navigationIconDefault = fallbackChanged & 4;
        Function2 navigationIcon2 = navigationIcon;
        if (navigationIconDefault != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= $composer.G(navigationIcon) ? 256 : 128;
        }
        int actionsDefault = fallbackChanged & 8;
        if (actionsDefault != 0) {
            changed2 |= 3072;
        } else if ((changed & 3072) == 0) {
            changed2 |= $composer.G(actions) ? 2048 : 1024;
        }
        androidx.compose.ui.r modifier2;
        Function3 actions2;
        // 1171 keeps bit 0 and the low bit of each slot (1170 = 2 + 16 + 128 + 1024). The test is
        // false only when bit 0 is clear and every slot has that bit, as with 2|16|128|1024 or a
        // defaulted slot like 48. Any one slot at 4, 32, 256 or 2048 makes it true.
        if ($composer.r((changed2 & 1171) != 1170, changed2 & 1)) {
            modifier2 = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifier;
            if (navigationIconDefault != 0) {
                navigationIcon2 = ComposableSingletonsAppBarKt.INSTANCE.getLambda$_1171404533();
            }
            actions2 = actionsDefault != 0 ? ComposableSingletonsAppBarKt.INSTANCE.getLambda$_1289838187() : actions;
            if (t.j()) {
                t.m(-269468292, changed2, -1, "com.renmero.mobile.android.core.ui.AppBar (AppBar.kt:57)");
            }
            // The title slot is set to 6 since the p.d lambda replaces the string. modifier,
            // navigationIcon and actions keep their bits through masks 112, 896 and 7168 because
            // appBarSurface uses the same positions. fallbackChanged is 0 because all defaults are
            // already filled in.
            appBarSurface(p.d(964723131, true, (Function2) (composer2, changed3) -> appBarTitle(title, (r) composer2, (Integer) changed3), $composer, 54),
                    modifier2, navigationIcon2, actions2, $composer, (changed2 & 112) | 6 | (changed2 & 896) | (changed2 & 7168), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            // On the false path the arguments are kept as passed, including any the caller left to
            // default, and navigationIcon2 still holds navigationIcon from its declaration.
            $composer.N();
            modifier2 = modifier;
            actions2 = actions;
        }
        // The restart lambda needs effectively final copies of the reassigned locals. It passes
        // the original changed and fallbackChanged, so appBarRestart runs the same default
        // selection and slot checks again.
        androidx.compose.runtime.s4 scopeUpdate = $composer.l();
        if (scopeUpdate != null) {
            androidx.compose.ui.r modifier3 = modifier2;
            Function2 navigationIcon3 = navigationIcon2;
            Function3 actions3 = actions2;
            scopeUpdate.a((composer2, changed3) -> appBarRestart(title, modifier3, navigationIcon3, actions3, changed, fallbackChanged,
                    composer2, (Integer) changed3));
        }
    }

    /**
     * Same slot layout as appBar, but title here is already a lambda and is checked with G. Its
     * defaults are r.M0 and two ComposableSingletonsAppBarKt lambdas read through different
     * getters than appBar's.
     */
    public static final void appBarSurface(Function2 title, androidx.compose.ui.r modifier, Function2 navigationIcon, Function3 actions, r composer, int changed, int fallbackChanged) {
        int changed2 = changed;
        r $composer = composer.h(572659430);
        if ((changed & 6) == 0) {
            changed2 = ($composer.G(title) ? 4 : 2) | changed;
        }
        int modifierDefault = fallbackChanged & 2;
        androidx.compose.ui.r modifier2 = modifier;
        if (modifierDefault != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= $composer.W(modifier) ? 32 : 16;
        }
        int navigationIconDefault = fallbackChanged & 4;
        if (navigationIconDefault != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= $composer.G(navigationIcon) ? 256 : 128;
        }
        int actionsDefault = fallbackChanged & 8;
        Function3 actions2 = actions;
        if (actionsDefault != 0) {
            changed2 |= 3072;
        } else if ((changed & 3072) == 0) {
            changed2 |= $composer.G(actions) ? 2048 : 1024;
        }
        Function2 navigationIcon2;
        if ($composer.r((changed2 & 1171) != 1170, changed2 & 1)) {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            navigationIcon2 = navigationIconDefault != 0 ? ComposableSingletonsAppBarKt.INSTANCE.getLambda$720696119() : navigationIcon;
            if (actionsDefault != 0) {
                actions2 = ComposableSingletonsAppBarKt.INSTANCE.getLambda$_1876599060();
            }
            if (t.j()) {
                t.m(572659430, changed2, -1, "com.renmero.mobile.android.core.ui.AppBar (AppBar.kt:33)");
            }
            // The je takes five SaltTheme colours, each from its own getColors call: surface
            // twice, then onSurface three times. Only the four slot fields of changed2 (14, 112,
            // 896, 7168) are forwarded, so bit 0 is not passed on to w.k.
            w.k(title, modifier2, navigationIcon2, actions2, 0, null, new je(SaltTheme.INSTANCE.getColors($composer, 6).getSurface(), SaltTheme.INSTANCE.getColors($composer, 6).getSurface(), SaltTheme.INSTANCE.getColors($composer, 6).getOnSurface(), SaltTheme.INSTANCE.getColors($composer, 6).getOnSurface(), SaltTheme.INSTANCE.getColors($composer, 6).getOnSurface(), null), null, $composer, (changed2 & 14) | (changed2 & 112) | (changed2 & 896) | (changed2 & 7168), 176);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
            navigationIcon2 = navigationIcon;
        }
        androidx.compose.runtime.s4 scopeUpdate = $composer.l();
        if (scopeUpdate != null) {
            androidx.compose.ui.r modifier3 = modifier2;
            Function2 navigationIcon3 = navigationIcon2;
            Function3 actions3 = actions2;
            scopeUpdate.a((composer2, changed3) -> appBarSurfaceRestart(title, modifier3, navigationIcon3, actions3, changed, fallbackChanged,
                    composer2, (Integer) changed3));
        }
    }

    /**
     * Adds a back button to appBar. title and onBackClick have no default, while fallbackChanged
     * bits 4, 8 and 16 select r.M0, a null contentDescription and a ComposableSingletonsAppBarKt
     * actions lambda. Five slots make the guard mask 9363 = 1 + 2 + 16 + 128 + 1024 + 8192.
     */
    public static final void appBarWithBackButton(String title, Function0 onBackClick, androidx.compose.ui.r modifier, String contentDescription, Function3 actions, r composer, int changed, int fallbackChanged) {
        int changed2 = changed;
        r $composer = composer.h(1461787813);
        if ((changed & 6) == 0) {
            changed2 = ($composer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= $composer.G(onBackClick) ? 32 : 16;
        }
        int modifierDefault = fallbackChanged & 4;
        androidx.compose.ui.r modifier2 = modifier;
        if (modifierDefault != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= $composer.W(modifier) ? 256 : 128;
        }
        int contentDescriptionDefault = fallbackChanged & 8;
        String contentDescription2 = contentDescription;
        if (contentDescriptionDefault != 0) {
            changed2 |= 3072;
        } else if ((changed & 3072) == 0) {
            changed2 |= $composer.W(contentDescription) ? 2048 : 1024;
        }
        int actionsDefault = fallbackChanged & 16;
        Function3 actions2 = actions;
        if (actionsDefault != 0) {
            changed2 |= 24576;
        } else if ((changed & 24576) == 0) {
            changed2 |= $composer.G(actions) ? 16384 : 8192;
        }
        if ($composer.r((changed2 & 9363) != 9362, changed2 & 1)) {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (contentDescriptionDefault != 0) {
                contentDescription2 = null;
            }
            if (actionsDefault != 0) {
                actions2 = ComposableSingletonsAppBarKt.INSTANCE.getLambda$723444589();
            }
            if (t.j()) {
                t.m(1461787813, changed2, -1, "com.renmero.mobile.android.core.ui.AppBarWithBackButton (AppBar.kt:83)");
            }
            String contentDescription3 = contentDescription2;
            // contentDescription3 is an effectively final copy for the lambda. The lambda calls
            // appBarWithBackButtonContent, which hands onBackClick and this description to
            // backIcon.
            f navigationIcon = p.d(2020595652, true, (Function2) (composer2, changed3) -> appBarWithBackButtonContent(onBackClick, contentDescription3, (r) composer2, (Integer) changed3), $composer, 54);
            // appBar has no onBackClick or contentDescription, so shifting right by 3 moves
            // modifier from slot 896 to 112 and actions from 24576 to 3072. Masks 112 and 7168
            // drop the contentDescription bits, which land at 384. Example: modifier bits 256
            // become 32, and actions 16384 become 2048. navigationIcon is fixed at 384.
            int shifted = changed2 >> 3;
            appBar(title, modifier2, navigationIcon, actions2, $composer, (changed2 & 14) | 384 | (shifted & 112) | (shifted & 7168), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        androidx.compose.runtime.s4 scopeUpdate = $composer.l();
        if (scopeUpdate != null) {
            androidx.compose.ui.r modifier3 = modifier2;
            String contentDescription4 = contentDescription2;
            Function3 actions3 = actions2;
            scopeUpdate.a((composer2, changed3) -> appBarWithBackButtonRestart(title, onBackClick, modifier3, contentDescription4, actions3,
                    changed, fallbackChanged, composer2, (Integer) changed3));
        }
    }

    /**
     * Draws the DrawableIds.back vector with n6.e. The description is contentDescription when it
     * is non-null, otherwise the ResourceIds.backContentDescription string read with h.c. The
     * modifier chain applies g0.o with the stored click callback to r.M0, then e3.m with the
     * DimenIds.iconPadding dimension.
     */
    public static final void backIcon(Function0 onClick, String contentDescription, r composer, int changed, int fallbackChanged) {
        int changed2 = changed;
        r $composer = composer.h(-1186173018);
        if ((changed & 6) == 0) {
            changed2 = ($composer.G(onClick) ? 4 : 2) | changed;
        }
        int contentDescriptionDefault = fallbackChanged & 2;
        String contentDescription2 = contentDescription;
        if (contentDescriptionDefault != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= $composer.W(contentDescription) ? 32 : 16;
        }
        // 19 = 1 + 2 + 16 covers bit 0 and the low bit of the two slots; a defaulted
        // contentDescription sets 48, which includes 16.
        if ($composer.r((changed2 & 19) != 18, changed2 & 1)) {
            if (contentDescriptionDefault != 0) {
                contentDescription2 = null;
            }
            if (t.j()) {
                t.m(-1186173018, changed2, -1, "com.renmero.mobile.android.core.ui.BackIcon (AppBar.kt:101)");
            }
            e icon = i.b(e.k, DrawableIds.back, $composer, 6);
            String description;
            // Each branch opens and closes its own X/R pair with a distinct key; only the null
            // branch reads the string resource between them.
            if (contentDescription2 == null) {
                $composer.X(-1745929222);
                description = androidx.compose.ui.res.h.c(ResourceIds.backContentDescription, $composer, 0);
                $composer.R();
            } else {
                $composer.X(-1745930276);
                $composer.R();
                description = contentDescription2;
            }
            // backIcon has no modifier parameter, so it always starts from r.M0; closeIcon runs
            // the same chain on its caller's modifier.
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            // The click callback is remembered until onClick changes.
            boolean onClickChanged = (changed2 & 14) == 4;
            Object clickCallback = $composer.E();
            if (onClickChanged || clickCallback == r.a.a()) {
                clickCallback = (Function0) () -> invokeCallback$backIcon(onClick);
                $composer.v(clickCallback);
            }
            n6.e(icon, description,
                    androidx.compose.foundation.layout.e3.m(g0.o(modifier, false, null, null, null, (Function0) clickCallback, 15, null),
                    androidx.compose.ui.res.e.b(com.renmero.mobile.android.core.ui.DimenIds.iconPadding, $composer, 0)), 0L, $composer, 0, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        androidx.compose.runtime.s4 scopeUpdate = $composer.l();
        if (scopeUpdate != null) {
            String contentDescription3 = contentDescription2;
            scopeUpdate.a((composer2, changed3) -> backIconRestart(onClick, contentDescription3, changed, fallbackChanged,
                    composer2, (Integer) changed3));
        }
    }

    /**
     * Gives the stored Function0 a Unit result. The lambda keeps the onClick it was created with,
     * which is why it is replaced when the onClick slot is 4.
     */
    public static final Unit invokeCallback$backIcon(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Mirrors backIcon with DrawableIds.close and ResourceIds.closeContentDescription, but takes a
     * modifier that fallbackChanged bit 1 defaults to r.M0. onClick sits in the second slot, so
     * the guard mask is 147 = 1 + 2 + 16 + 128 and the callback test reads (changed2 & 112) == 32.
     */
    public static final void closeIcon(androidx.compose.ui.r modifier, Function0 onClick, String contentDescription, r composer, int changed, int fallbackChanged) {
        int changed2 = changed;
        r $composer = composer.h(198760144);
        int modifierDefault = fallbackChanged & 1;
        androidx.compose.ui.r modifier2 = modifier;
        if (modifierDefault != 0) {
            changed2 = changed | 6;
        } else if ((changed & 6) == 0) {
            changed2 = ($composer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= $composer.G(onClick) ? 32 : 16;
        }
        int contentDescriptionDefault = fallbackChanged & 4;
        String contentDescription2 = contentDescription;
        if (contentDescriptionDefault != 0) {
            changed2 |= 384;
        } else if ((changed & 384) == 0) {
            changed2 |= $composer.W(contentDescription) ? 256 : 128;
        }
        if ($composer.r((changed2 & 147) != 146, changed2 & 1)) {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (contentDescriptionDefault != 0) {
                contentDescription2 = null;
            }
            if (t.j()) {
                t.m(198760144, changed2, -1, "com.renmero.mobile.android.core.ui.CloseIcon (AppBar.kt:117)");
            }
            e icon = i.b(e.k, DrawableIds.close, $composer, 6);
            String description;
            if (contentDescription2 == null) {
                $composer.X(2029946270);
                description = androidx.compose.ui.res.h.c(ResourceIds.closeContentDescription, $composer, 0);
                $composer.R();
            } else {
                $composer.X(2029945216);
                $composer.R();
                description = contentDescription2;
            }
            // The click callback is remembered until onClick changes.
            boolean onClickChanged = (changed2 & 112) == 32;
            Object clickCallback = $composer.E();
            if (onClickChanged || clickCallback == r.a.a()) {
                clickCallback = (Function0) () -> invokeCallback$closeIcon(onClick);
                $composer.v(clickCallback);
            }
            n6.e(icon, description,
                    androidx.compose.foundation.layout.e3.m(g0.o(modifier2, false, null, null, null, (Function0) clickCallback, 15, null),
                    androidx.compose.ui.res.e.b(com.renmero.mobile.android.core.ui.DimenIds.iconPadding, $composer, 0)), 0L, $composer, 0, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        androidx.compose.runtime.s4 scopeUpdate = $composer.l();
        if (scopeUpdate != null) {
            androidx.compose.ui.r modifier3 = modifier2;
            String contentDescription3 = contentDescription2;
            scopeUpdate.a((composer2, changed3) -> closeIconRestart(modifier3, onClick, contentDescription3, changed, fallbackChanged,
                    composer2, (Integer) changed3));
        }
    }

    public static final Unit invokeCallback$closeIcon(Function0 onClick) {
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
