/*
 * Builds the notifications incentive UI with Jetpack Compose, as either a dialog or a full-screen
 * layout. NotificationsIncentiveScreen wraps everything in OspThemeContent, and its lambda body
 * notificationsIncentiveContent picks the layout from isDialog. The dialog form places
 * DialogAppBar above the content inside one node, while the screen form hands ScreenAppBar and the
 * padded content to u5.n. Both forms end in NotificationsIncentiveScreenContent, which picks a
 * title, a message and an optional secondary label from showDetails and passes them, with the two
 * click callbacks, to EmptyOrError. Each composable folds its changed argument into a dirty
 * bitmask and, at the end, registers a lambda that calls the matching Update helper with the same
 * arguments.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.i5;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.p3;
import androidx.compose.material.u5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.g1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.BoolIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppBarKt;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class NotificationsIncentiveScreenKt {
    /**
     * Navigation-slot lambda body created in ScreenAppBar under key 923753. When composer.r
     * returns false, only composer.N() runs and CloseButton is not called. r's first argument is
     * false only when changed & 3 is 2, and true for 0, 1 or 3.
     */
    public static Unit screenAppBarContent(Function0 onCloseClick, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(923753, changed, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.ScreenAppBar.<anonymous> (NotificationsIncentiveScreen.kt:79)");
            }
            CloseButton(onCloseClick, composer, 0);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Registered by DialogAppBar, this calls DialogAppBar again with the original changed value
     * ORed with 1 and run through w3.a, and it ignores nextChanged. For example, changed 0 becomes
     * 1 before w3.a.
     */
    public static Unit dialogAppBarUpdate(Function0 onCloseClick, int changed, r nextComposer, int nextChanged) {
        DialogAppBar(onCloseClick, nextComposer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Repeats a NotificationsIncentiveScreenContent call with the same callbacks, flag, modifier
     * and defaults, so a call that relied on the default modifier keeps doing so; only changed
     * gains bit 0.
     */
    public static Unit screenContentUpdate(Function0 onManageClick, Function0 onMaybeLaterClick, boolean showDetails, androidx.compose.ui.r modifier, int changed, int defaults, r nextComposer, int nextChanged) {
        NotificationsIncentiveScreenContent(onManageClick, onMaybeLaterClick, showDetails, modifier, nextComposer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Repeats a CloseButton call, with changed | 1 passed through w3.a.
     */
    public static Unit closeButtonUpdate(Function0 onCloseClick, int changed, r nextComposer, int nextChanged) {
        CloseButton(onCloseClick, nextComposer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Actions lambda body created in DialogAppBar under key -209169226. It throws
     * NullPointerException for a null rowScope. It tests mask 17 against 16, so r's first argument
     * is false only when bit 4 is set and bit 0 is clear, for example changed 16.
     */
    public static Unit dialogAppBarContent(Function0 onCloseClick, androidx.compose.foundation.layout.w3 rowScope, r composer, int changed) {
        rowScope.getClass();
        if (!composer.r((changed & 17) != 16, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-209169226, changed, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.DialogAppBar.<anonymous> (NotificationsIncentiveScreen.kt:88)");
            }
            CloseButton(onCloseClick, composer, 0);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Repeats a ScreenAppBar call, with changed | 1 passed through w3.a.
     */
    public static Unit screenAppBarUpdate(Function0 onCloseClick, int changed, r nextComposer, int nextChanged) {
        ScreenAppBar(onCloseClick, nextComposer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Theme lambda body created in NotificationsIncentiveScreen under key 2137437937. The two
     * layout branches open groups with different keys through composer.X, and both close them with
     * composer.R.
     */
    public static Unit notificationsIncentiveContent(boolean isDialog, Function0 onCloseClick, Function0 onManageClick, Function0 onMaybeLaterClick, boolean showDetails, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(2137437937, changed, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveScreen.<anonymous> (NotificationsIncentiveScreen.kt:40)");
            }
            if (isDialog) {
                composer.X(-771495046);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // The dialog root modifier combines the companion with the theme's dialog shape
                // through draw.j.a, then passes the result with "notification_incentive_dialog" to
                // v6.a. DialogAppBar combines the same dialog shape into its own modifier.
                androidx.compose.ui.r dialogModifier = v6.a(androidx.compose.ui.draw.j.a(modifierCompanion, saltTheme.getShapes(composer, 6).getDialogShape()), "notification_incentive_dialog");
                // This node setup, up to composer.x(), is repeated in
                // NotificationsIncentiveScreenContent. The measure policy, locals, hash and
                // materialized modifier are written through b6.g. factory is handed to composer.M
                // only when composer.f() is true; otherwise composer.u() is called.
                z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
                int hashCode = Long.hashCode(m.b(composer, 0));
                f0 localMap = composer.t();
                androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, dialogModifier);
                androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 factory = nodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(factory);
                } else {
                    composer.u();
                }
                r updater = b6.c(composer);
                b6.g(updater, measurePolicy, nodeCompanion.m());
                b6.g(updater, localMap, nodeCompanion.o());
                b6.g(updater, hashCode, nodeCompanion.l());
                b6.f(updater, nodeCompanion.j());
                b6.g(updater, materialized, nodeCompanion.n());
                k0 columnScope = k0.a_5;
                DialogAppBar(onCloseClick, composer, 0);
                // In the dialog form the content gets the theme background colour through
                // foundation.j.d, and defaults 0, so its own modifier default is not used.
                NotificationsIncentiveScreenContent(onManageClick, onMaybeLaterClick, showDetails, androidx.compose.foundation.j.d(modifierCompanion, saltTheme.getColors(composer, 6).getBackground(), null, 2, null), composer, 0, 0);
                composer.x();
                composer.R();
            } else {
                composer.X(-770849595);
                // u5.n receives a modifier built from i5.p and v6.a with
                // "notification_incentive_screen". It also receives screenBodyContent as its third
                // argument under key 328447834, and notificationsIncentiveBody under key
                // 1192277075 as the lambda that is handed an h3 padding value.
                u5.n(i5.p(v6.a(androidx.compose.ui.r.M0, "notification_incentive_screen")), null, androidx.compose.runtime.internal.p.d(328447834, true, (Function2) (topBarComposer, topBarChanged) -> {
                    return screenBodyContent(onCloseClick, (r) topBarComposer, ((Integer) topBarChanged).intValue());
                }, composer, 54), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, androidx.compose.runtime.internal.p.d(1192277075, true, (Function3) (padding, bodyComposer, bodyChanged) -> {
                    return notificationsIncentiveBody(onManageClick, onMaybeLaterClick, showDetails, (h3) padding, (r) bodyComposer, ((Integer) bodyChanged).intValue());
                }, composer, 54), composer, 384, 12582912, 131066);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Repeats a NotificationsIncentiveScreen call with all five arguments, with changed | 1 passed
     * through w3.a.
     */
    public static Unit screenUpdate(Function0 onCloseClick, Function0 onManageClick, Function0 onMaybeLaterClick, boolean showDetails, boolean isDialog, int changed, r nextComposer, int nextChanged) {
        NotificationsIncentiveScreen(onCloseClick, onManageClick, onMaybeLaterClick, showDetails, isDialog, nextComposer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Close icon shared by both app bars. It forwards onCloseClick to AppBarKt.closeIcon with a
     * modifier that carries the remembered semantics lambda and the string
     * "notification_incentive_close_button".
     */
    public static final void CloseButton(Function0<Unit> onCloseClick, r composer, int changed) {
        int dirty;
        r restartGroup = composer.h(1636655288);
        // Bits under mask 6 come from the caller. When both are clear,
        // restartGroup.G(onCloseClick) decides whether 4 or 2 is ORed into dirty. For example,
        // changed 0 with G false gives dirty 2, which sends false to r.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.G(onCloseClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (!restartGroup.r((dirty & 3) != 2, dirty & 1)) {
            restartGroup.N();
        } else {
            if (t.j()) {
                t.m(1636655288, dirty, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.CloseButton (NotificationsIncentiveScreen.kt:93)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The semantics lambda is built and stored with v only when E returns the sentinel
            // r.a_5.a(); otherwise the object E returns is used as is.
            Object semanticsBlock = restartGroup.E();
            if (semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1) receiver -> {
                    return closeButtonSemantics((j1) receiver);
                };
                restartGroup.v(semanticsBlock);
            }
            // dirty << 3 & 112 moves onCloseClick's bits from mask 14 to mask 112, the slot of
            // closeIcon's second argument, where onCloseClick is passed. For example, dirty 4
            // becomes 32.
            AppBarKt.closeIcon(v6.a(a0.d(modifierCompanion, false, (Function1) semanticsBlock, 1, null), "notification_incentive_close_button"), onCloseClick, null, restartGroup, dirty << 3 & 112, 4);
            if (t.j()) {
                t.l();
            }
        }
        // When restartGroup.l() returns null, no lambda is registered. Otherwise the lambda calls
        // closeButtonUpdate with the caller's original changed value, not dirty.
        s4 scope = restartGroup.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (nextComposer, nextChanged) -> {
                return closeButtonUpdate(onCloseClick, changed, nextComposer, nextChanged);
            });
        }
    }

    public static final Unit closeButtonSemantics(j1 receiver) {
        receiver.getClass();
        g1.a(receiver, true);
        return Unit.INSTANCE;
    }

    /**
     * Dialog app bar: it reads the title from ResourceIds.appBarTitle and combines the modifier
     * with the theme's dialog shape, like the dialog root. CloseButton is placed through the
     * actions lambda, under key -209169226, which is passed fourth to AppBarKt.appBar.
     */
    public static final void DialogAppBar(Function0<Unit> onCloseClick, r composer, int changed) {
        int dirty;
        r restartGroup = composer.h(-123147828);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.G(onCloseClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (!restartGroup.r((dirty & 3) != 2, dirty & 1)) {
            restartGroup.N();
        } else {
            if (t.j()) {
                t.m(-123147828, dirty, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.DialogAppBar (NotificationsIncentiveScreen.kt:84)");
            }
            String title = androidx.compose.ui.res.h.c(ResourceIds.appBarTitle, restartGroup, 0);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            AppBarKt.appBar(title, androidx.compose.ui.draw.j.a(modifierCompanion, saltTheme.getShapes(restartGroup, 6).getDialogShape()), null, androidx.compose.runtime.internal.p.d(-209169226, true, (Function3) (rowScope, actionsComposer, actionsChanged) -> {
                return dialogAppBarContent(onCloseClick, (androidx.compose.foundation.layout.w3) rowScope, (r) actionsComposer, ((Integer) actionsChanged).intValue());
            }, restartGroup, 54), restartGroup, 3072, 4);
            if (t.j()) {
                t.l();
            }
        }
        s4 scope = restartGroup.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (nextComposer, nextChanged) -> {
                return dialogAppBarUpdate(onCloseClick, changed, nextComposer, nextChanged);
            });
        }
    }

    /**
     * Entry composable. Each of the five parameters has a three-bit slot in changed, with the
     * caller's bits checked under masks 6, 48, 384, 3072 and 24576. An empty slot is filled from G
     * for the three callbacks and from a for the two booleans.
     */
    public static final void NotificationsIncentiveScreen(Function0<Unit> onCloseClick, Function0<Unit> onManageClick, Function0<Unit> onMaybeLaterClick, boolean showDetails, boolean isDialog, r composer, int changed) {
        int dirty;
        r restartGroup = composer.h(790364999);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.G(onCloseClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.G(onManageClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.G(onMaybeLaterClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartGroup.a(showDetails) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartGroup.a(isDialog) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the low bit of each slot (1+2+16+128+1024+8192), and 9362 is the same
        // without bit 0. With changed 0 and every check false, dirty is 2|16|128|1024|8192 = 9362,
        // so r's first argument is false. Any slot with its higher bit set, such as 4 for
        // onCloseClick (dirty 9364), makes it true.
        if (!restartGroup.r((dirty & 9363) != 9362, dirty & 1)) {
            restartGroup.N();
        } else {
            if (t.j()) {
                t.m(790364999, dirty, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveScreen (NotificationsIncentiveScreen.kt:38)");
            }
            // OspThemeContent receives notificationsIncentiveContent, wrapped by p.d under key
            // 2137437937, capturing all five arguments.
            OspThemeKt.OspThemeContent(androidx.compose.runtime.internal.p.d(2137437937, true, (Function2) (themeComposer, themeChanged) -> {
                return notificationsIncentiveContent(isDialog, onCloseClick, onManageClick, onMaybeLaterClick, showDetails, (r) themeComposer, ((Integer) themeChanged).intValue());
            }, restartGroup, 54), restartGroup, 6);
            if (t.j()) {
                t.l();
            }
        }
        s4 scope = restartGroup.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (nextComposer, nextChanged) -> {
                return screenUpdate(onCloseClick, onManageClick, onMaybeLaterClick, showDetails, isDialog, changed, nextComposer, nextChanged);
            });
        }
    }

    /**
     * Top-bar lambda body for the screen branch under key 328447834. It only calls ScreenAppBar,
     * using the same mask 3 test as the other lambda bodies.
     */
    public static final Unit screenBodyContent(Function0 onCloseClick, r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(328447834, changed, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveScreen.<anonymous>.<anonymous> (NotificationsIncentiveScreen.kt:58)");
            }
            ScreenAppBar(onCloseClick, composer, 0);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Body lambda of the screen branch. The padding's bits come from composer.W when the caller's
     * bits under mask 6 are clear. r's first argument is false only when dirty & 19 equals 18, for
     * example W false with bit 4 set. The padding reaches the content modifier through e3.l.
     */
    public static final Unit notificationsIncentiveBody(Function0<Unit> onManageClick, Function0<Unit> onMaybeLaterClick, boolean showDetails, h3 padding, r composer, int changed) {
        int dirty;
        padding.getClass();
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(padding) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (!composer.r((dirty & 19) != 18, dirty & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(1192277075, dirty, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveScreen.<anonymous>.<anonymous> (NotificationsIncentiveScreen.kt:63)");
            }
            NotificationsIncentiveScreenContent(onManageClick, onMaybeLaterClick, showDetails, e3.l(androidx.compose.ui.r.M0, padding), composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shared content of both layouts: a column holding a remote image, a spacer and an
     * EmptyOrError block. The slots for the two callbacks and showDetails use masks 6, 48 and 384,
     * as in the entry composable, and modifier uses the slot at 3072.
     */
    public static final void NotificationsIncentiveScreenContent(Function0<Unit> onManageClick, Function0<Unit> onMaybeLaterClick, boolean showDetails, androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        int dirty;
        androidx.compose.ui.r modifierValue;
        r restartGroup = composer.h(656017589);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.G(onManageClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.G(onMaybeLaterClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.a(showDetails) ? 256 : 128;
        }
        // Bit 3 of defaults (value 8) marks modifier as omitted. dirty then gets 3072 without
        // calling W. modifier is replaced by androidx.compose.ui.r.M0 only in the branch that does
        // not call N.
        int defaultModifier = defaults & 8;
        if (defaultModifier != 0) {
            dirty |= 3072;
            modifierValue = modifier;
        } else if ((changed & 3072) == 0) {
            modifierValue = modifier;
            dirty |= restartGroup.W(modifierValue) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        // 1171 is bit 0 plus the low bit of each of the four slots (1+2+16+128+1024), and 1170
        // drops bit 0. For example, dirty 1170 sends false to r.
        if (!restartGroup.r((dirty & 1171) != 1170, dirty & 1)) {
            restartGroup.N();
        } else {
            if (defaultModifier != 0) {
                modifierValue = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(656017589, dirty, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.NotificationsIncentiveScreenContent (NotificationsIncentiveScreen.kt:108)");
            }
            // The resolved modifier is extended through a4.f and p3.i, with p3.d supplying a value
            // created against restartGroup. It then goes through e3.n with the theme's horizontal
            // and vertical screen padding.
            androidx.compose.ui.r scrollModifier = p3.i(a4.f(modifierValue, 0.0f, 1, null), p3.d(0, restartGroup, 0, 1), false, null, false, 14, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.ui.r paddedModifier = e3.n(scrollModifier, saltTheme.getSpacing(restartGroup, 6).getScreenHorizontalPadding(), saltTheme.getSpacing(restartGroup, 6).getScreenVerticalPadding());
            c.b horizontalAlignment = c.a_5.g();
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), horizontalAlignment, restartGroup, 48);
            int hashCode = Long.hashCode(m.b(restartGroup, 0));
            f0 localMap = restartGroup.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(restartGroup, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (restartGroup.k() == null) {
                m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(factory);
            } else {
                restartGroup.u();
            }
            r updater = b6.c(restartGroup);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The image gets a fixed 60.0f size through a4.q and the resource
            // BoolIds.incentiveImage; the spacer below it uses the theme's image spacing.
            ImageKt.RemoteImage(a4.q(modifierCompanion, androidx.compose.ui.unit.h.g(60.0f)), BoolIds.incentiveImage, null, null, null, null, null, null, null, null, null, null, 0.0f, null, 0, restartGroup, 390, 0, 32760);
            d4.a(a4.q(modifierCompanion, saltTheme.getSpacing(restartGroup, 6).getImageSpacing()), restartGroup, 0);
            // The remembered resource ids are recomputed only when showDetails changes
            Object rememberedSecondary = restartGroup.E();
            // 896 masks showDetails' slot in dirty, and 256 is set only when
            // restartGroup.a(showDetails) returned true. The block also runs when E returns the
            // sentinel r.a_5.a(), so the first pass always stores a value.
            if ((dirty & 896) == 256 || rememberedSecondary == r.a_5.a()) {
                // With showDetails false the stored value is null, which later leaves
                // secondaryText null.
                rememberedSecondary = showDetails ? Integer.valueOf(ResourceIds.secondaryActionText) : null;
                restartGroup.v(rememberedSecondary);
            }
            Integer secondaryRes = (Integer) rememberedSecondary;
            Object rememberedTitle = restartGroup.E();
            if ((dirty & 896) == 256 || rememberedTitle == r.a_5.a()) {
                // Title and message each pick between the details and default resource ids from
                // the same flag. For example, showDetails true gives detailsTitle, detailsMessage
                // and the secondary action label.
                rememberedTitle = showDetails ? Integer.valueOf(ResourceIds.detailsTitle) : Integer.valueOf(ResourceIds.defaultTitle);
                restartGroup.v(rememberedTitle);
            }
            int titleRes = ((Number) rememberedTitle).intValue();
            Object rememberedMessage = restartGroup.E();
            if ((dirty & 896) == 256 || rememberedMessage == r.a_5.a()) {
                if (showDetails) {
                    rememberedMessage = Integer.valueOf(ResourceIds.detailsMessage);
                } else {
                    rememberedMessage = Integer.valueOf(ResourceIds.defaultMessage);
                }
                restartGroup.v(rememberedMessage);
            }
            int messageRes = ((Number) rememberedMessage).intValue();
            String title = androidx.compose.ui.res.h.c(titleRes, restartGroup, 0);
            int iconRes = DrawableIds.emptyStateIcon;
            String value = androidx.compose.ui.res.h.c(messageRes, restartGroup, 0);
            // An empty message string becomes null before it reaches EmptyOrError; a non-empty
            // string passes through unchanged.
            if (!(value.length() != 0)) {
                value = null;
            }
            String message = androidx.compose.ui.res.h.c(ResourceIds.actionText, restartGroup, 0);
            String secondaryText;
            // The two branches open groups with different keys, 1105963324 and 1105963325, and
            // only the second reads a string.
            if (secondaryRes == null) {
                restartGroup.X(1105963324);
                restartGroup.R();
                secondaryText = null;
            } else {
                restartGroup.X(1105963325);
                secondaryText = androidx.compose.ui.res.h.c(secondaryRes.intValue(), restartGroup, 0);
                restartGroup.R();
            }
            // dirty << 21 & 0xfc00000 moves onManageClick's bits (mask 14) to 0x1C00000 and
            // onMaybeLaterClick's bits (mask 112) to 0xE000000. Those are the slots of
            // EmptyOrError's eighth and ninth arguments, where the two callbacks are passed. The
            // last value, 522, is 2 + 8 + 512, which sets bits 1, 3 and 9 and matches the null, 0L
            // and false placeholders at argument positions 1, 3 and 9.
            EmptyOrErrorKt.EmptyOrError(title, null, iconRes, 0L, value, message, secondaryText, onManageClick, onMaybeLaterClick, false, restartGroup, dirty << 21 & 0xfc00000, 522);
            restartGroup.x();
            if (t.j()) {
                t.l();
            }
        }
        // The lambda captures modifierValue as it stands here: M0 only if the defaults branch
        // above ran, otherwise the caller's modifier.
        final androidx.compose.ui.r capturedModifier = modifierValue;
        s4 scope = restartGroup.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (nextComposer, nextChanged) -> {
                return screenContentUpdate(onManageClick, onMaybeLaterClick, showDetails, capturedModifier, changed, defaults, nextComposer, nextChanged);
            });
        }
    }

    /**
     * Full-screen app bar, using the same single-slot dirty logic as CloseButton. It reads the
     * title from ResourceIds.appBarTitle and supplies CloseButton through the navigation lambda
     * under key 923753, passed third to AppBarKt.appBar. Unlike DialogAppBar, it adds no dialog
     * shape.
     */
    public static final void ScreenAppBar(Function0<Unit> onCloseClick, r composer, int changed) {
        int dirty;
        r restartGroup = composer.h(723052328);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.G(onCloseClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (!restartGroup.r((dirty & 3) != 2, dirty & 1)) {
            restartGroup.N();
        } else {
            if (t.j()) {
                t.m(723052328, dirty, -1, "com.renmero.mobile.android.feature.notificationsincentive.ui.ScreenAppBar (NotificationsIncentiveScreen.kt:76)");
            }
            AppBarKt.appBar(androidx.compose.ui.res.h.c(ResourceIds.appBarTitle, restartGroup, 0), null, androidx.compose.runtime.internal.p.d(923753, true, (Function2) (navigationComposer, navigationChanged) -> {
                return screenAppBarContent(onCloseClick, (r) navigationComposer, ((Integer) navigationChanged).intValue());
            }, restartGroup, 54), null, restartGroup, 384, 10);
            if (t.j()) {
                t.l();
            }
        }
        s4 scope = restartGroup.l();
        if (scope != null) {
            scope.a((Function2<r, Integer, Unit>) (nextComposer, nextChanged) -> {
                return screenAppBarUpdate(onCloseClick, changed, nextComposer, nextChanged);
            });
        }
    }
}
