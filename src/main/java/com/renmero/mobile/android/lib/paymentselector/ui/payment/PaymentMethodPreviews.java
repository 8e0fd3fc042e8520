/*
 * Supplies sample payment method groups, a sample provider list and a details block for the
 * pay-now option. Each sample model and the provider list is built once, on the first getValue()
 * of its kotlin.Lazy field; the getters at the end cast that cached value. The instalments sample
 * reads getProviders(), so its first access also creates the provider list. PayNowDetails lays out
 * a column with an optional payment-methods link and an optional save-payment-method checkbox, and
 * PayNowDetails$lambda$1 is its restart entry point.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.payment;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType;
import com.renmero.mobile.android.core.ui.InlineTextPart;
import com.renmero.mobile.android.core.ui.TextWithLinksKt;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionIcon;
import com.renmero.mobile.android.lib.paymentselector.ui.SavePaymentMethodKt;
import com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.LazyKt;

public abstract class PaymentMethodPreviews {
    // Sample payment options, created lazily on first access
    public static final kotlin.Lazy preferredPaymentModel = LazyKt.lazy(PaymentMethodPreviews::createPreferredPaymentModel);
    public static final kotlin.Lazy instalmentsModel = LazyKt.lazy(PaymentMethodPreviews::createInstalmentsModel);
    public static final kotlin.Lazy cardsOnlyModel = LazyKt.lazy(PaymentMethodPreviews::createCardsOnlyModel);
    public static final kotlin.Lazy b2bDeferredModel = LazyKt.lazy(PaymentMethodPreviews::createB2bDeferredModel);
    public static final kotlin.Lazy lPayModel = LazyKt.lazy(PaymentMethodPreviews::createLPayModel);
    /**
     * createInstalmentsModel reads this field through getProviders(). The instalments sample and
     * getProviders() therefore hold the same list instance.
     */
    public static final kotlin.Lazy providers = LazyKt.lazy(PaymentMethodPreviews::createProviders);

    /**
     * Two sample providers with ids "1" and "2", each with an empty list and false as the last
     * argument. listOf on the array keeps that order.
     */
    public static List createProviders() {
        FinancingProvider[] financingProviders = new FinancingProvider[2];
        List list = CollectionsKt.emptyList();
        financingProviders[0] = new FinancingProvider("1", "Huyndai", list, "123", false);
        List list1 = CollectionsKt.emptyList();
        financingProviders[1] = new FinancingProvider("2", "Provider 2", list1, "135", false);
        return CollectionsKt.listOf(financingProviders);
    }

    /**
     * The same PaymentMethodGroupType fills both type arguments, the same title resource is passed
     * twice, and the icon list holds one drawable.
     */
    public static PaymentMethodGroup.Other createLPayModel() {
        PaymentMethodGroupType groupType = PaymentMethodGroupType.L_PAY;
        PaymentMethodGroupType type = PaymentMethodGroupType.L_PAY;
        int title = ResourceIds.payment_method_lpay;
        List icons = CollectionsKt.listOf(DrawableIds.ic_lpay);
        return new PaymentMethodGroup.Other(type, groupType, title, title, "Option to pay with LPay.", icons, false,
                true, null);
    }

    /**
     * Restart entry point. It calls PayNowDetails again with every captured argument, bit 0 of
     * $changed set through w3.a, and the original $default.
     */
    public static Unit PayNowDetails$lambda$1(PaymentMethodGroup.PayNow option, boolean isSavingEnabled,
            boolean showSavePaymentMethodCheckbox, String savePaymentMethodText, Function1 onCheckboxChange,
            Function1 onLinkSelected, int $changed, int $default, r $composer, int force) {
        PayNowDetails(option, isSavingEnabled, showSavePaymentMethodCheckbox, savePaymentMethodText,
                onCheckboxChange, onLinkSelected, $composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Builds an Other group of type CASH_ON_DELIVERY with group type UNKNOWN, the cash-on-delivery
     * title resource twice and an empty icon list.
     */
    public static PaymentMethodGroup.Other createCardsOnlyModel() {
        PaymentMethodGroupType groupType = PaymentMethodGroupType.UNKNOWN;
        PaymentMethodGroupType type = PaymentMethodGroupType.CASH_ON_DELIVERY;
        int title = ResourceIds.payment_method_cash_on_delivery;
        List icons = CollectionsKt.emptyList();
        return new PaymentMethodGroup.Other(type, groupType, title, title,
                "This payment option only accepts cards or BLIK", icons, false, true, null);
    }

    /**
     * Pay-now sample with eight logo drawables in fixed order and a non-null payment methods URL.
     * PayNowDetails given this model therefore draws the link row.
     */
    public static PaymentMethodGroup.PayNow createPreferredPaymentModel() {
        PaymentMethodGroupType groupType = PaymentMethodGroupType.UNKNOWN;
        int title = ResourceIds.payment_method_pay_now;
        List icons = CollectionsKt.listOf(new Integer[]{
                DrawableIds.ic_pay_now_logo_1,
                DrawableIds.ic_pay_now_logo_2,
                DrawableIds.ic_pay_now_logo_3,
                DrawableIds.ic_pay_now_logo_4,
                DrawableIds.ic_pay_now_logo_5,
                DrawableIds.ic_pay_now_logo_6,
                DrawableIds.ic_pay_now_logo_7,
                DrawableIds.ic_pay_now_logo_8});
        return new PaymentMethodGroup.PayNow(title, title,
                "You can specify your preferred payment method in the next step", icons, groupType, false, true,
                null, "http://paymenow.com");
    }

    /**
     * Other group of type B2B_DEFERRED_PAYMENT with group type UNKNOWN and no icons.
     */
    public static PaymentMethodGroup.Other createB2bDeferredModel() {
        PaymentMethodGroupType groupType = PaymentMethodGroupType.UNKNOWN;
        PaymentMethodGroupType type = PaymentMethodGroupType.B2B_DEFERRED_PAYMENT;
        int title = ResourceIds.payment_method_b2b_deferred;
        List icons = CollectionsKt.emptyList();
        return new PaymentMethodGroup.Other(type, groupType, title, title,
                "Option for customers with differed payment agreement signed.", icons, false, true, null);
    }

    /**
     * Calling getProviders() here forces the providers Lazy. The first access to instalmentsModel
     * thus also builds the provider list, and this model holds that same list.
     */
    public static PaymentMethodGroup.Instalments createInstalmentsModel() {
        PaymentMethodGroupType groupType = PaymentMethodGroupType.UNKNOWN;
        int title = ResourceIds.payment_method_instalments;
        List icons = CollectionsKt.listOf(DrawableIds.ic_instalments);
        List financingProviders = getProviders();
        return new PaymentMethodGroup.Instalments(title, title, icons, groupType, false, true, null,
                financingProviders);
    }

    public static final void PayNowDetails(PaymentMethodGroup.PayNow option, boolean isSavingEnabled,
            boolean showSavePaymentMethodCheckbox, String savePaymentMethodText, Function1 onCheckboxChange,
            Function1 onLinkSelected, r $composer, int $changed, int $default) {
        // $dirty holds a 3-bit slot per parameter from bit 1: option 1–2, isSavingEnabled 4–5,
        // showSavePaymentMethodCheckbox 7–8, savePaymentMethodText 10–11, onCheckboxChange 13–14,
        // onLinkSelected 16–17. Bit 3 of $changed picks G over W for option. $default bits 4 and 8
        // mark the checkbox flag and the text as defaulted, which fills their slots with 6.
        int $dirty = $changed;
        r $composer2 = $composer.h(1682919463);
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer2.W(option) : $composer2.G(option)) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.a(isSavingEnabled) ? 32 : 16;
        }
        int showCheckboxDefault = $default & 4;
        if (showCheckboxDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer2.a(showSavePaymentMethodCheckbox) ? 256 : 128;
        }
        int textDefault = $default & 8;
        String savePaymentMethodText2;
        if (textDefault != 0) {
            $dirty |= 0xc00;
            savePaymentMethodText2 = savePaymentMethodText;
        } else if (($changed & 0xc00) == 0) {
            savePaymentMethodText2 = savePaymentMethodText;
            $dirty |= $composer2.W(savePaymentMethodText) ? 2048 : 1024;
        } else {
            savePaymentMethodText2 = savePaymentMethodText;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= $composer2.G(onCheckboxChange) ? 16384 : 8192;
        }
        if ((0x30000 & $changed) == 0) {
            $dirty |= $composer2.G(onLinkSelected) ? 131072 : 65536;
        }
        // The body is bypassed only when 0x12493 & $dirty equals 0x12492, meaning every slot shows
        // its 2 bit and bit 0 is clear. For example, isSavingEnabled stored as 32 leaves bit 4
        // clear, so the body runs.
        if ($composer2.r((0x12493 & $dirty) != 74898, $dirty & 1)) {
            if (showCheckboxDefault != 0) {
                showSavePaymentMethodCheckbox = false;
            }
            if (textDefault != 0) {
                savePaymentMethodText2 = null;
            }
            if (t.j()) {
                t.m(1682919463, $dirty, -1,
                        "com.renmero.mobile.android.lib.paymentselector.ui.payment.PayNowDetails (PaymentMethodSelector.kt:28)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), $composer2, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b($composer2, 0));
            f0 localMap = $composer2.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h($composer2, modifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = uiNode.k();
            if ($composer2.k() == null) {
                androidx.compose.runtime.m.d();
            }
            $composer2.J();
            if ($composer2.f()) {
                $composer2.M(nodeConstructor);
            } else {
                $composer2.u();
            }
            r updater = b6.c($composer2);
            b6.g(updater, measurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, hashCode, uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            k0 columnScope = k0.a_5;
            // The link row is drawn only when getPaymentMethodsUrl() is non-null. It is a
            // medium-height spacer followed by TextWithLinks with one link part built from the
            // pay_now_link string and this url.
            String url = option.getPaymentMethodsUrl();
            if (url == null) {
                $composer2.X(1846513496);
                $composer2.R();
            } else {
                $composer2.X(1846513497);
                SaltTheme theme = SaltTheme.INSTANCE;
                d4.a(a4.i(modifier, theme.getSpacing($composer2, 6).getMedium()), $composer2, 0);
                // $dirty >> 6 & 0x1c00 moves onLinkSelected from bits 16–18 to 10–12, the slot of
                // TextWithLinks' fourth parameter, where onLinkSelected is passed.
                TextWithLinksKt.TextWithLinks(
                        CollectionsKt.listOf(new InlineTextPart.LinkPart(
                                androidx.compose.ui.res.h.c(ResourceIds.pay_now_link, $composer2, 0), url)),
                        theme.getTypography($composer2, 6).getBody(), null, onLinkSelected, null, $composer2,
                        $dirty >> 6 & 0x1c00, 20);
                $composer2.R();
            }
            // The checkbox row is drawn only when showSavePaymentMethodCheckbox is true. The flag
            // is false whenever the caller leaves it defaulted.
            if (showSavePaymentMethodCheckbox) {
                $composer2.X(1847072582);
                androidx.compose.ui.r checkboxModifier = e3.q(modifier, 0.0F,
                        SaltTheme.INSTANCE.getSpacing($composer2, 6).getMedium(), 0.0F, 0.0F, 13, null);
                // shiftedDirty realigns slots for savePaymentMethod. isSavingEnabled stays at bits
                // 4–6 (second parameter). savePaymentMethodText moves from 10–12 to 7–9 (third),
                // and onCheckboxChange moves from 13–15 to 10–12 (fourth).
                int shiftedDirty = $dirty >> 3;
                SavePaymentMethodKt.savePaymentMethod(checkboxModifier, isSavingEnabled, savePaymentMethodText2,
                        onCheckboxChange, $composer2,
                        $dirty & 0x70 | shiftedDirty & 0x380 | shiftedDirty & 0x1c00, 0);
                $composer2.R();
            } else {
                $composer2.X(1847359921);
                $composer2.R();
            }
            $composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer2.N();
        }
        // These copies for the restart lambda hold the resolved values. $default is still passed,
        // so defaulted parameters become false and null again on the re-run.
        boolean showSavePaymentMethodCheckbox2 = showSavePaymentMethodCheckbox;
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            String savePaymentMethodText3 = savePaymentMethodText2;
            endRestartGroup.a((composer, force) -> PayNowDetails$lambda$1(option, isSavingEnabled,
                    showSavePaymentMethodCheckbox2, savePaymentMethodText3, onCheckboxChange, onLinkSelected,
                    $changed, $default, composer, force));
        }
    }

    /**
     * Each getter casts the cached Lazy value. The first call builds it and later calls return the
     * same object.
     */
    public static final List getProviders() {
        return (List) providers.getValue();
    }

    public static final PaymentMethodGroup.Instalments getInstalmentsModel() {
        return (PaymentMethodGroup.Instalments) instalmentsModel.getValue();
    }

    public static final PaymentMethodGroup.Other getLPayModel() {
        return (PaymentMethodGroup.Other) lPayModel.getValue();
    }

    public static final PaymentMethodGroup.PayNow getPreferredPaymentModel() {
        return (PaymentMethodGroup.PayNow) preferredPaymentModel.getValue();
    }

    public static final PaymentMethodGroup.Other getCardsOnlyModel() {
        return (PaymentMethodGroup.Other) cardsOnlyModel.getValue();
    }
}
