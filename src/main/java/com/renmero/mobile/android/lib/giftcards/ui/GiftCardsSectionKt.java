/*
 * Draws a gift cards section with Jetpack Compose: a box holding a heading, an optional
 * disclaimer, a list of redeemed cards, a list of pending cards and a button to add a card.
 * GiftCardsSection builds the box and, when an impression callback is given, a modifier that calls
 * it. The box's content lambda lays out a column and calls GiftCardList once for each list, and
 * GiftCardList renders one GiftCardItem per entry. Clicks on cards reach the caller as the card's
 * funding instrument id. Each composable registers a wrapper lambda that calls it again with its
 * original arguments.
 */
package com.renmero.mobile.android.lib.giftcards.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardItem;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardsSectionUiModel;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class GiftCardsSectionKt {
    /**
     * Each parameter owns a bit slot in dirty: sectionUiModel 0x6 (values 4 or 2),
     * onAddGiftCardClick 0x30 (32 or 16), onRedeemedGiftCardClick 0x180, onPendingGiftCardClick
     * 0xc00, modifier 0x6000 and onImpression 0x30000. A slot is filled here only when the caller
     * left it zero in changed. In defaults, bit 0x10 means modifier was omitted and bit 0x20 means
     * onImpression was omitted.
     */
    public static final void GiftCardsSection(GiftCardsSectionUiModel sectionUiModel, Function0 onAddGiftCardClick, Function1 onRedeemedGiftCardClick, Function1 onPendingGiftCardClick, androidx.compose.ui.r modifier, Function0 onImpression, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(-135152524);
        if ((changed & 6) == 0) {
            // When bit 8 of changed is clear, the first slot is tested with composer.W, otherwise
            // with composer.G. A true result records 4 and a false one records 2, and the other
            // bits of changed are kept.
            dirty = (((changed & 8) == 0 ? composer.W(sectionUiModel) : composer.G(sectionUiModel)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.G(onAddGiftCardClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onRedeemedGiftCardClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onPendingGiftCardClick) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        androidx.compose.ui.r actualModifier;
        if (modifierDefault != 0) {
            // An omitted argument marks its whole slot (0x6000 here, 0x30000 for onImpression)
            // instead of being checked. The real default is only substituted inside the body.
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            actualModifier = modifier;
            dirty |= composer.W(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        int impressionDefault = defaults & 0x20;
        Function0 actualOnImpression;
        if (impressionDefault != 0) {
            dirty |= 0x30000;
            actualOnImpression = onImpression;
        } else if ((0x30000 & changed) == 0) {
            actualOnImpression = onImpression;
            dirty |= composer.G(onImpression) ? 131072 : 65536;
        } else {
            actualOnImpression = onImpression;
        }
        // 0x12493 keeps bit 0 plus the lower marker of every slot (2, 16, 128, 1024, 8192, 65536).
        // Without bit 0 these sum to 74898. The test is false only when bit 0 is clear and every
        // slot holds exactly its lower marker, for example dirty = 74898. A single upper marker
        // such as 4 or 32 makes it true and runs the body.
        if (composer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            // Defaults are applied only when the body runs. On the skip path, actualModifier and
            // actualOnImpression keep the values that were passed in, and those are what the
            // restart lambda captures.
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            androidx.compose.ui.r impressionModifier = null;
            if (impressionDefault != 0) {
                actualOnImpression = null;
            }
            if (t.j()) {
                t.m(-135152524, dirty, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.GiftCardsSection (GiftCardsSection.kt:32)");
            }
            // Each branch brackets its work between composer.X, with its own key, and composer.R.
            // A null callback leaves impressionModifier null, which later falls back to
            // androidx.compose.ui.r.M0.
            if (actualOnImpression == null) {
                composer.X(-1944036383);
                composer.R();
            } else {
                composer.X(-1944036382);
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                boolean impressionChanged = composer.W(actualOnImpression);
                Object impressionCallback = composer.E();
                // The object read from composer.E() is reused unless onImpression changed or the
                // object equals r.a_5.a(). In either of those cases a new lambda is built and
                // handed to composer.v.
                if (impressionChanged || impressionCallback == r.a_5.a()) {
                    Function0 impressionHandler = actualOnImpression;
                    // actualOnImpression is reassigned above, so the lambda needs this effectively
                    // final copy to capture. The argument passed to the callback is ignored.
                    impressionCallback = (Function1) seen -> GiftCardsSection$lambda$1(impressionHandler, seen);
                    composer.v(impressionCallback);
                }
                impressionModifier = androidx.compose.ui.r.of(com.renmero.mobile.android.core.ui.utils.ImpressionFastKt.impressionFast(modifierCompanion, "gift_cards_section", 0L, 0.01F, (Function1) impressionCallback));
                composer.R();
            }
            // The caller's modifier comes first and the impression modifier is chained after it
            // through k1. The result then goes through v6.a with "gift_cards_section". The content
            // lambda takes the callbacks in a different order (redeemed, pending, add) from this
            // method's parameters.
            SaltBoxKt.SaltBox(v6.a(actualModifier.k1(impressionModifier == null ? androidx.compose.ui.r.M0 : impressionModifier),
                    "gift_cards_section"), false, false, null,
                    p.d(-1667281245, true,
                    (Function3) (boxScope, innerComposer, innerChanged) -> invoke$lambda$3$lambda$2$lambda$15(sectionUiModel, onRedeemedGiftCardClick, onPendingGiftCardClick, onAddGiftCardClick, (y) boxScope, (r) innerComposer,
                    (Integer) innerChanged), composer, 54), composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // A restart lambda is registered whether or not the body ran. It passes the original
        // changed and defaults, not dirty, so the slots are recomputed on every pass.
        s4 restartScope = composer.l();
        if (restartScope != null) {
            androidx.compose.ui.r finalModifier = actualModifier;
            Function0 finalOnImpression = actualOnImpression;
            restartScope.a((nestedComposer, force) -> GiftCardsSectionWrapper$lambda$5(sectionUiModel, onAddGiftCardClick, onRedeemedGiftCardClick, onPendingGiftCardClick, finalModifier, finalOnImpression, changed, defaults, nestedComposer, force));
        }
    }

    /**
     * Restart entry point. It forwards every argument except that bit 0 of changed is set before
     * going through w3.a, and it ignores force.
     */
    public static Unit GiftCardsSectionWrapper$lambda$5(GiftCardsSectionUiModel giftCardsSectionUiModel, Function0 onAddGiftCardClick, Function1 onRedeemedGiftCardClick, Function1 onPendingGiftCardClick, androidx.compose.ui.r modifier, Function0 onImpression, int changed, int defaults, r composer, int force) {
        GiftCardsSection(giftCardsSectionUiModel, onAddGiftCardClick, onRedeemedGiftCardClick, onPendingGiftCardClick, modifier, onImpression, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Ignores the seen value and calls onImpression. onImpression is never null here, because
     * GiftCardsSection builds this lambda only in its non-null branch.
     */
    public static final Unit GiftCardsSection$lambda$1(Function0 onImpression, Object seen) {
        onImpression.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Passes the card's funding instrument id to the redeemed callback. GiftCardList$lambda$20
     * does the same for the pending callback.
     */
    public static final Unit GiftCardList$lambda$19(Function1 function1, GiftCardItem giftCardItem) {
        function1.invoke(giftCardItem.getFundingInstrumentId());
        return Unit.INSTANCE;
    }

    public static final Unit GiftCardList$lambda$20(Function1 function1, GiftCardItem giftCardItem) {
        function1.invoke(giftCardItem.getFundingInstrumentId());
        return Unit.INSTANCE;
    }

    /**
     * Restart entry used after a non-empty list or a skipped pass.
     * GiftCardListEmptyWrapper$lambda$8 serves the empty-list exit in the same way: both set bit 0
     * of changed and ignore force.
     */
    public static Unit GiftCardListWrapper$lambda$27(List list, String label, String testTag, Function1 onRedeemedGiftCardClick, Function1 onPendingGiftCardClick, int changed, r composer, int force) {
        GiftCardList(list, label, testTag, onRedeemedGiftCardClick, onPendingGiftCardClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit GiftCardListEmptyWrapper$lambda$8(List list, String label, String testTag, Function1 onRedeemedGiftCardClick, Function1 onPendingGiftCardClick, int changed, r composer, int force) {
        GiftCardList(list, label, testTag, onRedeemedGiftCardClick, onPendingGiftCardClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Renders nothing for an empty list. Otherwise it renders an outer column holding the optional
     * label above an inner column of GiftCardItem rows. Slots in dirty are list 0x6, label 0x30,
     * testTag 0x180, onRedeemedGiftCardClick 0xc00 and onPendingGiftCardClick 0x6000. testTag is
     * applied only to the label.
     */
    public static final void GiftCardList(List<? extends GiftCardItem> list, String label, String testTag, Function1 onRedeemedGiftCardClick, Function1 onPendingGiftCardClick, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(440147610);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(list) : composer.G(list)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.W(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.W(testTag) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.G(onRedeemedGiftCardClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.G(onPendingGiftCardClick) ? 16384 : 8192;
        }
        s4 restartScope;
        Function2<r, Integer, Unit> restartBlock;
        // 0x2493 keeps bit 0 plus the markers 2, 16, 128, 1024 and 8192, which sum to 9362. The
        // body is skipped only when bit 0 is clear and all five slots hold their lower marker.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (t.j()) {
                t.m(440147610, dirty, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.GiftCardList (GiftCardsSection.kt:88)");
            }
            // An empty list returns early with its own restart lambda, so the label is dropped
            // even when it is non-null. The registration at the end of the method is not reached
            // on this path.
            if (list.isEmpty()) {
                if (t.j()) {
                    t.l();
                }
                restartScope = composer.l();
                if (restartScope != null) {
                    restartBlock = (nestedComposer, force) -> GiftCardListEmptyWrapper$lambda$8(list, label, testTag, onRedeemedGiftCardClick, onPendingGiftCardClick, changed, nestedComposer, force);
                    restartScope.a(restartBlock);
                    return;
                }
                return;
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The outer column spaces the label from the rows using label spacing. The inner
            // column spaces the cards from each other using section spacing.
            k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getLabelSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.c.a alignmentCompanion = androidx.compose.ui.c.a_5;
            z0 measurePolicy = g0.a(verticalArrangement, alignmentCompanion.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // This outer composer.J() and the inner one below are closed by the two composer.x()
            // calls after the loop, inner first.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            if (label == null) {
                composer.X(138797463);
                composer.R();
            } else {
                composer.X(138797464);
                sd.h(label, v6.a(a4.h(modifierCompanion, 0.0F, 1, null), testTag), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, theme.getTypography(composer, 6).getLabelStyle(), composer, 0, 0, 131068);
                Unit unit = Unit.INSTANCE;
                composer.R();
            }
            z0 itemsMeasurePolicy = g0.a(arrangement.r(theme.getSpacing(composer, 6).getSectionSpacing()), alignmentCompanion.k(), composer, 0);
            int itemsKeyHash = Long.hashCode(m.b(composer, 0));
            f0 itemsLocalMap = composer.t();
            androidx.compose.ui.r itemsModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 itemsNodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(itemsNodeFactory);
            } else {
                composer.u();
            }
            r itemsUpdater = b6.c(composer);
            b6.g(itemsUpdater, itemsMeasurePolicy, nodeCompanion.m());
            b6.g(itemsUpdater, itemsLocalMap, nodeCompanion.o());
            b6.g(itemsUpdater, itemsKeyHash, nodeCompanion.l());
            b6.f(itemsUpdater, nodeCompanion.j());
            b6.g(itemsUpdater, itemsModifier, nodeCompanion.n());
            composer.X(-1786767739);
            for (GiftCardItem giftCardItem : list) {
                androidx.compose.ui.r itemModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
                // 0x1c00 is the whole onRedeemedGiftCardClick slot, and it equals 2048 only when
                // composer.G returned true for that callback. If the caller supplied the slot as
                // 0xc00, the value is 3072 and this stays false.
                boolean redeemedClickChanged = (dirty & 0x1c00) == 2048;
                // The non-short-circuit | makes composer.G(giftCardItem) run on every iteration,
                // whatever the dirty bits hold.
                boolean invalidRedeemed = composer.G(giftCardItem) | redeemedClickChanged;
                Object redeemedCallback = composer.E();
                if (invalidRedeemed || redeemedCallback == r.a_5.a()) {
                    // Every row gets both callbacks, whichever list it came from.
                    redeemedCallback = (Function0) () -> GiftCardList$lambda$19(onRedeemedGiftCardClick, giftCardItem);
                    composer.v(redeemedCallback);
                }
                Function0 onItemClick = (Function0) redeemedCallback;
                // The pending callback follows the same rule with slot 0xe000 and marker 16384.
                boolean invalidPending = (0xe000 & dirty) == 16384 | composer.G(giftCardItem);
                Object pendingCallback = composer.E();
                if (invalidPending || pendingCallback == r.a_5.a()) {
                    pendingCallback = (Function0) () -> GiftCardList$lambda$20(onPendingGiftCardClick, giftCardItem);
                    composer.v(pendingCallback);
                }
                GiftCardItemKt.GiftCardItem(giftCardItem, onItemClick, (Function0) pendingCallback, itemModifier, composer, 3072, 0);
            }
            // Closes the loop bracket, then the inner column, then the outer column.
            composer.R();
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        restartScope = composer.l();
        if (restartScope == null) {
            return;
        }
        restartBlock = (nestedComposer, force) -> GiftCardListWrapper$lambda$27(list, label, testTag, onRedeemedGiftCardClick, onPendingGiftCardClick, changed, nestedComposer, force);
        restartScope.a(restartBlock);
    }

    /**
     * Box content: a column with section spacing holding the heading, the optional disclaimer, the
     * redeemed list, the pending list and the add button, in that order. boxScope is unused. 0x11
     * masked down to 16 means bit 4 is set and bit 0 is clear, and only then is the body skipped.
     */
    public static Unit invoke$lambda$3$lambda$2$lambda$15(GiftCardsSectionUiModel giftCardsSectionUiModel, Function1 onRedeemedGiftCardClick, Function1 onPendingGiftCardClick, Function0 onAddGiftCardClick, y boxScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1667281245, changed, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.GiftCardsSection.<anonymous> (GiftCardsSection.kt:37)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getSectionSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(verticalArrangement, androidx.compose.ui.c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.giftCardsTitle, composer, 0),
                    v6.a(ModifierExtensions.heading$default(a4.h(modifierCompanion, 0.0F, 1, null), false, 1, null), "gift_cards_section_title"), 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getHeadingStyle(), composer, 0, 0, 131068);
            // A null disclaimer emits no text and leaves only the empty X/R bracket.
            String disclaimer = giftCardsSectionUiModel.getDisclaimer();
            if (disclaimer == null) {
                composer.X(192089528);
                composer.R();
            } else {
                composer.X(192089529);
                sd.h(disclaimer, v6.a(a4.h(modifierCompanion, 0.0F, 1, null), "gift_cards_section_disclaimer"), 0L, null, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBodyStyle(), composer, 48, 0, 131068);
                composer.R();
            }
            // Both lists receive both click callbacks. 384 (0x180) fills GiftCardList's testTag
            // slot for the constant tag, so GiftCardList never checks the tag through composer.W.
            GiftCardList(giftCardsSectionUiModel.getRedeemedGiftCards(), giftCardsSectionUiModel.getRedeemedLabel(), "gift_cards_section_redeemed_label", onRedeemedGiftCardClick, onPendingGiftCardClick, composer, 384);
            GiftCardList(giftCardsSectionUiModel.getPendingGiftCards(), giftCardsSectionUiModel.getPendingLabel(), "gift_cards_section_pending_label", onRedeemedGiftCardClick, onPendingGiftCardClick, composer, 384);
            androidx.compose.ui.r addButtonModifier = v6.a(a4.h(modifierCompanion, 0.0F, 1, null), "gift_cards_section_add_gift_card");
            // The add button calls onAddGiftCardClick directly and takes its label from
            // ResourceIds.addGiftCard.
            SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onAddGiftCardClick, addButtonModifier,
                    androidx.compose.ui.res.h.c(ResourceIds.addGiftCard, composer, 0), null, null, null, false, false, null, null, composer, 390, 0,
                    2032);
            // Closes the column opened by composer.J() above.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
