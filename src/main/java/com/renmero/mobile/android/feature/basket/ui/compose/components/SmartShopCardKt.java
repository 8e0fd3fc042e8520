/*
 * Draws the Smart Shop action card: a full-width card with a fixed icon and with title, message
 * and action text read from resources. SmartShopCard first replaces parameters the caller left out
 * with Modifier.Companion and remembered no-op lambdas. It then merges the card's semantics,
 * attaches an impression tracker that runs onClick, and passes onDismiss to ActionCard. At the end
 * it registers a restart lambda so the composer can call it again with the same arguments. The
 * static helpers below are those lambdas.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.salt.legacy.actioncard.ActionCardComposeKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SmartShopCardKt {
    /**
     * i holds change flags. Bit 0 forces a run, and then each parameter has its own bits: 2/4 for
     * modifier, 16/32 for onClick and 128/256 for onDismiss.
     */
    public static final void SmartShopCard(Modifier modifier, Function0 onClick, Function0 onDismiss, Composer composer, int i, int i2) {
        int i3;
        Composer composerH = composer.startRestartGroup(48517109);
        // Bits of i2 mark parameters left at their default values
        int i7 = i2 & 1;
        // A defaulted parameter gets both bits of its slot (6, 48 or 384), so it counts as
        // settled; any other parameter is compared by the composer. Example: i = 0 and i2 = 6 give
        // 2 or 4 for modifier plus 48 | 384, so i3 is 434 or 436.
        if (i7 != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerH.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i8 = i2 & 2;
        if (i8 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerH.changedInstance(onClick) ? 32 : 16;
        }
        int i9 = i2 & 4;
        if (i9 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerH.changedInstance(onDismiss) ? 256 : 128;
        }
        // 147 is bit 0 plus the low bit of each slot (1+2+16+128). A result of 146 means all three
        // parameters are known unchanged and no run is forced, so the body may be skipped.
        if (composerH.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (i7 != 0) {
                modifier = Modifier.Companion;
            }
            // A left-out callback becomes a remembered no-op, so the same instance is reused on
            // every recomposition.
            if (i8 != 0) {
                Object objE = composerH.rememberedValue();
                if (objE == Composer.Companion.getEmpty()) {
                    objE = (Function0) () -> SmartShopCard$lambda$0();
                    composerH.updateRememberedValue(objE);
                }
                onClick = (Function0) objE;
            }
            if (i9 != 0) {
                Object objE2 = composerH.rememberedValue();
                if (objE2 == Composer.Companion.getEmpty()) {
                    objE2 = (Function0) () -> SmartShopCard$lambda$1();
                    composerH.updateRememberedValue(objE2);
                }
                onDismiss = (Function0) objE2;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(48517109, i3, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.SmartShopCard (SmartShopCard.kt:20)");
            }
            // The semantics block is empty. With the second argument true, it only merges the
            // card's descendants into one semantics node.
            Object objE3 = composerH.rememberedValue();
            if (objE3 == Composer.Companion.getEmpty()) {
                objE3 = (Function1) receiver -> SmartShopCard$lambda$2((SemanticsPropertyReceiver) receiver);
                composerH.updateRememberedValue(objE3);
            }
            Modifier modifierH = SizeKt.fillMaxWidth(SemanticsModifierKt.semantics(modifier, true, (Function1) objE3), 1.0f);
            // This is true only when onClick was reported changed (32). A defaulted onClick
            // carries 48, so the remembered impression callback is kept.
            boolean zY = (i3 & 112) == 32;
            Object objE4 = composerH.rememberedValue();
            if (zY || objE4 == Composer.Companion.getEmpty()) {
                final Function0 clickAction = onClick;
                // The impression callback ignores its argument and runs the captured onClick.
                objE4 = (Function1) obj -> SmartShopCard$lambda$3(clickAction, obj);
                composerH.updateRememberedValue(objE4);
            }
            Modifier modifierImpressionFast = ImpressionFastKt.impressionFast(modifierH, "Smart_Shop_Card", 0L, 0.01f, (Function1) objE4);
            int i10 = DrawableIds.smart_shop_card_icon;
            String strC = StringResources_androidKt.stringResource(ResourceIds.smart_shop_card_title, composerH, 0);
            String strC2 = StringResources_androidKt.stringResource(ResourceIds.smart_shop_card_message, composerH, 0);
            String strC3 = StringResources_androidKt.stringResource(ResourceIds.smart_shop_card_action, composerH, 0);
            // Shifting by 12 moves onDismiss's flags (bits 7 to 9) to bits 19 to 21, the
            // seventh-argument slot of ActionCard, which mask 3670016 keeps. For example, a
            // changed onDismiss, 256, becomes 1048576. The final 32 marks the sixth argument, the
            // null, as defaulted.
            int i11 = i3 << 12;
            Composer composer2 = composerH;
            ActionCardComposeKt.ActionCard(androidx.compose.ui.r.of(modifierImpressionFast), strC, i10, strC2, strC3, null, onDismiss, androidx.compose.runtime.r.of(composer2), 3670016 & i11, 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerH.skipToGroupEnd();
        }
        // A null scope means no restart is registered. Otherwise, the lambda calls SmartShopCard
        // again with the arguments as resolved above.
        ScopeUpdateScope s4VarL = composerH.endRestartGroup();
        if (s4VarL != null) {
            final Modifier modifier2 = modifier;
            final Function0 onClick2 = onClick;
            final Function0 onDismiss2 = onDismiss;
            s4VarL.updateScope((composer3, changed) -> SmartShopCard$lambda$4(modifier2, onClick2, onDismiss2, i, i2, composer3, changed));
        }
    }

    /**
     * No-op stored when onClick is left out.
     */
    public static final Unit SmartShopCard$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * No-op stored when onDismiss is left out.
     */
    public static final Unit SmartShopCard$lambda$1() {
        return Unit.INSTANCE;
    }

    /**
     * Empty semantics block, so the modifier only merges descendants.
     */
    public static final Unit SmartShopCard$lambda$2(SemanticsPropertyReceiver receiver) {
        return Unit.INSTANCE;
    }

    public static final Unit SmartShopCard$lambda$3(Function0 function0, Object obj) {
        function0.invoke();
        return Unit.INSTANCE;
    }

    public static Unit SmartShopCard$lambda$4(Modifier modifier, Function0 function0, Function0 function02, int i, int i2, Composer composer, int i3) {
        // i | 1 sets the force bit so the restarted call does not skip. i2 is passed unchanged, so
        // the same parameters are treated as defaulted again.
        SmartShopCard(modifier, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
