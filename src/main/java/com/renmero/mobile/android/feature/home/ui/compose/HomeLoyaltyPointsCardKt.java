/*
 * Builds the home screen's loyalty points card from LoyaltyDetails. The subtitle is the formatted
 * balance, the text comes from a string resource, and the image is a fixed drawable. A non-empty
 * information link makes the card clickable and passes that link to clickListener. Without a link,
 * onClick is null and the "-disabled" identifier is used instead. The content goes to
 * HomeSaltCardContent with a test-tagged modifier and an impression callback that reports fixed
 * CardImpressionInfo to trackCardImpression.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo;
import com.renmero.mobile.android.core.analytics.events.CardStatus;
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyDetails;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;
import com.renmero.mobile.android.salt.components.card.CardContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class HomeLoyaltyPointsCardKt {
    /**
     * The rerun entry for HomeLoyaltyPointsCard. changed | 1 sets bit 0, so the skip test fails
     * and the body runs.
     */
    public static Unit PreviewProductRecommendationSection$lambda$1(LoyaltyDetails loyaltyDetails,
            LoyaltyStringFormatter loyaltyStringFormatter, Function1 clickListener, Function1 trackCardImpression,
            Modifier modifier, int changed, int defaults, Composer composer, int force) {
        HomeLoyaltyPointsCard(loyaltyDetails, loyaltyStringFormatter, clickListener, trackCardImpression, modifier,
                composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void HomeLoyaltyPointsCard(LoyaltyDetails loyaltyDetails,
            LoyaltyStringFormatter loyaltyStringFormatter, Function1 clickListener, Function1 trackCardImpression,
            Modifier modifier, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartedComposer = composer.startRestartGroup(239531506);
        // Compose changed-flag bookkeeping for each parameter
        if ((changed & 6) == 0) {
            // Bits 8 and 0x40 pick changedInstance over changed for loyaltyDetails and the
            // formatter. Both callbacks are always compared by instance.
            dirty = (((changed & 8) == 0 ? restartedComposer.changed(loyaltyDetails)
                    : restartedComposer.changedInstance(loyaltyDetails)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartedComposer.changed(loyaltyStringFormatter)
                    : restartedComposer.changedInstance(loyaltyStringFormatter)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartedComposer.changedInstance(clickListener) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartedComposer.changedInstance(trackCardImpression) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            currentModifier = modifier;
            dirty |= restartedComposer.changed(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        // With all five parameters unchanged, the masked flags are 2 + 16 + 128 + 1024 + 8192 =
        // 9362 and the body is skipped. A defaulted modifier adds the same 8192.
        if (restartedComposer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(239531506, dirty, -1,
                        "com.renmero.mobile.android.feature.home.ui.compose.HomeLoyaltyPointsCard (HomeLoyaltyPointsCard.kt:22)");
            }
            String subtitle = loyaltyStringFormatter.formatPointsTitle(loyaltyDetails.getBalance());
            // A link of length 0 turns off the click and picks the identifier ending in
            // "-disabled".
            boolean hasInformationLink = loyaltyDetails.getInformationLink().length() > 0;
            // The chosen string becomes the first argument to HomeSaltCardContent.
            String str = hasInformationLink ? "loyalty-payment-card" : "loyalty-payment-card-disabled";
            int imageRes = DrawableIds.loyaltyCardImage;
            String text = StringResources_androidKt.stringResource(ResourceIds.loyaltyCardText, restartedComposer, 0);
            Function0 onClick;
            if (hasInformationLink) {
                // The two branches use different group keys, so switching between clickable and
                // non-clickable replaces the group instead of reusing the remembered click.
                restartedComposer.startReplaceGroup(1943238991);
                // The click lambda captures clickListener and loyaltyDetails, so it is rebuilt
                // when clickListener's slot reads changed (256) or loyaltyDetails changed.
                boolean invalid = (dirty & 0x380) == 256
                        | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && restartedComposer.changedInstance(loyaltyDetails));
                Object rememberedClick = restartedComposer.rememberedValue();
                if (invalid || rememberedClick == Composer.Companion.getEmpty()) {
                    rememberedClick = (Function0) () -> HomeLoyaltyPointsCard$lambda$3$lambda$2(clickListener,
                            loyaltyDetails);
                    restartedComposer.updateRememberedValue(rememberedClick);
                }
                onClick = (Function0) rememberedClick;
                restartedComposer.endReplaceGroup();
            } else {
                // The empty group keeps the group structure parallel to the clickable branch.
                restartedComposer.startReplaceGroup(1943370028);
                restartedComposer.endReplaceGroup();
                onClick = null;
            }
            // The content object is rebuilt on every run of the body, and only the click and
            // tracker lambdas are remembered.
            CardContent.Default content = new CardContent.Default(subtitle, text, null, false,
                    Integer.valueOf(imageRes), null, null, null, onClick);
            Modifier taggedModifier = TestTagKt.testTag(currentModifier, "home_loyalty_payment_card");
            // Only trackCardImpression's slot matters here. Masked with 0x1c00, it equals 2048
            // only when that slot reads changed.
            boolean trackInvalid = (dirty & 0x1c00) == 2048;
            Object rememberedTracker = restartedComposer.rememberedValue();
            if (trackInvalid || rememberedTracker == Composer.Companion.getEmpty()) {
                rememberedTracker = (Function1) it -> HomeLoyaltyPointsCard$lambda$4$lambda$3(trackCardImpression,
                        (String) it);
                restartedComposer.updateRememberedValue(rememberedTracker);
            }
            HomeSaltCardKt.HomeSaltCardContent(str, content, androidx.compose.ui.r.of(taggedModifier), (Function1) rememberedTracker,
                    androidx.compose.runtime.r.of(restartedComposer), CardContent.Default.$stable << 3, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        // A non-null scope means this group can be invalidated, so the rerun lambda is stored with
        // the resolved modifier.
        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = currentModifier;
            scope.updateScope((nextComposer, force) -> PreviewProductRecommendationSection$lambda$1(loyaltyDetails,
                    loyaltyStringFormatter, clickListener, trackCardImpression, restartModifier, changed, defaults,
                    nextComposer, force));
        }
    }

    /**
     * The click hands the information link string, not the details object, to clickListener.
     */
    public static final Unit HomeLoyaltyPointsCard$lambda$3$lambda$2(Function1 clickListener,
            LoyaltyDetails loyaltyDetails) {
        clickListener.invoke(loyaltyDetails.getInformationLink());
        return Unit.INSTANCE;
    }

    /**
     * Ignores str and always sends "addFunctionCard", an empty list and
     * CardStatus.LOYALTY_PAYMENT, so every impression of this card reports identical data.
     */
    public static final Unit HomeLoyaltyPointsCard$lambda$4$lambda$3(Function1 trackCardImpression, String str) {
        trackCardImpression.invoke(new CardImpressionInfo("addFunctionCard", null, kotlin.collections.CollectionsKt.emptyList(), CardStatus.LOYALTY_PAYMENT,
                null, null, null));
        return Unit.INSTANCE;
    }
}
