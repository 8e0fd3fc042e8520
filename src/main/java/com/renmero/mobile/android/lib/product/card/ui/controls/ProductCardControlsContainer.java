/*
 * Renders a product card's control row. The row holds either an alternatives button or a counter
 * add button, optionally followed by a spacer and a quick-add button, all inside one layout node
 * whose modifier is tagged "product_card_controls_container". renderProductCardControlsContainer
 * first works out change flags for each argument and skips its body when none report a change. It
 * then registers restartProductCardControlsContainer so the same arguments can re-enter it. The
 * counter quantity lives in a remembered object seeded from the basket quantity; getCounterValue
 * and setCounterValue read and write it, and applyCounterChange updates it before calling the
 * increase or decrease callback.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.CounterState;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductButtonsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductCounterUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductCardControlsContainer {

    // Re-runs the composable when its restart scope is recomposed.
    public static Unit restartProductCardControlsContainer(r modifier, String contentDescription,
            ProductButtonsUIModel buttonsUIModel, ProductAlternativeUIModel alternativeUIModel,
            String counterAccessibility, Function0 onShowAlternatives, Function0 onNoAlternatives,
            Function0 onIncrease, Function0 onDecrease, Function0 onCounterClick, Function0 onClick,
            Function1 onTextChanged, Function0 onQuickAdd, Function0 onUnavailableClick, int changed, int changed1,
            int defaultMask, androidx.compose.runtime.r composer, int scopeChanged) {
        // changed | 1 sets bit 0 of the first flag word, the bit the body passes as dirty & 1 to
        // restartComposer.r; changed1 and defaultMask go through as recorded.
        renderProductCardControlsContainer(modifier, contentDescription, buttonsUIModel, alternativeUIModel,
                counterAccessibility, onShowAlternatives, onNoAlternatives, onIncrease, onDecrease, onCounterClick,
                onClick, onTextChanged, onQuickAdd, onUnavailableClick, composer, w3.a(changed | 1), w3.a(changed1),
                defaultMask);
        return Unit.INSTANCE;
    }

    /**
     * Only three parameters can be defaulted, each through one defaultMask bit: modifier (bit 1),
     * contentDescription (bit 2) and onClick (bit 0x400).
     */
    public static final void renderProductCardControlsContainer(r modifier, String contentDescription,
            ProductButtonsUIModel buttonsUIModel, ProductAlternativeUIModel alternativeUIModel,
            String counterAccessibility, Function0 onShowAlternatives, Function0 onNoAlternatives,
            Function0 onIncrease, Function0 onDecrease, Function0 onCounterClick, Function0 onClick,
            Function1 onTextChanged, Function0 onQuickAdd, Function0 onUnavailableClick,
            androidx.compose.runtime.r composer, int changed, int changed1, int defaultMask) {
        int dirty = changed;
        int dirty1 = changed1;
        // Each non-defaultable reference argument is dereferenced here, so a null one throws
        // NullPointerException before any composer call; modifier, contentDescription and onClick
        // are not checked.
        buttonsUIModel.getClass();
        alternativeUIModel.getClass();
        counterAccessibility.getClass();
        onShowAlternatives.getClass();
        onNoAlternatives.getClass();
        onIncrease.getClass();
        onDecrease.getClass();
        onCounterClick.getClass();
        onTextChanged.getClass();
        onQuickAdd.getClass();
        onUnavailableClick.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(1240050970);
        // Each argument owns a 3-bit slot in dirty, starting at bit 1: modifier uses mask 6,
        // contentDescription 0x30, buttonsUIModel 0x180, and so on up to onCounterClick at
        // 0x30000000. A defaulted argument forces its slot full, and a non-zero slot from the
        // caller is kept. Otherwise the slot takes the upper value when W or G returns true and
        // the lower value when it returns false.
        int modifierDefault = defaultMask & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        int contentDescriptionDefault = defaultMask & 2;
        String description;
        if (contentDescriptionDefault != 0) {
            dirty |= 0x30;
            description = contentDescription;
        } else {
            description = contentDescription;
            if ((changed & 0x30) == 0) {
                dirty |= restartComposer.W(contentDescription) ? 32 : 16;
            }
        }
        if ((changed & 0x180) == 0) {
            // When bit 0x200 is set, this model is checked with G instead of W; alternativeUIModel
            // follows the same rule with bit 0x1000.
            dirty |= ((changed & 0x200) == 0 ? restartComposer.W(buttonsUIModel) : restartComposer.G(buttonsUIModel))
                    ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= ((changed & 0x1000) == 0 ? restartComposer.W(alternativeUIModel)
                    : restartComposer.G(alternativeUIModel)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.W(counterAccessibility) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.G(onShowAlternatives) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.G(onNoAlternatives) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.G(onIncrease) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.G(onDecrease) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.G(onCounterClick) ? 536870912 : 268435456;
        }
        // Arguments after the tenth go into dirty1 with the same 3-bit layout: onClick at 6,
        // onTextChanged at 0x30, onQuickAdd at 0x180 and onUnavailableClick at 0xc00.
        int onClickDefault = defaultMask & 0x400;
        if (onClickDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.G(onClick) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.G(onTextChanged) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.G(onQuickAdd) ? 256 : 128;
        }
        // The negated test gives the same mapping as the other slots: 2048 when G returns true,
        // 1024 otherwise.
        int dirtyLast = (changed1 & 0xc00) == 0
                ? dirty1 | (!restartComposer.G(onUnavailableClick) ? 1024 : 2048) : dirty1;
        Function0 clickHandler;
        // 0x12492493 keeps bit 0 and the low bit of each of the ten dirty slots, and 306783378
        // equals 0x12492492, the value when every slot holds its lower value and bit 0 is clear.
        // 0x493 against 1170 (0x492) makes the same test for the four dirtyLast slots. When both
        // words match, the else branch skips the body through N().
        if (restartComposer.r((dirty & 0x12492493) != 306783378 || (dirtyLast & 0x493) != 1170, dirty & 1)) {
            r currentModifier;
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            } else {
                currentModifier = modifier;
            }
            // Defaults are applied only in this branch; the skipped branch keeps the incoming
            // contentDescription and onClick for the restart lambda.
            description = contentDescriptionDefault != 0 ? "" : description;
            if (onClickDefault != 0) {
                // The default click lambda is created only when E() returns r.a_5.a(), and is then
                // stored with v, so later passes reuse the same instance.
                Object defaultClick = restartComposer.E();
                if (defaultClick == androidx.compose.runtime.r.a_5.a()) {
                    defaultClick = (Function0) () -> defaultOnClick();
                    restartComposer.v(defaultClick);
                }
                clickHandler = (Function0) defaultClick;
            } else {
                clickHandler = onClick;
            }
            if (t.j()) {
                t.m(1240050970, dirty, dirtyLast,
                        "com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardControlsContainer (ProductCardControlsContainer.kt:49)");
            }
            ProductCounterUIModel counter = buttonsUIModel.getCounterUIModel();
            boolean counterEnabled = counter.getEnableCounter();
            int quantity = counter.getBasketQuantity();
            // The quantity object is rebuilt from getBasketQuantity when the enabled flag or
            // quantity key reports a change, or when the contentDescription slot of dirty equals
            // 32; otherwise the stored object, including values written by applyCounterChange, is
            // reused. Example: the model says 2, a +1 tap stores 3, and a later model quantity of
            // 3 rebuilds the object from that value.
            boolean counterKeysChanged = restartComposer.a(counterEnabled) | restartComposer.c(quantity)
                    | (dirty & 0x70) == 32;
            Object rememberedQuantity = restartComposer.E();
            if (counterKeysChanged || rememberedQuantity == androidx.compose.runtime.r.a_5.a()) {
                rememberedQuantity = b5.a(counter.getBasketQuantity());
                restartComposer.v(rememberedQuantity);
            }
            o2 quantityState = (o2) rememberedQuantity;
            // This one height is applied to the alternatives button, the counter button and,
            // through a4.q, the quick-add button.
            float buttonsHeight = ProductCardUtils.getProductButtonsHeight(buttonsUIModel.getSizeConfig(), restartComposer, 0);
            r taggedModifier = v6.a(currentModifier, "product_card_controls_container");
            k arrangement = k.a;
            modifier = currentModifier;
            z0 measurePolicy = t3.b(arrangement.j(), c.a_5.l(), restartComposer, 0);
            // Everything between J() and x() belongs to this one node, so the controls emitted
            // below become its children and must stay between those two calls.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, taggedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            // When f() is true the node is created through M from nodeFactory; otherwise u() is
            // called instead.
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            r.a modifierCompanion;
            // Exactly one main control is emitted, chosen by getShowButton(), and each branch
            // wraps it in its own X/R group key.
            if (alternativeUIModel.getShowButton()) {
                restartComposer.X(1511850178);
                modifierCompanion = r.M0;
                r buttonModifier = a4.i(modifierCompanion, buttonsHeight);
                // alternativeUIModel's slot (bits 10-12) shifted right by 9 lands in the child's
                // first slot, 0xe. Shifting dirty by 12 moves onShowAlternatives from 0x70000 to
                // 0x70 and onNoAlternatives from 0x380000 to 0x380, matching the child's parameter
                // order.
                int alternativeChanged = ProductAlternativeUIModel.$stable | dirty >> 9 & 0xe;
                int shiftedDirty = dirty >> 12;
                ProductCardAlternativeButtonKt.ProductCardAlternativeButtonContent(alternativeUIModel,
                        onShowAlternatives, onNoAlternatives, buttonModifier, restartComposer,
                        alternativeChanged | shiftedDirty & 0x70 | shiftedDirty & 0x380, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-376955237);
                modifierCompanion = r.M0;
                r counterModifier = a4.i(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F,
                        false, 2, null), buttonsHeight);
                CounterState counterState = counter.getCounterState();
                int counterValue = getCounterValue(quantityState);
                // The text lambda is rebuilt when G reports the counter model changed or the
                // onTextChanged slot of dirtyLast equals 32. When run, it calls onTextChanged only
                // if getTimeRestrictedToastText() is non-null.
                boolean textActionChanged = restartComposer.G(counter) | (dirtyLast & 0x70) == 32;
                Object textAction = restartComposer.E();
                if (textActionChanged || textAction == androidx.compose.runtime.r.a_5.a()) {
                    textAction = (Function0) () -> invokeWithText(counter, onTextChanged);
                    restartComposer.v(textAction);
                }
                Function0 onText = (Function0) textAction;
                // The change lambda captures onIncrease (slot 0x1c00000 equal to 8388608),
                // buttonsUIModel, the quantity object and onDecrease (0xe000000 equal to
                // 67108864), so it is rebuilt when any of these is flagged.
                boolean changeActionChanged = (dirty & 0x1c00000) == 8388608
                        | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && restartComposer.G(buttonsUIModel))
                        | restartComposer.W(quantityState) | (0xe000000 & dirty) == 67108864;
                Object changeAction = restartComposer.E();
                if (changeActionChanged || changeAction == androidx.compose.runtime.r.a_5.a()) {
                    changeAction = (Function1) delta -> applyCounterChange(buttonsUIModel, onIncrease, onDecrease,
                            quantityState, (int) delta);
                    restartComposer.v(changeAction);
                }
                // dirty >> 3 & 0x1c00 moves counterAccessibility (0xe000) into the child's fourth
                // slot, and dirty >> 15 & 0xe000 moves onCounterClick (0x70000000) into its fifth.
                // dirtyLast << 18 places onClick at 0x380000 and dirtyLast << 15 places onQuickAdd
                // at 0x1c00000, the seventh and eighth slots.
                ProductCardAddButtonKt.ProductCardAddButton(counterModifier, counterState, counterValue,
                        counterAccessibility, onCounterClick, onText, clickHandler, onQuickAdd,
                        (Function1) changeAction, restartComposer,
                        dirty >> 3 & 0x1c00 | 0xe000 & dirty >> 15 | dirtyLast << 18 & 0x380000
                                | 0x1c00000 & dirtyLast << 15, 0);
                restartComposer.R();
            }
            // The quick-add button follows the main control whenever getShowQuickAdd() is true,
            // preceded by a d4.a element sized to the theme's small spacing. It receives
            // onUnavailableClick, while onQuickAdd goes to the counter add button.
            if (buttonsUIModel.getShowQuickAdd()) {
                restartComposer.X(-375643658);
                d4.a(a4.v(modifierCompanion, SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSmall()),
                        restartComposer, 0);
                ProductCardQuickAddButtonKt.ProductCardQuickAddButton(onUnavailableClick, a4.q(modifierCompanion, buttonsHeight),
                        restartComposer, dirtyLast >> 9 & 0xe, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-375414940);
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            clickHandler = onClick;
        }
        r finalModifier = modifier;
        // The restart lambda is registered only when l() returns non-null. It passes the original
        // changed, changed1 and defaultMask together with the modifier, description and click
        // handler as resolved above.
        s4 scope = restartComposer.l();
        if (scope != null) {
            String finalDescription = description;
            Function0 finalClickHandler = clickHandler;
            scope.a((nestedComposer, force) -> restartProductCardControlsContainer(finalModifier, finalDescription,
                    buttonsUIModel, alternativeUIModel, counterAccessibility, onShowAlternatives, onNoAlternatives,
                    onIncrease, onDecrease, onCounterClick, finalClickHandler, onTextChanged, onQuickAdd,
                    onUnavailableClick, changed, changed1, defaultMask, nestedComposer, force));
        }
    }

    /**
     * Does nothing; it is the remembered click handler used when onClick is defaulted.
     */
    public static final Unit defaultOnClick() {
        return Unit.INSTANCE;
    }

    public static final int getCounterValue(o2 state) {
        return state.d();
    }

    public static final void setCounterValue(o2 state, int value) {
        state.g(value);
    }

    public static final Unit invokeWithText(ProductCounterUIModel productUIModel, Function1 function1) {
        String str = productUIModel.getTimeRestrictedToastText();
        if (str != null) {
            function1.invoke(str);
        }
        return Unit.INSTANCE;
    }

    /**
     * When isCounterActive() is false, the stored quantity is untouched, function0 runs and false
     * is returned. Otherwise delta is added first, then function0 runs for a positive delta and
     * function02 for zero or a negative one. Example: stored 2 with delta -1 becomes 1, function02
     * runs and false is returned; stored 2 with delta +2 becomes 4 and true is returned. The sum
     * has no bounds.
     */
    public static final boolean applyCounterChange(ProductButtonsUIModel buttonsUIModel, Function0 function0,
            Function0 function02, o2 location, int delta) {
        if (!buttonsUIModel.isCounterActive()) {
            function0.invoke();
            return false;
        }
        setCounterValue(location, getCounterValue(location) + delta);
        if (delta > 0) {
            function0.invoke();
        } else {
            function02.invoke();
        }
        return delta > 0;
    }

}
