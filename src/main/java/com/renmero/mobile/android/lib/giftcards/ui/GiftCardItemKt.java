/*
 * Renders one gift card entry: GiftCardItem passes giftCardItemContent as the content of a
 * SaltBox, and that content places GiftCardDetails and, for RemovableGiftCard items only,
 * RemoveButton. GiftCardDetails shows amount, card number and card info in the theme's title and
 * body text styles, and adds a secondary remaining-balance button only for redeemed cards that
 * allow it. Each of the three composables packs per-parameter bits into an int, then either runs
 * its body or calls composer.N(). It then registers a lambda through composer.l() that calls the
 * matching restart method, which re-invokes the composable with the same arguments and bit 0 of
 * changed set.
 */
package com.renmero.mobile.android.lib.giftcards.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.d;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.giftcards.ui.model.GiftCardItem;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class GiftCardItemKt {
    /**
     * Reached only through the lambda registered at the end of GiftCardItem; changed | 1 sets bit
     * 0 before w3.a, and defaults is passed back unchanged so an omitted modifier is still treated
     * as omitted.
     */
    public static Unit restartGiftCardItem(GiftCardItem giftCard, Function0 onRemoveClicked,
            Function0 onUseRemainingBalanceClicked, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        GiftCardItem(giftCard, onRemoveClicked, onUseRemainingBalanceClicked, modifier, composer, w3.a(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartGiftCardDetails(androidx.compose.foundation.layout.w3 rowScope, GiftCardItem giftCard,
            Function0 onUseRemainingBalanceClicked, int changed, androidx.compose.runtime.r composer, int force) {
        GiftCardDetails(rowScope, giftCard, onUseRemainingBalanceClicked, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit restartRemoveButton(String removeLabel, boolean isRemoving, Function0 onRemoveClicked,
            int changed, androidx.compose.runtime.r composer, int force) {
        RemoveButton(removeLabel, isRemoving, onRemoveClicked, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Content lambda of the SaltBox built in GiftCardItem; it receives the same card and callbacks
     * that GiftCardItem was given.
     */
    public static Unit giftCardItemContent(GiftCardItem giftCard, Function0 onUseRemainingBalanceClicked,
            Function0 onRemoveClicked, y boxScope, androidx.compose.runtime.r composer, int changed) {
        // The body runs unless bits 0 and 4 of changed read exactly 16, i.e. bit 4 set and bit 0
        // clear: changed = 0x10 goes to composer.N(), while 0x11 or 0x00 runs it.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(453659812, changed, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.GiftCardItem.<anonymous> (GiftCardItem.kt:36)");
            }
            r rowModifier = a4.h(r.M0, 0.0F, 1, null);
            c.c_2 verticalAlignment = c.a_5.i();
            z0 measurePolicy = t3.b(k.a.j(), verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // This J call is matched by composer.x() after the children, so every child emitted
            // below lands inside the node created or reused here.
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            // Details take the remaining width; only removable cards get a remove button beside them
            GiftCardDetails(x3.a_5, giftCard, onUseRemainingBalanceClicked, composer, 6);
            if (giftCard instanceof GiftCardItem.RemovableGiftCard) {
                // Both branches open and close an X/R pair with distinct keys, so the calls stay
                // balanced whether or not the button is emitted.
                composer.X(-1436463855);
                GiftCardItem.RemovableGiftCard removableGiftCard = (GiftCardItem.RemovableGiftCard) giftCard;
                RemoveButton(removableGiftCard.getRemoveLabel(), removableGiftCard.isRemoving(), onRemoveClicked,
                        composer, 0);
                composer.R();
            } else {
                composer.X(-1436239942);
                composer.R();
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

    /**
     * Parameter slots are three bits wide starting at bit 1: rowScope uses bits 1-3, giftCard bits
     * 4-6, the callback bits 7-9.
     */
    public static final void GiftCardDetails(androidx.compose.foundation.layout.w3 rowScope, GiftCardItem giftCard,
            Function0 onUseRemainingBalanceClicked, androidx.compose.runtime.r parentComposer, int changed) {
        int changedFlags = changed;
        androidx.compose.runtime.r composer = parentComposer.h(902348423);
        // A slot is computed only when the caller left both of its low bits clear; otherwise the
        // caller's bits are kept as they are.
        if ((changed & 6) == 0) {
            changedFlags = (composer.W(rowScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed chooses whether the card is checked with G or with W before the
            // slot becomes 32 or 16.
            changedFlags |= ((changed & 0x40) == 0 ? composer.W(giftCard) : composer.G(giftCard)) ? 32 : 16;
        }
        int dirty = (changed & 0x180) == 0
                ? changedFlags | (composer.G(onUseRemainingBalanceClicked) ? 256 : 128)
                : changedFlags;
        // Mask 0x93 keeps bits 0, 1, 4 and 7; the body is skipped only when bits 1, 4 and 7 are
        // set and bit 0 is clear, e.g. dirty = 0x92.
        if (composer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(902348423, dirty, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.GiftCardDetails (GiftCardItem.kt:59)");
            }
            r.a modifierCompanion = r.M0;
            r columnModifier = androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2,
                    null);
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Children are laid out with the theme's text spacing between them and the c.a_5.k()
            // alignment.
            z0 measurePolicy = g0.a(arrangement.r(theme.getSpacing(composer, 6).getTextSpacing()), c.a_5.k(),
                    composer, 0);
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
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
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Amount uses the title style; card number and card info below it use the body style,
            // in that order.
            sd.h(giftCard.getAmount(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131070);
            sd.h(giftCard.getCardNumber(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            sd.h(giftCard.getCardInfo(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            GiftCardItem.RedeemedGiftCard redeemedGiftCard;
            // The button appears only for RedeemedGiftCard items whose getCanUseRemainingBalance
            // is true; every other card takes the empty branch.
            if (giftCard instanceof GiftCardItem.RedeemedGiftCard
                    && (redeemedGiftCard = (GiftCardItem.RedeemedGiftCard) giftCard).getCanUseRemainingBalance()) {
                composer.X(-1854364143);
                r buttonModifier = v6.a(
                        e3.q(modifierCompanion, 0.0F, theme.getSpacing(composer, 6).getButtonSpacing(), 0.0F, 0.0F,
                                13, null),
                        "gift_card_item_use_remaining_balance");
                ButtonStyle2 style = ButtonStyle2.Secondary;
                ButtonSize size = ButtonSize.S;
                // dirty >> 3 & 0x70 moves the callback slot from bits 7-9 to bits 4-6, the slot of
                // SaltButton's second argument; e.g. 0x100 becomes 0x20.
                SaltButtonKt.SaltButton(style, onUseRemainingBalanceClicked, buttonModifier,
                        androidx.compose.ui.res.h.c(ResourceIds.useRemainingBalance, composer, 0), null, size, null,
                        redeemedGiftCard.isApplyingRemainingBalance(), false, null, null, composer,
                        dirty >> 3 & 0x70 | 0x30006, 0, 1872);
                composer.R();
            } else {
                composer.X(-1853862191);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // When composer.l() returns null no restart is registered; the lambda passes the original
        // changed value, not the computed dirty flags.
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((restartComposer, force) -> restartGiftCardDetails(rowScope, giftCard,
                    onUseRemainingBalanceClicked, changed, restartComposer, force));
        }
    }

    /**
     * The modifier is the fourth parameter, so bit 8 of defaults marks it as omitted by the
     * caller.
     */
    public static final void GiftCardItem(GiftCardItem giftCard, Function0 onRemoveClicked,
            Function0 onUseRemainingBalanceClicked, r modifier, androidx.compose.runtime.r parentComposer,
            int changed, int defaults) {
        int changedFlags = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-1254080907);
        if ((changed & 6) == 0) {
            // Bit 8 of changed chooses whether the card is checked with G or with W before its
            // slot becomes 4 or 2.
            changedFlags = (((changed & 8) == 0 ? composer.W(giftCard) : composer.G(giftCard)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            changedFlags |= composer.G(onRemoveClicked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changedFlags |= composer.G(onUseRemainingBalanceClicked) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        r resolvedModifier;
        // An omitted modifier forces its slot to 0xc00 (both bits) so no check is made on the
        // passed value.
        if (modifierDefault != 0) {
            changedFlags |= 0xc00;
            resolvedModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            resolvedModifier = modifier;
            changedFlags |= composer.W(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        // Mask 0x493 adds bit 10 to the usual 0x93; the body is skipped only when bits 1, 4, 7 and
        // 10 are set and bit 0 is clear, e.g. 0x492.
        if (composer.r((changedFlags & 0x493) != 1170, changedFlags & 1)) {
            // The fallback to r.M0 happens only when the body runs; on the skip path
            // resolvedModifier keeps the passed value.
            if (modifierDefault != 0) {
                resolvedModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1254080907, changedFlags, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.GiftCardItem (GiftCardItem.kt:31)");
            }
            // changedFlags >> 9 & 0xe moves the modifier slot from bits 10-12 to bits 1-3, the
            // first argument of SaltBox; e.g. 0x800 becomes 0x4.
            SaltBoxKt.SaltBox(resolvedModifier, false, true, null,
                    p.d(453659812, true,
                    (kotlin.jvm.functions.Function3) (boxScope, contentComposer, contentChanged) -> giftCardItemContent(
                    giftCard, onUseRemainingBalanceClicked, onRemoveClicked, (y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), composer, 54),
                    composer, changedFlags >> 9 & 0xe | 0x6180, 10);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // resolvedModifier is reassigned above, so a separate effectively final copy is needed
            // for the lambda to capture it.
            r finalModifier = resolvedModifier;
            scope.a((restartComposer, force) -> restartGiftCardItem(giftCard, onRemoveClicked,
                    onUseRemainingBalanceClicked, finalModifier, changed, defaults, restartComposer, force));
        }
    }

    public static final void RemoveButton(String removeLabel, boolean isRemoving, Function0 onRemoveClicked,
            androidx.compose.runtime.r parentComposer, int changed) {
        int changedFlags = changed;
        androidx.compose.runtime.r composer = parentComposer.h(1016169186);
        // Slots: removeLabel in bits 1-3, isRemoving in bits 4-6 (checked with composer.a),
        // onRemoveClicked in bits 7-9.
        if ((changed & 6) == 0) {
            changedFlags = (composer.W(removeLabel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            changedFlags |= composer.a(isRemoving) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changedFlags |= composer.G(onRemoveClicked) ? 256 : 128;
        }
        if (composer.r((changedFlags & 0x93) != 146, changedFlags & 1)) {
            if (t.j()) {
                t.m(1016169186, changedFlags, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.RemoveButton (GiftCardItem.kt:96)");
            }
            r buttonModifier = v6.a(r.M0, "gift_card_item_remove");
            // The flags are repacked for SaltButton's argument order: <<12 & 0xe000 moves
            // removeLabel from bits 1-3 to 13-15 (fifth argument), >>3 & 0x70 moves the callback
            // from bits 7-9 to 4-6, and <<18 & 0x1c00000 moves isRemoving from bits 4-6 to 22-24
            // (eighth argument).
            SaltButtonKt.SaltButton(ButtonStyle2.Tertiary, onRemoveClicked, buttonModifier, null, removeLabel,
                    ButtonSize.M, null, isRemoving, false,
                    d.c(DrawableIds.removeIcon, composer, 0), null, composer,
                    changedFlags << 18 & 0x1c00000 | (changedFlags >> 3 & 0x70 | 0x30186 | changedFlags << 12 & 0xe000)
                    | androidx.compose.ui.graphics.painter.d.g_3 << 27, 0, 1352);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((restartComposer, force) -> restartRemoveButton(removeLabel, isRemoving, onRemoveClicked,
                    changed, restartComposer, force));
        }
    }
}
