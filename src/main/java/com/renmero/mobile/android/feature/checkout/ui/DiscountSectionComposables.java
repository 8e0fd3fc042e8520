/*
 * Renders the checkout discount section and supplies fixed sample states for it. DiscountSection
 * resolves its defaults and wraps DiscountSectionContent in a SaltBox. The content draws a title,
 * then add buttons for vouchers, loyalty and payment checks gated by flags in DiscountCardState,
 * then removable entries for what is already applied. Last comes a selected-promotions block,
 * drawn when promoSelectorState returns non-null. Each click becomes a CheckoutDialogAction
 * through one of the small on*Clicked handlers and goes to onAction. The lazily built sample
 * states come from getPreviewState, copied with one field swapped.
 */
package com.renmero.mobile.android.feature.checkout.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentCheck;
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentChecks;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutDialogAction;
import com.renmero.mobile.android.feature.checkout.domain.model.DiscountCardState;
import com.renmero.mobile.android.feature.checkout.ui.model.PaymentCheckUI;
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyCheckoutInfo;
import com.renmero.mobile.android.lib.promoselector.domain.analytics.AnalyticsData;
import com.renmero.mobile.android.lib.promoselector.model.SelectedPromotion;
import com.renmero.mobile.android.lib.promoselector.ui.SelectedPromotionsUiKt;
import com.renmero.mobile.android.lib.promoselector.ui.state.SelectedPromotionsUiState;
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.core.basket.domain.model.BasketItems;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotion;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionGroup;
import com.renmero.mobile.core.basket.domain.model.ToggleablePromotionSubgroup;

