/*
 * Builds the app permissions screen with Jetpack Compose through explicit composer calls.
 * AppPermissionsScreen wraps appPermissionsScreenContent in AppTheme. That content lays out a
 * column holding an app bar titled from ResourceIds.app_permissions_title and then
 * AppPermissionsContent. AppPermissionsContent shows two headed sections of subheader and text
 * pairs above a primary continue button that receives the caller's function0. TextItem renders one
 * paragraph in the theme's body typography. Each composable packs per-parameter bits into changed
 * and dirty masks, and the restart methods re-enter a composable with the arguments it was first
 * given.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.p3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.g1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.AppBarKt;
import com.renmero.mobile.android.core.ui.AppThemeKt;
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.component.HeaderItemKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AppPermissionsScreenKt {

    /**
     * Calls TextItem again with the captured text, modifier and defaults, and with bit 0 of
     * changed set before it goes through w3.a: changed 0 becomes 1 and 6 becomes 7. Returning Unit
     * lets it serve as the body of the two-argument lambda handed to the scope.
     */
    public static Unit restartTextItem(String text, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int restartChanged) {
        TextItem(text, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry as restartTextItem, for AppPermissionsScreen, which takes no defaults mask.
     */
    public static Unit restartAppPermissionsScreen(Function0 function0, int changed, androidx.compose.runtime.r composer, int restartChanged) {
        AppPermissionsScreen(function0, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry as restartTextItem, for AppPermissionsContent, keeping its defaults mask so a
     * defaulted modifier is replaced again.
     */
    public static Unit restartAppPermissionsContent(Function0 function0, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int restartChanged) {
        AppPermissionsContent(function0, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the AppTheme content lambda, called with that lambda's composer and changed values.
     * The layout runs only when composer.r returns true for the arguments (changed & 3) != 2 and
     * bit 0. With changed 2 the first argument is false and composer.N() is called instead.
     */
    public static Unit appPermissionsScreenContent(Function0 function0, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                // The key 999622711 equals the one given to p.d in AppPermissionsScreen when it
                // builds this lambda.
                t.m(999622711, changed, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.AppPermissionsScreen.<anonymous> (AppPermissionsScreen.kt:36)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme salt = SaltTheme.INSTANCE;
            androidx.compose.ui.r clippedModifier = j.a(modifierCompanion, salt.getShapes(composer, 6).getContainerShape());
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.k(), c.a.k(), composer, 0);
            // Long.hashCode folds the 64-bit value from m.b into an int by XOR of its halves, so
            // 0x1_0000_0002L gives 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, clippedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            // This composer.J() is matched by the composer.x() after AppPermissionsContent, so the
            // app bar and content sit inside this column.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            // The updater then receives, in this order, the measure policy, the local map from
            // composer.t(), the key hash, a node.j() update and the materialized modifier.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a;
            // The app bar gets only its title; the defaults mask 14 is 2 + 4 + 8, marking the
            // three null arguments after the title as defaulted.
            AppBarKt.appBar(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_title, composer, 0), null, null, null, composer, 0, 14);
            // Passing 0 for defaults means the background-coloured modifier built here is used as
            // given rather than replaced by r.M0.
            AppPermissionsContent(function0, androidx.compose.foundation.j.d(modifierCompanion, salt.getColors(composer, 6).getBackground(), null, 2, null), composer, 0, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Lays out the permission texts and the continue button below them. function0 goes unchanged
     * to SaltButton as its second argument, and modifier applies to the outer column. Bit value 2
     * in defaults means the modifier argument is ignored and r.M0 is used in its place.
     */
    public static final void AppPermissionsContent(Function0 function0, androidx.compose.ui.r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1586085537);
        // When the caller left function0's slot (mask 6) at 0, the slot is filled from
        // composer.G(function0): with changed 0 and a true result, dirty becomes 4.
        if ((changed & 6) == 0) {
            dirty = (composer.G(function0) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        // A defaulted modifier marks its slot 0x30 without calling composer.W. Otherwise an empty
        // slot gets 32 or 16 from composer.W(modifier), and a slot the caller already filled is
        // kept.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // The first argument to composer.r is false only when dirty & 0x13 equals 18. For example,
        // function0 slot 2 and modifier slot 16 give dirty 18, and composer.N() runs instead of
        // the layout.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            // The default is applied inside the body, so a null modifier passed with defaults 2
            // never reaches the layout calls.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1586085537, dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.AppPermissionsContent (AppPermissionsScreen.kt:48)");
            }
            androidx.compose.ui.r filledModifier = a4.d(currentModifier, 0.0F, 1, null);
            SaltTheme salt = SaltTheme.INSTANCE;
            // Mask 2 marks e3.o's second float as defaulted, so only the theme's content padding
            // given in the first float position is supplied here.
            androidx.compose.ui.r paddedModifier = e3.o(filledModifier, salt.getSpacing(composer, 6).getContentPadding(), 0.0F, 2, null);
            k arrangement = k.a;
            k.f outerArrangement = arrangement.h();
            c.a alignment = c.a;
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(outerArrangement, alignment.k(), composer, 6);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            androidx.compose.foundation.layout.j0 columnScope = k0.a;
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r scrollModifier = columnScope.a(p3.i(modifierCompanion, p3.d(0, composer, 0, 1), false, null, false, 14, null), 1.0F, false);
            z0 innerMeasurePolicy = androidx.compose.foundation.layout.g0.a(arrangement.k(), alignment.k(), composer, 0);
            int innerCompositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 innerLocalMap = composer.t();
            androidx.compose.ui.r innerMaterializedModifier = androidx.compose.ui.m.h(composer, scrollModifier);
            Function0 innerNodeFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(innerNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r innerUpdater = b6.c(composer);
            b6.g(innerUpdater, innerMeasurePolicy, node.m());
            b6.g(innerUpdater, innerLocalMap, node.o());
            b6.g(innerUpdater, innerCompositeKeyHash, node.l());
            b6.f(innerUpdater, node.j());
            b6.g(innerUpdater, innerMaterializedModifier, node.n());
            // The inner column holds two sections: a header, subheader and text, then a header
            // followed by three subheader and text pairs. Content padding goes before headers and
            // subheaders, item spacing before each text, and section spacing after the first and
            // last text.
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getContentPadding()), composer, 0);
            // Every string comes from ResourceIds; HeaderItem and SubHeaderItem, like TextItem,
            // get a null modifier with defaults 2 so their default modifier is used.
            HeaderItemKt.HeaderItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_first_header, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getContentPadding()), composer, 0);
            HeaderItemKt.SubHeaderItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_first_subheader, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            TextItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_first_text, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            HeaderItemKt.HeaderItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_second_header, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getContentPadding()), composer, 0);
            HeaderItemKt.SubHeaderItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_second_subheader, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            TextItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_second_text, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getContentPadding()), composer, 0);
            HeaderItemKt.SubHeaderItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_third_subheader, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            TextItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_third_text, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getContentPadding()), composer, 0);
            HeaderItemKt.SubHeaderItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_fourth_subheader, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            TextItem(androidx.compose.ui.res.h.c(ResourceIds.app_permissions_fourth_text, composer, 0), null, composer, 0, 2);
            d4.a(a4.i(modifierCompanion, salt.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            // This composer.x() matches the inner composer.J(), so the button below is emitted in
            // the outer column after the text block.
            composer.x();
            String continueText = androidx.compose.ui.res.h.c(ResourceIds.continue_button_label, composer, 0);
            ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
            // Mask 1 marks e3.o's first float as defaulted, so the content padding is supplied in
            // the second float position, the reverse of the outer column's call.
            androidx.compose.ui.r buttonModifier = e3.o(a4.h(modifierCompanion, 0.0F, 1, null), 0.0F, salt.getSpacing(composer, 6).getContentPadding(), 1, null);
            // The semantics lambda is built only when composer.E() returns the value of r.a.a();
            // it is then stored with composer.v, and any other value returned by E is used as the
            // lambda.
            Object buttonSemantics = composer.E();
            if (buttonSemantics == androidx.compose.runtime.r.a.a()) {
                buttonSemantics = (Function1<j1, Unit>) semantics -> continueButtonSemantics(semantics);
                composer.v(buttonSemantics);
            }
            // The flags move function0's slot from dirty into SaltButton's second-parameter slot:
            // slot value 4 becomes 4 << 3 = 32, kept by & 0x70, and | 6 fills the first slot for
            // ButtonStyle2.Primary. The mask 2032 sets bits 4 to 10, marking the seven trailing
            // null and false arguments as defaulted.
            SaltButtonKt.SaltButton(buttonStyle, function0,
                    v6.a(a0.d(buttonModifier, false, (Function1) buttonSemantics, 1, null),
                    "marketing_preferences_app_permissions_continue_button"), continueText, null, null, null, false, false, null,
                    null, composer, dirty << 3 & 0x70 | 6, 0, 2032);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Whether the body ran or was skipped, a non-null scope from composer.l() gets a lambda
        // that re-enters through restartAppPermissionsContent with the original changed and
        // defaults, not dirty. currentModifier is copied first because a Java lambda can only
        // capture an effectively final local.
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r restartModifier = currentModifier;
            scope.a((restartComposer, restartChanged) -> restartAppPermissionsContent(function0, restartModifier, changed, defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Semantics block for the continue button: it calls g1.a with true on the given receiver and
     * returns Unit, matching the Function1 cast in AppPermissionsContent; getClass() rejects a
     * null receiver.
     */
    public static final Unit continueButtonSemantics(j1 semantics) {
        semantics.getClass();
        g1.a(semantics, true);
        return Unit.INSTANCE;
    }

    /**
     * Entry composable. It rejects a null function0 through getClass() and fills function0's slot
     * as AppPermissionsContent does. When composer.r allows, it hands AppTheme a lambda built by
     * p.d that forwards its composer and changed values to appPermissionsScreenContent.
     */
    public static final void AppPermissionsScreen(Function0 function0, androidx.compose.runtime.r parentComposer, int changed) {
        function0.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(1714699681);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.G(function0) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1714699681, dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.AppPermissionsScreen (AppPermissionsScreen.kt:34)");
            }
            // 54 is 6 + 48, filling the first two parameter slots of p.d, and 6 fills AppTheme's
            // only slot.
            AppThemeKt.AppTheme(androidx.compose.runtime.internal.p.d(999622711, true,
                    (Function2<androidx.compose.runtime.r, Integer, Unit>) (contentComposer, contentChanged) -> appPermissionsScreenContent(function0, contentComposer, contentChanged), composer, 54), composer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((restartComposer, restartChanged) -> restartAppPermissionsScreen(function0, changed, restartComposer, restartChanged));
        }
    }

    /**
     * Shows one paragraph through sd.h in the theme's body typography. dirty & 0x7e keeps bits 1
     * to 6, forwarding the text and modifier slots. The mask 131068 sets bits 2 to 16, marking the
     * fifteen placeholder arguments between the modifier and the typography as defaulted.
     */
    public static final void TextItem(String text, androidx.compose.ui.r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(1786358252);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // Example: a text for which composer.W returns false, with defaults 2, gives dirty 2 | 48
        // = 50, and 50 & 0x13 = 18, so composer.r receives false.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : currentModifier;
            if (t.j()) {
                t.m(1786358252, dirty, -1, "com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.TextItem (AppPermissionsScreen.kt:99)");
            }
            sd.h(text, currentModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer,
                    dirty & 0x7e, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda may capture r.M0 as the modifier, but it passes the original
        // defaults, so the modifier is replaced again on re-entry.
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r restartModifier = currentModifier;
            scope.a((restartComposer, restartChanged) -> restartTextItem(text, restartModifier, changed, defaults, restartComposer, restartChanged));
        }
    }
}
