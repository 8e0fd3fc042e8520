/*
 * Turns a core payment method group into its UI model, and turns icon asset names into drawable
 * resource ids. mapGroup first works out the parts every variant shares (title, subtitle, badge
 * ids, note) using the helper methods below. It then asks PaymentTypeClassifier which variant the
 * group is and builds the matching PayNow, Instalments, Loyalty or Other UI model. Each branch
 * looks up the group type by enum constant name, and a null displayable flag counts as visible.
 */
package com.renmero.mobile.android.feature.paymentselector.ui.mapper;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup;
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionIcon;
import com.renmero.mobile.android.lib.paymentselector.ui.mapper.PromoModelMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class PaymentMethodUiMapper implements PromoModelMapper {
    @Inject
    public PaymentMethodUiMapper() {
    }

    /**
     * Every variant gets the same title, subtitle and badge list, but the Instalments model takes
     * no note argument. The group must be non-null, because getType is called before
     * classification.
     */
    @Override
    public com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup mapGroup(PaymentMethodGroup info) {
        PaymentMethodGroup paymentMethod = info;
        int title = getTitleRes(paymentMethod.getType());
        int subtitle = getSubtitleRes(paymentMethod.getType());
        List badges = mapMethodBadges(paymentMethod.getIconAssetsNames());
        String note = paymentMethod.getNote();
        // An empty note becomes null, so the UI model sees a missing note rather than a blank
        // string.
        if (note.length() == 0) {
            note = null;
        }

        // Starting at case 0, classify tests PayNow, then Installments, then Loyalty, and returns
        // 0, 1 or 2. Any other group gives -2 and falls to the last branch. For example, a Loyalty
        // group yields 2.
        int index = PaymentTypeClassifier.classify(info, 0);
        boolean isVisible;
        Boolean displayable;
        if (index == 0) {
            PaymentMethodGroup.PayNow payNowItem = (PaymentMethodGroup.PayNow) paymentMethod;
            // valueOf looks the constant up by name, so the source group type's name must match a
            // PaymentMethodGroupType constant, or valueOf throws IllegalArgumentException.
            PaymentMethodGroupType groupType = PaymentMethodGroupType.valueOf(payNowItem.getGroupType().name());
            String viewAllUrl = payNowItem.getViewAllPaymentMethodsUrl();
            // Both a null and an empty URL become null, so the view-all link is either a non-empty
            // string or absent.
            if (viewAllUrl == null || viewAllUrl.length() == 0) {
                viewAllUrl = null;
            }

            boolean isPromotionAvailable = payNowItem.getPromotionAvailable();
            displayable = payNowItem.getDisplayable();
            // A null displayable flag means the group is shown; only an explicit false hides it.
            // The other three branches apply the same rule.
            if (displayable != null) {
                isVisible = displayable.booleanValue();
            } else {
                isVisible = true;
            }

            return new com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup.PayNow(title, subtitle, note, badges, groupType, isPromotionAvailable, isVisible, payNowItem.getPaymentMethodGroupId(), viewAllUrl);
        } else if (index == 1) {
            PaymentMethodGroup.Installments installmentsGroup = (PaymentMethodGroup.Installments) paymentMethod;
            PaymentMethodGroupType groupType = PaymentMethodGroupType.valueOf(installmentsGroup.getGroupType().name());
            // The financing providers are handed to the UI model as they are, without any mapping.
            List financingProviders = installmentsGroup.getFinancingProviders();
            boolean isPromotionAvailable = installmentsGroup.getPromotionAvailable();
            displayable = installmentsGroup.getDisplayable();
            if (displayable != null) {
                isVisible = displayable.booleanValue();
            } else {
                isVisible = true;
            }

            return new com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup.Instalments(title, subtitle, badges, groupType, isPromotionAvailable, isVisible, installmentsGroup.getPaymentMethodGroupId(), financingProviders);
        } else if (index == 2) {
            PaymentMethodGroup.Loyalty loyaltyGroup = (PaymentMethodGroup.Loyalty) paymentMethod;
            PaymentMethodGroupType groupType = PaymentMethodGroupType.valueOf(loyaltyGroup.getGroupType().name());
            boolean isPromotionAvailable = loyaltyGroup.getPromotionAvailable();
            displayable = loyaltyGroup.getDisplayable();
            if (displayable != null) {
                isVisible = displayable.booleanValue();
            } else {
                isVisible = true;
            }

            // Loyalty and Other keep the raw type from getType alongside the name-mapped
            // groupType; Loyalty also adds its applicable type.
            return new com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup.Loyalty(paymentMethod.getType(), groupType, title, subtitle, note, badges, isPromotionAvailable, isVisible, loyaltyGroup.getPaymentMethodGroupId(), loyaltyGroup.getApplicableType());
        } else {
            // Reached for every group that is not PayNow, Installments or Loyalty. Only fields
            // common to all groups are read here, so no cast is needed.
            PaymentMethodGroupType groupType = PaymentMethodGroupType.valueOf(paymentMethod.getGroupType().name());
            boolean isPromotionAvailable = paymentMethod.getPromotionAvailable();
            Boolean displayable2 = paymentMethod.getDisplayable();
            if (displayable2 != null) {
                isVisible = displayable2.booleanValue();
            } else {
                isVisible = true;
            }

            return new com.renmero.mobile.android.lib.paymentselector.ui.model.PaymentMethodGroup.Other(paymentMethod.getType(), groupType, title, subtitle, note, badges, isPromotionAvailable, isVisible, paymentMethod.getPaymentMethodGroupId());
        }
    }

    /**
     * Maps each asset name to a drawable id, keeping input order. Names without a case are skipped
     * and duplicates are kept: ["visa", "unknown", "visa"] gives [visaIcon, visaIcon]. Entries
     * must be non-null, because switching on a null String throws NullPointerException.
     */
    public List mapMethodBadges(List assetUrls) {
        ArrayList badges = new ArrayList<>();

        for (String assetName : (Iterable<String>) assetUrls) {
            PaymentOptionIcon icon = null;
            Number n;
            switch (assetName) {
                case "bank_transfer":
                    n = DrawableIds.bankTransferIcon;
                    break;
                case "blik":
                    n = DrawableIds.blikIcon;
                    break;
                case "financing_option_1":
                    n = DrawableIds.financingOption1Icon;
                    break;
                case "google_pay":
                    n = DrawableIds.googlePayIcon;
                    break;
                case "kakaopay":
                    n = DrawableIds.kakaopayIcon;
                    break;
                case "lpay":
                    n = DrawableIds.lpayIcon;
                    break;
                case "mada":
                    n = DrawableIds.madaIcon;
                    break;
                case "mastercard":
                    n = DrawableIds.mastercardIcon;
                    break;
                case "naverpay":
                    n = DrawableIds.naverpayIcon;
                    break;
                case "oney":
                    n = DrawableIds.oneyIcon;
                    break;
                case "payment_card":
                    n = DrawableIds.paymentCardIcon;
                    break;
                case "paypal":
                    n = DrawableIds.paypalIcon;
                    break;
                case "smartney":
                    n = DrawableIds.smartneyIcon;
                    break;
                case "visa":
                    n = DrawableIds.visaIcon;
                    break;
                case "visa_phone":
                    n = DrawableIds.visaPhoneIcon;
                    break;
                default:
                    n = null;
                    break;
            }

            boolean hasPointsBadge = CollectionsKt.listOf(new String[]{"kakaopay", "naverpay", "lpay"}).contains(assetName);
            // Only a recognised name produces an icon, and only then is a resource id added to the
            // list.
            if (n != null) {
                int intValue = n.intValue();
                icon = new PaymentOptionIcon(intValue, hasPointsBadge);
            }

            if (icon != null) {
                badges.add(icon.getResId());
            }
        }

        return badges;
    }

    /**
     * Seven group types have their own title; every other type falls back to the default title. A
     * null type throws NullPointerException in the switch.
     */
    public int getTitleRes(PaymentMethodGroupType type) {
        switch (type) {
            case KAKAOPAY:
                return ResourceIds.kakaopayTitle;
            case NAVERPAY:
                return ResourceIds.naverpayTitle;
            case L_PAY:
                return ResourceIds.lPayTitle;
            case PAYMENTS_INSTALMENTS:
                return ResourceIds.paymentsInstalmentsTitle;
            case B2B_DEFERRED_PAYMENT:
                return ResourceIds.b2bDeferredPaymentTitle;
            case CASH_ON_DELIVERY:
                return ResourceIds.cashOnDeliveryTitle;
            case PAY_NOW:
                return ResourceIds.payNowTitle;
            default:
                return ResourceIds.paymentMethodDefaultTitle;
        }
    }

    /**
     * Only L_PAY has a separate subtitle. Every other type reuses its title resource, so for
     * PAY_NOW both title and subtitle are payNowTitle.
     */
    public int getSubtitleRes(PaymentMethodGroupType type) {
        switch (type) {
            case L_PAY:
                return ResourceIds.lPaySubtitle;
            default:
                return getTitleRes(type);
        }
    }
}
