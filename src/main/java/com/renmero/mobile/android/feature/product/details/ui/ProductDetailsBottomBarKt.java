/*
 * Draws the product details bottom bar as one padded, elevated row. By default the row holds a
 * quantity counter and, when the product can go to the cart, a quick-add button; when a
 * CustomButton is given, a single button replaces them. A remembered quantity value backs the
 * counter, and each counter change adds its delta to that value before reaching the caller's
 * onCounterChange. Change flags for the twelve arguments are packed into dirty and dirty1; they
 * decide whether the body runs and are shifted on to the child composables.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.core.ui.CounterAccessibilityConfig;
import com.renmero.mobile.android.core.ui.CounterComposables;
import com.renmero.mobile.android.core.ui.CounterState;
import com.renmero.mobile.android.feature.product.details.ui.data.CustomButton;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardQuickAddButtonKt;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltElevationKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductDetailsBottomBarKt {

    // Runs the bottom bar again when its restart scope is invalidated.
    public static Unit restartProductDetailsBottomBar(boolean canProductBeAddedToCart, int quantity, CounterState counterState, String quantityContentDescription, Function1 onCounterChange, Function0 onQuickAdd, Function0 onQuantityPlus, Function0 onQuantityMinus, Function0 onQuantityClick, r modifier, CustomButton customButton, Function0 onCustomButtonClick, int changed, int changed1, int defaults, androidx.compose.runtime.r composer, int force) {
        // changed gets its lowest bit set before w3.a, and changed1 goes through w3.a as is. The
        // defaults mask is the original one, so defaulted arguments are resolved again on every
        // restart.
        productDetailsBottomBar(canProductBeAddedToCart, quantity, counterState, quantityContentDescription, onCounterChange, onQuickAdd, onQuantityPlus, onQuantityMinus, onQuantityClick, modifier, customButton, onCustomButtonClick, composer, w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    public static final void productDetailsBottomBar(boolean canProductBeAddedToCart, int quantity, CounterState counterState, String quantityContentDescription, Function1 onCounterChange, Function0 onQuickAdd, Function0 onQuantityPlus, Function0 onQuantityMinus, Function0 onQuantityClick, r modifier, CustomButton customButton, Function0 onCustomButtonClick, androidx.compose.runtime.r parentComposer, int changed, int changed1, int defaults) {
        int dirty = changed;
        // Each required reference argument is null-checked by getClass() and throws
        // NullPointerException before any composer call. modifier, customButton and
        // onCustomButtonClick are left unchecked because they have defaults.
        counterState.getClass();
        quantityContentDescription.getClass();
        onCounterChange.getClass();
        onQuickAdd.getClass();
        onQuantityPlus.getClass();
        onQuantityMinus.getClass();
        onQuantityClick.getClass();
        androidx.compose.runtime.r composer = parentComposer.h(-816204409);

        // Flags of the arguments that changed since the last composition.
        if ((changed & 6) == 0) {
            // Slots are three bits wide and follow parameter order, from 6 up to 805306368 for the
            // modifier. When the caller left a slot unset, it gets 4 or 2 scaled to its position.
            dirty = (composer.a(canProductBeAddedToCart) ? 4 : 2) | changed;
        }

        if ((changed & 48) == 0) {
            dirty |= (composer.c(quantity) ? 32 : 16);
        }

        if ((changed & 384) == 0) {
            dirty |= (composer.c(counterState.ordinal()) ? 256 : 128);
        }

        if ((changed & 3072) == 0) {
            dirty |= (composer.W(quantityContentDescription) ? 2048 : 1024);
        }

        if ((changed & 24576) == 0) {
            dirty |= (composer.G(onCounterChange) ? 16384 : 8192);
        }

        if ((196608 & changed) == 0) {
            dirty |= (composer.G(onQuickAdd) ? 131072 : 65536);
        }

        if ((1572864 & changed) == 0) {
            dirty |= (composer.G(onQuantityPlus) ? 1048576 : 524288);
        }

        if ((12582912 & changed) == 0) {
            dirty |= (composer.G(onQuantityMinus) ? 8388608 : 4194304);
        }

        if ((100663296 & changed) == 0) {
            dirty |= (composer.G(onQuantityClick) ? 67108864 : 33554432);
        }

        // Bits 512, 1024 and 2048 of defaults mark modifier, customButton and onCustomButtonClick,
        // the tenth to twelfth parameters, as not supplied.
        int modifierDefault = defaults & 512;
        r currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier fills both bits of its slot, which under the skip mask below
            // reads the same as the value 268435456.
            dirty |= 805306368;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            if ((changed & 805306368) == 0) {
                dirty |= (composer.W(modifier) ? 536870912 : 268435456);
            }
        }

        int customButtonDefault = defaults & 1024;
        int dirty1;
        if (customButtonDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            // Bit 8 of changed1 picks which of the two composer checks is applied to customButton.
            dirty1 = changed1 | (((changed1 & 8) == 0 ? composer.W(customButton) : composer.G(customButton)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }

        int onCustomButtonClickDefault = defaults & 2048;
        if (onCustomButtonClickDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= (composer.G(onCustomButtonClick) ? 32 : 16);
        }

        CustomButton currentCustomButton;
        Function0 currentOnCustomButtonClick;
        // 306783378 is the sum of the lower bits of all ten slots in dirty (2 + 16 + ... +
        // 268435456), and 18 is the same sum for the two slots of dirty1. The first argument is
        // false only when both words hold exactly those values with bit 0 clear.
        if (composer.r((306783379 & dirty) != 306783378 || (dirty1 & 19) != 18, dirty & 1)) {

            // When not supplied, the modifier becomes r.M0 and the custom button becomes null,
            // which selects the counter branch below. The click becomes a no-op lambda, created
            // only when composer.E() returns the r.a_5.a() marker and then handed to composer.v.
            currentModifier = modifierDefault != 0 ? r.M0 : currentModifier;
            currentCustomButton = customButtonDefault != 0 ? null : customButton;

            if (onCustomButtonClickDefault != 0) {
                Object rememberedClick = composer.E();
                if (rememberedClick == androidx.compose.runtime.r.a_5.a()) {
                    rememberedClick = (Function0) () -> doNothing();
                    composer.v(rememberedClick);
                }
                currentOnCustomButtonClick = (Function0) rememberedClick;
            } else {
                currentOnCustomButtonClick = onCustomButtonClick;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-816204409, dirty, dirty1, "com.renmero.mobile.android.feature.product.details.ui.ProductDetailsBottomBar (ProductDetailsBottomBar.kt:43)");
            }

            // The local counter state is created again whenever the quantity argument changes.
            boolean quantityChanged = (dirty & 112) == 32;
            Object rememberedState = composer.E();
            // Bits 112 form the quantity slot, and 32 means its check returned true with no
            // caller-set bits. Otherwise the stored state is kept, so deltas from onCounterChange
            // survive recompositions. Example: quantity 2, a plus with delta 1 stores 3, and a
            // recomposition where the slot reads 16 still shows 3.
            if (quantityChanged || rememberedState == androidx.compose.runtime.r.a_5.a()) {
                rememberedState = b5.a(quantity);
                composer.v(rememberedState);
            }
            final androidx.compose.runtime.o2 intValue$delegate = (androidx.compose.runtime.o2) rememberedState;
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;

            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f spacing = arrangement.r(saltTheme.getDimens(composer, 6).getSpacing());

            // The caller's modifier gets elevationShadow3, the theme background and the theme
            // padding. (dirty >> 27) & 14 moves the modifier slot down to the first slot of
            // elevationShadow3.
            r rowModifier = e3.m(androidx.compose.foundation.j.d(SaltElevationKt.elevationShadow3(currentModifier, null, composer, (dirty >> 27) & 14, 1), saltTheme.getColors(composer, 6).getBackground(), null, 2, null), saltTheme.getDimens(composer, 6).getPadding());
            z0 measurePolicy = t3.b(spacing, c.a_5.l(), composer, 0);

            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);

            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = node.k();

            if (composer.k() == null) {
                m.d();
            }
            // composer.f() decides between passing the node constructor to composer.M and calling
            // composer.u(). The row's measure policy, locals, key hash and modifier are then
            // written through b6, and the children are emitted before composer.x() below.
            composer.J();

            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);

            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());

            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            // The counter and the custom button share this modifier: the height from
            // DimenIds.controlHeight and a weight of 1.0f in the row scope.
            r heightModifier = a4.i(r.M0, androidx.compose.ui.res.e.b(DimenIds.controlHeight, composer, 0));

            r weightedModifier = androidx.compose.foundation.layout.w3.c(rowScope, heightModifier, 1.0f, false, 2, null);
            if (currentCustomButton == null) {
                composer.X(845890819);
                // The counter shows the remembered value, not the quantity argument directly.
                int currentQuantity = getIntValue(intValue$delegate);
                CounterAccessibilityConfig accessibilityConfig = new CounterAccessibilityConfig(false, R.string.salt_counter_card_cd_decrease_button, R.string.salt_counter_card_cd_increase_button, R.string.salt_counter_card_cd_quantity, quantityContentDescription);
                // The change lambda is rebuilt when the state check is true or when the
                // onCounterChange slot (57344) reads 16384. Otherwise the remembered lambda keeps
                // the callback it captured earlier.
                boolean invalid = composer.W(intValue$delegate) | (dirty & 57344) == 16384;
                Object rememberedOnChange = composer.E();
                if (invalid || rememberedOnChange == androidx.compose.runtime.r.a_5.a()) {
                    rememberedOnChange = (Function1) value -> onCounterChange(onCounterChange, intValue$delegate, (int) value);
                    composer.v(rememberedOnChange);
                }
                // The packed flags move the counterState, onQuantityPlus, onQuantityMinus and
                // onQuantityClick slots to where those arguments sit in the counter's parameter
                // list. 12582912 fills the slot of the constant true argument.
                CounterComposables.counter(counterState, currentQuantity, weightedModifier, weightedModifier, accessibilityConfig, false, false, true, (Function1) rememberedOnChange, onQuantityPlus, onQuantityMinus, null, onQuantityClick, composer, ((dirty >> 6) & 14) | 12582912 | (CounterAccessibilityConfig.$stable << 12) | ((dirty << 9) & 1879048192), ((dirty >> 21) & 14) | ((dirty >> 18) & 896), 2144);

                // The quick-add button appears only beside the counter, never with a custom
                // button. Its test tag is product_details_quick_add_button, and (dirty >> 15) & 14
                // moves the onQuickAdd slot to its first slot.
                if (canProductBeAddedToCart) {
                    composer.X(846581468);
                    ProductCardQuickAddButtonKt.ProductCardQuickAddButton(onQuickAdd, v6.a(a4.q(r.M0, androidx.compose.ui.res.e.b(DimenIds.controlHeight, composer, 0)), "product_details_quick_add_button"), composer, (dirty >> 15) & 14, 0);
                    composer.R();
                } else {
                    // The empty branch still opens and closes its own keyed group, so both sides
                    // of the if emit one X/R pair.
                    composer.X(846914935);
                    composer.R();
                }

                composer.R();
            } else {
                composer.X(846953561);
                String contentDescription = currentCustomButton.getContentDescription();
                // Style, text and content description come from the custom button. dirty1 & 112
                // keeps the click slot in second position, where SaltButton takes the click
                // callback.
                SaltButtonKt.SaltButton(currentCustomButton.getStyle(), currentOnCustomButtonClick, weightedModifier, currentCustomButton.getText(), contentDescription, null, null, false, false, null, null, composer, dirty1 & 112, 0, 2016);
                composer.R();
            }

            composer.x();

            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }

        } else {
            // On a skip the raw arguments are kept for the restart lambda, and the defaults mask
            // resolves them again when it runs.
            composer.N();
            currentOnCustomButtonClick = onCustomButtonClick;
            currentCustomButton = customButton;
        }
        s4 scope = composer.l();

        if (scope != null) {
            r finalModifier = currentModifier;
            CustomButton finalCustomButton = currentCustomButton;
            Function0 finalOnCustomButtonClick = currentOnCustomButtonClick;
            scope.a((restartComposer, restartChanged) -> restartProductDetailsBottomBar(canProductBeAddedToCart, quantity, counterState, quantityContentDescription, onCounterChange, onQuickAdd, onQuantityPlus, onQuantityMinus, onQuantityClick, finalModifier, finalCustomButton, finalOnCustomButtonClick, changed, changed1, defaults, restartComposer, restartChanged));
        }
    }

    /**
     * Target of the default onCustomButtonClick lambda.
     */
    public static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * Gives both the counter's shown value and the base that each delta is added to.
     */
    public static final int getIntValue(androidx.compose.runtime.o2 state) {
        return state.d();
    }

    public static final void setIntValue(androidx.compose.runtime.o2 state, int value) {
        state.g(value);
    }

    // Adds the counter change to the local quantity and forwards it to the callback.
    public static final boolean onCounterChange(Function1 onCounterChange, androidx.compose.runtime.o2 intValue$delegate, int it) {
        // The local value changes before the callback runs, whatever the callback returns.
        // Example: local 3 and it = -1 store 2, then onCounterChange receives -1. A non-Boolean
        // result throws ClassCastException, and a null result throws NullPointerException when
        // unboxed.
        setIntValue(intValue$delegate, getIntValue(intValue$delegate) + it);
        return (Boolean) onCounterChange.invoke(it);
    }
}
