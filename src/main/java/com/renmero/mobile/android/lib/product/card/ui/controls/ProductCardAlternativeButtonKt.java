/*
 * Draws one product-card button whose style, test tag and click handler depend on the alternatives
 * view state of a ProductAlternativeUIModel. ProductCardAlternativeButtonContent first builds a
 * dirty bitmask from the caller's changed flags and defaults mask. It then substitutes default
 * click lambdas and r.M0 for any omitted arguments, and chooses the tag, style and handler per
 * state before calling SaltButton. When composer.l() yields a scope, that scope gets a lambda
 * which calls ProductCardAlternativeButton, and that in turn calls Content again with the resolved
 * arguments and the original defaults.
 */
package com.renmero.mobile.android.lib.product.card.ui.controls;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import app.core.si;

import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel;
import com.renmero.mobile.android.lib.product.ui.view.AlternativesMode;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ProductCardAlternativeButtonKt {

    // Re-invokes the composable when its restart scope is recomposed.
    public static Unit ProductCardAlternativeButton(ProductAlternativeUIModel productAlternativeUIModel,
            Function0 onShowAlternatives, Function0 onNoAlternatives, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        // Bit 0 is ORed into changed before it goes through w3.a. The defaults mask is passed as
        // given, so the same arguments take the default branches on every rerun.
        ProductCardAlternativeButtonContent(productAlternativeUIModel, onShowAlternatives, onNoAlternatives, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ProductCardAlternativeButtonContent(ProductAlternativeUIModel productAlternativeUIModel,
            Function0 onShowAlternatives, Function0 onNoAlternatives, r modifier,
            androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        // Each argument owns a 3-bit slot in dirty: the model uses bits 1-3, onShowAlternatives
        // bits 4-6, onNoAlternatives bits 7-9 and modifier bits 10-12. An empty slot is filled
        // from a composer comparison, with 4/32/256/2048 when it returns true and 2/16/128/1024
        // when it returns false.
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-2059568828);
        if ((changed & 6) == 0) {
            // Bit 3 (value 8) of changed chooses composer.G over composer.W for the model
            // comparison.
            dirty = (((changed & 8) == 0 ? composer.W(productAlternativeUIModel)
                    : composer.G(productAlternativeUIModel)) ? 4 : 2) | changed;
        }
        // Defaults bit 1 (value 2) marks onShowAlternatives as omitted. Its slot is then set to
        // 0x30 and no comparison is made; bits 2 and 4 work the same way below.
        int showActionDefault = defaults & 2;
        Function0 showAction;
        if (showActionDefault != 0) {
            dirty |= 0x30;
            showAction = onShowAlternatives;
        } else if ((changed & 0x30) == 0) {
            showAction = onShowAlternatives;
            dirty |= composer.G(onShowAlternatives) ? 32 : 16;
        } else {
            showAction = onShowAlternatives;
        }
        int noActionDefault = defaults & 4;
        Function0 noAction;
        if (noActionDefault != 0) {
            dirty |= 0x180;
            noAction = onNoAlternatives;
        } else if ((changed & 0x180) == 0) {
            noAction = onNoAlternatives;
            dirty |= composer.G(onNoAlternatives) ? 256 : 128;
        } else {
            noAction = onNoAlternatives;
        }
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 0x493 keeps bit 0 and the lowest bit of each slot, and 1170 is 0x492, so the first
        // argument is false only when bit 0 is clear and every slot has its low bit set. For
        // example, 0x492 gives false, but 0x494 (model slot at 4) gives 0x490 and so true.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (showActionDefault != 0) {
                // The default lambda is built only when composer.E() returns the same object as
                // r.a.a(), and it is then handed to composer.v. Otherwise the object from
                // composer.E() is reused.
                Object remembered = composer.E();
                if (remembered == androidx.compose.runtime.r.a.a()) {
                    remembered = (Function0) () -> defaultShowAlternativesAction();
                    composer.v(remembered);
                }
                showAction = (Function0) remembered;
            }
            if (noActionDefault != 0) {
                Object remembered = composer.E();
                if (remembered == androidx.compose.runtime.r.a.a()) {
                    remembered = (Function0) () -> defaultNoAlternativesAction();
                    composer.v(remembered);
                }
                noAction = (Function0) remembered;
            }
            if (modifierDefault != 0) {
                // r.M0 replaces the modifier only when defaults bit 3 is set, so a modifier the
                // caller supplied is kept.
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-2059568828, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardAlternativeButton (ProductCardAlternativeButton.kt:28)");
            }
            String buttonText = productAlternativeUIModel.getButtonText();
            String testTag;
            // Only SHOW_ALTERNATIVES and NO_ALTERNATIVES get a tag. Any other value calls si.a()
            // and returns, which skips SaltButton and every step after it, including the scope
            // handling.
            switch (productAlternativeUIModel.getAlternativesViewState()) {
                case SHOW_ALTERNATIVES:
                    testTag = "product_card_show_alternatives_button";
                    break;
                case NO_ALTERNATIVES:
                    testTag = "product_card_no_alternatives_button";
                    break;
                default:
                    si.a();
                    return;
            }
            ButtonStyle2 buttonStyle;
            // NO_ALTERNATIVES alone gets Tertiary; SHOW_ALTERNATIVES falls to Secondary.
            switch (productAlternativeUIModel.getAlternativesViewState()) {
                case NO_ALTERNATIVES:
                    buttonStyle = ButtonStyle2.Tertiary;
                    break;
                default:
                    buttonStyle = ButtonStyle2.Secondary;
                    break;
            }
            Function0 onClick;
            switch (productAlternativeUIModel.getAlternativesViewState()) {
                case SHOW_ALTERNATIVES:
                    onClick = showAction;
                    break;
                case NO_ALTERNATIVES:
                    onClick = noAction;
                    break;
                default:
                    si.a();
                    return;
            }
            // The modifier goes through a4.h and then v6.a with the state's tag, so the two states
            // are tagged apart.
            SaltButtonKt.SaltButton(buttonStyle, onClick, v6.a(a4.h(currentModifier, 0.0F, 1, null), testTag),
                    buttonText, null, null, null, false, false, null, null, composer, 0, 0, 2032);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The lambda captures the resolved actions and modifier but passes the original
            // changed and defaults, so defaulted actions are looked up again through composer.E()
            // on the next call.
            Function0 finalShowAction = showAction;
            Function0 finalNoAction = noAction;
            r finalModifier = currentModifier;
            scope.a((nextComposer, nextForce) -> ProductCardAlternativeButton(productAlternativeUIModel,
                    finalShowAction, finalNoAction, finalModifier, changed, defaults, nextComposer, nextForce));
        }
    }

    /**
     * Both defaults do nothing and return Unit, so a button whose action was omitted has a click
     * with no effect.
     */
    public static final Unit defaultNoAlternativesAction() {
        return Unit.INSTANCE;
    }

    public static final Unit defaultShowAlternativesAction() {
        return Unit.INSTANCE;
    }
}
