/*
 * Builds the payment confirmation screen with Jetpack Compose. paymentConfirmationContent passes
 * the dismiss button's summary and text, the Primary style and onEvent to SummaryView, together
 * with a body lambda that calls paymentConfirmationLayout with three content lambdas: the order
 * reference header, a slot card and a payment card. paymentConfirmationLayout puts the header
 * first, then a standard-spacing gap, then the two cards. It picks tabletCardsLayout, which places
 * them in two equally weighted columns, when the smallest screen width is at least 600dp, and
 * phoneCardsLayout, which stacks them, otherwise. Each function folds its arguments into a $dirty
 * bit mask, runs its body or the else branch, and registers a lambda that calls it again with the
 * same arguments.
 */
package com.renmero.mobile.android.feature.updatepayment.ui.components;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.p3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.z1;

import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs;
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationState;
import com.renmero.mobile.android.lib.slot.ui.DeliveryInfoCardKtKt;
import com.renmero.mobile.android.lib.slot.ui.FulfilmentCardKt;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState;
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent;
import com.renmero.mobile.android.lib.summarywidget.widget.compose.SummaryViewKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static composable functions and no fields; the class is abstract, so it is never
 * instantiated.
 */
public abstract class PaymentConfirmationContentKt {

    /**
     * changed packs a few bits per parameter, in declaration order (args, dismissButton, onEvent,
     * modifier), and bit 0 is a separate flag; in defaults, bit 3 means modifier was not supplied.
     * dismissButton is dereferenced without a null check, so it must be non-null.
     */
    public static final void paymentConfirmationContent(final PaymentConfirmationArgs args, final PaymentConfirmationState.DismissButton dismissButton, final Function0 onEvent, androidx.compose.ui.r modifier, r parentComposer, final int changed, final int defaults) {
        int $dirty = changed;
        r $composer = parentComposer.h(200167818);
        // args owns the slot at bits 1-3, mask 6. It is only examined when the caller left that
        // slot empty. Bit 8 chooses whether W or G is applied to it, and the outcome stores 4 or 2
        // in the slot.
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? $composer.W(args) : $composer.G(args)) ? 4 : 2) | changed;
        }
        // dismissButton uses the next slot (mask 48, with 64 choosing W or G) and stores 32 or 16.
        // onEvent uses mask 384 and stores 256 or 128.
        if ((changed & 48) == 0) {
            $dirty |= ((changed & 64) == 0 ? $composer.W(dismissButton) : $composer.G(dismissButton)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= $composer.G(onEvent) ? 256 : 128;
        }
        // 8 is bit 3 of defaults, the fourth parameter. When it is set, 3072 (3 << 10) fills
        // modifier's slot, so the passed modifier is never examined.
        int modifierDefault = defaults & 8;
        androidx.compose.ui.r modifier2;
        if (modifierDefault != 0) {
            $dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.W(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1171 = 1 + 2 + 16 + 128 + 1024 picks bit 0 plus the low bit of every slot. 1170 is the
        // same set without bit 0. The first argument is true unless all four slots hold exactly 2,
        // 16, 128 and 1024 with bit 0 clear. In that case the body is skipped and only the else
        // branch runs.
        if ($composer.r(($dirty & 1171) != 1170, $dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is applied only on the path that runs the body. On the skip path
                // modifier2 keeps the raw argument, and the restart lambda passes defaults
                // unchanged, so the default is applied again there.
                modifier2 = androidx.compose.ui.r.M0;
            }
            // t.m and t.l bracket the body with the function's key and a location string. Both are
            // guarded by the same t.j() check, so they are called together or not at all.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(200167818, $dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationContent (PaymentConfirmationContent.kt:38)");
            }
            SummaryWidgetContent summary = dismissButton.getSummary();
            String text = dismissButton.getText();
            ButtonStyle2 style = ButtonStyle2.Primary;
            // modifier2 is reassigned above, so Java will not let the anonymous class capture it.
            // This final copy is what the layout call inside the lambda receives.
            final androidx.compose.ui.r finalModifier = modifier2;
            // Positions matter here: summary is argument 0, text 3, style 4, onEvent 11, and the
            // body lambda is argument 25. The flag words passed at the end are laid out by these
            // positions.
            SummaryViewKt.SummaryView(summary, null, 0, text, style, false, null, null, null, false, null, onEvent, 0L, null, null, null, null, null, null, null, null, null, null, false, null, p.d(600681221, true, new Function2<r, Integer, Unit>() {

                public final Unit invoke(r $composer2, Integer $changed2) {
                    if ($composer2.r(($changed2 & 3) != 2, $changed2 & 1)) {
                        if (androidx.compose.runtime.t.j()) {
                            androidx.compose.runtime.t.m(600681221, $changed2, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationContent.<anonymous> (PaymentConfirmationContent.kt:45)");
                        }
                        // The trailing 438 = 6 + 48 + 384 sets all three bits of the header,
                        // slotSelection and paymentDetails slots. Inside paymentConfirmationLayout
                        // the (changed & 6), (& 48) and (& 384) tests are then non-zero, so those
                        // lambdas are never examined there.
                        PaymentConfirmationContentKt.paymentConfirmationLayout(p.d(-501610640, true, new Function2<r, Integer, Unit>() {

                            public final Unit invoke(r $composer22, Integer $changed22) {
                                if ($composer22.r(($changed22 & 3) != 2, $changed22 & 1)) {
                                    if (androidx.compose.runtime.t.j()) {
                                        androidx.compose.runtime.t.m(-501610640, $changed22, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationContent.<anonymous>.<anonymous> (PaymentConfirmationContent.kt:47)");
                                    }
                                    // The trailing 2 sets bit 1 of the defaults word, marking the
                                    // second argument (the null) as not supplied.
                                    OrderReferenceKt.OrderReference(args.getOrderId(), null, $composer22, 0, 2);
                                    if (androidx.compose.runtime.t.j()) {
                                        androidx.compose.runtime.t.l();
                                    }
                                } else {
                                    $composer22.N();
                                }
                                return Unit.INSTANCE;
                            }
                        }, $composer2, 54), p.d(-1550982641, true, new Function2<r, Integer, Unit>() {

                            public final Unit invoke(r $composer22, Integer $changed22) {
                                if ($composer22.r(($changed22 & 3) != 2, $changed22 & 1)) {
                                    if (androidx.compose.runtime.t.j()) {
                                        androidx.compose.runtime.t.m(-1550982641, $changed22, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationContent.<anonymous>.<anonymous> (PaymentConfirmationContent.kt:49)");
                                    }
                                    // deliveryInfo takes precedence. fulfillmentState is only
                                    // looked at when deliveryInfo is null, and when both are null
                                    // the slot renders nothing.
                                    if (args.getDeliveryInfo() != null) {
                                        $composer22.X(-65604457);
                                        DeliveryInfoUiModel deliveryInfo = args.getDeliveryInfo();
                                        // The card's callbacks are remembered no-ops: it is shown read-only here
                                        Object rememberedValue = $composer22.E();
                                        r.a composerCompanion = r.a_5;
                                        // A new no-op is built and stored with v() only when E()
                                        // returns the a() value; otherwise the stored value from
                                        // E() is used as is. The same applies to each of the four
                                        // callbacks, in this fixed order.
                                        if (rememberedValue == composerCompanion.a()) {
                                            rememberedValue = (Function1<ShippingGroupData, Unit>) data -> Unit.INSTANCE;
                                            $composer22.v(rememberedValue);
                                        }
                                        Function1 onShippingGroup = (Function1) rememberedValue;
                                        Object rememberedValue1 = $composer22.E();
                                        if (rememberedValue1 == composerCompanion.a()) {
                                            rememberedValue1 = (Function0<Unit>) () -> Unit.INSTANCE;
                                            $composer22.v(rememberedValue1);
                                        }
                                        Function0 onAction = (Function0) rememberedValue1;
                                        Object rememberedValue2 = $composer22.E();
                                        if (rememberedValue2 == composerCompanion.a()) {
                                            rememberedValue2 = (Function1<Boolean, Unit>) enabled -> Unit.INSTANCE;
                                            $composer22.v(rememberedValue2);
                                        }
                                        Function1 onToggle = (Function1) rememberedValue2;
                                        Object rememberedValue3 = $composer22.E();
                                        if (rememberedValue3 == composerCompanion.a()) {
                                            rememberedValue3 = (Function0<Unit>) () -> Unit.INSTANCE;
                                            $composer22.v(rememberedValue3);
                                        }
                                        // $stable << 3 places the DeliveryInfoUiModel flags in
                                        // the bit group for deliveryInfo, the second argument.
                                        DeliveryInfoCardKtKt.DeliveryInfoCard(null, deliveryInfo, null, null, onShippingGroup, onAction, onToggle, (Function0) rememberedValue3, $composer22, DeliveryInfoUiModel.$stable << 3 | 0xdb6d80, 1);
                                        $composer22.R();
                                    } else if (args.getFulfillmentState() != null) {
                                        $composer22.X(-65119059);
                                        FulfilmentCardState fulfillmentState = args.getFulfillmentState();
                                        // This branch repeats the four no-op callbacks with its
                                        // own E()/v() calls, in the same order, inside its own X/R
                                        // pair.
                                        Object rememberedValue = $composer22.E();
                                        r.a composerCompanion = r.a_5;
                                        if (rememberedValue == composerCompanion.a()) {
                                            rememberedValue = (Function1<ShippingGroupData, Unit>) data -> Unit.INSTANCE;
                                            $composer22.v(rememberedValue);
                                        }
                                        Function1 onShippingGroup = (Function1) rememberedValue;
                                        Object rememberedValue1 = $composer22.E();
                                        if (rememberedValue1 == composerCompanion.a()) {
                                            rememberedValue1 = (Function0<Unit>) () -> Unit.INSTANCE;
                                            $composer22.v(rememberedValue1);
                                        }
                                        Function0 onAction = (Function0) rememberedValue1;
                                        Object rememberedValue2 = $composer22.E();
                                        if (rememberedValue2 == composerCompanion.a()) {
                                            rememberedValue2 = (Function1<Boolean, Unit>) enabled -> Unit.INSTANCE;
                                            $composer22.v(rememberedValue2);
                                        }
                                        Function1 onToggle = (Function1) rememberedValue2;
                                        Object rememberedValue3 = $composer22.E();
                                        if (rememberedValue3 == composerCompanion.a()) {
                                            rememberedValue3 = (Function0<Unit>) () -> Unit.INSTANCE;
                                            $composer22.v(rememberedValue3);
                                        }
                                        // 326 = 2 + 4 + 64 + 256 sets bits 1, 2, 6 and 8 of the
                                        // defaults word. Those are exactly the positions of the
                                        // four null arguments (indices 1, 2, 6 and 8), which are
                                        // marked as not supplied.
                                        FulfilmentCardKt.FulfilmentCard(fulfillmentState, null, null, onShippingGroup, onAction, onToggle, null, (Function0) rememberedValue3, null, $composer22, FulfilmentCardState.$stable | 0xc36c00, 326);
                                        $composer22.R();
                                    } else {
                                        // Even the empty branch keeps an X/R pair with its own
                                        // number, as the other two branches do.
                                        $composer22.X(-64818669);
                                        $composer22.R();
                                    }
                                    if (androidx.compose.runtime.t.j()) {
                                        androidx.compose.runtime.t.l();
                                    }
                                } else {
                                    $composer22.N();
                                }
                                return Unit.INSTANCE;
                            }
                        }, $composer2, 54), p.d(1694612654, true, new Function2<r, Integer, Unit>() {

                            public final Unit invoke(r $composer22, Integer $changed22) {
                                if ($composer22.r(($changed22 & 3) != 2, $changed22 & 1)) {
                                    if (androidx.compose.runtime.t.j()) {
                                        androidx.compose.runtime.t.m(1694612654, $changed22, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationContent.<anonymous>.<anonymous> (PaymentConfirmationContent.kt:70)");
                                    }
                                    // For an external wallet the payment slot is left empty, and
                                    // no payment method card is built.
                                    if (!args.isExternalWallet()) {
                                        $composer22.X(1160032909);
                                        // The trailing 8 sets bit 3 of the defaults word, marking
                                        // the fourth argument, the null, as not supplied.
                                        PaymentMethodCardKt.PaymentMethodCard(args.getPaymentMethodIconResId(), args.getPaymentMethodTitle(), args.getPaymentMethodType(), null, $composer22, 0, 8);
                                        $composer22.R();
                                    } else {
                                        $composer22.X(1160316404);
                                        $composer22.R();
                                    }
                                    if (androidx.compose.runtime.t.j()) {
                                        androidx.compose.runtime.t.l();
                                    }
                                } else {
                                    $composer22.N();
                                }
                                return Unit.INSTANCE;
                            }
                        }, $composer2, 54), finalModifier, $composer2, 438, 0);
                        if (androidx.compose.runtime.t.j()) {
                            androidx.compose.runtime.t.l();
                        }
                    } else {
                        $composer2.N();
                    }
                    return Unit.INSTANCE;
                }
            }, $composer, 54), $composer, SummaryWidgetContent.$stable | 0x6000, $dirty >> 3 & 112, 196608, 33552358);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer.N();
        }
        // The lambda is only registered when l() returns non-null. It calls this function again
        // with the original arguments.
        s4 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = modifier2;
            endRestartGroup.a(new Function2<r, Integer, Unit>() {

                public final Unit invoke(r composer, Integer force) {
                    // changed | 1 forces bit 0 on before w3.a is applied, while defaults is passed
                    // unchanged.
                    PaymentConfirmationContentKt.paymentConfirmationContent(args, dismissButton, onEvent, restartModifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * header, slotSelection and paymentDetails take slots 1-3, 4-6 and 7-9. Bit 3 of defaults
     * again marks modifier as not supplied.
     */
    public static final void paymentConfirmationLayout(final Function2 header, final Function2 slotSelection, final Function2 paymentDetails, androidx.compose.ui.r modifier, r $composer, final int $changed, final int defaults) {
        int $dirty = $changed;
        r $composer2 = $composer.h(-454969239);
        // Each lambda slot is filled only when the caller left it empty. From
        // paymentConfirmationContent all three arrive filled (438), so no G call happens on that
        // path.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.G(header) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.G(slotSelection) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.G(paymentDetails) ? 256 : 128;
        }
        // The defaulted modifier follows the same path as in paymentConfirmationContent: 3072
        // marks the slot, and M0 is substituted only when the body runs.
        int modifierDefault = defaults & 8;
        androidx.compose.ui.r modifier2;
        if (modifierDefault != 0) {
            $dirty |= 3072;
            modifier2 = modifier;
        } else if (($changed & 3072) == 0) {
            modifier2 = modifier;
            $dirty |= $composer2.W(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // The same 1171/1170 test applies: the body is skipped only when the three lambda slots
        // hold 2, 16 and 128, the modifier slot holds 1024, and bit 0 is clear.
        if ($composer2.r(($dirty & 1171) != 1170, $dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-454969239, $dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PaymentConfirmationContentLayout (PaymentConfirmationContent.kt:88)");
            }
            // Screens at least 600dp wide show the cards side by side
            boolean isTablet = ((Configuration) $composer2.p(z1.g())).smallestScreenWidthDp >= 600;
            androidx.compose.ui.r fillWidthModifier = a4.f(modifier2, 0.0f, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Horizontal padding is always the standard spacing. Vertical padding is standard on
            // wide screens and compact otherwise, for example standard on a 720dp-wide screen and
            // compact on a 411dp one.
            float horizontalPadding = saltTheme.getSpacing($composer2, 6).getStandard();
            float verticalPadding;
            if (isTablet) {
                // Both branches use their own X number and share the single R after the if.
                $composer2.X(861242511);
                verticalPadding = saltTheme.getSpacing($composer2, 6).getStandard();
            } else {
                $composer2.X(861243471);
                verticalPadding = saltTheme.getSpacing($composer2, 6).getCompact();
            }
            $composer2.R();
            // Both paddings are applied to fillWidthModifier before the p3 wrapper. The result is
            // the modifier of the container built below, not the caller's bare modifier.
            androidx.compose.ui.r scrollModifier = p3.i(e3.n(fillWidthModifier, horizontalPadding, verticalPadding), p3.d(0, $composer2, 0, 1), false, null, false, 14, null);
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), $composer2, 0);
            int hashCode = Long.hashCode(m.b($composer2, 0));
            f0 localMap = $composer2.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h($composer2, scrollModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if ($composer2.k() == null) {
                m.d();
            }
            $composer2.J();
            if ($composer2.f()) {
                $composer2.M(constructor);
            } else {
                $composer2.u();
            }
            r updater = b6.c($composer2);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The header receives $dirty & 14, which is its own slot at bits 1-3.
            header.invoke($composer2, $dirty & 14);
            // This standard-spacing gap always sits between the header and the cards, on both
            // screen sizes.
            d4.a(a4.i(androidx.compose.ui.r.M0, saltTheme.getSpacing($composer2, 6).getStandard()), $composer2, 0);
            // isTablet is the same value that chose the vertical padding, so padding and card
            // arrangement always switch together.
            if (isTablet) {
                $composer2.X(2113943628);
                // $dirty >> 3 moves slotSelection from bits 4-6 to bits 1-3 and paymentDetails
                // from bits 7-9 to bits 4-6. & 126 keeps just those two slots, which match the
                // child's 6 and 48 masks.
                tabletCardsLayout(slotSelection, paymentDetails, $composer2, $dirty >> 3 & 126);
                $composer2.R();
            } else {
                $composer2.X(2114111245);
                phoneCardsLayout(slotSelection, paymentDetails, $composer2, $dirty >> 3 & 126);
                $composer2.R();
            }
            // x() closes the container started at J(). It must follow the header, gap and cards,
            // so that all of them are emitted inside it.
            $composer2.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer2.N();
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = modifier2;
            endRestartGroup.a(new Function2<r, Integer, Unit>() {

                public final Unit invoke(r composer, Integer force) {
                    PaymentConfirmationContentKt.paymentConfirmationLayout(header, slotSelection, paymentDetails, restartModifier, composer, androidx.compose.runtime.w3.a($changed | 1), defaults);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Stacks the slot card above the payment card with a standard-spacing gap between them, and
     * uses no container of its own.
     */
    public static final void phoneCardsLayout(final Function2 slotSelection, final Function2 paymentDetails, r $composer, final int $changed) {
        r $composer2 = $composer.h(-1511738906);
        int $dirty;
        // Unlike the other functions, $dirty is assigned in both branches here, which has the same
        // outcome as starting from $changed.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.G(slotSelection) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.G(paymentDetails) ? 32 : 16;
        }
        // 19 = 1 + 2 + 16 and 18 = 2 + 16. The body is skipped only when both slots hold 2 and 16
        // and bit 0 is clear.
        if ($composer2.r(($dirty & 19) != 18, $dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1511738906, $dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.PhoneCardsLayout (PaymentConfirmationContent.kt:144)");
            }
            // slotSelection gets its own slot (& 14). paymentDetails below gets its slot shifted
            // down by 3 into the same position.
            slotSelection.invoke($composer2, $dirty & 14);
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing($composer2, 6).getStandard()), $composer2, 0);
            paymentDetails.invoke($composer2, $dirty >> 3 & 14);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer2.N();
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a(new Function2<r, Integer, Unit>() {

                public final Unit invoke(r composer, Integer force) {
                    PaymentConfirmationContentKt.phoneCardsLayout(slotSelection, paymentDetails, composer, androidx.compose.runtime.w3.a($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Places the slot card and the payment card side by side, each in a column of weight 1.0, with
     * standard spacing between the columns.
     */
    public static final void tabletCardsLayout(final Function2 slotSelection, final Function2 paymentDetails, r $composer, final int $changed) {
        int $dirty = $changed;
        r $composer2 = $composer.h(-1935219974);
        if (($changed & 6) == 0) {
            $dirty = ($composer2.G(slotSelection) ? 4 : 2) | $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.G(paymentDetails) ? 32 : 16;
        }
        if ($composer2.r(($dirty & 19) != 18, $dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1935219974, $dirty, -1, "com.renmero.mobile.android.feature.updatepayment.ui.components.TabletCardsLayout (PaymentConfirmationContent.kt:122)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            k arrangement = k.a;
            // The standard spacing is passed as the row's horizontal arrangement, so the gap sits
            // between the two columns rather than around them.
            k.f horizontalArrangement = arrangement.r(SaltTheme.INSTANCE.getSpacing($composer2, 6).getStandard());
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // Row holding the two equally weighted columns
            z0 rowMeasurePolicy = t3.b(horizontalArrangement, alignment.l(), $composer2, 0);
            int rowHashCode = Long.hashCode(m.b($composer2, 0));
            f0 rowLocalMap = $composer2.t();
            androidx.compose.ui.r rowModifier = androidx.compose.ui.m.h($composer2, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodeCompanion.k();
            if ($composer2.k() == null) {
                m.d();
            }
            $composer2.J();
            if ($composer2.f()) {
                $composer2.M(rowConstructor);
            } else {
                $composer2.u();
            }
            r rowUpdater = b6.c($composer2);
            b6.g(rowUpdater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(rowUpdater, rowLocalMap, nodeCompanion.o());
            b6.g(rowUpdater, rowHashCode, nodeCompanion.l());
            b6.f(rowUpdater, nodeCompanion.j());
            b6.g(rowUpdater, rowModifier, nodeCompanion.n());
            w3 rowScope = x3.a_5;
            // Both columns get weight 1.0 with the same false flag, so they split the row's width
            // equally. For example, on a 900dp row with a 16dp gap, each column gets 442dp.
            androidx.compose.ui.r firstColumnWeight = rowScope.a(modifierCompanion, 1.0f, false);
            z0 firstColumnMeasurePolicy = g0.a(arrangement.k(), alignment.k(), $composer2, 0);
            int firstColumnHashCode = Long.hashCode(m.b($composer2, 0));
            f0 firstColumnLocalMap = $composer2.t();
            androidx.compose.ui.r firstColumnModifier = androidx.compose.ui.m.h($composer2, firstColumnWeight);
            Function0 firstColumnConstructor = nodeCompanion.k();
            if ($composer2.k() == null) {
                m.d();
            }
            $composer2.J();
            if ($composer2.f()) {
                $composer2.M(firstColumnConstructor);
            } else {
                $composer2.u();
            }
            r firstColumnUpdater = b6.c($composer2);
            b6.g(firstColumnUpdater, firstColumnMeasurePolicy, nodeCompanion.m());
            b6.g(firstColumnUpdater, firstColumnLocalMap, nodeCompanion.o());
            b6.g(firstColumnUpdater, firstColumnHashCode, nodeCompanion.l());
            b6.f(firstColumnUpdater, nodeCompanion.j());
            b6.g(firstColumnUpdater, firstColumnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // slotSelection fills the first (left) column only, using its own slot from $dirty.
            slotSelection.invoke($composer2, $dirty & 14);
            // The first column is closed here, before the second one is started, so the two cards
            // land in separate columns.
            $composer2.x();
            androidx.compose.ui.r secondColumnWeight = rowScope.a(modifierCompanion, 1.0f, false);
            z0 secondColumnMeasurePolicy = g0.a(arrangement.k(), alignment.k(), $composer2, 0);
            int secondColumnHashCode = Long.hashCode(m.b($composer2, 0));
            f0 secondColumnLocalMap = $composer2.t();
            androidx.compose.ui.r secondColumnModifier = androidx.compose.ui.m.h($composer2, secondColumnWeight);
            Function0 secondColumnConstructor = nodeCompanion.k();
            if ($composer2.k() == null) {
                m.d();
            }
            $composer2.J();
            if ($composer2.f()) {
                $composer2.M(secondColumnConstructor);
            } else {
                $composer2.u();
            }
            r secondColumnUpdater = b6.c($composer2);
            b6.g(secondColumnUpdater, secondColumnMeasurePolicy, nodeCompanion.m());
            b6.g(secondColumnUpdater, secondColumnLocalMap, nodeCompanion.o());
            b6.g(secondColumnUpdater, secondColumnHashCode, nodeCompanion.l());
            b6.f(secondColumnUpdater, nodeCompanion.j());
            b6.g(secondColumnUpdater, secondColumnModifier, nodeCompanion.n());
            // paymentDetails receives its slot shifted from bits 4-6 down to bits 1-3.
            paymentDetails.invoke($composer2, $dirty >> 3 & 14);
            // The first x() closes the second column and the next one closes the row. Removing
            // either would leave a J() without its x().
            $composer2.x();
            $composer2.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            $composer2.N();
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a(new Function2<r, Integer, Unit>() {

                public final Unit invoke(r composer, Integer force) {
                    // Calls again with the original lambdas and bit 0 forced on. There is no
                    // defaults word, because this function has no optional parameters.
                    PaymentConfirmationContentKt.tabletCardsLayout(slotSelection, paymentDetails, composer, androidx.compose.runtime.w3.a($changed | 1));
                    return Unit.INSTANCE;
                }
            });
        }
    }
}
