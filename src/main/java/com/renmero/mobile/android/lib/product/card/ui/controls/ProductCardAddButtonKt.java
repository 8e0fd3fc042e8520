/*
 * Renders a product-card quantity control by passing a counter state, a cart quantity,
 * accessibility text and five callbacks to CounterComposables.counter. ProductCardAddButton first
 * folds each argument's change flags into one $dirty mask. It then either runs the body or takes
 * the skip path. In both cases it registers ProductCardAddButtonUpdate with the scope returned by
 * l(), so the same call can be replayed with the arguments it settled on. Callbacks that the
 * caller leaves out, as marked in $default, become the no-op helpers below, each stored once and
 * reused on later passes.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.core.ui.CounterAccessibilityConfig;
import com.renmero.mobile.android.core.ui.CounterComposables;
import com.renmero.mobile.android.core.ui.CounterState;
import com.renmero.mobile.android.lib.product.ui.model.ProductButtonsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductCounterUIModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductCardAddButtonKt {

    /**
     * Five counter states in a fixed order, built once when the class loads.
     */
    public static final List unavailableStates = kotlin.collections.CollectionsKt.listOf(new CounterState[]{CounterState.NotAvailable, CounterState.OutOfStock, CounterState.Add, CounterState.MaxQuantityReached, CounterState.TimeRestricted});

    /**
     * Replays ProductCardAddButton for the scope lambda registered at the end of that method. It
     * sets bit 0 of the original $changed before w3.a, and bit 0 is the value the run-or-skip test
     * receives as its second argument.
     */
    public static Unit ProductCardAddButtonUpdate(r modifier, CounterState counterState, int quantityInCart, String actionContentDescription,
                                                  Function0 onIncreaseClick, Function0 onDecreaseClick, Function0 onAddClick, Function0 onRemoveClick, Function1 quantityValidation,
                                                  int $changed, int $default, androidx.compose.runtime.r r10, int $changed1) {
        ProductCardAddButton(modifier, counterState, quantityInCart, actionContentDescription, onIncreaseClick, onDecreaseClick, onAddClick, onRemoveClick, quantityValidation, r10, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static final void ProductCardAddButton(r modifier, CounterState counterState, int quantityInCart,
                                                  String actionContentDescription, Function0<Unit> onIncreaseClick, Function0<Unit> onDecreaseClick, Function0<Unit> onAddClick, Function0<Unit> onRemoveClick,
                                                  Function1<? super Integer, Boolean> quantityValidation, androidx.compose.runtime.r r10, int $changed, int $default) {
        // $dirty packs three bits per parameter, starting at bit 1: modifier uses mask 6,
        // counterState 48, quantityInCart 384 and actionContentDescription 3072. The five
        // callbacks use 24576, 196608, 1572864, 12582912 and 100663296. A slot is filled from a
        // check only when the caller's $changed leaves that slot at zero.
        int $dirty = $changed;
        // getClass() throws NullPointerException for a null counterState or
        // actionContentDescription before anything is composed; neither of them has a $default
        // bit.
        counterState.getClass();
        actionContentDescription.getClass();
        androidx.compose.runtime.r $composer = r10.h(1847345601);
        // $default bit 1 marks an omitted modifier, and bits 16, 32, 64, 128 and 256 mark the four
        // callbacks and the validator. Bits 2, 4 and 8 are never checked, so state, quantity and
        // description are always taken as passed.
        int modifierDefault = $default & 1;
        if (modifierDefault != 0) {
            // An omitted argument gets both bits of its slot (6 here, 24576 for the increase
            // click, and so on), so no check call is made for it.
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.W(modifier) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            // counterState is checked by its ordinal int rather than as an object.
            $dirty |= $composer.c(counterState.ordinal()) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.c(quantityInCart) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.W(actionContentDescription) ? 2048 : 1024;
        }
        int increaseClickDefault = $default & 16;
        Function0 increaseClick = onIncreaseClick;
        if (increaseClickDefault != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer.G(onIncreaseClick) ? 16384 : 8192;
        }
        int decreaseClickDefault = $default & 32;
        Function0 decreaseClick = onDecreaseClick;
        if (decreaseClickDefault != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer.G(onDecreaseClick) ? 131072 : 65536;
        }
        int addClickDefault = $default & 64;
        Function0 addClick = onAddClick;
        if (addClickDefault != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer.G(onAddClick) ? 1048576 : 524288;
        }
        int removeClickDefault = $default & 128;
        if (removeClickDefault != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer.G(onRemoveClick) ? 8388608 : 4194304;
        }
        int validationDefault = $default & 256;
        if (validationDefault != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer.G(quantityValidation) ? 67108864 : 33554432;
        }
        r modifier2;
        Function1 validation;
        Function0 removeClick;
        // 38347922 is the sum of the lower value of each ternary above:
        // 2+16+128+1024+8192+65536+524288+4194304+33554432. Masking with 38347923 also keeps bit
        // 0, so the first argument is false only when every slot holds its lower value and bit 0
        // is clear. For example, one argument that picked 4 instead of 2 makes it true. When
        // r(...) returns false, the else branch calls N() and keeps the arguments as given.
        if ($composer.r(($dirty & 38347923) != 38347922, $dirty & 1)) {
            // An omitted modifier resolves to r.M0.
            modifier2 = modifierDefault != 0 ? r.M0 : modifier;
            // Omitted callbacks are replaced by remembered no-op lambdas
            if (increaseClickDefault != 0) {
                // The value from E() is compared with a_5.a(). Only on a match is a new lambda
                // built and handed to v, so later passes reuse the first instance and counter
                // receives the same callback object each time. The four blocks below follow the
                // same pattern.
                Object value$iv = $composer.E();
                if (value$iv == androidx.compose.runtime.r.a_5.a()) {
                    value$iv = (Function0) () -> defaultIncreaseClick();
                    $composer.v(value$iv);
                }
                increaseClick = (Function0) value$iv;
            }
            if (decreaseClickDefault != 0) {
                Object value$iv = $composer.E();
                if (value$iv == androidx.compose.runtime.r.a_5.a()) {
                    value$iv = (Function0) () -> defaultDecreaseClick();
                    $composer.v(value$iv);
                }
                decreaseClick = (Function0) value$iv;
            }
            if (addClickDefault != 0) {
                Object value$iv = $composer.E();
                if (value$iv == androidx.compose.runtime.r.a_5.a()) {
                    value$iv = (Function0) () -> defaultAddClick();
                    $composer.v(value$iv);
                }
                addClick = (Function0) value$iv;
            }
            if (removeClickDefault != 0) {
                Object value$iv = $composer.E();
                if (value$iv == androidx.compose.runtime.r.a_5.a()) {
                    value$iv = (Function0) () -> defaultRemoveClick();
                    $composer.v(value$iv);
                }
                removeClick = (Function0) value$iv;
            } else {
                removeClick = onRemoveClick;
            }
            if (validationDefault != 0) {
                Object value$iv = $composer.E();
                if (value$iv == androidx.compose.runtime.r.a_5.a()) {
                    // The default validator answers false for every quantity.
                    value$iv = (Function1) it -> defaultQuantityValidation((int) it);
                    $composer.v(value$iv);
                }
                validation = (Function1) value$iv;
            } else {
                validation = quantityValidation;
            }
            if (t.j()) {
                t.m(1847345601, $dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardAddButton (ProductCardAddButton.kt:27)");
            }
            // The first modifier is modifier2 passed through a4.h and then v6.a with
            // "product_card_counter", and modifier2 itself goes in fourth. The masks are re-packed
            // into counter's parameter order. >>3 & 126 moves the state and quantity slots down to
            // the first two slots, and <<9 & 7168 lifts the modifier slot to bits 10-11. 234881024
            // keeps validation at bits 25-26, and <<15 & 1879048192 moves the increase click to
            // bits 28-29. In the second mask, >>15 & 1022 brings decrease, add and remove down to
            // bits 1-8.
            CounterComposables.counter(counterState, quantityInCart, v6.a(a4.h(modifier2, 0.0f, 1, null), "product_card_counter"), modifier2, new CounterAccessibilityConfig(true, R.string.salt_counter_card_cd_decrease_button, R.string.salt_counter_card_cd_increase_button, R.string.salt_counter_card_cd_quantity, actionContentDescription), false, false, false, validation, increaseClick, decreaseClick, addClick, removeClick, $composer,
                    $dirty >> 3 & 126 | $dirty << 9 & 7168 | CounterAccessibilityConfig.$stable << 12 | 234881024 & $dirty | $dirty << 15 & 1879048192,
                    $dirty >> 15 & 1022, 224);
            if (t.j()) {
                t.l();
            }
        } else {
            // On the skip path, the received arguments rather than resolved defaults flow into the
            // replay lambda.
            $composer.N();
            modifier2 = modifier;
            removeClick = onRemoveClick;
            validation = quantityValidation;
        }
        // l() may return null, in which case nothing is registered. The lambda captures the
        // resolved values but passes the original $changed and $default, so the default branches
        // run again on replay.
        s4 scope = $composer.l();
        if (scope != null) {
            r scopeModifier = modifier2;
            Function0 scopeIncreaseClick = increaseClick;
            Function0 scopeDecreaseClick = decreaseClick;
            Function0 scopeAddClick = addClick;
            Function0 scopeRemoveClick = removeClick;
            Function1 scopeValidation = validation;
            scope.a((given0, given1) -> ProductCardAddButtonUpdate(scopeModifier, counterState, quantityInCart, actionContentDescription, scopeIncreaseClick, scopeDecreaseClick, scopeAddClick, scopeRemoveClick, scopeValidation, $changed, $default,
                    given0, (Integer) given1));
        }
    }

    /**
     * No-op used when onIncreaseClick is omitted; the three below fill the same role for decrease,
     * add and remove.
     */
    public static final Unit defaultIncreaseClick() {
        return Unit.INSTANCE;
    }

    public static final Unit defaultDecreaseClick() {
        return Unit.INSTANCE;
    }

    public static final Unit defaultAddClick() {
        return Unit.INSTANCE;
    }

    public static final Unit defaultRemoveClick() {
        return Unit.INSTANCE;
    }

    public static final boolean defaultQuantityValidation(int it) {
        return false;
    }

    /**
     * Pairs a null first argument with a fresh default counter model and two false flags.
     */
    public static final ProductButtonsUIModel defaultButtonsUIModel() {
        return new ProductButtonsUIModel(null, defaultCounterUIModel(), false, false);
    }

    /**
     * Counter model that starts in CounterState.Add with both int fields at 0; each call returns a
     * new instance.
     */
    public static final ProductCounterUIModel defaultCounterUIModel() {
        return new ProductCounterUIModel(null, true, null, 0, 0, false, CounterState.Add);
    }
}
