/*
 * Renders the payment part of a checkout summary with Jetpack Compose: PaymentCard resolves its
 * optional callbacks, then hands every value to PaymentCardContent inside a SaltBox.
 * PaymentCardContent lays out a title followed by up to six sections in a fixed order: buffer
 * reservation message, payment info text, total-may-change message, one payment-method variant,
 * loyalty payment and payment checks. Each section appears only when UnifiedPaymentState supplies
 * or enables it, and SectionDivider sits between shown sections. Click handlers pass down to the
 * section composables, some wrapped in small lambdas that hand on a Modal or PaymentCheck instead
 * of the clicked item. PaymentCard, PaymentChecksSection, PaymentTitle and SectionDivider each
 * give scope.a a lambda that re-enters them through a matching restart method, and a static
 * initializer builds sample state in previewModel.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.domain.model.checkout.AppliedPaymentCheck;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck;
import com.renmero.mobile.android.core.common.domain.model.checkout.SimplifiedPaymentChecks;
import com.renmero.mobile.android.core.common.domain.model.instalments.InstalmentFormatter;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.checkout.summary.ui.SavePaymentMethodSectionKt;
import com.renmero.mobile.android.feature.checkout.ui.AppliedButtonKt;
import com.renmero.mobile.android.feature.checkout.ui.model.AppliedSimplePaymentCheckUI;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.InternalUiItem;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksPayment;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant;
import com.renmero.mobile.android.feature.checkout.ui.summary.model.UnifiedPaymentState;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection;
import com.renmero.mobile.android.lib.paymentselector.ui.ExternalPaymentMethodSelectorKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.joda.money.CurrencyUnit;

/**
 * Being abstract with only static members, the class cannot be instantiated and serves purely as a
 * holder for the composables, their default handlers and the sample state.
 */
public abstract class PaymentCardKt {
    /**
     * Assigned once in the static initializer from hard-coded sample values; its reservation
     * message, payment info and total-may-change parts are all non-null, and its variant is an
     * ExternalSelectorUI built from the preview payment methods.
     */
    public static final UnifiedPaymentState previewModel;

