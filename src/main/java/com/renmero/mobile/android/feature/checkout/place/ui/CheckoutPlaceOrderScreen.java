/*
 * Draws the checkout place-order screen from a PlaceDialogState. checkoutPlaceOrderState reads the
 * current value from its u5 holder and passes it to checkoutPlaceOrderScreen, which wraps
 * placeOrderContent in OspTheme. That content pairs a top bar built by appBarView with a body from
 * scaffoldBody. The body uses the index from ViewStateIndex.toIndex to pick a loading column,
 * nothing, or a 3DS challenge web view whose dismiss callback reports a generic error to the
 * challenge's web view client. Each top-level composable builds a dirty mask from its changed bits
 * and registers a lambda that calls it again through a helper, with changed ORed with 1.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.i5;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.v4;
import androidx.compose.foundation.text.c1;
import androidx.compose.foundation.text.f5;
import androidx.compose.material3.kb;
import androidx.compose.material3.l1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.graphics.y1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.semantics.k;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppBarKt;
import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.lib.payment.ui.PspWebViewClient;
import com.renmero.mobile.android.lib.payment.ui.PspWeb3DSChallengeWebViewComposableKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class CheckoutPlaceOrderScreen {
    /**
     * Re-entry target registered by showLoadingView; the force argument is ignored and
     * showLoadingView runs again with the lowest bit of changed set.
     */
    public static final Unit showLoadingViewAgain(int changed, r composer, int force) {
        showLoadingView(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards to scaffoldBody unchanged; the body lambda built in placeOrderContent calls this
     * rather than scaffoldBody directly.
     */
    public static Unit scaffoldBodyEntry(PlaceDialogState placeDialogState, h3 padding, r composer, int changed) {
        return scaffoldBody(placeDialogState, padding, composer, changed);
    }

    /**
     * Content lambda handed to OspTheme by checkoutPlaceOrderScreen; both inner lambdas capture
     * the same placeDialogState, so the top bar and the body always render one state value.
     */
    public static final Unit placeOrderContent(PlaceDialogState placeDialogState, Function0 onNavigationClick, r composer, int changed) {
        // The body runs only if composer.r says so; its first argument is false only when the low
        // two bits of changed equal 2, otherwise composer.N() is called instead.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-312392859, changed, -1, "com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderScreen.<anonymous> (CheckoutPlaceOrderScreen.kt:59)");
            }
            // Keys 1498535209 and 125130676 are the same numbers scaffoldTopBar and scaffoldBody
            // pass to t.m, so each lambda lines up with the function it calls.
            kb.f(null, p.d(1498535209, true, (Function2) (topBarComposer, topBarChanged) -> scaffoldTopBar(placeDialogState, onNavigationClick, (r) topBarComposer, (Integer) topBarChanged), composer, 54), null, null, null, 0, 0L, 0L, null, p.d(125130676, true, (Function3) (padding, bodyComposer, bodyChanged) -> scaffoldBodyEntry(placeDialogState, (h3) padding, (r) bodyComposer, (Integer) bodyChanged), composer, 54), composer, 805306416, 509);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-entry target for checkoutPlaceOrderState; it gets the u5 holder, not a value, so a rerun
     * reads the state again through currentDialogState.
     */
    public static final Unit checkoutPlaceOrderScreenUpdate(u5 state, Function0 onNavigationClick, int changed, r composer, int force) {
        checkoutPlaceOrderState(state, onNavigationClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-entry target for appBarView, called with the placeDialogState and callback captured when
     * the scope was registered.
     */
    public static final Unit appBarViewUpdate(PlaceDialogState placeDialogState, Function0 onNavigationClick, int changed, r composer, int force) {
        appBarView(placeDialogState, onNavigationClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Navigation slot of the app bar; a back icon wired to onNavigationClick appears only when the
     * state is cancelable.
     */
    public static final Unit appBarContent(PlaceDialogState placeDialogState, Function0 onNavigationClick, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-126881410, changed, -1, "com.renmero.mobile.android.feature.checkout.place.ui.AppBarView.<anonymous> (CheckoutPlaceOrderScreen.kt:120)");
            }
            if (placeDialogState.isCancelable()) {
                composer.X(-352817119);
                AppBarKt.backIcon(onNavigationClick, null, composer, 0, 2);
                composer.R();
            } else {
                // The non-cancelable branch still opens and closes a group under its own key, so
                // the two branches never share a group key.
                composer.X(-352752732);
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

    /**
     * Re-entry target for checkoutPlaceOrderScreen, passing the captured state value and callback
     * again.
     */
    public static final Unit checkoutPlaceOrderScreenRestart(PlaceDialogState placeDialogState, Function0 onNavigationClick, int changed, r composer, int force) {
        checkoutPlaceOrderScreen(placeDialogState, onNavigationClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Passes defaults through unchanged, so a rerun whose modifier was omitted at first (defaults
     * bit 2) replaces it with androidx.compose.ui.r.M0 again.
     */
    public static final Unit pspWebViewUpdate(PspWeb3DSChallengeState challengeState, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int force) {
        pspWeb3DSChallengeWebView(challengeState, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Title slot of the app bar: shows the string for getTitleRes() with a color from
     * composer.p(l1.a()) and the style from sd.k().
     */
    public static final Unit appBarTitle(PlaceDialogState placeDialogState, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-471709572, changed, -1, "com.renmero.mobile.android.feature.checkout.place.ui.AppBarView.<anonymous> (CheckoutPlaceOrderScreen.kt:107)");
            }
            long color = ((v1) composer.p(l1.a())).u();
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            // The semantics lambda is built and stored only while the slot read back equals
            // r.a.a(); later passes reuse the stored function, which holds no state of its own.
            Object semanticsBlock = composer.E();
            if (semanticsBlock == r.a.a()) {
                semanticsBlock = (Function1) receiver -> titleSemantics((j1) receiver);
                composer.v(semanticsBlock);
            }
            androidx.compose.ui.r modifier = androidx.compose.ui.semantics.a0.d(companion, false, (Function1) semanticsBlock, 1, null);
            String title = androidx.compose.ui.res.h.c(placeDialogState.getTitleRes(), composer, 0);
            j4 style = (j4) composer.p(sd.k());
            // A new ConstantColor is made only when composer.d(color) reports a change or the slot
            // is still r.a.a(); for example, the same color on a later pass keeps the earlier
            // instance.
            boolean colorChanged = composer.d(color);
            Object colorProducer = composer.E();
            if (colorChanged || colorProducer == r.a.a()) {
                colorProducer = new ConstantColor(color);
                composer.v(colorProducer);
            }
            c1.m(title, modifier, style, null, 0, false, 1, 0, (y1) colorProducer, f5.a.b(f5.a, 0L, ((j4) composer.p(sd.k())).l(), 0L, 5, null), composer, 1572864, 184);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shared by scaffoldTopBar: lays out the title from appBarTitle and the navigation slot from
     * appBarContent on a surface whose modifier uses the small spacing from SaltTheme.
     */
    public static final void appBarView(final PlaceDialogState placeDialogState, final Function0 onNavigationClick, r composer, final int changed) {
        int dirty = changed;
        r restarted = composer.h(1199020477);
        if ((changed & 6) == 0) {
            // With bits 6 clear, dirty takes 4 when the state compares as changed, else 2; bit 8
            // picks W or G as the comparison. For example, changed 0 with a changed state gives
            // dirty 4.
            dirty = (((changed & 8) == 0 ? restarted.W(placeDialogState) : restarted.G(placeDialogState)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // The callback gets the same scheme one field higher: 32 if it compares as changed, 16
            // if not.
            dirty |= restarted.G(onNavigationClick) ? 32 : 16;
        }
        // Mask 19 covers bit 1 and both "same" flags; the first argument is false only for dirty &
        // 19 == 18, meaning both parameters are flagged unchanged (2|16) with bit 1 clear.
        if (restarted.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1199020477, dirty, -1, "com.renmero.mobile.android.feature.checkout.place.ui.AppBarView (CheckoutPlaceOrderScreen.kt:99)");
            }
            androidx.compose.ui.r modifier = androidx.compose.ui.draw.b0.b(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(restarted, 6).getSmall(), null, false, 0L, 0L, 30, null);
            // Keys -471709572 and -126881410 match those that appBarTitle and appBarContent pass
            // to t.m.
            AppBarKt.appBarSurface(p.d(-471709572, true, (Function2) (titleComposer, titleChanged) -> appBarTitle(placeDialogState, (r) titleComposer, (Integer) titleChanged), restarted, 54), modifier, p.d(-126881410, true, (Function2) (iconComposer, iconChanged) -> appBarContent(placeDialogState, onNavigationClick, (r) iconComposer, (Integer) iconChanged), restarted, 54), null, restarted, 390, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            restarted.N();
        }
        // The registered lambda captures the incoming changed, not dirty, so a rerun starts its
        // comparisons from the caller's bits.
        s4 scope = restarted.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return CheckoutPlaceOrderScreen.appBarViewUpdate(placeDialogState, onNavigationClick, changed, (r) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    /**
     * Calling getClass on semantics throws NullPointerException when it is null, before f1.q0 is
     * applied with k.b.b().
     */
    public static final Unit titleSemantics(j1 semantics) {
        semantics.getClass();
        f1.q0(semantics, k.b.b());
        return Unit.INSTANCE;
    }

    public static final void checkoutPlaceOrderState(final u5 state, final Function0 onNavigationClick, r composer, final int changed) {
        int dirty;
        // Both getClass calls make null arguments fail with NullPointerException before any
        // composer call.
        state.getClass();
        onNavigationClick.getClass();
        r restarted = composer.h(1564230458);
        if ((changed & 6) == 0) {
            // Unlike the other composables here, the holder is compared with W only; there is no
            // bit-8 branch.
            dirty = (restarted.W(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.G(onNavigationClick) ? 32 : 16;
        }
        if (restarted.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1564230458, dirty, -1, "com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderScreen (CheckoutPlaceOrderScreen.kt:44)");
            }
            int stateStability = PlaceDialogState.$stable;
            // Only the callback's bits survive the 112 mask; the state bits are replaced by
            // PlaceDialogState.$stable because a freshly read value is passed, not the holder. For
            // example, dirty 36 (4|32) gives 32 | $stable.
            checkoutPlaceOrderScreen(currentDialogState(state), onNavigationClick, restarted, (dirty & 112) | stateStability);
            if (t.j()) {
                t.l();
            }
        } else {
            restarted.N();
        }
        s4 scope = restarted.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return CheckoutPlaceOrderScreen.checkoutPlaceOrderScreenUpdate(state, onNavigationClick, changed, (r) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    public static final void checkoutPlaceOrderScreen(final PlaceDialogState placeDialogState, final Function0 onNavigationClick, r composer, final int changed) {
        int dirty;
        placeDialogState.getClass();
        onNavigationClick.getClass();
        r restarted = composer.h(215633723);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restarted.W(placeDialogState) : restarted.G(placeDialogState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restarted.G(onNavigationClick) ? 32 : 16;
        }
        if (restarted.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(215633723, dirty, -1, "com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderScreen (CheckoutPlaceOrderScreen.kt:57)");
            }
            // The content lambda reads both parameters from the enclosing call; 6 is passed as
            // OspTheme's changed argument.
            OspThemeKt.OspTheme(p.d(-312392859, true, (Function2) (themeComposer, themeChanged) -> placeOrderContent(placeDialogState, onNavigationClick, (r) themeComposer, (Integer) themeChanged), restarted, 54), restarted, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restarted.N();
        }
        s4 scope = restarted.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return CheckoutPlaceOrderScreen.checkoutPlaceOrderScreenRestart(placeDialogState, onNavigationClick, changed, (r) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    /**
     * Casts whatever the holder contains; a value that is not a PlaceDialogState throws
     * ClassCastException.
     */
    public static final PlaceDialogState currentDialogState(u5 state) {
        return (PlaceDialogState) state.getValue();
    }

    public static final Unit scaffoldTopBar(PlaceDialogState placeDialogState, Function0 onNavigationClick, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1498535209, changed, -1, "com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderScreen.<anonymous>.<anonymous> (CheckoutPlaceOrderScreen.kt:61)");
            }
            // Only PlaceDialogState.$stable is passed as changed, so none of this lambda's
            // incoming bits reach appBarView.
            appBarView(placeDialogState, onNavigationClick, composer, PlaceDialogState.$stable);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit scaffoldBody(PlaceDialogState placeDialogState, h3 padding, r composer, int changed) {
        padding.getClass();
        // A padding value compared as changed sets 4, otherwise 2; the mask-19 test below follows
        // the same rule as in appBarView.
        if ((changed & 6) == 0) {
            changed |= composer.W(padding) ? 4 : 2;
        }
        if (composer.r((changed & 19) != 18, changed & 1)) {
            if (t.j()) {
                t.m(125130676, changed, -1, "com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderScreen.<anonymous>.<anonymous> (CheckoutPlaceOrderScreen.kt:67)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            // Applies the scaffold padding before the remaining modifiers and tags the chain
            // "CheckoutPlaceOrderScreenRoot"; measurePolicy on the next line uses c.a.o() for
            // placement.
            androidx.compose.ui.r modifier = v6.a(a4.f(i5.m(v4.a(e3.l(companion, padding), padding)), 0.0f, 1, null), "CheckoutPlaceOrderScreenRoot");
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a.o(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // composer.J() is paired with composer.x() after the switch, and each branch must stay
            // between them; showLoadingView uses the same J…x pairing around its column.
            composer.J();
            // composer.M(factory) runs when composer.f() is true, composer.u() otherwise; the five
            // b6 calls that follow must come after this choice.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            androidx.compose.foundation.layout.z boxScope = androidx.compose.foundation.layout.z.a;
            // 0: loading, 1: nothing to show, 2: 3DS challenge
            switch (ViewStateIndex.toIndex(placeDialogState, 0)) {
                // The loading column takes changed 0, so its composer.r call gets false as its
                // first argument.
                case 0:
                    composer.X(1022538327);
                    CheckoutPlaceOrderScreen.showLoadingView(composer, 0);
                    composer.R();
                    break;
                // Nothing is drawn, but a group with its own key still opens and closes, so the
                // case keys do not collide.
                case 1:
                    composer.X(1022666574);
                    composer.R();
                    break;
                case 2:
                    composer.X(1022806818);
                    // Index 2 must only be produced for PlaceDialogWithAction; any other state
                    // type here throws ClassCastException on the cast.
                    CheckoutPlaceOrderScreen.pspWeb3DSChallengeWebView(((PlaceDialogState.PlaceDialogWithAction) placeDialogState).getAction(), null, composer, PspWeb3DSChallengeState.$stable, 2);
                    composer.R();
                    break;
                // Any other index opens and closes an empty group, calls si.a() and returns null
                // instead of Unit.INSTANCE.
                default:
                    composer.X(-244111542);
                    composer.R();
                    si.a();
                    return null;
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void showLoadingView(r composer, final int changed) {
        r restarted = composer.h(-581725599);
        // The first argument is true only for nonzero changed; scaffoldBody passes 0, while the
        // re-entry path passes changed | 1.
        if (restarted.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-581725599, changed, -1, "com.renmero.mobile.android.feature.checkout.place.ui.LoadingView (CheckoutPlaceOrderScreen.kt:128)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            // The column is tagged "CheckoutPlaceOrderScreenLoading"; the arrangement and
            // alignment come from k.a.e() and c.a.g().
            androidx.compose.ui.r modifier = v6.a(a4.f(companion, 0.0f, 1, null), "CheckoutPlaceOrderScreenLoading");
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.e(), c.a.g(), restarted, 54);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restarted, 0));
            androidx.compose.runtime.f0 localMap = restarted.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(restarted, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (restarted.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restarted.J();
            if (restarted.f()) {
                restarted.M(factory);
            } else {
                restarted.u();
            }
            r updater = b6.c(restarted);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a;
            // Order is fixed: loader, medium spacer, loadingTitle in headline type, medium spacer,
            // loadingMessage in body type, each text padded by the medium spacing.
            LoadingScreenKt.Loading(null, restarted, 0, 1);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            d4.a(a4.i(companion, saltTheme.getSpacing(restarted, 6).getMedium()), restarted, 0);
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.loadingTitle, restarted, 0), e3.o(companion, saltTheme.getSpacing(restarted, 6).getMedium(), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(restarted, 6).getHeadline(), restarted, 0, 0, 131068);
            d4.a(a4.i(companion, saltTheme.getSpacing(restarted, 6).getMedium()), restarted, 0);
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.loadingMessage, restarted, 0), e3.o(companion, saltTheme.getSpacing(restarted, 6).getMedium(), 0.0f, 2, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(restarted, 6).getBody(), restarted, 0, 0, 131068);
            restarted.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restarted.N();
        }
        s4 scope = restarted.l();
        if (scope != null) {
            scope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return CheckoutPlaceOrderScreen.showLoadingViewAgain(changed, (r) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    /**
     * Bit 2 of defaults marks an omitted modifier; scaffoldBody passes defaults 2 and no modifier.
     */
    public static final void pspWeb3DSChallengeWebView(final PspWeb3DSChallengeState challengeState, androidx.compose.ui.r modifier, r composer, final int changed, final int defaults) {
        int dirty;
        r restarted = composer.h(1009626007);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restarted.W(challengeState) : restarted.G(challengeState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Worked case: defaults 2 gives modifierDefaulted 2, dirty gains 48 without comparing the
        // modifier, and inside the body modifier becomes androidx.compose.ui.r.M0.
        int modifierDefaulted = defaults & 2;
        if (modifierDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restarted.W(modifier) ? 32 : 16;
        }
        if (restarted.r((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefaulted != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1009626007, dirty, -1, "com.renmero.mobile.android.feature.checkout.place.ui.PspWeb3DSChallengeWebView (CheckoutPlaceOrderScreen.kt:159)");
            }
            // The URL, client and tagged modifier are all read from challengeState on each pass
            // that runs the body.
            String url = challengeState.getChallenge().getPspWebUrl();
            PspWebViewClient client = challengeState.getWebViewClient();
            androidx.compose.ui.r taggedModifier = v6.a(modifier, "CheckoutPlaceOrderScreenWebView");
            boolean showProgress = challengeState.isDomStorageEnabled();
            boolean javaScriptEnabled = challengeState.isWebViewSecurityEnabled();
            boolean domStorageEnabled = challengeState.isGooglePayEnabled();
            // The state counts as changed when its dirty bits equal 4, or when bit 8 is set and G
            // reports a change; for example, dirty & 14 == 4 alone is enough.
            boolean stateChanged = (dirty & 14) == 4 || (dirty & 8) != 0 && restarted.G(challengeState);
            Object onDismiss = restarted.E();
            if (stateChanged || onDismiss == r.a.a()) {
                // The dismiss lambda captures the current challengeState and is rebuilt only with
                // that state, so it always targets that state's web view client.
                onDismiss = (Function0) () -> CheckoutPlaceOrderScreen.notifyWebViewDismissed(challengeState);
                restarted.v(onDismiss);
            }
            // PspWebViewClient.$stable shifted left by 3 lands in the client argument's bit field
            // of changed.
            PspWeb3DSChallengeWebViewComposableKt.PspWeb3DSChallengeWebViewComposable(url, client, taggedModifier, showProgress, javaScriptEnabled, domStorageEnabled, (Function0) onDismiss, restarted, PspWebViewClient.$stable << 3, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restarted.N();
        }
        s4 scope = restarted.l();
        if (scope != null) {
            // Holds the possibly replaced modifier; since defaults is passed too, a rerun still
            // treats it as defaulted.
            final androidx.compose.ui.r finalModifier = modifier;
            scope.a(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return CheckoutPlaceOrderScreen.pspWebViewUpdate(challengeState, finalModifier, changed, defaults, (r) obj, ((Number) obj2).intValue());
                }
            });
        }
    }

    /**
     * Dismissing the challenge web view is reported as handleGenericError on the same client
     * passed to the web view.
     */
    public static final Unit notifyWebViewDismissed(PspWeb3DSChallengeState challengeState) {
        challengeState.getWebViewClient().handleGenericError();
        return Unit.INSTANCE;
    }
}
