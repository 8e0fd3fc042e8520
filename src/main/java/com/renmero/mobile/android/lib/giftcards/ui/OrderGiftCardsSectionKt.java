/*
 * Draws an order's gift cards as an expandable box titled from ResourceIds.giftCardsTitle. Its
 * content is a column with one box per OrderGiftCardUiModel, showing that card's title and
 * description. Expansion state is not held here: expanded and onExpandedChanged go straight into
 * ExpandableBoxState.Expandable, so the box changes only when the caller feeds the new value back.
 * OrderGiftCardsSection hands state to its content lambda, which calls OrderGiftCardItem for each
 * item. Each composable registers a restart lambda that calls it again with its original changed
 * and defaults.
 */
package com.renmero.mobile.android.lib.giftcards.ui;

import androidx.compose.animation.l;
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
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.giftcards.ui.model.OrderGiftCardUiModel;
import com.renmero.mobile.android.lib.giftcards.ui.model.OrderGiftCardsUiModel;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.theme.SaltTheme;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class OrderGiftCardsSectionKt {
    /**
     * Bit slots in dirty are state 0x6 (4 or 2), expanded 0x30 (32 or 16, checked through
     * composer.a), onExpandedChanged 0x180 and modifier 0xc00. Bit 8 of defaults means modifier
     * was omitted, and then the whole 0xc00 slot is set.
     */
    public static final void OrderGiftCardsSection(OrderGiftCardsUiModel state, boolean expanded, Function1 onExpandedChanged, androidx.compose.ui.r modifier, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(1330920039);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(state) : composer.G(state)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.a(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onExpandedChanged) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        androidx.compose.ui.r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            actualModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            actualModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            actualModifier = modifier;
        }
        // 0x493 keeps bit 0 plus the markers 2, 16, 128 and 1024, which sum to 1170. The body is
        // skipped only when bit 0 is clear and every slot holds its lower marker, for example
        // dirty = 1170.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            // The default modifier is substituted only inside the body. On the skip path the
            // restart lambda captures the modifier as it was passed.
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1330920039, dirty, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.OrderGiftCardsSection (OrderGiftCardsSection.kt:27)");
            }
            // The title uses the same resource as GiftCardsSection's heading. The caller's
            // modifier goes through l.b before reaching the box. state is captured by the content
            // lambda rather than passed to the box.
            com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox.ExpandableBoxTextImpl(androidx.compose.ui.res.h.c(ResourceIds.giftCardsTitle, composer, 0),
                    new ExpandableBoxState.Expandable(expanded, onExpandedChanged), l.b(actualModifier, null, null, 3, null), null, null, false,
                    p.d(-414461842, true,
                    (Function3) (contentScope, innerComposer, innerChanged) -> OrderGiftCardsSection$lambda$3$lambda$2(state, (y) contentScope, (r) innerComposer, (Integer) innerChanged), composer, 54), composer,
                    ExpandableBoxState.Expandable.$stable << 3 | 0x180000, 56);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            androidx.compose.ui.r finalModifier = actualModifier;
            restartScope.a((nestedComposer, force) -> OrderGiftCardsSectionWrapper$lambda$7(state, expanded, onExpandedChanged, finalModifier, changed, defaults, nestedComposer, force));
        }
    }

    /**
     * Restart entry point. It sets bit 0 of changed before w3.a, passes defaults unchanged and
     * ignores force.
     */
    public static Unit OrderGiftCardsSectionWrapper$lambda$7(OrderGiftCardsUiModel orderGiftCardsUiModel, boolean expanded, Function1 onExpandedChanged, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int force) {
        OrderGiftCardsSection(orderGiftCardsUiModel, expanded, onExpandedChanged, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Box content: a column with section spacing and one OrderGiftCardItem per entry of
     * getItems(), in list order. An empty list leaves the column with no children while the box
     * and its title still show. contentScope is unused. The body is skipped only when bit 4 of
     * changed is set and bit 0 is clear.
     */
    public static Unit OrderGiftCardsSection$lambda$3$lambda$2(OrderGiftCardsUiModel orderGiftCardsUiModel, y contentScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-414461842, changed, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.OrderGiftCardsSection.<anonymous> (OrderGiftCardsSection.kt:36)");
            }
            k.f verticalArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(verticalArrangement, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            // This composer.J() is closed by the composer.x() after the loop. The loop itself sits
            // inside the X(-1976314000) and R() bracket.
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
            composer.X(-1976314000);
            for (OrderGiftCardUiModel orderGiftCardUiModel : orderGiftCardsUiModel.getItems()) {
                // Each item goes through a4.h and gets OrderGiftCardUiModel.VERSION with 0x30
                // added as its changed. The 0x30 fills OrderGiftCardItem's modifier slot, so that
                // call never checks the modifier through composer.W.
                OrderGiftCardItem(orderGiftCardUiModel, a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), composer, OrderGiftCardUiModel.VERSION | 0x30, 0);
            }
            composer.R();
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
     * Draws one order gift card as a SaltBox passed through v6.a with
     * "order_gift_cards_section_item". Slots are model 0x6 and modifier 0x30, and bit 2 of
     * defaults means modifier was omitted. 0x13 keeps bit 0 plus the markers 2 and 16, which sum
     * to 18, so the body is skipped only for dirty = 18 with bit 0 clear.
     */
    public static final void OrderGiftCardItem(OrderGiftCardUiModel orderGiftCardUiModel, androidx.compose.ui.r modifier, r parentComposer, int changed, int defaults) {
        r composer = parentComposer.h(-1678560561);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(orderGiftCardUiModel) : composer.G(orderGiftCardUiModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                // Reassigns the parameter itself, so finalModifier below holds the default only
                // when the body ran.
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1678560561, dirty, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.OrderGiftCardItem (OrderGiftCardsSection.kt:51)");
            }
            // The box's third argument is true here, whereas GiftCardsSection passes false in that
            // position.
            SaltBoxKt.SaltBox(v6.a(modifier, "order_gift_cards_section_item"), false, true,
                    null,
                    p.d(1924580160, true,
                    (Function3) (boxScope, innerComposer, innerChanged) -> OrderGiftCardItem$lambda$12$lambda$11(orderGiftCardUiModel, (y) boxScope, (r) innerComposer, (Integer) innerChanged), composer, 54), composer, 24960,
                    10);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            androidx.compose.ui.r finalModifier = modifier;
            restartScope.a((nestedComposer, force) -> OrderGiftCardItemWrapper$lambda$17(orderGiftCardUiModel, finalModifier, changed, defaults, nestedComposer, force));
        }
    }

    /**
     * Item content: a column with the theme's text spacing holding the title in label style above
     * the description in body style. Neither text gets a modifier, so only the enclosing box goes
     * through v6.a. The skip rule is the same bit-4/bit-0 test.
     */
    public static Unit OrderGiftCardItem$lambda$12$lambda$11(OrderGiftCardUiModel orderGiftCardUiModel, y boxScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1924580160, changed, -1,
                        "com.renmero.mobile.android.lib.giftcards.ui.OrderGiftCardItem.<anonymous> (OrderGiftCardsSection.kt:56)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            k.f verticalArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getTextSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(verticalArrangement, c.a_5.k(), composer, 0);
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
            sd.h(orderGiftCardUiModel.getTitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    saltTheme.getTypography(composer, 6).getLabelStyle(), composer, 0, 0, 131070);
            sd.h(orderGiftCardUiModel.getDescription(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    saltTheme.getTypography(composer, 6).getBodyStyle(), composer, 0, 0, 131070);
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

    /**
     * Restart entry point. It sets bit 0 of changed before w3.a, passes defaults unchanged and
     * ignores force.
     */
    public static Unit OrderGiftCardItemWrapper$lambda$17(OrderGiftCardUiModel orderGiftCardUiModel, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int force) {
        OrderGiftCardItem(orderGiftCardUiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
