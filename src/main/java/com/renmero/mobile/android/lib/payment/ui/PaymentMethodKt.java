/*
 * Builds the payment-method part of a screen as Compose functions. multiPaymentMethod puts a list
 * of payment items inside a SaltExpandableBox. Its content lambda, multiPaymentContent, turns each
 * item into a loyalty card, a check card or a paymentSection, then may add the
 * pending-confirmation alert. paymentSection wraps paymentSectionContent in a SaltBox: an optional
 * icon card drawn by paymentIconContent, the title with its semantics lambda, then
 * monetaryCheckoutAdjustmentView for the refund text. Each top-level function registers a lambda
 * through l() that calls its matching Recompose helper, and that helper calls the function again
 * with the same arguments.
 */
package com.renmero.mobile.android.lib.payment.ui;

import androidx.compose.animation.l;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.material3.y0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.payments.MonetaryCheckoutAdjustment;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.expandablebox.ExpandableBoxState;
import com.renmero.mobile.android.salt.components.expandablebox.SaltExpandableBox;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class PaymentMethodKt {
    /**
     * Content lambda of paymentSection; its arguments are the values paymentSection captured when
     * it built the lambda. Inside one node built from measurePolicy it draws, in order: the icon
     * card and a d4.a gap (only when there is an icon), then the title, then the adjustment block.
     */
    public static Unit paymentSectionContent(Integer paymentIconId, String titleContentDescription, String title,
            MonetaryCheckoutAdjustment checkoutAdjustment, Integer paymentIconContentDescriptionId, y scope,
            r composer, int changed) {
        // The body runs only when r(...) is true; otherwise the else branch calls N() and builds
        // nothing. The first argument is false only when changed & 0x11 equals 16, so changed 16
        // gives false and changed 17 gives true; bit 0 goes in as the second argument.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            // t.m and the matching t.l at the end run only when t.j() is true; they bracket the
            // body and the layout code here does not use their results.
            if (t.j()) {
                t.m(-1652009896, changed, -1,
                        "com.renmero.mobile.android.lib.payment.ui.PaymentSection.<anonymous> (PaymentMethod.kt:97)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            // Long.hashCode folds the 64-bit value from m.b into the int that is later written
            // into the node.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            // factory is handed to M only when f() is true; otherwise u() is called instead, so
            // the two calls never both run in one pass.
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            // The b6 writes store measurePolicy, localMap, compositeKeyHash and
            // materializedModifier through setters taken from node, plus one b6.f call; they must
            // come after the M/u branch above, which prepares the node they write to.
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 scopeInstance = k0.a_5;
            // Both arms pair X with R, the empty arm included, using different keys, so the
            // sequence of calls stays balanced whichever arm runs.
            if (paymentIconId != null) {
                composer.X(-474075091);
                SaltTheme theme = SaltTheme.INSTANCE;
                // The card uses SaltTheme's cardContainerColor. Its content lambda, keyed
                // -1726260043, passes the non-null paymentIconId to paymentIconCardContent, and
                // paymentIconContent later unboxes that id.
                y0.b(null, null, androidx.compose.material3.v0.a.b(theme.getColors(composer, 6).getCardContainerColor(), 0L,
                        0L, 0L, composer, 0, 14), null, null,
                        p.d(-1726260043, true,
                        (Function3) (cardScope, cardComposer, cardChanged) -> paymentIconCardContent(paymentIconId,
                        paymentIconContentDescriptionId, (j0) cardScope, (r) cardComposer, (Integer) cardChanged),
                        composer, 54), composer, 196608, 27);
                // The theme's icon spacing separates the card from the title; without an icon, the
                // title starts the row with no gap before it.
                d4.a(a4.i(modifier, theme.getSpacing(composer, 6).getIconSpacing()), composer, 0);
                composer.R();
            } else {
                composer.X(-473411040);
                composer.R();
            }
            androidx.compose.ui.r titleModifier = v6.a(modifier, "order_payment_method_title");
            boolean descriptionChanged = composer.W(titleContentDescription);
            // Semantics block is remembered until the content description changes
            Object semantics = composer.E();
            // The lambda is rebuilt when descriptionChanged is true or when E() returns the
            // empty-slot value r.a_5.a(), as on the first pass, and v() stores it for later
            // passes. The lambda captures titleContentDescription, so reusing an old one would
            // apply the previous text.
            if (descriptionChanged || semantics == r.a_5.a()) {
                semantics = (Function1<j1, Unit>) receiver -> titleContentDescriptionSemantics(titleContentDescription,
                        receiver);
                composer.v(semantics);
            }
            // a0.d adds the cached semantics lambda to titleModifier, so it sits on the same
            // modifier chain as the "order_payment_method_title" string.
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.semantics.a0.d(titleModifier, false,
                    (Function1) semantics, 1, null);
            j4 titleStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTitleStyle();
            sd.h(title, semanticsModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                    androidx.compose.ui.text.style.v.a.b(), false, 1, 0, null, titleStyle, composer, 0, 24960, 110588);
            // The adjustment block comes last and draws nothing for a null checkoutAdjustment, so
            // such a section ends at the title.
            monetaryCheckoutAdjustmentView(checkoutAdjustment, composer, MonetaryCheckoutAdjustment.$stable);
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
     * Content lambda of multiPaymentMethod. It draws every item in list order, each followed by a
     * section-spacing gap, then the alert when showPendingConfirmationAlert is true. items must
     * hold only PaymentItem values, because the loop casts the raw List.
     */
    public static Unit multiPaymentContent(List items, boolean showPendingConfirmationAlert, y scope, r composer,
            int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1302549769, changed, -1,
                        "com.renmero.mobile.android.lib.payment.ui.MultiPaymentMethod.<anonymous> (PaymentMethod.kt:60)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 scopeInstance = k0.a_5;
            // This key wraps the whole loop and pairs with the R() after it; each iteration opens
            // its own keyed pair inside it.
            composer.X(2110682605);
            for (PaymentItem item : (List<PaymentItem>) items) {
                // resolveResultType picks the branch. Result 0 casts the item to LoyaltyItem, 1 to
                // PaymentCheckItem and 2 to MonetaryItem, so each result must match the item's
                // subtype or the cast fails.
                int itemType = PaymentResultTypeResolver.resolveResultType(item, 0);
                if (itemType != 0) {
                    if (itemType != 1) {
                        if (itemType != 2) {
                            composer.X(908900638);
                            composer.R();
                            si.a();
                            return null;
                        }
                        composer.X(908908649);
                        PaymentItem.MonetaryItem monetaryItem = (PaymentItem.MonetaryItem) item;
                        // A MonetaryItem supplies all five section arguments.
                        // MonetaryCheckoutAdjustment.$stable is shifted by 12 to reach the bit
                        // range that paymentSection tests for checkoutAdjustment, and defaults 0
                        // leaves no argument defaulted.
                        paymentSection(monetaryItem.getPaymentTitle(), monetaryItem.getPaymentTitleContentDescription(),
                                monetaryItem.getPaymentIconId(), monetaryItem.getPaymentIconContentDescriptionId(),
                                monetaryItem.getCheckoutAdjustment(), composer, MonetaryCheckoutAdjustment.$stable << 12,
                                0);
                        composer.R();
                    } else {
                        composer.X(908905151);
                        // Check and loyalty cards get only their description; null with the mask 2
                        // leaves their second argument at its default.
                        PaymentCheckCardKt.PaymentCheckCard(((PaymentItem.PaymentCheckItem) item).getDescription(), null,
                                composer, 0, 2);
                        composer.R();
                    }
                } else {
                    composer.X(908901980);
                    LoyaltyPaymentCardKt.LoyaltyPaymentCard(((PaymentItem.LoyaltyItem) item).getDescription(), null,
                            composer, 0, 2);
                    composer.R();
                }
                // The gap follows every item, the last one included. With two items two gaps are
                // drawn, and the alert, when shown, comes after the second gap.
                d4.a(a4.q(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()),
                        composer, 0);
            }
            composer.R();
            if (showPendingConfirmationAlert) {
                composer.X(1007467919);
                // The alert's modifier is built by e3.q with the section spacing as the fourth
                // value; mask 7 marks the first three values as defaulted.
                PaymentPendingConfirmationAlertKt.paymentPendingConfirmationAlert(e3.q(androidx.compose.ui.r.M0, 0.0F,
                        0.0F, 0.0F, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing(), 7, null), composer,
                        0, 0);
                composer.R();
            } else {
                composer.X(1007627445);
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
     * Rerun entry for paymentSection. changed | 1 sets bit 0 before w3.a, and defaults goes back
     * unchanged, so a defaulted checkoutAdjustment is reset to null again. force is not used.
     */
    public static Unit paymentSectionRecompose(String title, String titleContentDescription, Integer paymentIconId,
            Integer paymentIconContentDescriptionId, MonetaryCheckoutAdjustment checkoutAdjustment, int changed,
            int defaults, r composer, int force) {
        paymentSection(title, titleContentDescription, paymentIconId, paymentIconContentDescriptionId,
                checkoutAdjustment, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Gives the card lambda a Function3 target; it forwards every argument to paymentIconContent
     * unchanged.
     */
    public static Unit paymentIconCardContent(Integer paymentIconId, Integer paymentIconContentDescriptionId,
            j0 scope, r composer, int changed) {
        return paymentIconContent(paymentIconId, paymentIconContentDescriptionId, scope, composer, changed);
    }

    /**
     * Rerun entry for multiPaymentMethod. It receives the modifier, expanded flag and callback as
     * resolved in the previous pass, with the caller's original changed and defaults.
     */
    public static Unit multiPaymentMethodRecompose(List items, androidx.compose.ui.r modifier, boolean expanded,
            Function1 onExpandedChange, boolean showPendingConfirmationAlert, int changed, int defaults, r composer,
            int force) {
        multiPaymentMethod(items, modifier, expanded, onExpandedChange, showPendingConfirmationAlert, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Rerun entry for the adjustment view. It sets bit 0 of the original changed and ignores
     * force.
     */
    public static Unit monetaryCheckoutAdjustmentRecompose(MonetaryCheckoutAdjustment checkoutAdjustment, int changed,
            r composer, int force) {
        monetaryCheckoutAdjustmentView(checkoutAdjustment, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws the refund amount message and the refund processing time message in their own node,
     * tagged "order_payment_method_monetary_checkout_adjustment". A null adjustment draws nothing.
     * paymentSectionContent calls it directly, and its rerun lambda calls it again through
     * monetaryCheckoutAdjustmentRecompose.
     */
    public static final void monetaryCheckoutAdjustmentView(MonetaryCheckoutAdjustment checkoutAdjustment,
            r composer, int changed) {
        r restartComposer = composer.h(-1516338681);
        int dirty;
        // The adjustment is checked only when changed & 6 is 0. Bit 8 then picks W or G, and dirty
        // gains 4 for a true result or 2 for a false one; otherwise changed is used as is. For
        // example, changed 0 with a true result gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? restartComposer.W(checkoutAdjustment)
                    : restartComposer.G(checkoutAdjustment)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The first argument is false only when dirty & 3 equals 2, for example dirty 2; then N()
        // runs and no text is built.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-1516338681, dirty, -1,
                        "com.renmero.mobile.android.lib.payment.ui.MonetaryCheckoutAdjustmentView (PaymentMethod.kt:132)");
            }
            // The null and non-null arms open with the adjacent keys 1220505067 and 1220505068,
            // and each closes with R().
            if (checkoutAdjustment == null) {
                restartComposer.X(1220505067);
                restartComposer.R();
            } else {
                restartComposer.X(1220505068);
                androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
                androidx.compose.ui.r columnModifier = v6.a(modifier,
                        "order_payment_method_monetary_checkout_adjustment");
                z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), restartComposer, 0);
                int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
                f0 localMap = restartComposer.t();
                androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, columnModifier);
                androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
                Function0 factory = node.k();
                if (restartComposer.k() == null) {
                    androidx.compose.runtime.m.d();
                }
                restartComposer.J();
                if (restartComposer.f()) {
                    restartComposer.M(factory);
                } else {
                    restartComposer.u();
                }
                r updater = b6.c(restartComposer);
                b6.g(updater, measurePolicy, node.m());
                b6.g(updater, localMap, node.o());
                b6.g(updater, compositeKeyHash, node.l());
                b6.f(updater, node.j());
                b6.g(updater, materializedModifier, node.n());
                k0 scopeInstance = k0.a_5;
                SaltTheme theme = SaltTheme.INSTANCE;
                // Order within the node: a section-spacing gap, the amount message in the amount
                // style, a text-spacing gap, then the processing-time message in the message
                // style.
                d4.a(a4.i(modifier, theme.getSpacing(restartComposer, 6).getSectionSpacing()), restartComposer, 0);
                sd.h(checkoutAdjustment.getRefundAmountMessage(), null, 0L, null, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getAmountStyle(),
                        restartComposer, 0, 0, 131070);
                d4.a(a4.i(modifier, theme.getSpacing(restartComposer, 6).getTextSpacing()), restartComposer, 0);
                sd.h(checkoutAdjustment.getRefundProcessingTimeMessage(), null, 0L, null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, theme.getTypography(restartComposer, 6).getMessageStyle(),
                        restartComposer, 0, 0, 131070);
                // x() pairs with the J() above and comes before R(), which pairs with this arm's
                // X(); swapping them breaks the nesting.
                restartComposer.x();
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // When l() returns null, no rerun lambda is registered. Otherwise the lambda captures the
        // original changed rather than dirty, so the next pass works out the bits again.
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            updateScope.a((nextComposer, force) -> monetaryCheckoutAdjustmentRecompose(checkoutAdjustment, changed,
                    nextComposer, force));
        }
    }

    /**
     * Top-level entry: shows items inside a SaltExpandableBox titled from
     * ResourceIds.multiPaymentMethodTitle. By default modifier becomes r.M0, expanded becomes true
     * and onExpandedChange becomes null. A null callback gives
     * ExpandableBoxState.Static(expanded); otherwise the box gets ExpandableBoxState.Expandable
     * with expanded and the callback.
     */
    public static final void multiPaymentMethod(List items, androidx.compose.ui.r modifier, boolean expanded,
            Function1 onExpandedChange, boolean showPendingConfirmationAlert, r composer, int changed, int defaults) {
        int dirty = changed;
        r restartComposer = composer.h(1652567646);
        // Compose change flags: each parameter takes a group of bits in "dirty"
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(items) : restartComposer.G(items)) ? 4 : 2) | changed;
        }
        // defaults bit 2 marks modifier as defaulted: its slot is set to 0x30 without any check,
        // and the passed value is replaced by r.M0 once drawing starts.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // defaults bit 4 does the same for expanded, which then becomes true; bit 8 does it for
        // the callback, which then becomes null.
        int expandedDefault = defaults & 4;
        if (expandedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(expanded) ? 256 : 128;
        }
        int callbackDefault = defaults & 8;
        Function1 currentCallback;
        if (callbackDefault != 0) {
            dirty |= 0xc00;
            currentCallback = onExpandedChange;
        } else if ((changed & 0xc00) == 0) {
            currentCallback = onExpandedChange;
            dirty |= restartComposer.G(onExpandedChange) ? 2048 : 1024;
        } else {
            currentCallback = onExpandedChange;
        }
        // showPendingConfirmationAlert has no default bit, so it is checked whenever changed
        // leaves 0x6000 empty.
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.a(showPendingConfirmationAlert) ? 16384 : 8192;
        }
        // The mask 0x2493 keeps bit 0 and the low bit of each of the five slots. The body is
        // skipped only when the result equals 9362 (2 + 16 + 128 + 1024 + 8192), that is, when
        // every slot holds its lower value and bit 0 is clear.
        if (restartComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (expandedDefault != 0) {
                expanded = true;
            }
            if (callbackDefault != 0) {
                currentCallback = null;
            }
            if (t.j()) {
                t.m(1652567646, dirty, -1,
                        "com.renmero.mobile.android.lib.payment.ui.MultiPaymentMethod (PaymentMethod.kt:52)");
            }
            // The box content is multiPaymentContent, capturing items and
            // showPendingConfirmationAlert. The resolved modifier passes through l.b with mask 3
            // before it reaches the box.
            SaltExpandableBox.ExpandableBoxTextImpl(
                    androidx.compose.ui.res.h.c(ResourceIds.multiPaymentMethodTitle, restartComposer, 0),
                    currentCallback != null ? new ExpandableBoxState.Expandable(expanded, currentCallback)
                    : new ExpandableBoxState.Static(expanded), l.b(currentModifier, null, null, 3, null),
                    null, null, false,
                    p.d(-1302549769, true,
                    (Function3) (boxScope, boxComposer, boxChanged) -> multiPaymentContent(items, showPendingConfirmationAlert,
                    (y) boxScope, (r) boxComposer, (Integer) boxChanged), restartComposer, 54), restartComposer,
                    1572864, 56);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            // The resolved values, not the raw parameters, are captured. Because defaults is
            // passed along as well, a defaulted expanded is set back to true on the rerun.
            androidx.compose.ui.r finalModifier = currentModifier;
            boolean finalExpanded = expanded;
            Function1 finalCallback = currentCallback;
            updateScope.a((nextComposer, force) -> multiPaymentMethodRecompose(items, finalModifier, finalExpanded,
                    finalCallback, showPendingConfirmationAlert, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Draws one monetary payment section inside a SaltBox tagged "order_payment_method_monetary",
     * with paymentSectionContent as its content. defaults bit 0x10 makes checkoutAdjustment null.
     */
    public static final void paymentSection(String title, String titleContentDescription, Integer paymentIconId,
            Integer paymentIconContentDescriptionId, MonetaryCheckoutAdjustment checkoutAdjustment, r composer,
            int changed, int defaults) {
        MonetaryCheckoutAdjustment currentAdjustment = checkoutAdjustment;
        int dirty = changed;
        r restartComposer = composer.h(1242602663);
        // The first four parameters each use a two-bit slot: title 0x6, titleContentDescription
        // 0x30, paymentIconId 0x180 and paymentIconContentDescriptionId 0xc00. A slot that changed
        // already fills is kept without a check.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(titleContentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(paymentIconId) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.W(paymentIconContentDescriptionId) ? 2048 : 1024;
        }
        int adjustmentDefault = defaults & 0x10;
        if (adjustmentDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // Bit 0x8000 of changed picks G over W for the adjustment, in the same way bit 8 does
            // in monetaryCheckoutAdjustmentView.
            dirty |= ((0x8000 & changed) == 0 ? restartComposer.W(checkoutAdjustment)
                    : restartComposer.G(checkoutAdjustment)) ? 16384 : 8192;
        }
        if (restartComposer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            if (adjustmentDefault != 0) {
                currentAdjustment = null;
            }
            if (t.j()) {
                t.m(1242602663, dirty, -1,
                        "com.renmero.mobile.android.lib.payment.ui.PaymentSection (PaymentMethod.kt:91)");
            }
            // Java lambdas can capture only effectively final locals, and currentAdjustment is
            // reassigned above, so a separate copy is captured.
            MonetaryCheckoutAdjustment contentAdjustment = currentAdjustment;
            SaltBoxKt.SaltBox(v6.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), "order_payment_method_monetary"),
                    false, false, null,
                    p.d(-1652009896, true,
                    (Function3) (boxScope, boxComposer, boxChanged) -> paymentSectionContent(paymentIconId,
                    titleContentDescription, title, contentAdjustment, paymentIconContentDescriptionId, (y) boxScope,
                    (r) boxComposer, (Integer) boxChanged), restartComposer, 54), restartComposer, 24582, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 updateScope = restartComposer.l();
        if (updateScope != null) {
            MonetaryCheckoutAdjustment finalAdjustment = currentAdjustment;
            updateScope.a((nextComposer, force) -> paymentSectionRecompose(title, titleContentDescription,
                    paymentIconId, paymentIconContentDescriptionId, finalAdjustment, changed, defaults, nextComposer,
                    force));
        }
    }

    /**
     * Draws the payment icon: painter from paymentIconId, height from DimenIds.paymentIconHeight,
     * and the id as text for v6.a, so 42 becomes "42". The id is unboxed here and must be
     * non-null; paymentSectionContent builds the card only for a non-null id.
     */
    public static final Unit paymentIconContent(Integer paymentIconId, Integer paymentIconContentDescriptionId,
            j0 scope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1726260043, changed, -1,
                        "com.renmero.mobile.android.lib.payment.ui.PaymentSection.<anonymous>.<anonymous>.<anonymous> (PaymentMethod.kt:102)");
            }
            androidx.compose.ui.r iconModifier = v6.a(a4.i(androidx.compose.ui.r.M0,
                    androidx.compose.ui.res.e.b(DimenIds.paymentIconHeight, composer, 0)),
                    String.valueOf(paymentIconId.intValue()));
            d painter = androidx.compose.ui.res.d.c(paymentIconId, composer, 0);
            long tint = v1.b.e();
            String contentDescription;
            // A null paymentIconContentDescriptionId gives a null contentDescription; otherwise
            // the string resource is loaded. Both arms make X/R pairs, with keys 925891634 and
            // 925891635.
            if (paymentIconContentDescriptionId == null) {
                composer.X(925891634);
                composer.R();
                contentDescription = null;
            } else {
                composer.X(925891635);
                contentDescription = androidx.compose.ui.res.h.c(paymentIconContentDescriptionId.intValue(), composer,
                        0);
                composer.R();
            }
            n6.d(painter, contentDescription, iconModifier, tint, composer, d.g_3 | 0xc00, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the semantics receiver's content description through f1.g0. The lambda cached in
     * paymentSectionContent calls this with the captured title text.
     */
    public static final Unit titleContentDescriptionSemantics(String contentDescription, j1 receiver) {
        f1.g0(receiver, contentDescription);
        return Unit.INSTANCE;
    }
}
