/*
 * Holds two preview bodies for the promotion selector, each wrapped once into a static lambda by
 * androidx.compose.runtime.internal.p.b under the same numeric key that the body later passes to
 * t.m. The first body passes only PromotionSelectorUi.PromotionSelectorUiHeader; the second builds
 * a fixed two-group PromotionSelectorUiState and hands it to
 * PromotionSelectorUi.PromotionSelectorUi with a callback that ignores its arguments. Each body
 * takes either its content path or composer.N() depending on a changed-bit test, and returns
 * Unit.INSTANCE so it fits the Kotlin function type it is wrapped in.
 */
package com.renmero.mobile.android.lib.promoselector.ui;

import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.lib.promoselector.ui.state.PromotionSelectorUiState;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class PromotionSelectorUiSingletons {
    public static final PromotionSelectorUiSingletons INSTANCE = new PromotionSelectorUiSingletons();
    /**
     * Key -631505391 here is the same number previewLambdaContent passes to t.m, and the lambda
     * casts its three untyped arguments back to e, r and Integer before unboxing changed.
     */
    public static kotlin.jvm.functions.Function3 previewLambda = androidx.compose.runtime.internal.p.b(-631505391, false,
            (kotlin.jvm.functions.Function3) (scope, composer, changed) -> previewLambdaContent((e) scope, (r) composer, (Integer) changed));
    public static Function2 previewWithPromotions = androidx.compose.runtime.internal.p.b(88775137, false,
            (Function2) (composer, changed) -> previewWithPromotionsContent((r) composer, (Integer) changed));

    public static Unit previewLambdaContent(e scope, r composer, int changed) {
        // Mask 0x11 keeps bits 0 and 4 of changed, so the first argument is false only when bit 4
        // is set and bit 0 clear: changed 16 gives false and 0, 1 or 17 give true.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-631505391, changed, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.ComposableSingletons$PromotionSelectorUiKt.lambda$-631505391.<anonymous> (PromotionSelectorUi.kt:38)");
            }
            PromotionSelectorUi.PromotionSelectorUiHeader(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Untyped bridge for the Function3 built below; it forwards to onPromotionSelected, so
     * selecting in the preview has no effect.
     */
    public static Unit onPromotionSelectedLambda(PromotionType type, int index, ToggleablePromotion promotion) {
        return onPromotionSelected(type, index, promotion);
    }

    public static Unit previewWithPromotionsContent(r composer, int changed) {
        // Mask 3 keeps bits 0 and 1, so the first argument is false only for bit 1 set with bit 0
        // clear: changed 2 gives false, 0, 1 or 3 give true.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(88775137, changed, -1,
                        "com.renmero.mobile.android.lib.promoselector.ui.ComposableSingletons$PromotionSelectorUiKt.lambda$88775137.<anonymous> (PromotionSelectorUi.kt:73)");
            }
            // The array is filled in index order and listOf keeps that order, so the saving group
            // precedes the delivery group in the state.
            ToggleablePromotionGroup[] groups = new ToggleablePromotionGroup[2];
            PromotionType savingType = PromotionType.SAVING;
            // Four saving promotions with string ids "1" to "4" and ints 0 to 3 differ in which
            // optional string fields are set and which carries the true flag, so several field
            // combinations appear together.
            List savingPromotions = CollectionsKt.listOf(new ToggleablePromotion[]{new ToggleablePromotion("1",
                    0, "Promo number one", null, null, false),
                    new ToggleablePromotion("2", 1, "Promo number two", "Some helper text",
                    null, true),
                    new ToggleablePromotion("3", 2, "Promo number three", null,
                    "Some promotion text", false),
                    new ToggleablePromotion("4", 3, "None", null, null, false)});
            // All four go into one subgroup built with 0 and false, while the saving group's
            // remaining three lists stay empty.
            List savingSubgroups = kotlin.collections.CollectionsKt.listOf(new ToggleablePromotionSubgroup(0, false, savingPromotions));
            List savingUnavailable = CollectionsKt.emptyList();
            List savingExtras = CollectionsKt.emptyList();
            List savingOtherExtras = CollectionsKt.emptyList();
            groups[0] = new ToggleablePromotionGroup(0, savingType, "Shopping",
                    "Some description for shopping group", savingSubgroups, savingUnavailable, savingExtras, savingOtherExtras);
            PromotionType deliveryType = PromotionType.DELIVERY;
            // Ids "1" to "3" repeat those of the saving group, so ids are only distinct within a
            // group here.
            List deliveryPromotions = kotlin.collections.CollectionsKt.listOf(new ToggleablePromotion("1", 0,
                    "Single delivery promo also with a ton of text to see if it has multiple lines", null, null, false));
            List deliverySubgroups = kotlin.collections.CollectionsKt.listOf(new ToggleablePromotionSubgroup(1, true, deliveryPromotions));
            // These two promotions go into the group's sixth argument rather than a subgroup, and
            // this group's description is null, unlike the saving group.
            List deliveryUnavailable = CollectionsKt.listOf(new ToggleablePromotion[]{new ToggleablePromotion("2",
                    1, "First unavailable promo", null, null, false),
                    new ToggleablePromotion("3", 2, "Second unavailable promo",
                    "With helper text", "And promotion text", false)});
            List deliveryExtras = CollectionsKt.emptyList();
            List deliveryOtherExtras = CollectionsKt.emptyList();
            groups[1] = new ToggleablePromotionGroup(1, deliveryType,
                    "Delivery but with additional text in the title so that we can see that it has multiple lines",
                    null, deliverySubgroups, deliveryUnavailable, deliveryExtras, deliveryOtherExtras);
            List groupList = CollectionsKt.listOf(groups);
            // Only the second argument carries data; the first and third lists are empty and the
            // flag is false.
            PromotionSelectorUiState state = new PromotionSelectorUiState(CollectionsKt.emptyList(), groupList, CollectionsKt.emptyList(), false);
            // A new callback lambda is built only when the value read through composer.E() equals
            // the marker from r.a_5.a(); it is then passed to composer.v, otherwise the value read
            // back is cast and reused.
            Object onPromotionSelected = composer.E();
            if (onPromotionSelected == r.a_5.a()) {
                onPromotionSelected = (kotlin.jvm.functions.Function3) (type, index, promotion) -> onPromotionSelectedLambda((PromotionType) type,
                        (Integer) index, (ToggleablePromotion) promotion);
                composer.v(onPromotionSelected);
            }
            // The trailing 1 sets bit 0 of the last int; PromotionSelectorUiState.$stable << 3
            // shifts that flag three bits left (1 becomes 8) and 0x180 adds bits 7 and 8.
            PromotionSelectorUi.PromotionSelectorUi(null, state, (kotlin.jvm.functions.Function3) onPromotionSelected, composer,
                    PromotionSelectorUiState.$stable << 3 | 0x180, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores all three arguments and returns Unit.INSTANCE.
     */
    public static final Unit onPromotionSelected(PromotionType type, int index, ToggleablePromotion promotion) {
        return Unit.INSTANCE;
    }

    /**
     * Only previewLambda has a getter; previewWithPromotions is read through its public static
     * field.
     */
    public final kotlin.jvm.functions.Function3 getPreviewLambda() {
        return previewLambda;
    }
}
