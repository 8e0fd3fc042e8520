/*
 * Renders the order confirmation screen from a ConfirmationState.
 * ConfirmationStateMapper.classifyState picks the branch: Loading shows LoadingScreen, and Success
 * shows one of two layouts. When getItemsLeft() is non-null, OrderConfirmationContent goes in a
 * weighted node followed by the items-left widget; otherwise the summary goes to SummaryView, with
 * OrderConfirmationContent wrapped as its content lambda. Callbacks are passed straight through to
 * these children, and the per-argument change bits, packed into two int words, are re-sliced for
 * each child call. When composer.l() returns a scope, the lambda given to it calls
 * restartCheckoutOrderConfirmationScreen, which re-enters the screen with the same arguments.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.f;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.LoadingScreenKt;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ConfirmationState;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.model.ItemsLeftData;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.components.ItemsLeftWidgetKt;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryViewKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract with only static members, so it is never instantiated; it only groups the screen with
 * its content wrapper and restart entry.
 */
public abstract class CheckoutOrderConfirmationScreenKt {
    // Content shown inside the summary widget when there is no items-left data
    public static Unit summaryWidgetContent(ConfirmationState state, Function0 onRetryClick, Function1 onCheckedChanged, Function0 onTermsOfServiceClick, Function0 onSecondaryClick, Function1 onLinkClick, Function4 onProductClick, Function6 onProductDetailsClick, Function1 onBannerClick, Function1 onTextClick, Function0 onSupportClick, Function0 onRetryClick2, boolean contentFlag, r composer, int changed) {
        // The first argument is false only when the low two bits of changed are exactly 2; in that
        // case control goes to composer.N() and OrderConfirmationContent is not called.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                // Key 201104012 is the same value the screen passes to p.d when it wraps this
                // method as SummaryView content.
                t.m(201104012, changed, -1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationScreen.<anonymous> (OrderConfirmationComposableScreen.kt:93)");
            }
            // The screen builds this lambda only in its Success branch, so the cast holds on that
            // path. Unlike the direct call in the items-left layout, no per-argument change bits
            // are forwarded here: only Success.$stable and two zero words.
            OrderConfirmationContentKt.OrderConfirmationContent((ConfirmationState.Success) state, onRetryClick, onCheckedChanged, onTermsOfServiceClick, onSecondaryClick, onLinkClick, onProductClick, onProductDetailsClick, onBannerClick, onTextClick, onSupportClick, onRetryClick2, contentFlag, composer, ConfirmationState.Success.$stable, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards every captured argument back into CheckoutOrderConfirmationScreen with w3.a(changed
     * | 1) and w3.a(changed1) as the change words, so bit 0 of the first word is set on every
     * re-entry while defaults passes through unchanged.
     */
    public static Unit restartCheckoutOrderConfirmationScreen(ConfirmationState state, Function0 onRetryClick, Function0 onItemsLeftWidgetClick, Function0 onSummaryClick, Function0 onSummaryWidgetLongClick, Function0 onSummaryWidgetDismissClick, Function1 onCheckedChanged, Function0 onSecondaryClick, Function1 onLinkClick, Function4 onProductClick, Function6 onProductDetailsClick, Function1 onBannerClick, Function1 onTextClick, Function0 onSupportClick, Function0 onRetryClick2, Function0 onTermsOfServiceClick, boolean contentFlag, int changed, int changed1, int defaults, r composer, int force) {
        CheckoutOrderConfirmationScreen(state, onRetryClick, onItemsLeftWidgetClick, onSummaryClick, onSummaryWidgetLongClick, onSummaryWidgetDismissClick, onCheckedChanged, onSecondaryClick, onLinkClick, onProductClick, onProductDetailsClick, onBannerClick, onTextClick, onSupportClick, onRetryClick2, onTermsOfServiceClick, contentFlag, composer, w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Null checks cover state and all fifteen callbacks, and contentFlag is primitive. Each
     * argument owns a three-bit slot: slot k covers bits 3k+1 to 3k+3 of changed for the first ten
     * arguments, and of changed1 for the next seven. Bit 16 of defaults marks contentFlag,
     * argument 16, as omitted.
     */
    public static final void CheckoutOrderConfirmationScreen(ConfirmationState state, Function0 onRetryClick, Function0 onItemsLeftWidgetClick, Function0 onSummaryClick, Function0 onSummaryWidgetLongClick, Function0 onSummaryWidgetDismissClick, Function1 onCheckedChanged, Function0 onSecondaryClick, Function1 onLinkClick, Function4 onProductClick, Function6 onProductDetailsClick, Function1 onBannerClick, Function1 onTextClick, Function0 onSupportClick, Function0 onRetryClick2, Function0 onTermsOfServiceClick, boolean contentFlag, r outerComposer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(onRetryClick, "onRetryClick");
        Intrinsics.checkNotNullParameter(onItemsLeftWidgetClick, "onItemsLeftWidgetClick");
        Intrinsics.checkNotNullParameter(onSummaryClick, "onSummaryClick");
        Intrinsics.checkNotNullParameter(onSummaryWidgetLongClick, "onSummaryWidgetLongClick");
        Intrinsics.checkNotNullParameter(onSummaryWidgetDismissClick, "onSummaryWidgetDismissClick");
        Intrinsics.checkNotNullParameter(onCheckedChanged, "onCheckedChanged");
        Intrinsics.checkNotNullParameter(onSecondaryClick, "onSecondaryClick");
        Intrinsics.checkNotNullParameter(onLinkClick, "onLinkClick");
        Intrinsics.checkNotNullParameter(onProductClick, "onProductClick");
        Intrinsics.checkNotNullParameter(onProductDetailsClick, "onProductDetailsClick");
        Intrinsics.checkNotNullParameter(onBannerClick, "onBannerClick");
        Intrinsics.checkNotNullParameter(onTextClick, "onTextClick");
        Intrinsics.checkNotNullParameter(onSupportClick, "onSupportClick");
        Intrinsics.checkNotNullParameter(onRetryClick2, "onRetryClick");
        Intrinsics.checkNotNullParameter(onTermsOfServiceClick, "onTermsOfServiceClick");
        r composer = outerComposer.h(-2062279187);
        // A slot is filled only when the caller left it zero. For state, bit 3 of changed chooses
        // whether composer.W or composer.G is asked; a true answer writes 4 and a false one writes
        // 2 into bits 1-2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(state) : composer.G(state)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Example: onRetryClick is slot 1 with mask 48 (bits 4-5), so a true G result ORs in
            // 32 and a false one 16. Each later slot shifts the mask and both values left by three
            // bits, up to 536870912/268435456 for onProductClick in slot 9.
            dirty |= composer.G(onRetryClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.G(onItemsLeftWidgetClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.G(onSummaryClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.G(onSummaryWidgetLongClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.G(onSummaryWidgetDismissClick) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.G(onCheckedChanged) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.G(onSecondaryClick) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.G(onLinkClick) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composer.G(onProductClick) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            // The second word restarts at slot 0, so onProductDetailsClick uses the same 4/2
            // values and mask 6 as state.
            dirty1 = changed1 | (composer.G(onProductDetailsClick) ? 4 : 2);
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composer.G(onBannerClick) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composer.G(onTextClick) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composer.G(onSupportClick) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= composer.G(onRetryClick2) ? 16384 : 8192;
        }
        if ((196608 & changed1) == 0) {
            dirty1 |= composer.G(onTermsOfServiceClick) ? 131072 : 65536;
        }
        // For an omitted contentFlag its slot gets 1572864 (bits 19 and 20 both set) without
        // reading the value. Otherwise composer.a(contentFlag) chooses 1048576 or 524288, unless
        // the caller already filled the slot.
        int contentFlagDefault = defaults & 65536;
        if (contentFlagDefault != 0) {
            dirty1 |= 1572864;
        } else if ((changed1 & 1572864) == 0) {
            dirty1 |= composer.a(contentFlag) ? 1048576 : 524288;
        }
        // 306783378 is 0x12492492, the lower bit of each of the ten slots. 599186 is 0x92492, the
        // same for the seven slots of dirty1, and both masks add bit 0. The first argument is
        // therefore false only when every slot in both words has its lower bit set and bit 0 of
        // each word is clear.
        if (composer.r((dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186, dirty & 1)) {
            if (contentFlagDefault != 0) {
                // The default is applied after the flag word was built, so the false reaches this
                // pass's children and the copy captured for the restart lambda.
                contentFlag = false;
            }
            if (t.j()) {
                t.m(-2062279187, dirty, dirty1, "com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationScreen (OrderConfirmationComposableScreen.kt:48)");
            }
            // state is non-null after the checks above, so classifyState from case 0 returns 0 for
            // Success, 1 for Loading and -2 for any other subtype; -1 cannot come back here.
            int stateIndex = ConfirmationStateMapper.classifyState(state, 0);
            if (stateIndex != 0) {
                if (stateIndex != 1) {
                    // No branch matched the state
                    composer.X(-1870343420);
                    composer.R();
                    si.a();
                    return;
                }
                // Every callback and contentFlag are ignored in the Loading case; LoadingScreen
                // gets only a null first argument and 1 as its last int.
                composer.X(-2142832786);
                LoadingScreenKt.LoadingScreen(null, composer, 0, 1);
                composer.R();
                Unit whenResult = Unit.INSTANCE;
            } else {
                composer.X(-2146008922);
                // Index 0 is returned only for an instance of ConfirmationState.Success, so this
                // cast matches the classification.
                ConfirmationState.Success success = (ConfirmationState.Success) state;
                ItemsLeftData itemsLeft = success.getItemsLeft();
                SummaryWidgetContent summary = success.getSummary();
                // The summary read above is used only in the else branch; a non-null itemsLeft
                // leads to the nested layout built here.
                if (itemsLeft != null) {
                    composer.X(-2145933375);
                    androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                    androidx.compose.ui.r testTagged = v6.a(a4.f(modifierCompanion, 0.0f, 1, null), "order_confirmation_screen_content");
                    k.n verticalArrangement = k.a.k();
                    androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
                    z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
                    int columnKeyHash = Long.hashCode(m.b(composer, 0));
                    f0 columnLocals = composer.t();
                    androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(composer, testTagged);
                    androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
                    Function0 columnConstructor = uiNode.k();
                    if (composer.k() == null) {
                        m.d();
                    }
                    composer.J();
                    // The outer node and the box below follow the same sequence. After
                    // composer.J(), composer.f() chooses between composer.M with the constructor
                    // from uiNode.k() and composer.u(). Five b6 writes through the updater then
                    // store policy, locals, key hash, uiNode.j() and modifier.
                    if (composer.f()) {
                        composer.M(columnConstructor);
                    } else {
                        composer.u();
                    }
                    r columnUpdater = b6.c(composer);
                    b6.g(columnUpdater, columnPolicy, uiNode.m());
                    b6.g(columnUpdater, columnLocals, uiNode.o());
                    b6.g(columnUpdater, columnKeyHash, uiNode.l());
                    b6.f(columnUpdater, uiNode.j());
                    b6.g(columnUpdater, columnModifier, uiNode.n());
                    androidx.compose.ui.r weightModifier = androidx.compose.foundation.layout.j0.b(k0.a_5, modifierCompanion, 1.0f, false, 2, null);
                    z0 boxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                    int boxKeyHash = Long.hashCode(m.b(composer, 0));
                    f0 boxLocals = composer.t();
                    androidx.compose.ui.r boxModifier = androidx.compose.ui.m.h(composer, weightModifier);
                    Function0 boxConstructor = uiNode.k();
                    if (composer.k() == null) {
                        m.d();
                    }
                    composer.J();
                    if (composer.f()) {
                        composer.M(boxConstructor);
                    } else {
                        composer.u();
                    }
                    r boxUpdater = b6.c(composer);
                    b6.g(boxUpdater, boxPolicy, uiNode.m());
                    b6.g(boxUpdater, boxLocals, uiNode.o());
                    b6.g(boxUpdater, boxKeyHash, uiNode.l());
                    b6.f(boxUpdater, uiNode.j());
                    b6.g(boxUpdater, boxModifier, uiNode.n());
                    z boxScope = z.a;
                    // OrderConfirmationContent orders its arguments differently, so each slot
                    // moves to the callee's position. state and onRetryClick keep slots 0 and 1.
                    // onCheckedChanged moves from slot 6 (bits 19-21) down 12 bits to slot 2
                    // (0x380), and onTermsOfServiceClick from dirty1 slot 5 (bits 16-18) down 6
                    // bits to slot 3 (0x1c00).
                    int contentFlags = ConfirmationState.Success.$stable | dirty & 0xe | dirty & 0x70 | dirty >> 12 & 0x380 | dirty1 >> 6 & 0x1c00;
                    // Shifting dirty right by 9 moves slots 7, 8 and 9 (onSecondaryClick,
                    // onLinkClick, onProductClick) to callee slots 4, 5 and 6, picked out by
                    // 0xe000, 0x70000 and 0x380000.
                    int dirtyShifted = dirty >> 9;
                    // Shifting dirty1 left by 21 moves its slots 0-2 (onProductDetailsClick,
                    // onBannerClick, onTextClick) to callee slots 7-9, picked out by 0x1c00000,
                    // 0xe000000 and 0x70000000.
                    int dirty1Shifted = dirty1 << 21;
                    // In the second word, dirty1 >> 9 & 0x7e places onSupportClick and
                    // onRetryClick2 from slots 3-4 into slots 0-1, and dirty1 >> 12 & 0x380 places
                    // contentFlag from slot 6 into slot 2. The third word is 0.
                    OrderConfirmationContentKt.OrderConfirmationContent(success, onRetryClick, onCheckedChanged, onTermsOfServiceClick, onSecondaryClick, onLinkClick, onProductClick, onProductDetailsClick, onBannerClick, onTextClick, onSupportClick, onRetryClick2, contentFlag, composer,
                            contentFlags | dirtyShifted & 0xe000 | 0x70000 & dirtyShifted | dirtyShifted & 0x380000 | 0x1c00000 & dirty1Shifted | 0xe000000 & dirty1Shifted
                            | dirty1Shifted & 0x70000000, dirty1 >> 9 & 0x7e | dirty1 >> 12 & 0x380, 0);
                    // This x() pairs with the box's J(); the widget below is emitted before the
                    // second x(), which pairs with the outer node's J().
                    composer.x();
                    // onItemsLeftWidgetClick is the third argument here as well as on the screen,
                    // so its bits stay in slot 2 (dirty & 0x380) without shifting.
                    ItemsLeftWidgetKt.itemsLeftWidget(itemsLeft.getAmountOfItemsLeft(), itemsLeft.getPrice(), onItemsLeftWidgetClick, composer, dirty & 0x380);
                    // The inner composer.R() then closes X(-2145933375), and the R() after the
                    // if/else closes X(-2146008922).
                    composer.x();
                    composer.R();
                } else {
                    composer.X(-2144384181);
                    // buttonText is read from ResourceIds.summaryButtonText on each pass of this
                    // branch.
                    String buttonText = androidx.compose.ui.res.h.c(ResourceIds.summaryButtonText, composer, 0);
                    ButtonStyle2 buttonStyle = ButtonStyle2.Primary;
                    // contentFlag may be reassigned above, so Java needs an effectively final copy
                    // for the lambda to capture.
                    boolean contentFlagValue = contentFlag;
                    // The lambda forwards the screen's arguments plus the captured flag. It leaves
                    // out onItemsLeftWidgetClick and the three summary callbacks, which go to
                    // SummaryView directly.
                    Function2 content = p.d(201104012, true,
                            (Function2) (contentComposer, contentChanged) -> summaryWidgetContent(state, onRetryClick, onCheckedChanged, onTermsOfServiceClick, onSecondaryClick, onLinkClick,
                            onProductClick, onProductDetailsClick, onBannerClick, onTextClick, onSupportClick, onRetryClick2, contentFlagValue, (r) contentComposer, (Integer) contentChanged), composer, 54);
                    // 0x6000 sets both bits of slot 4, the fixed ButtonStyle2.Primary argument.
                    // This is the same both-bits form the screen writes for an omitted
                    // contentFlag.
                    int summaryFlags = SummaryWidgetContent.$stable | 0x6000;
                    // SummaryView's second word covers its arguments 10-19. onSummaryClick moves
                    // from dirty slot 3 to slot 1 (dirty >> 6 & 0x70), and through dirty >> 3 the
                    // long-click and dismiss callbacks move from slots 4-5 to slots 3-4 (0x1c00,
                    // 0xe000).
                    int dirtyShifted = dirty >> 3;
                    // In the third word, onTextClick comes from dirty1 slot 2 (dirty1 >> 6 & 0xe)
                    // to slot 0, and 0x30000 sets both bits of slot 5, the content lambda.
                    SummaryViewKt.SummaryView(summary, null, 0, buttonText, buttonStyle, false, null, null, null, false, null, onSummaryClick, 0L, onSummaryWidgetLongClick, onSummaryWidgetDismissClick,
                            null, null, null, null, null, onTextClick, null, null, false, null, content, composer, summaryFlags,
                            dirty >> 6 & 0x70 | dirtyShifted & 0x1c00 | dirtyShifted & 0xe000, dirty1 >> 6 & 0xe | 0x30000, 32479206);
                    composer.R();
                }
                composer.R();
                Unit whenResult = Unit.INSTANCE;
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // composer.l() may return null, in which case no restart lambda is registered on this
        // pass.
        s4 scope = composer.l();
        if (scope != null) {
            // Captures contentFlag after any default was applied; since the original defaults word
            // is passed too, a re-entry applies the default again anyway.
            boolean contentFlagValue = contentFlag;
            // The original changed, changed1 and defaults words are captured rather than dirty and
            // dirty1, so each re-entry recomputes every slot from scratch.
            scope.a((Function2) (restartComposer, restartForce) -> restartCheckoutOrderConfirmationScreen(state, onRetryClick, onItemsLeftWidgetClick, onSummaryClick, onSummaryWidgetLongClick, onSummaryWidgetDismissClick, onCheckedChanged, onSecondaryClick,
                    onLinkClick, onProductClick, onProductDetailsClick, onBannerClick, onTextClick, onSupportClick, onRetryClick2, onTermsOfServiceClick, contentFlagValue, changed, changed1, defaults, (r) restartComposer,
                    (Integer) restartForce));
        }
    }
}