    /**
     * paymentState and instalmentFormatter are required, while the other fourteen parameters can
     * be left to defaults, one bit of defaults per parameter position, from 4 for modifier up to
     * 32768 for onLoyaltyEdit. The method folds per-parameter information into dirty and dirty1,
     * substitutes the defaults, then builds a content lambda that forwards every resolved value to
     * PaymentCardContent and gives it to SaltBox.
     */
    public static final void PaymentCard(UnifiedPaymentState paymentState, InstalmentFormatter instalmentFormatter, androidx.compose.ui.r modifier, Function1<? super CheckoutSummaryData.Modal, Unit> onDepositInfoClick, Function1<? super CheckoutSummaryData.Modal, Unit> onTotalInfoClick, Function0<Unit> onAddPaymentCheckClick, Function1<? super PaymentCheck, Unit> onPaymentCheckClick, Function1<? super PaymentSelection, Unit> onPaymentSelected, Function1<? super InternalUiItem, Unit> onInternalItemClick, Function0<Unit> onInternalWalletAction, Function1<? super Boolean, Unit> onSavePaymentMethodChange, Function1<? super String, Unit> onSelectorValue, Function1<? super String, Unit> onSelectorDetail, Function1<? super String, Unit> onSelectorEvent, Function0<Unit> onLoyaltyAction, Function0<Unit> onLoyaltyEdit, r composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // getClass() is called only for its side effect: a null paymentState or
        // instalmentFormatter throws NullPointerException here, before anything reaches the
        // composer.
        paymentState.getClass();
        instalmentFormatter.getClass();
        r currentComposer = composer.h(54270314);
        // Parameter i owns a three-bit slot at bits 3i+1 to 3i+3, with bit 0 kept apart, so 6
        // masks the two low bits of slot 0. When the caller left them clear, W or G (picked by bit
        // 8 of changed) decides: true writes 4 and false writes 2. Example: changed = 0 and a
        // false W gives dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? currentComposer.W(paymentState) : currentComposer.G(paymentState)) ? 4 : 2) | changed;
        }
        // Slot 1 works the same way for instalmentFormatter: 48 covers its low bits, 64 picks G
        // over W, and the result is 32 for true, 16 for false.
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? currentComposer.W(instalmentFormatter) : currentComposer.G(instalmentFormatter)) ? 32 : 16;
        }
        androidx.compose.ui.r currentModifier = modifier;
        // A set defaults bit marks both low bits of the slot, here 384 = 128 | 256, without any
        // check, so a defaulted modifier contributes the same pattern on every call.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= currentComposer.W(modifier) ? 256 : 128;
        }
        Function1<? super CheckoutSummaryData.Modal, Unit> depositInfoClick = onDepositInfoClick;
        // From here on each callback is checked only with G, and its defaults bit doubles in step
        // with the slot: 8 for slot 3, 16 for slot 4, and so on up to 512 for slot 9.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= currentComposer.G(onDepositInfoClick) ? 2048 : 1024;
        }
        Function1<? super CheckoutSummaryData.Modal, Unit> totalInfoClick = onTotalInfoClick;
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= currentComposer.G(onTotalInfoClick) ? 16384 : 8192;
        }
        Function0<Unit> addPaymentCheckClick = onAddPaymentCheckClick;
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= currentComposer.G(onAddPaymentCheckClick) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= currentComposer.G(onPaymentCheckClick) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= currentComposer.G(onPaymentSelected) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= currentComposer.G(onInternalItemClick) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= currentComposer.G(onInternalWalletAction) ? 536870912 : 268435456;
        }
        // dirty holds ten slots, so the last six callbacks start over at slot 0 of dirty1. For
        // example, onSavePaymentMethodChange uses 6 and onLoyaltyEdit uses 196608 = 65536 |
        // 131072, while their defaults bits keep counting from 1024 up to 32768.
        if ((defaults & 1024) != 0) {
            dirty1 |= 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 |= currentComposer.G(onSavePaymentMethodChange) ? 4 : 2;
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= currentComposer.G(onSelectorValue) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= currentComposer.G(onSelectorDetail) ? 256 : 128;
        }
        if ((defaults & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= currentComposer.G(onSelectorEvent) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= currentComposer.G(onLoyaltyAction) ? 16384 : 8192;
        }
        if ((defaults & 32768) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= currentComposer.G(onLoyaltyEdit) ? 131072 : 65536;
        }
        // These locals start as the caller's values; the default block overwrites only those whose
        // defaults bit is set, and the same locals later feed both the content lambda and the
        // restart lambda.
        Function1<? super PaymentCheck, Unit> paymentCheckClick = onPaymentCheckClick;
        Function1<? super PaymentSelection, Unit> paymentSelected = onPaymentSelected;
        Function1<? super InternalUiItem, Unit> internalItemClick = onInternalItemClick;
        Function0<Unit> internalWalletAction = onInternalWalletAction;
        Function1<? super Boolean, Unit> savePaymentMethodChange = onSavePaymentMethodChange;
        Function1<? super String, Unit> selectorValue = onSelectorValue;
        Function1<? super String, Unit> selectorDetail = onSelectorDetail;
        Function1<? super String, Unit> selectorEvent = onSelectorEvent;
        Function0<Unit> loyaltyAction = onLoyaltyAction;
        Function0<Unit> loyaltyEdit = onLoyaltyEdit;
        // 306783378 is 2 + 16 + 128 + ... + 268435456, the lower of the two low bits of every slot
        // in dirty, and 306783379 adds bit 0; 74899 and 74898 do the same for the six slots of
        // dirty1. The comparison is false only when bit 0 is clear and every slot shows just its
        // lower bit under the mask, as a false check (2, 16, ...) or a defaults entry (6, 48, ...)
        // leaves it. A single 4 from a true W on paymentState makes the first argument to r true.
        if (currentComposer.r((dirty & 306783379) != 306783378 || (74899 & dirty1) != 74898, dirty & 1)) {
            // Defaults are filled in only inside this branch, so on the else path the locals keep
            // whatever the caller passed.
            if ((defaults & 4) != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if ((defaults & 8) != 0) {
                // For each defaulted callback, the object from E is kept unless it equals
                // r.a_5.a(); only in that case is a new lambda built and passed to v.
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    // The default for onDepositInfoClick is ignoreDepositInfo, which throws on a
                    // null Modal and otherwise does nothing; each later default follows this
                    // pattern with its own handler.
                    cached = (Function1<CheckoutSummaryData.Modal, Unit>) modal -> ignoreDepositInfo(modal);
                    currentComposer.v(cached);
                }
                depositInfoClick = (Function1<? super CheckoutSummaryData.Modal, Unit>) cached;
            }
            if ((defaults & 16) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function1<CheckoutSummaryData.Modal, Unit>) modal -> ignoreTotalInfo(modal);
                    currentComposer.v(cached);
                }
                totalInfoClick = (Function1<? super CheckoutSummaryData.Modal, Unit>) cached;
            }
            if ((defaults & 32) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function0<Unit>) () -> noopSectionAction();
                    currentComposer.v(cached);
                }
                addPaymentCheckClick = (Function0<Unit>) cached;
            }
            if ((defaults & 64) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function1<PaymentCheck, Unit>) check -> acknowledgeVoucher(check);
                    currentComposer.v(cached);
                }
                paymentCheckClick = (Function1<? super PaymentCheck, Unit>) cached;
            }
            if ((defaults & 128) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function1<PaymentSelection, Unit>) selection -> acknowledgePaymentMethod(selection);
                    currentComposer.v(cached);
                }
                paymentSelected = (Function1<? super PaymentSelection, Unit>) cached;
            }
            if ((defaults & 256) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function1<InternalUiItem, Unit>) item -> acknowledgeDetail(item);
                    currentComposer.v(cached);
                }
                internalItemClick = (Function1<? super InternalUiItem, Unit>) cached;
            }
            if ((defaults & 512) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function0<Unit>) () -> noopAction();
                    currentComposer.v(cached);
                }
                internalWalletAction = (Function0<Unit>) cached;
            }
            if ((defaults & 1024) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function1<Boolean, Unit>) checked -> noopToggle(checked);
                    currentComposer.v(cached);
                }
                savePaymentMethodChange = (Function1<? super Boolean, Unit>) cached;
            }
            if ((defaults & 2048) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function1<String, Unit>) value -> ignoreSelectorValue(value);
                    currentComposer.v(cached);
                }
                selectorValue = (Function1<? super String, Unit>) cached;
            }
            if ((defaults & 4096) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function1<String, Unit>) value -> ignoreSelectorDetail(value);
                    currentComposer.v(cached);
                }
                selectorDetail = (Function1<? super String, Unit>) cached;
            }
            if ((defaults & 8192) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function1<String, Unit>) value -> ignoreSelectorEvent(value);
                    currentComposer.v(cached);
                }
                selectorEvent = (Function1<? super String, Unit>) cached;
            }
            if ((defaults & 16384) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function0<Unit>) () -> noopLoyaltyAction();
                    currentComposer.v(cached);
                }
                loyaltyAction = (Function0<Unit>) cached;
            }
            if ((defaults & 32768) != 0) {
                Object cached = currentComposer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function0<Unit>) () -> noopLoyaltyEdit();
                    currentComposer.v(cached);
                }
                loyaltyEdit = (Function0<Unit>) cached;
            }
            if (t.j()) {
                t.m(54270314, dirty, dirty1, "com.renmero.mobile.android.feature.checkout.ui.summary.view.PaymentCard (PaymentCard.kt:61)");
            }
            // The resolved modifier, the caller's or androidx.compose.ui.r.M0 when bit 4 of
            // defaults is set, goes through v6.a with the label before reaching SaltBox.
            androidx.compose.ui.r sectionModifier = v6.a(currentModifier, "payment-section");
            // Java lambdas capture only effectively final locals, and the callback locals above
            // are reassigned in the default block, so each gets a final copy for the content
            // lambda.
            final Function1<? super PaymentSelection, Unit> contentPaymentSelected = paymentSelected;
            final Function1<? super InternalUiItem, Unit> contentInternalItemClick = internalItemClick;
            final Function0<Unit> contentInternalWalletAction = internalWalletAction;
            final Function1<? super String, Unit> contentSelectorValue = selectorValue;
            final Function1<? super String, Unit> contentSelectorDetail = selectorDetail;
            final Function1<? super Boolean, Unit> contentSaveChange = savePaymentMethodChange;
            final Function1<? super String, Unit> contentSelectorEvent = selectorEvent;
            final Function0<Unit> contentLoyaltyEdit = loyaltyEdit;
            final Function0<Unit> contentLoyaltyAction = loyaltyAction;
            final Function0<Unit> contentAddPaymentCheckClick = addPaymentCheckClick;
            final Function1<? super PaymentCheck, Unit> contentPaymentCheckClick = paymentCheckClick;
            final Function1<? super CheckoutSummaryData.Modal, Unit> contentDepositInfoClick = depositInfoClick;
            final Function1<? super CheckoutSummaryData.Modal, Unit> contentTotalInfoClick = totalInfoClick;
            // The lambda receives scope and composer untyped and casts them to y and r, and the
            // changed value is unboxed from Integer. The argument order is PaymentCardContent's,
            // with instalmentFormatter fifth, not PaymentCard's, so edits must follow that
            // signature.
            Function3 content = (scope, contentComposer, contentChanged) -> PaymentCardContent(paymentState, contentPaymentSelected, contentInternalItemClick, contentInternalWalletAction, instalmentFormatter, contentSelectorValue, contentSelectorDetail, contentSaveChange, contentSelectorEvent, contentLoyaltyEdit, contentLoyaltyAction, contentAddPaymentCheckClick, contentPaymentCheckClick, contentDepositInfoClick, contentTotalInfoClick, (y) scope, (r) contentComposer, (Integer) contentChanged);
            SaltBoxKt.SaltBox(sectionModifier, false, false, null, p.d(-1391149797, true, content, currentComposer, 54), currentComposer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            // On this path no default is resolved and no content lambda is built; only N is
            // called.
            currentComposer.N();
        }
        // l is called on both paths, and only a non-null result gets the restart lambda through
        // scope.a.
        s4 scope = currentComposer.l();
        if (scope != null) {
            // These final copies carry the resolved modifier and callbacks, including any default
            // lambdas, into the restart lambda.
            final androidx.compose.ui.r restartModifier = currentModifier;
            final Function1<? super CheckoutSummaryData.Modal, Unit> restartDepositInfoClick = depositInfoClick;
            final Function1<? super CheckoutSummaryData.Modal, Unit> restartTotalInfoClick = totalInfoClick;
            final Function0<Unit> restartAddPaymentCheckClick = addPaymentCheckClick;
            final Function1<? super PaymentCheck, Unit> restartPaymentCheckClick = paymentCheckClick;
            final Function1<? super PaymentSelection, Unit> restartPaymentSelected = paymentSelected;
            final Function1<? super InternalUiItem, Unit> restartInternalItemClick = internalItemClick;
            final Function0<Unit> restartInternalWalletAction = internalWalletAction;
            final Function1<? super Boolean, Unit> restartSaveChange = savePaymentMethodChange;
            final Function1<? super String, Unit> restartSelectorValue = selectorValue;
            final Function1<? super String, Unit> restartSelectorDetail = selectorDetail;
            final Function1<? super String, Unit> restartSelectorEvent = selectorEvent;
            final Function0<Unit> restartLoyaltyAction = loyaltyAction;
            final Function0<Unit> restartLoyaltyEdit = loyaltyEdit;
            // The caller's changed, changed1 and defaults are passed, not dirty or dirty1, so the
            // slot checks run again from the caller's bits; with defaults unchanged, the default
            // block again replaces the captured default lambdas on that call.
            scope.a((given0, given1) -> restartPaymentCard(paymentState, instalmentFormatter, restartModifier, restartDepositInfoClick, restartTotalInfoClick, restartAddPaymentCheckClick, restartPaymentCheckClick, restartPaymentSelected, restartInternalItemClick, restartInternalWalletAction, restartSaveChange, restartSelectorValue, restartSelectorDetail, restartSelectorEvent, restartLoyaltyAction, restartLoyaltyEdit, changed, changed1, defaults, given0, given1));
        }
    }

    /**
     * Runs inside SaltBox through the content lambda. It creates a layout node from the policy
     * g0.a returns, writes values into it through b6, then emits the title and each enabled
     * section in order, tracking in hasPreviousSection whether any section after the title has
     * been shown. It returns Unit.INSTANCE, except for an unrecognised variant index, where it
     * returns null after si.a().
     */
    public static Unit PaymentCardContent(UnifiedPaymentState paymentState, Function1 onPaymentSelected, Function1 onInternalItemClick, Function0 onInternalWalletAction, InstalmentFormatter instalmentFormatter, Function1 onSelectorValue, Function1 onSelectorDetail, Function1 onSavePaymentMethodChange, Function1 onSelectorEvent, Function0 onLoyaltyEdit, Function0 onLoyaltyAction, Function0 onAddPaymentCheckClick, Function1 onPaymentCheckClick, Function1 onDepositInfoClick, Function1 onTotalInfoClick, y columnScope, r composer, int changed) {
        // A null scope throws NullPointerException here.
        columnScope.getClass();
        // 17 is bit 0 plus bit 4, so the test is false only when bit 4 is set and bit 0 is clear:
        // 16 makes it false, while 0 or 17 make it true.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1391149797, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.view.PaymentCard.<anonymous> (PaymentCard.kt:63)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            // The measure policy, composite hash, local map and materialized modifier are all
            // computed before J. After J, M is called with nodeFactory when f() is true and u
            // otherwise, and each value is then written through b6.g or b6.f paired with
            // nodeCompanion's m, o, l, j and n.
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), androidx.compose.ui.c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            // J here is matched by the x call after the payment checks, and every section below is
            // emitted between the two.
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
            k0 columnScopeInstance = k0.a_5;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The title comes first whenever this branch runs. Its e3.q call takes the theme's
            // section gap as the fourth value, the same spacing used by SectionDivider and by most
            // sections below, so changing that gap moves all of them together.
            PaymentTitle(e3.q(modifierCompanion, 0.0F, 0.0F, 0.0F, theme.getSpacing(composer, 6).getSectionGap(), 7, null), composer, 0, 0);
            // Once a section has been shown, every later section is preceded by a divider
            int hasPreviousSection;
            CheckoutSummaryData.BufferReservationMessage bufferReservationMessage = paymentState.getBufferReservationMessage();
            // A missing reservation message still pairs an X with an R and leaves
            // hasPreviousSection at 0, so the next shown section gets no divider.
            if (bufferReservationMessage == null) {
                composer.X(-816011748);
                composer.R();
                hasPreviousSection = 0;
            } else {
                composer.X(-816011747);
                composer.X(-1952548247);
                composer.R();
                androidx.compose.ui.r messageModifier = v6.a(modifierCompanion, "buffer_reservation_message_layout");
                // The title comes from the message's Modal and the body from its card message; a
                // null Modal would throw NullPointerException on getTitle.
                String title = bufferReservationMessage.getModal().getTitle();
                String cardMessage = bufferReservationMessage.getCardMessage();
                // The non-short-circuit | evaluates both sides, so W on the callback and G on the
                // message both run whenever this branch does; a new click lambda is built when
                // either is true or when E returns r.a_5.a().
                boolean invalid = composer.W(onDepositInfoClick) | composer.G(bufferReservationMessage);
                Object onClick = composer.E();
                if (invalid || onClick == r.a_5.a()) {
                    // The lambda goes through showDepositInfo, so onDepositInfoClick receives the
                    // message's Modal rather than the message itself.
                    onClick = (Function0) () -> showDepositInfo(onDepositInfoClick, bufferReservationMessage);
                    composer.v(onClick);
                }
                AdditionalPaymentInfoKt.AdditionalPaymentInfo(messageModifier, title, cardMessage, false, (Function0) onClick, composer, 6, 8);
                composer.R();
                // From here on, any later section that is shown gets a divider above it.
                hasPreviousSection = 1;
            }
            // The section is skipped only when getPaymentInfo returns null; an empty string still
            // reaches sd.h.
            String paymentInfo = paymentState.getPaymentInfo();
            if (paymentInfo == null) {
                composer.X(-815534441);
                composer.R();
            } else {
                composer.X(-815534440);
                // Worked case: with no reservation message, hasPreviousSection is 0 here, so
                // payment info gets no divider; if total-may-change is also present, it then sees
                // 1 and gets SectionDivider above it.
                if (hasPreviousSection != 0) {
                    composer.X(-819771780);
                    SectionDivider(composer, 0);
                } else {
                    composer.X(356893974);
                }
                composer.R();
                // sd.h receives the text, a modifier built from a4.h, the section-gap e3.q and the
                // generic_payment_info label, and the theme's body typography.
                sd.h(paymentInfo, v6.a(e3.q(a4.h(modifierCompanion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F, theme.getSpacing(composer, 6).getSectionGap(), 7, null), "generic_payment_info"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, theme.getTypography(composer, 6).getBody(), composer, 0, 0, 131068);
                composer.R();
                hasPreviousSection = 1;
            }
            CheckoutSummaryData.TotalMayChange totalMayChange = paymentState.getTotalMayChange();
            if (totalMayChange == null) {
                composer.X(-815050097);
                composer.R();
            } else {
                composer.X(-815050096);
                if (hasPreviousSection != 0) {
                    composer.X(-682970789);
                    SectionDivider(composer, 0);
                } else {
                    composer.X(302757399);
                }
                composer.R();
                androidx.compose.ui.r messageModifier = v6.a(modifierCompanion, "total_may_change_layout");
                String cardMessage = totalMayChange.getCardMessage();
                // Same rebuild rule as the deposit message: both W and G run, and a new lambda is
                // built when either is true or E returns r.a_5.a().
                boolean invalid = composer.W(onTotalInfoClick) | composer.G(totalMayChange);
                Object onClick = composer.E();
                if (invalid || onClick == r.a_5.a()) {
                    onClick = (Function0) () -> showTotalInfo(onTotalInfoClick, totalMayChange);
                    composer.v(onClick);
                }
                // 54 is 6 | 48: compared with the deposit call's 6, it also sets both bits of the
                // second slot, the position of the literal null title.
                AdditionalPaymentInfoKt.AdditionalPaymentInfo(messageModifier, null, cardMessage, false, (Function0) onClick, composer, 54, 8);
                composer.R();
                hasPreviousSection = 1;
            }
            // The payment-method section appears when the variant reports isDisplayable; one of
            // three composables is chosen by the index from toStateIndex, and each casts the
            // variant to the class that index maps to.
            if (paymentState.getPaymentUIVariant().isDisplayable()) {
                composer.X(-814507503);
                if (hasPreviousSection != 0) {
                    composer.X(666461077);
                    SectionDivider(composer, 0);
                } else {
                    composer.X(-814527715);
                }
                composer.R();
                PaymentUIVariant paymentUIVariant = paymentState.getPaymentUIVariant();
                // 0: internal selector, 1: external selector, 2: external wallet
                int variantIndex = SummaryModelStateIndex.toStateIndex(paymentUIVariant, 0);
                if (variantIndex != 0) {
                    if (variantIndex != 1) {
                        if (variantIndex != 2) {
                            composer.X(666465683);
                            composer.R();
                            // Any other index calls si.a() and then returns null instead of
                            // Unit.INSTANCE.
                            si.a();
                            return null;
                        }
                        composer.X(-812569197);
                        // For an external wallet, only the save-payment-method control is shown,
                        // fed the current save flag, the policy URL from the cast variant and
                        // onSavePaymentMethodChange; 24576 sets both bits of slot 4, the position
                        // of the literal label.
                        SavePaymentMethodSectionKt.SavePaymentMethodSection(null, paymentState.getSavePaymentMethod(), ((PaymentUIVariant.ExternalWalletUI) paymentUIVariant).getPaymentPolicyUrl(), onSavePaymentMethodChange, "save_payment_method_control_section_layout", composer, 24576, 1);
                        composer.R();
                    } else {
                        composer.X(-813692947);
                        PaymentUIVariant.ExternalSelectorUI externalSelectorUI = (PaymentUIVariant.ExternalSelectorUI) paymentUIVariant;
                        List items = externalSelectorUI.getItems();
                        androidx.compose.ui.r selectorModifier = e3.q(modifierCompanion, 0.0F, 0.0F, 0.0F, theme.getSpacing(composer, 6).getSectionGap(), 7, null);
                        boolean paymentSelectorDisabled = externalSelectorUI.isPaymentSelectorDisabled();
                        boolean isReloadingCheckoutSummary = paymentState.isReloadingCheckoutSummary();
                        // The external selector gets the variant's items, disabled flag and
                        // cash-on-delivery warning, plus the save flag, current selection and
                        // reload flag taken from paymentState rather than the variant, then the
                        // formatter and the five selector callbacks.
                        ExternalPaymentMethodSelectorKt.ExternalPaymentSelector(androidx.compose.ui.r.real(selectorModifier), items, paymentState.getSavePaymentMethod(), paymentState.getSelection(), paymentSelectorDisabled, isReloadingCheckoutSummary, instalmentFormatter, externalSelectorUI.getCashOnDeliveryWarning(), onPaymentSelected, onSelectorValue, onSelectorDetail, onSavePaymentMethodChange, onSelectorEvent, composer, 0, 0, 0);
                        composer.R();
                    }
                } else {
                    composer.X(-814322557);
                    PaymentUIVariant.InternalSelectorUI internalSelectorUI = (PaymentUIVariant.InternalSelectorUI) paymentUIVariant;
                    androidx.compose.ui.r walletModifier = e3.q(modifierCompanion, 0.0F, 0.0F, 0.0F, theme.getSpacing(composer, 6).getSectionGap(), 7, null);
                    // The internal wallet section gets the cast variant, the current selection and
                    // the selection, item and wallet-action callbacks; the selector string
                    // callbacks are not passed to it.
                    InternalWalletSectionKt.InternalWalletSection(internalSelectorUI, paymentState.getSelection(), androidx.compose.ui.r.real(walletModifier), onPaymentSelected, onInternalItemClick, onInternalWalletAction, composer, PaymentUIVariant.InternalSelectorUI.$stable, 0);
                    composer.R();
                }
                composer.R();
                // Set after whichever variant was shown, so a loyalty or checks section below is
                // separated from it by a divider.
                hasPreviousSection = 1;
            } else {
                composer.X(-812189571);
                composer.R();
            }
            // The loyalty section appears when isShow is true, with a divider only if an earlier
            // section was shown.
            if (paymentState.getLoyaltyPayment().isShow()) {
                composer.X(-812123975);
                if (hasPreviousSection != 0) {
                    composer.X(666539701);
                    SectionDivider(composer, 0);
                } else {
                    composer.X(-812090371);
                }
                composer.R();
                androidx.compose.ui.r loyaltyModifier = e3.q(modifierCompanion, 0.0F, 0.0F, 0.0F, theme.getSpacing(composer, 6).getSectionGap(), 7, null);
                CheckoutSummaryData.LoyaltyPayment loyaltyPayment = paymentState.getLoyaltyPayment();
                CheckoutSummaryData.BufferReservationMessage reservationMessage = paymentState.getBufferReservationMessage();
                // The deposit card for loyalty comes from the same buffer reservation message
                // handled at the top, or is null when that message is absent.
                LoyaltyPaymentSectionKt.LoyaltyPaymentSection(loyaltyPayment, reservationMessage != null ? reservationMessage.getLoyaltyPaymentDepositReservationCard() : null, loyaltyModifier, paymentState.isReloadingCheckoutSummary(), onLoyaltyEdit, onLoyaltyAction, composer, CheckoutSummaryData.LoyaltyPayment.$stable, 0);
                composer.R();
                hasPreviousSection = 1;
            } else {
                composer.X(-811474339);
                composer.R();
            }
            // Payment checks come last, so hasPreviousSection is not updated after them; a section
            // added below would need that assignment here.
            if (paymentState.getPaymentChecksPayment().getPaymentChecksEnabled()) {
                composer.X(-811395661);
                if (hasPreviousSection != 0) {
                    composer.X(666563477);
                    SectionDivider(composer, 0);
                } else {
                    composer.X(-811353315);
                }
                composer.R();
                PaymentChecksSection(paymentState.getPaymentChecksPayment(), onAddPaymentCheckClick, onPaymentCheckClick, composer, PaymentChecksPayment.$stable);
                composer.R();
            } else {
                composer.X(-811017027);
                composer.R();
            }
            // Closes the node begun by J before the title.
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
     * Click target for the reservation message: it forwards only the Modal to onDepositInfoClick.
     */
    public static final Unit showDepositInfo(Function1 onDepositInfoClick, CheckoutSummaryData.BufferReservationMessage bufferReservationMessage) {
        onDepositInfoClick.invoke(bufferReservationMessage.getModal());
        return Unit.INSTANCE;
    }

    /**
     * Shows either a single add button, when getShowNoChecks is true, or one AppliedButton per
     * redeemed check. Slots 0 to 2 of dirty hold paymentChecks, onAddClick and onCheckClick in the
     * same three-bit layout PaymentCard uses.
     */
    public static final void PaymentChecksSection(PaymentChecksPayment paymentChecks, Function0<Unit> onAddClick, Function1<? super PaymentCheck, Unit> onCheckClick, r composer, int changed) {
        int dirty = changed;
        r currentComposer = composer.h(-2116163189);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? currentComposer.W(paymentChecks) : currentComposer.G(paymentChecks)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= currentComposer.G(onAddClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= currentComposer.G(onCheckClick) ? 256 : 128;
        }
        // 147 = 1 + 2 + 16 + 128, so the check is false only when bit 0 is clear and each slot
        // shows its lower bit, for example 146 when every check returned false.
        if (currentComposer.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(-2116163189, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.view.PaymentChecksSection (PaymentCard.kt:204)");
            }
            if (paymentChecks.getShowNoChecks()) {
                currentComposer.X(-1087326426);
                androidx.compose.ui.r buttonModifier = v6.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), "payment-check-payment-button");
                String label = h.c(ResourceIds.paymentCheckButton, currentComposer, 0);
                // dirty & 112 forwards onAddClick's slot in the same bit position, since it is
                // also SaltButton's second argument. 390 = 6 | 384 sets both bits for the literal
                // style and the modifier. The painter term is shifted by 27, the slot of the tenth
                // argument.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onAddClick, buttonModifier, label, null, null, null, false, false, androidx.compose.ui.res.d.c(DrawableIds.paymentCheckIcon, currentComposer, 0), null, currentComposer, dirty & 112 | 390 | androidx.compose.ui.graphics.painter.d.g_3 << 27, 0, 1520);
                currentComposer.R();
            } else {
                currentComposer.X(-1086920543);
                // An empty redeemed list emits nothing between X and R, so in that case the
                // section shows neither buttons nor the add button.
                for (AppliedSimplePaymentCheckUI redeemed : paymentChecks.getRedeemedUI()) {
                    String label = redeemed.getLabel();
                    boolean isRemovingPaymentCheck = redeemed.isRemovingPaymentCheck();
                    // 896 covers onCheckClick's slot, and the test equals 256 when that slot holds
                    // G's true result, which forces a new lambda for every redeemed item.
                    // Otherwise only G on the item, or E returning r.a_5.a(), causes a rebuild.
                    boolean invalid = (dirty & 896) == 256 | currentComposer.G(redeemed);
                    Object onClick = currentComposer.E();
                    if (invalid || onClick == r.a_5.a()) {
                        onClick = (Function0) () -> selectPaymentCheck(onCheckClick, redeemed);
                        currentComposer.v(onClick);
                    }
                    // Each button gets the item's label and its removing flag; a click passes the
                    // item's PaymentCheck to onCheckClick through selectPaymentCheck.
                    AppliedButtonKt.AppliedButton(null, label, null, isRemovingPaymentCheck, (Function0) onClick, currentComposer, 0, 5);
                }
                currentComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            currentComposer.N();
        }
        s4 scope = currentComposer.l();
        if (scope != null) {
            // The restart lambda passes the caller's changed value, not dirty.
            scope.a((given0, given1) -> restartPaymentChecksSection(paymentChecks, onAddClick, onCheckClick, changed, given0, given1));
        }
    }

    /**
     * Unwraps the UI item, so callers receive the PaymentCheck rather than the
     * AppliedSimplePaymentCheckUI.
     */
    public static final Unit selectPaymentCheck(Function1 onCheckClick, AppliedSimplePaymentCheckUI appliedCheck) {
        onCheckClick.invoke(appliedCheck.getPaymentCheck());
        return Unit.INSTANCE;
    }

    /**
     * Shows the ResourceIds.paymentTitle string in the theme's title typography; modifier is its
     * only optional parameter, controlled by bit 1 of defaults.
     */
    public static final void PaymentTitle(androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        int dirty = changed;
        r currentComposer = composer.h(-677707968);
        // When that bit is set, slot 0 is marked 6 without a check, and inside the branch the
        // modifier becomes androidx.compose.ui.r.M0.
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (currentComposer.W(modifier) ? 4 : 2) | changed;
        }
        // dirty & 3 != 2 is false only when bit 1 is set and bit 0 is clear, for example 2 after a
        // false W, or 6 from the default path.
        if (currentComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-677707968, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.view.PaymentTitle (PaymentCard.kt:189)");
            }
            sd.h(h.c(ResourceIds.paymentTitle, currentComposer, 0), ModifierExtensions.mergeDescendantsIf$default(a4.h(currentModifier, 0.0F, 1, null), false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(currentComposer, 6).getTitle(), currentComposer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            currentComposer.N();
        }
        s4 scope = currentComposer.l();
        if (scope != null) {
            final androidx.compose.ui.r restartModifier = currentModifier;
            // defaults is passed again, so a defaulted modifier is reset on the restarted call as
            // well.
            scope.a((given0, given1) -> restartPaymentTitle(restartModifier, changed, defaults, given0, given1));
        }
    }

    /**
     * Draws the divider placed between shown sections, with the theme's section gap applied
     * through e3.q.
     */
    public static final void SectionDivider(r composer, int changed) {
        r currentComposer = composer.h(1430200089);
        // With no parameters there are no slots, so any non-zero changed value makes the first
        // argument true.
        if (currentComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(1430200089, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.summary.view.SectionDivider (PaymentCard.kt:184)");
            }
            SaltDividerKt.RenderSaltDivider(e3.q(androidx.compose.ui.r.M0, 0.0F, 0.0F, 0.0F, SaltTheme.INSTANCE.getSpacing(currentComposer, 6).getSectionGap(), 7, null), null, currentComposer, 0, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            currentComposer.N();
        }
        s4 scope = currentComposer.l();
        if (scope != null) {
            scope.a((given0, given1) -> restartSectionDivider(changed, given0, given1));
        }
    }

    /**
     * Target of SectionDivider's restart lambda: it sets bit 0 of changed before w3.a, and
     * scopeChanged is not passed on.
     */
    public static Unit restartSectionDivider(int changed, r composer, int scopeChanged) {
        SectionDivider(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-enters PaymentTitle with bit 0 added to changed and the same defaults.
     */
    public static Unit restartPaymentTitle(androidx.compose.ui.r modifier, int changed, int defaults, r composer, int scopeChanged) {
        PaymentTitle(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit restartPaymentCard(UnifiedPaymentState paymentState, InstalmentFormatter instalmentFormatter, androidx.compose.ui.r modifier, Function1 onDepositInfoClick, Function1 onTotalInfoClick, Function0 onAddPaymentCheckClick, Function1 onPaymentCheckClick, Function1 onPaymentSelected, Function1 onInternalItemClick, Function0 onInternalWalletAction, Function1 onSavePaymentMethodChange, Function1 onSelectorValue, Function1 onSelectorDetail, Function1 onSelectorEvent, Function0 onLoyaltyAction, Function0 onLoyaltyEdit, int changed, int changed1, int defaults, r composer, int scopeChanged) {
        // Only the first mask gets bit 0 before w3.a; changed1 goes through w3.a as it is, and
        // defaults is passed unchanged.
        PaymentCard(paymentState, instalmentFormatter, modifier, onDepositInfoClick, onTotalInfoClick, onAddPaymentCheckClick, onPaymentCheckClick, onPaymentSelected, onInternalItemClick, onInternalWalletAction, onSavePaymentMethodChange, onSelectorValue, onSelectorDetail, onSelectorEvent, onLoyaltyAction, onLoyaltyEdit, composer, w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters PaymentChecksSection with bit 0 added to the caller's changed value.
     */
    public static Unit restartPaymentChecksSection(PaymentChecksPayment paymentChecks, Function0 onAddClick, Function1 onCheckClick, int changed, r composer, int scopeChanged) {
        PaymentChecksSection(paymentChecks, onAddClick, onCheckClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Click target for the total-may-change message: it forwards only its Modal to
     * onTotalInfoClick.
     */
    public static final Unit showTotalInfo(Function1 onTotalInfoClick, CheckoutSummaryData.TotalMayChange totalMayChange) {
        onTotalInfoClick.invoke(totalMayChange.getModal());
        return Unit.INSTANCE;
    }

    /**
     * Default for onDepositInfoClick (defaults bit 8): it throws on a null Modal and otherwise
     * ignores it.
     */
    public static final Unit ignoreDepositInfo(CheckoutSummaryData.Modal modal) {
        modal.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Default for onTotalInfoClick (defaults bit 16), with the same null check.
     */
    public static final Unit ignoreTotalInfo(CheckoutSummaryData.Modal modal) {
        modal.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Default for onPaymentCheckClick (defaults bit 64): a null check and nothing else.
     */
    public static final Unit acknowledgeVoucher(PaymentCheck paymentCheck) {
        paymentCheck.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Default for onPaymentSelected (defaults bit 128).
     */
    public static final Unit acknowledgePaymentMethod(PaymentSelection paymentSelection) {
        paymentSelection.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Default for onInternalItemClick (defaults bit 256).
     */
    public static final Unit acknowledgeDetail(InternalUiItem internalUiItem) {
        internalUiItem.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Default for onSelectorValue (defaults bit 2048); a null string throws.
     */
    public static final Unit ignoreSelectorValue(String value) {
        value.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Default for onSelectorDetail (defaults bit 4096).
     */
    public static final Unit ignoreSelectorDetail(String value) {
        value.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Default for onSelectorEvent (defaults bit 8192).
     */
    public static final Unit ignoreSelectorEvent(String value) {
        value.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Default for onInternalWalletAction (defaults bit 512).
     */
    public static final Unit noopAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onLoyaltyAction (defaults bit 16384).
     */
    public static final Unit noopLoyaltyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onLoyaltyEdit (defaults bit 32768).
     */
    public static final Unit noopLoyaltyEdit() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onAddPaymentCheckClick (defaults bit 32).
     */
    public static final Unit noopSectionAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default for onSavePaymentMethodChange (defaults bit 1024); it takes a primitive boolean, so
     * the lambda that calls it unboxes its Boolean argument first.
     */
    public static final Unit noopToggle(boolean checked) {
        return Unit.INSTANCE;
    }

    static {
        // Builds the sample state in a single pass; currency is assigned inside the first Money.of
        // call and reused in the second, so both sample checks are in GBP.
        CurrencyUnit currency;
        // The redeemed UI list holds one item that wraps a second AppliedPaymentCheck with the
        // same id and amount as the one inside SimplifiedPaymentChecks.
        PaymentChecksPayment previewChecks = new PaymentChecksPayment(true, new SimplifiedPaymentChecks(kotlin.collections.CollectionsKt.listOf(new AppliedPaymentCheck("check-1", Objects.requireNonNull(org.joda.money.Money.of(currency = CurrencyUnit.GBP, 10.0)))), CollectionsKt.emptyList(), CollectionsKt.emptyList(), null), kotlin.collections.CollectionsKt.listOf(new AppliedSimplePaymentCheckUI(new AppliedPaymentCheck("check-1", Objects.requireNonNull(org.joda.money.Money.of(currency, 10.0))), "Bonus Cheque (\u00a312)", false)));
        // Sample reservation message with its own Modal; PaymentCardContent reads this Modal's
        // title and the card message for the reservation section.
        CheckoutSummaryData.BufferReservationMessage previewReservationMessage = new CheckoutSummaryData.BufferReservationMessage(new CheckoutSummaryData.Modal("5% payment deposit", "Para garantizar tu seguridad y en cumplimiento de la Directiva de Pagos Europea (PSD2), la autorizaci\u00f3n provisional de pago que se solicitar\u00e1 a tu banco se ver\u00e1 incrementada en un 25% sobre el importe de tus art\u00edculos de peso variable. Dicha cantidad cubre la posible variaci\u00f3n en los importes de estos art\u00edculos que contiene tu pedido.\nUna vez que recibas tu pedido, procederemos a su cobro por el importe exacto de la compra."), "We need to authorise your payment with a 5% deposit to comply with payment regulations. We'll take payment once your order is delivered", "Loyalty payment reservation message", false);
        CheckoutSummaryData.TotalMayChange previewTotalMayChange = new CheckoutSummaryData.TotalMayChange(new CheckoutSummaryData.Modal("Order total changes", "Your order total can be affected by substitutions or catch weight items. This can sometimes result in an additional charge which will be applied on delivery. In some cases, there may be a reduction in cost and we will automatically refund your payment method with the difference."), "Your order total may change due to any product substitutions");
        CheckoutSummaryData.LoyaltyPayment previewLoyaltyPayment = new CheckoutSummaryData.LoyaltyPayment(true, Integer.valueOf(10), "Loyalty points (10$)", "Loyalty points", "Loyalty points", "Edit loyalty", "Edit loyalty", null, false, false);
        // get(0) needs getPreviewPaymentMethods to be non-empty; on an empty list it throws
        // IndexOutOfBoundsException and class initialisation fails.
        PaymentSelection previewSelection = ExternalPaymentMethodSelectorKt.getPreviewPaymentMethods().get(0).getSelection();
        // The variant's items come from the same preview list the selection was taken from, so the
        // selection matches one of the items.
        PaymentUIVariant.ExternalSelectorUI previewVariant = new PaymentUIVariant.ExternalSelectorUI(ExternalPaymentMethodSelectorKt.getPreviewPaymentMethods(), false, true, null);
        // Combines the sample parts into the state held by previewModel.
        previewModel = new UnifiedPaymentState("To cater for catchweight items (such as fruit and meat), your trolley total is currently an estimate. We'll calculate the final price, and you'll only be charged that amount upon delivery.", previewReservationMessage, previewTotalMayChange, previewLoyaltyPayment, previewChecks, previewVariant, previewSelection, true, false);
    }
}