import java.time.OffsetDateTime;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DiscountSectionComposables {
    /**
     * Each value is built by its builder on the first getValue call and then kept. The derived
     * states further down call getPreviewState, so previewState is built first, whichever of them
     * is read first.
     */
    public static final Lazy voucherSectionState = LazyKt.lazy(DiscountSectionComposables::buildVoucherSection);
    public static final Lazy loyaltySectionState = LazyKt.lazy(DiscountSectionComposables::buildLoyaltyState);
    public static final Lazy chequeSectionState = LazyKt.lazy(DiscountSectionComposables::buildChequeState);
    public static final Lazy previewState = LazyKt.lazy(DiscountSectionComposables::buildPreviewState);
    public static final Lazy voucherPreviewState = LazyKt.lazy(DiscountSectionComposables::withVoucherSection);
    public static final Lazy loyaltyPreviewState = LazyKt.lazy(DiscountSectionComposables::withLoyaltySection);
    public static final Lazy paymentPreviewState = LazyKt.lazy(DiscountSectionComposables::withChequeSection);
    public static final Lazy emptyDiscountsPreviewState = LazyKt.lazy(DiscountSectionComposables::withEmptyDiscounts);
    public static final Lazy defaultPreviewState = LazyKt.lazy(DiscountSectionComposables::buildDefaultState);

    /**
     * Sample loyalty state carrying applied loyalty info whose card label and earned subtitle are
     * the same string.
     */
    public static DiscountCardState.LoyaltyState buildLoyaltyState() {
        return new DiscountCardState.LoyaltyState(true, new LoyaltyCheckoutInfo("Loyalty discount £10", "Loyalty discount £10"), false, null);
    }

    /**
     * Sample with one redeemed payment check holding a 10.0 and a 5.0 GBP amount, with its label
     * set on the PaymentCheckUI wrapper. The timestamp string ends in Z, and OffsetDateTime.parse
     * needs an offset.
     */
    public static DiscountCardState.PaymentChecksState buildChequeState() {
        return new DiscountCardState.PaymentChecksState(true, PaymentChecks.Companion.empty(), CollectionsKt.listOf(new PaymentCheckUI(new PaymentCheck("id", org.joda.money.Money.of(org.joda.money.CurrencyUnit.GBP, 10.0d), OffsetDateTime.parse("2024-04-23T18:25:43.511Z"), org.joda.money.Money.of(org.joda.money.CurrencyUnit.GBP, 5.0d)), "Bonus Cheque (£10)")));
    }

    /**
     * Two sample vouchers that differ in id, description and the trailing boolean, so the voucher
     * loop draws two entries.
     */
    public static DiscountCardState.VouchersState buildVoucherSection() {
        return new DiscountCardState.VouchersState(true, CollectionsKt.listOf(new VoucherDetails("id1", "Promo voucher", false), new VoucherDetails("id2", "Promo voucher2", true)));
    }

    // No promotion UI when nothing is selected and nothing can be toggled
    public static final SelectedPromotionsUiState promoSelectorState(List<SelectedPromotion> list, boolean hasToggleablePromotions) {
        if (list.isEmpty() && !hasToggleablePromotions) {
            return null;
        }
        // A non-empty list is enough even without toggleable promotions, and an empty list is
        // enough when hasToggleablePromotions is true. withEmptyDiscounts depends on the second
        // case.
        return new SelectedPromotionsUiState(list, hasToggleablePromotions);
    }

    /**
     * The Lazy field is untyped, so the cast matches what buildLoyaltyState returns. The other
     * getters follow the same pattern.
     */
    public static final DiscountCardState.LoyaltyState getLoyaltySectionState() {
        return (DiscountCardState.LoyaltyState) loyaltySectionState.getValue();
    }

    /**
     * Base sample: loyalty with no applied info, no vouchers, no payment checks, two selected
     * promotions and a basket with one toggleable promotion group. hasToggleablePromotions is
     * therefore true for it, and the promotion block shows.
     */
    public static DiscountCardState buildPreviewState() {
        return new DiscountCardState(new DiscountCardState.LoyaltyState(true, null, false, null), new DiscountCardState.VouchersState(true, CollectionsKt.emptyList()), new DiscountCardState.PaymentChecksState(true, PaymentChecks.Companion.empty(), CollectionsKt.emptyList()), CollectionsKt.listOf(new SelectedPromotion(PromotionType.SAVING, CollectionsKt.listOf("-10$ on order over 100$")), new SelectedPromotion(PromotionType.DELIVERY, CollectionsKt.listOf("5% discount on delivery"))), new BasketItems("region", CollectionsKt.listOf(new ToggleablePromotionGroup(1, PromotionType.LOYALTY, "title", null, CollectionsKt.listOf(new ToggleablePromotionSubgroup(0, false, CollectionsKt.listOf(new ToggleablePromotion("id", 0, "title", null, null, false)))), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.listOf(new ToggleablePromotion("id", 0, "title", null, null, false))))));
    }

    public static final DiscountCardState.VouchersState getVoucherSectionState() {
        return (DiscountCardState.VouchersState) voucherSectionState.getValue();
    }

    public static final DiscountCardState.PaymentChecksState getChequeSectionState() {
        return (DiscountCardState.PaymentChecksState) chequeSectionState.getValue();
    }

    public static final DiscountCardState getPreviewState() {
        return (DiscountCardState) previewState.getValue();
    }

    public static DiscountCardState withVoucherSection() {
        // Only the second field (vouchers) is replaced.
        DiscountCardState p = getPreviewState();
        return p.copy(p.getLoyalty(), getVoucherSectionState(), p.getPaymentChecks(), p.getSelectedPromotions(), p.getToggleablePromotions());
    }

    public static DiscountCardState withLoyaltySection() {
        // Only the first field (loyalty) is replaced.
        DiscountCardState p = getPreviewState();
        return p.copy(getLoyaltySectionState(), p.getVouchers(), p.getPaymentChecks(), p.getSelectedPromotions(), p.getToggleablePromotions());
    }

    public static DiscountCardState withChequeSection() {
        // Only the third field (payment checks) is replaced.
        DiscountCardState p = getPreviewState();
        return p.copy(p.getLoyalty(), p.getVouchers(), getChequeSectionState(), p.getSelectedPromotions(), p.getToggleablePromotions());
    }

    public static DiscountCardState withEmptyDiscounts() {
        // Only the selected promotions are replaced, with an empty list. The toggleable group
        // remains, so the promotion UI still shows.
        DiscountCardState p = getPreviewState();
        return p.copy(p.getLoyalty(), p.getVouchers(), p.getPaymentChecks(), CollectionsKt.emptyList(), p.getToggleablePromotions());
    }

    public static DiscountCardState buildDefaultState() {
        // Only the last field is replaced, with null. Toggleable promotions become absent and only
        // the selected promotions drive the promotion UI.
        DiscountCardState p = getPreviewState();
        return p.copy(p.getLoyalty(), p.getVouchers(), p.getPaymentChecks(), p.getSelectedPromotions(), null);
    }

    /**
     * Bit groups in changed are 6 for modifier, 48 for discountCardState, 384 for
     * standardAnalyticsData and 3072 for onAction. In defaults, 1 marks an omitted modifier and 8
     * an omitted onAction.
     */
    public static final void DiscountSection(
            r modifier,
            final DiscountCardState discountCardState,
            final AnalyticsData.StandardAnalyticsData standardAnalyticsData,
            Function1<? super CheckoutDialogAction, Unit> onAction,
            androidx.compose.runtime.r composer,
            final int changed,
            final int defaults) {
        int dirty = changed;
        discountCardState.getClass();
        standardAnalyticsData.getClass();
        androidx.compose.runtime.r restartGroup = composer.h(-1596200187);
        // Compose change flags for each parameter
        int modifierDefault = defaults & 1;
        // An omitted modifier gets both bits of its group (6) without any check, since its value
        // is replaced with r.M0 in the rendering branch.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartGroup.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of changed chooses between restartGroup.W and restartGroup.G for this
            // parameter, and the result sets 32 or 16. The analytics parameter does the same with
            // bit 512.
            dirty |= ((changed & 64) == 0 ? restartGroup.W(discountCardState) : restartGroup.G(discountCardState)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? restartGroup.W(standardAnalyticsData) : restartGroup.G(standardAnalyticsData)) ? 256 : 128;
        }
        int onActionDefault = defaults & 8;
        Function1<? super CheckoutDialogAction, Unit> resolvedOnAction;
        // An omitted onAction gets both bits of its group (3072). Its value is replaced by the
        // ignoreAction lambda inside the rendering branch.
        if (onActionDefault != 0) {
            dirty |= 3072;
            resolvedOnAction = onAction;
        } else if ((changed & 3072) == 0) {
            resolvedOnAction = onAction;
            dirty |= restartGroup.G(onAction) ? 2048 : 1024;
        } else {
            resolvedOnAction = onAction;
        }
        // Mask 1171 covers bit 0 and the lower bit of each group. The first argument is false only
        // for 2|16|128|1024 = 1170 with bit 0 clear. A defaulted group (6 or 3072) also reads as
        // its lower bit here, because the mask leaves out its upper bit.
        if (restartGroup.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (onActionDefault != 0) {
                // A lambda forwarding to ignoreAction is created only when restartGroup.E()
                // returns the a_5.a() marker, and that lambda is then passed to restartGroup.v.
                // Otherwise the object from E() is cast and used.
                Object rememberedOnAction = restartGroup.E();
                if (rememberedOnAction == androidx.compose.runtime.r.a_5.a()) {
                    rememberedOnAction = new Function1() {
                        @Override
                        public final Object invoke(Object action) {
                            return DiscountSectionComposables.ignoreAction((CheckoutDialogAction) action);
                        }
                    };
                    restartGroup.v(rememberedOnAction);
                }
                resolvedOnAction = (Function1) rememberedOnAction;
            }
            if (t.j()) {
                t.m(-1596200187, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.DiscountSection (DiscountSection.kt:45)");
            }
            // contentOnAction holds the resolved callback, so the content gets the ignoreAction
            // lambda when onAction was omitted.
            final Function1<? super CheckoutDialogAction, Unit> contentOnAction = resolvedOnAction;
            // The modifier goes through v6.a with the string "discount-section". The content
            // lambda casts its untyped arguments back to y, the composer type and Integer before
            // delegating to DiscountSectionContent.
            SaltBoxKt.SaltBox(v6.a(modifier, "discount-section"), false, false, null, androidx.compose.runtime.internal.p.d(-1555990410, true, (kotlin.jvm.functions.Function3) (columnScope, contentComposer, contentChanged) -> DiscountSectionContent(discountCardState, contentOnAction, standardAnalyticsData, (y) columnScope, (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), restartGroup, 54), restartGroup, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        // The restart lambda captures the resolved modifier and callback but the original changed
        // and defaults. Because defaults travel along, an omitted modifier is set to r.M0 again on
        // re-entry.
        final r restartModifier = modifier;
        s4 scopeUpdateScope = restartGroup.l();
        if (scopeUpdateScope != null) {
            final Function1<? super CheckoutDialogAction, Unit> restartOnAction = resolvedOnAction;
            scopeUpdateScope.a((nextComposer, nextChanged) -> DiscountSectionComposables.DiscountSectionPreview(restartModifier, discountCardState, standardAnalyticsData, restartOnAction, changed, defaults, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Default click handler: it throws NullPointerException for a null action and otherwise does
     * nothing.
     */
    public static final Unit ignoreAction(CheckoutDialogAction checkoutDialogAction) {
        checkoutDialogAction.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Re-entry used by the restart lambda. The Integer flags it receives are ignored, and changed
     * | 1 goes through w3.a instead.
     */
    public static Unit DiscountSectionPreview(r modifier, DiscountCardState discountCardState, AnalyticsData.StandardAnalyticsData standardAnalyticsData, Function1 onAction, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        DiscountSection(modifier, discountCardState, standardAnalyticsData, onAction, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws the section as a column in a fixed order: title, the three add buttons, applied
     * vouchers, applied loyalty, applied payment checks, then the promotion block.
     */
    public static Unit DiscountSectionContent(final DiscountCardState discountCardState, final Function1<? super CheckoutDialogAction, Unit> onAction, final AnalyticsData.StandardAnalyticsData standardAnalyticsData, y columnScope, androidx.compose.runtime.r composer, final int changed) {
        columnScope.getClass();
        // Only bits 0 and 16 are tested (17 = 16 + 1). The first argument is false only when bit
        // 16 is set and bit 0 is clear.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1555990410, changed, -1, "com.renmero.mobile.android.feature.checkout.ui.DiscountSection.<anonymous> (DiscountSection.kt:49)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The theme's item spacing feeds the column's vertical arrangement, which
            // measurePolicy takes on the next step.
            androidx.compose.foundation.layout.k.f verticalArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getItemSpacing());
            r.a modifierCompanion = r.M0;
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(verticalArrangement, androidx.compose.ui.c.a_5.k(), composer, 0);
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            r composedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, hashCode, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, composedModifier, nodeCompanion.n());
            k0 columnScopeInstance = k0.a_5;
            // Title text comes from ResourceIds.discountSectionTitle, is marked as a heading
            // through ModifierExtensions.heading$default and uses the theme's title typography.
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.discountSectionTitle, composer, 0), ModifierExtensions.heading$default(a4.h(modifierCompanion, 0.0F, 1, null), false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getTitle(), composer, 0, 0, 131068);
            // In every condition below, each branch, empty ones included, opens composer.X with
            // its own key and closes with composer.R. The group opened here is closed by the
            // composer.R() after the promotion block.
            composer.X(1290312978);
            // The add-voucher button depends on getSkipVoucherFetch() alone. It is the only add
            // button that passes a loading flag, the vouchers' own; the loyalty and payment-check
            // buttons pass false in that slot.
            if (discountCardState.getVouchers().getSkipVoucherFetch()) {
                composer.X(152659792);
                r voucherButtonModifier = a4.h(modifierCompanion, 0.0F, 1, null);
                String voucherLabel = androidx.compose.ui.res.h.c(ResourceIds.addVoucherButton, composer, 0);
                boolean voucherLoading = discountCardState.getVouchers().getLoading();
                ButtonStyle2 voucherStyle = ButtonStyle2.Secondary;
                androidx.compose.ui.graphics.painter.d voucherIcon = androidx.compose.ui.res.d.c(DrawableIds.voucherIcon, composer, 0);
                // The click lambda is rebuilt only when the check on onAction is true or
                // composer.E() returns the a_5.a() marker; otherwise the object from E() is
                // reused. Every click lambda below follows this pattern.
                boolean voucherChanged = composer.W(onAction);
                Object onAddVoucher = composer.E();
                if (voucherChanged || onAddVoucher == androidx.compose.runtime.r.a_5.a()) {
                    onAddVoucher = new Function0() {
                        @Override
                        public final Object invoke() {
                            return DiscountSectionComposables.onActionClicked(onAction);
                        }
                    };
                    composer.v(onAddVoucher);
                }
                SaltButtonKt.SaltButton(voucherStyle, (Function0) onAddVoucher, voucherButtonModifier, voucherLabel, null, null, null, voucherLoading, false, voucherIcon, null, composer, androidx.compose.ui.graphics.painter.d.g_3 << 27 | 0x186, 0, 1392);
                composer.R();
            } else {
                composer.X(153131240);
                composer.R();
            }
            // The loyalty add button depends on getCanRedeemNow() alone and passes the string
            // "loyalty-button" through v6.a. It shares DrawableIds.discountIcon with the
            // payment-check button.
            if (discountCardState.getLoyalty().getCanRedeemNow()) {
                composer.X(153215219);
                r loyaltyButtonModifier = v6.a(a4.h(modifierCompanion, 0.0F, 1, null), "loyalty-button");
                String loyaltyLabel = androidx.compose.ui.res.h.c(ResourceIds.addLoyaltyButton, composer, 0);
                ButtonStyle2 loyaltyStyle = ButtonStyle2.Secondary;
                androidx.compose.ui.graphics.painter.d loyaltyIcon = androidx.compose.ui.res.d.c(DrawableIds.discountIcon, composer, 0);
                boolean loyaltyChanged = composer.W(onAction);
                Object onAddLoyalty = composer.E();
                if (loyaltyChanged || onAddLoyalty == androidx.compose.runtime.r.a_5.a()) {
                    onAddLoyalty = new Function0() {
                        @Override
                        public final Object invoke() {
                            return DiscountSectionComposables.onLoyaltyClicked(onAction);
                        }
                    };
                    composer.v(onAddLoyalty);
                }
                SaltButtonKt.SaltButton(loyaltyStyle, (Function0) onAddLoyalty, loyaltyButtonModifier, loyaltyLabel, null, null, null, false, false, loyaltyIcon, null, composer, androidx.compose.ui.graphics.painter.d.g_3 << 27 | 0x186, 0, 1520);
                composer.R();
            } else {
                composer.X(153653032);
                composer.R();
            }
            // The payment-check add button depends on getCanShowRedeemedUI() alone and passes
            // "payment-check-button" through v6.a.
            if (discountCardState.getPaymentChecks().getCanShowRedeemedUI()) {
                composer.X(153753472);
                r paymentCheckButtonModifier = v6.a(a4.h(modifierCompanion, 0.0F, 1, null), "payment-check-button");
                String paymentCheckLabel = androidx.compose.ui.res.h.c(ResourceIds.addPaymentCheckButton, composer, 0);
                ButtonStyle2 paymentCheckStyle = ButtonStyle2.Secondary;
                androidx.compose.ui.graphics.painter.d paymentCheckIcon = androidx.compose.ui.res.d.c(DrawableIds.discountIcon, composer, 0);
                boolean paymentCheckChanged = composer.W(onAction);
                Object onAddPaymentCheck = composer.E();
                if (paymentCheckChanged || onAddPaymentCheck == androidx.compose.runtime.r.a_5.a()) {
                    onAddPaymentCheck = new Function0() {
                        @Override
                        public final Object invoke() {
                            return DiscountSectionComposables.onPaymentCheckClicked(onAction);
                        }
                    };
                    composer.v(onAddPaymentCheck);
                }
                SaltButtonKt.SaltButton(paymentCheckStyle, (Function0) onAddPaymentCheck, paymentCheckButtonModifier, paymentCheckLabel, null, null, null, false, false, paymentCheckIcon, null, composer, androidx.compose.ui.graphics.painter.d.g_3 << 27 | 0x186, 0, 1520);
                composer.R();
            } else {
                composer.X(154209544);
                composer.R();
            }
            composer.X(1290365283);
            // One AppliedButton per voucher, in list order, showing its description and its
            // removing flag. An empty list draws nothing.
            for (final VoucherDetails voucherDetails : discountCardState.getVouchers().getVoucherDetails()) {
                String description = voucherDetails.getDescription();
                boolean removingFromSummaryData = voucherDetails.getRemovingFromSummaryData();
                // The check also covers voucherDetails because the lambda captures that item.
                // Without it, a reused lambda could send RemoveVoucher for a voucher that once sat
                // at this position.
                boolean voucherChanged = composer.W(onAction) | composer.G(voucherDetails);
                Object onRemoveVoucher = composer.E();
                if (voucherChanged || onRemoveVoucher == androidx.compose.runtime.r.a_5.a()) {
                    onRemoveVoucher = new Function0() {
                        @Override
                        public final Object invoke() {
                            return DiscountSectionComposables.onVoucherClicked(onAction, voucherDetails);
                        }
                    };
                    composer.v(onRemoveVoucher);
                }
                AppliedButtonKt.AppliedButton(null, description, null, removingFromSummaryData, (Function0) onRemoveVoucher, composer, 0, 5);
            }
            composer.R();
            LoyaltyCheckoutInfo appliedLoyalty = discountCardState.getLoyalty().getAppliedLoyalty();
            // The applied-loyalty entry needs both non-null applied info and
            // getRedeemingEnabled(). It passes the card label as title and the earned subtitle as
            // subtitle, and its click sends RemoveLoyalty through onCompletionClicked.
            if (appliedLoyalty != null && discountCardState.getLoyalty().getRedeemingEnabled()) {
                composer.X(154633717);
                String title = appliedLoyalty.getCardLabel();
                String subtitle = appliedLoyalty.getEarnedSubtitle();
                boolean removingFromSummaryData2 = discountCardState.getLoyalty().getRemovingFromSummaryData();
                boolean loyaltyChanged = composer.W(onAction);
                Object onRemoveLoyalty = composer.E();
                if (loyaltyChanged || onRemoveLoyalty == androidx.compose.runtime.r.a_5.a()) {
                    onRemoveLoyalty = new Function0() {
                        @Override
                        public final Object invoke() {
                            return DiscountSectionComposables.onCompletionClicked(onAction);
                        }
                    };
                    composer.v(onRemoveLoyalty);
                }
                AppliedButtonKt.AppliedButton(null, title, subtitle, removingFromSummaryData2, (Function0) onRemoveLoyalty, composer, 0, 1);
                Unit unit = Unit.INSTANCE;
                composer.R();
            } else {
                composer.X(154633716);
                composer.R();
            }
            composer.X(1290389454);
            // One entry per redeemed payment check, showing its label. Unlike vouchers and
            // loyalty, its removing flag is always false here.
            for (final PaymentCheckUI paymentCheckUI : discountCardState.getPaymentChecks().getRedeemedUI()) {
                String label = paymentCheckUI.getLabel();
                boolean paymentCheckChanged = composer.W(onAction) | composer.G(paymentCheckUI);
                Object onRemovePaymentCheck = composer.E();
                if (paymentCheckChanged || onRemovePaymentCheck == androidx.compose.runtime.r.a_5.a()) {
                    onRemovePaymentCheck = new Function0() {
                        @Override
                        public final Object invoke() {
                            return DiscountSectionComposables.onChequeClicked(onAction, paymentCheckUI);
                        }
                    };
                    composer.v(onRemovePaymentCheck);
                }
                AppliedButtonKt.AppliedButton(null, label, null, false, (Function0) onRemovePaymentCheck, composer, 0, 13);
            }
            composer.R();
            List selectedPromotions = discountCardState.getSelectedPromotions();
            BasketItems toggleablePromotions = discountCardState.getToggleablePromotions();
            List groups;
            boolean hasToggleablePromotions;
            // True only when toggleablePromotions is non-null and its group list is non-null and
            // non-empty. The preview sample has one group, so it is true. buildDefaultState sets
            // the basket to null, so it is false and only the two selected promotions keep the
            // block visible.
            if (toggleablePromotions != null && (groups = toggleablePromotions.getPromotionGroups()) != null) {
                hasToggleablePromotions = !((Collection) groups).isEmpty();
            } else {
                hasToggleablePromotions = false;
            }
            SelectedPromotionsUiState promoSelectorState = promoSelectorState(selectedPromotions, hasToggleablePromotions);
            // A null state draws nothing but still opens and closes a key of its own.
            if (promoSelectorState == null) {
                composer.X(155470561);
                composer.R();
            } else {
                composer.X(155470562);
                // Both onAction and standardAnalyticsData are captured into the EditDiscounts
                // action, so both take part in the rebuild check.
                boolean promotionChanged = composer.W(onAction) | composer.G(standardAnalyticsData);
                Object onEditDiscounts = composer.E();
                if (promotionChanged || onEditDiscounts == androidx.compose.runtime.r.a_5.a()) {
                    onEditDiscounts = new Function0() {
                        @Override
                        public final Object invoke() {
                            return DiscountSectionComposables.onPromotionClicked(onAction, standardAnalyticsData);
                        }
                    };
                    composer.v(onEditDiscounts);
                }
                SelectedPromotionsUiKt.SelectedPromotionsUi(null, promoSelectorState, (Function0) onEditDiscounts, composer, SelectedPromotionsUiState.$stable << 3, 1);
                Unit unit2 = Unit.INSTANCE;
                composer.R();
            }
            Unit unit3 = Unit.INSTANCE;
            composer.R();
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
     * Removal handlers send the item to drop; this one wraps the clicked VoucherDetails in
     * RemoveVoucher. Each handler returns Unit, which serves as the result of the wrapping invoke.
     */
    public static final Unit onVoucherClicked(Function1 onAction, VoucherDetails voucherDetails) {
        onAction.invoke(new CheckoutDialogAction.RemoveVoucher(voucherDetails));
        return Unit.INSTANCE;
    }

    /**
     * Sends RemoveLoyalty for the applied-loyalty entry.
     */
    public static final Unit onCompletionClicked(Function1 onAction) {
        onAction.invoke(CheckoutDialogAction.RemoveLoyalty.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Sends AddLoyalty from the loyalty add button.
     */
    public static final Unit onLoyaltyClicked(Function1 onAction) {
        onAction.invoke(CheckoutDialogAction.AddLoyalty.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Sends AddPaymentCheck from the payment-check add button.
     */
    public static final Unit onPaymentCheckClicked(Function1 onAction) {
        onAction.invoke(CheckoutDialogAction.AddPaymentCheck.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Unwraps the PaymentCheck from its UI model, so RemovePaymentCheck carries the check itself
     * rather than the display label.
     */
    public static final Unit onChequeClicked(Function1 onAction, PaymentCheckUI paymentCheckUI) {
        onAction.invoke(new CheckoutDialogAction.RemovePaymentCheck(paymentCheckUI.getPaymentCheck()));
        return Unit.INSTANCE;
    }

    /**
     * Sends AddVoucher from the add-voucher button.
     */
    public static final Unit onActionClicked(Function1 onAction) {
        onAction.invoke(CheckoutDialogAction.AddVoucher.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Carries the section's standardAnalyticsData into EditDiscounts, so the receiver gets it with
     * the edit request.
     */
    public static final Unit onPromotionClicked(Function1 onAction, AnalyticsData.StandardAnalyticsData standardAnalyticsData) {
        onAction.invoke(new CheckoutDialogAction.EditDiscounts(standardAnalyticsData));
        return Unit.INSTANCE;
    }
}
