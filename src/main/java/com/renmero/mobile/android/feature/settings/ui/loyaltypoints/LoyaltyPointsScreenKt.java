/*
 * Draws the loyalty points screen in Compose. When contentBlockUiModel is given, a content block
 * comes first. After it comes a padded inner node holding a header from the loyalty_points_title
 * resource, the title text when it is not null, and a manage button when manageLoyaltyPointsUrl is
 * not null. Each run packs per-argument change bits into dirtyFlags, then either lays out the
 * nodes or takes the N() branch. It also hands the scope from l() a lambda that calls this method
 * again with the same arguments.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class LoyaltyPointsScreenKt {

    /**
     * changed carries three bits per parameter: title in 0xe, the model in 0x70, the url in 0x380,
     * onManageLoyaltyUrlClick in 0x1c00 and onContentBlockClick in 0xe000. Each check below runs
     * only when the caller left the lower two bits of that slot at zero. Bit 1 of defaults marks
     * the model as not supplied.
     */
    public static final void LoyaltyPointsScreenContent(String title, ContentBlockUiModel contentBlockUiModel,
            String manageLoyaltyPointsUrl, Function1 onManageLoyaltyUrlClick, Function0 onContentBlockClick,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        ContentBlockUiModel initialModel = contentBlockUiModel;
        int dirty = changed;
        androidx.compose.runtime.r restartGroup = composer.h(-512252496);
        // Work out which parameters changed since the last composition.
        if ((changed & 6) == 0) {
            // A true result from W records 4 in the title slot and a false one records 2; the OR
            // keeps the caller's bits.
            dirty = (restartGroup.W(title) ? 4 : 2) | changed;
        }
        int modelDefaulted = defaults & 2;
        if (modelDefaulted != 0) {
            // A defaulted model gets 0x30 and is never checked; further down it becomes null, so
            // no content block is drawn.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed picks W or G for the model; true gives 32 and false gives 16.
            dirty |= ((changed & 0x40) == 0 ? restartGroup.W(contentBlockUiModel) : restartGroup.G(contentBlockUiModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The same true/false pattern gives 256 or 128 for the url, and 2048 or 1024 for
            // onManageLoyaltyUrlClick.
            dirty |= restartGroup.W(manageLoyaltyPointsUrl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.G(onManageLoyaltyUrlClick) ? 2048 : 1024;
        }
        // onContentBlockClick gets 16384 or 8192; if the caller already set bits in 0x6000, dirty
        // is taken unchanged.
        int dirtyFlags = (changed & 0x6000) == 0 ? dirty | (restartGroup.G(onContentBlockClick) ? 16384 : 8192) : dirty;
        ContentBlockUiModel model;
        // 0x2493 keeps bit 0 and the lowest bit of each slot. The masked value equals 9362
        // (2+16+128+1024+8192) only when each slot has that lowest bit set, as the false results
        // 2, 16, 128, 1024 and 8192 do, and bit 0 is clear. A title slot of 4 therefore makes the
        // first argument true.
        if (restartGroup.r((dirtyFlags & 0x2493) != 9362, dirtyFlags & 1)) {
            // When bit 1 of defaults is set, model stays null whatever was passed.
            model = null;
            if (modelDefaulted == 0) {
                model = initialModel;
            }
            // t.m here and t.l at the end are each guarded by t.j(); -512252496 is the same key
            // given to h above.
            if (t.j()) {
                t.m(-512252496, dirtyFlags, -1,
                        "com.renmero.mobile.android.feature.settings.ui.loyaltypoints.LoyaltyPointsScreen (LoyaltyPointsScreen.kt:35)");
            }
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            androidx.compose.ui.c.b horizontalAlignment = alignment.g();
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            // Outer node: its policy, local map, key hash and modifier are built here and written
            // through b6 after J, then M or u. The inner node below repeats these steps with its
            // own values, and each x() call after the button closes one of the two.
            z0 columnPolicy = g0.a(arrangement.k(), horizontalAlignment, restartGroup, 48);
            int keyHash = Long.hashCode(m.b(restartGroup, 0));
            f0 localMap = restartGroup.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(restartGroup, modifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = uiNode.k();
            if (restartGroup.k() == null) {
                m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(columnFactory);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartGroup);
            b6.g(columnUpdater, columnPolicy, uiNode.m());
            b6.g(columnUpdater, localMap, uiNode.o());
            b6.g(columnUpdater, keyHash, uiNode.l());
            b6.f(columnUpdater, uiNode.j());
            b6.g(columnUpdater, columnModifier, uiNode.n());
            k0 columnScope = k0.a_5;
            // A null model opens an empty group keyed 505910967; otherwise key 505910968 wraps the
            // content block, placing it in the outer node ahead of the inner one. Each optional
            // part below uses two keys one apart in the same way.
            if (model == null) {
                restartGroup.X(505910967);
                restartGroup.R();
            } else {
                restartGroup.X(505910968);
                ContentBlockComposableKt.ContentBlockComposable(model, onContentBlockClick, null, null, restartGroup,
                        ContentBlockUiModel.$stable | dirtyFlags >> 9 & 0x70, 12);
                Unit unit = Unit.INSTANCE;
                restartGroup.R();
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            // contentSpacing sets the inner arrangement and is also the second value passed to
            // e3.n, after horizontalPadding.
            androidx.compose.foundation.layout.k.f innerArrangement = arrangement.r(theme.getSpacing(restartGroup, 6).getContentSpacing());
            float verticalSpacing = theme.getSpacing(restartGroup, 6).getContentSpacing();
            androidx.compose.ui.r paddedModifier = e3.n(modifier,
                    theme.getSpacing(restartGroup, 6).getHorizontalPadding(), verticalSpacing);
            z0 innerPolicy = g0.a(innerArrangement, alignment.g(), restartGroup, 48);
            int innerKeyHash = Long.hashCode(m.b(restartGroup, 0));
            f0 innerLocalMap = restartGroup.t();
            androidx.compose.ui.r innerModifier = androidx.compose.ui.m.h(restartGroup, paddedModifier);
            Function0 innerFactory = uiNode.k();
            if (restartGroup.k() == null) {
                m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(innerFactory);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r innerUpdater = b6.c(restartGroup);
            b6.g(innerUpdater, innerPolicy, uiNode.m());
            b6.g(innerUpdater, innerLocalMap, uiNode.o());
            b6.g(innerUpdater, innerKeyHash, uiNode.l());
            b6.f(innerUpdater, uiNode.j());
            b6.g(innerUpdater, innerModifier, uiNode.n());
            androidx.compose.ui.r headerModifier = ModifierExtensions.heading$default(v6.a(modifier,
                    "loyalty_screen_header_tag"), false, 1, null);
            // 131068 sets bits 2 to 16, one for each of the fifteen arguments from the third
            // through the seventeenth. Bit 1 stays clear because headerModifier is passed there.
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.loyalty_points_title, restartGroup, 0), headerModifier, 0L, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(restartGroup, 6).getHeading(), restartGroup, 0, 0, 131068);
            // A null title adds nothing between the header and the button.
            if (title == null) {
                restartGroup.X(573200074);
                restartGroup.R();
            } else {
                restartGroup.X(573200075);
                // The body style is recolored with secondaryText through j4.c. Its 16777214
                // (0xFFFFFE) sets bits 1 to 23, one for each of the 23 values after the color,
                // leaving bit 0 clear for the color. The 131070 below also sets bit 1, since the
                // modifier is null. dirtyFlags & 0xe carries this method's title slot over to the
                // text argument.
                sd.h(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        j4.c(theme.getTypography(restartGroup, 6).getBody(), theme.getColors(restartGroup, 6).getSecondaryText(),
                        0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartGroup,
                        dirtyFlags & 0xe, 0, 131070);
                Unit unit = Unit.INSTANCE;
                restartGroup.R();
            }
            // A null url leaves out the button and its click handler.
            if (manageLoyaltyPointsUrl == null) {
                restartGroup.X(573449934);
                restartGroup.R();
            } else {
                restartGroup.X(573449935);
                androidx.compose.ui.r buttonModifier = v6.a(a4.h(modifier, 0.0F, 1, null), "manage_loyalty_button_tag");
                ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                String buttonText = androidx.compose.ui.res.h.c(ResourceIds.loyalty_points_manage_button, restartGroup, 0);
                // Recreate the click callback only when the url or the callback changed.
                int invalid = ((dirtyFlags & 0x1c00) == 2048 ? 1 : 0) | ((dirtyFlags & 0x380) != 256 ? 0 : 1);
                Object onClick = restartGroup.E();
                if (invalid != 0 || onClick == androidx.compose.runtime.r.a_5.a()) {
                    // The lambda captures both values, so a click calls onManageLoyaltyUrlClick
                    // with manageLoyaltyPointsUrl; the new lambda is passed to v.
                    onClick = (Function0) () -> invokeCallback$lambda$5(onManageLoyaltyUrlClick, manageLoyaltyPointsUrl);
                    restartGroup.v(onClick);
                }
                // 390 is 6 + 384, setting the same two bits in the slots of buttonStyle and
                // buttonModifier and none for onClick. 2032 (0x7F0) sets bits 4 to 10, one for
                // each of the seven null or false arguments after buttonText.
                SaltButtonKt.SaltButton(buttonStyle, (Function0) onClick, buttonModifier, buttonText, null, null, null, false,
                        false, null, null, restartGroup, 390, 0, 2032);
                Unit unit = Unit.INSTANCE;
                restartGroup.R();
            }
            restartGroup.x();
            restartGroup.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // On this branch nothing is drawn, and model keeps the passed value even when bit 1 of
            // defaults is set.
            restartGroup.N();
            model = initialModel;
        }
        // Let the scope re-run this composable on recomposition.
        s4 scope = restartGroup.l();
        if (scope != null) {
            // finalModel is null when the model was defaulted on a drawing run; the lambda passes
            // the original changed and defaults, not dirtyFlags.
            ContentBlockUiModel finalModel = model;
            scope.a((nextComposer, nextChanged) -> LoyaltyPointsScreenContent$lambda$1(title, finalModel,
                    manageLoyaltyPointsUrl, onManageLoyaltyUrlClick, onContentBlockClick, changed, defaults,
                    nextComposer, nextChanged));
        }
    }

    /**
     * nextChanged is ignored. The method is re-entered with changed | 1 passed through w3.a and
     * the same defaults, so a defaulted model is dropped again.
     */
    public static Unit LoyaltyPointsScreenContent$lambda$1(String str, ContentBlockUiModel contentBlockUiModel, String str2,
            Function1 function1, Function0 function0, int changed, int defaults, androidx.compose.runtime.r composer,
            int nextChanged) {
        LoyaltyPointsScreenContent(str, contentBlockUiModel, str2, function1, function0, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Hands the captured url to the callback and discards the callback's return value.
     */
    public static final Unit invokeCallback$lambda$5(Function1 function1, String str) {
        function1.invoke(str);
        return Unit.INSTANCE;
    }
}
