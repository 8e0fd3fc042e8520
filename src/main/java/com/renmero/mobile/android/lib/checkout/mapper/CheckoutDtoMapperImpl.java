package com.renmero.mobile.android.lib.checkout.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ChargeDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderDetailsProductDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.UnavailableItemDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.VoucherDto;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotSummaryMapper;
import com.renmero.mobile.android.core.common.domain.OrderTotals;
import com.renmero.mobile.android.core.common.domain.TaxModeMapper;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.basket.ProductItemsPerGroup;
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.PaymentMethodDto;
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData;
import com.renmero.mobile.android.core.common.ui.payment.PspWeb3DSChallenge;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryDto;
import com.renmero.mobile.android.lib.checkout.data.CartCheckoutSummaryV2Dto;
import com.renmero.mobile.android.lib.checkout.data.CheckoutBraintreeDto;
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto;
import com.renmero.mobile.android.lib.checkout.data.ConsentDataDto;
import com.renmero.mobile.android.lib.checkout.data.PaymentMethodUpdateDto;
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto;
import com.renmero.mobile.android.lib.checkout.data.RequestPaymentCheckDto;
import com.renmero.mobile.android.lib.checkout.data.SelectedPaymentMethodGroupDto;
import com.renmero.mobile.android.lib.checkout.data.ShippingGroupTypeDto;
import com.renmero.mobile.android.lib.checkout.data.TermsAndConditionsDto;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions;
import com.renmero.mobile.android.lib.checkout.domain.model.Consent;
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions;
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup;
import com.renmero.mobile.android.lib.checkout.model.payment.CheckoutDto;
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper;
import com.renmero.mobile.android.lib.loyalty.data.converter.LoyaltyConverter;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper;
import com.renmero.mobile.android.lib.payment.mapper.PaymentsMapper;
import com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper;
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartCheckoutRestrictionsDto;
import com.renmero.mobile.core.basket.data.datasource.network.dto.SummaryCartItemGroupDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

/**
 * Builds the checkout requests and maps the checkout responses. The PSP session, the unavailable
 * items and the parts of a placed order go through the injected mappers.
 */
public final class CheckoutDtoMapperImpl implements CheckoutDtoMapper {

    public final PaymentMapper pspSessionMapper;
    public final UnavailableItemDtoMapper unavailableItemMapper;

    public final PriceListMapper summaryMapper;
    public final CheckoutItemsMapper groupSummaryMapper;
    public final OrderPriceMapper taxMapper;
    public final LoyaltyConverter loyaltyConverter;
    public final CheckoutMapper billingAddressMapper;
    public final OrderItemMapper orderItemMapper;
    public final PaymentsMapper paymentsMapper;
    public final OrderStatusMapper collectionPointMapper;
    public final SlotGroupMapper externalAddressMapper;
    public final SlotInfoMapper carrierMapper;
    public final SlotSummaryMapper deliveryDetailsMapper;

    @Inject
    public CheckoutDtoMapperImpl(PaymentMapper pspSessionMapper, UnavailableItemDtoMapper unavailableItemMapper,
            PriceListMapper summaryMapper, CheckoutItemsMapper groupSummaryMapper, OrderPriceMapper taxMapper,
            LoyaltyConverter loyaltyConverter, CheckoutMapper billingAddressMapper, OrderItemMapper orderItemMapper,
            PaymentsMapper paymentsMapper, OrderStatusMapper collectionPointMapper,
            SlotGroupMapper externalAddressMapper, SlotInfoMapper carrierMapper,
            SlotSummaryMapper deliveryDetailsMapper) {
        this.pspSessionMapper = pspSessionMapper;
        this.unavailableItemMapper = unavailableItemMapper;
        this.summaryMapper = summaryMapper;
        this.groupSummaryMapper = groupSummaryMapper;
        this.taxMapper = taxMapper;
        this.loyaltyConverter = loyaltyConverter;
        this.billingAddressMapper = billingAddressMapper;
        this.orderItemMapper = orderItemMapper;
        this.paymentsMapper = paymentsMapper;
        this.collectionPointMapper = collectionPointMapper;
        this.externalAddressMapper = externalAddressMapper;
        this.carrierMapper = carrierMapper;
        this.deliveryDetailsMapper = deliveryDetailsMapper;
    }

    /**
     * The place-order request: the payment method (nonce as instrument, group, type, save flag and
     * financing provider), the payment check ids and the billing address. The device data has no
     * field in the request.
     */
    @Override
    public CheckoutDto checkoutRequest(String paymentMethodGroupId, List paymentCheckIds, boolean toSave,
            String paymentType, String financingProviderId, String nonce, String deviceData,
            String billingAddressId) {
        PaymentMethodDto paymentMethod = new PaymentMethodDto(nonce, toSave, paymentType, paymentMethodGroupId,
                new PaymentMethodDto.InstallmentsOptionsDto(null, financingProviderId));
        return new CheckoutDto(null, paymentMethod, (List<String>) paymentCheckIds, billingAddressId);
    }

    /** The quick-add request: its slot and cart, and the billing address. */
    @Override
    public CheckoutDto mapPaymentMethod(String slotId, String cartId, String billingAddressId) {
        return new CheckoutDto(new CheckoutDto.QuickAddDto(slotId, cartId), null, null, billingAddressId);
    }

    @Override
    public ShippingGroupTypeDto mapPaymentRequest(String type) {
        return new ShippingGroupTypeDto(type);
    }

    @Override
    public CheckoutResult.BraintreeInfo mapCheckoutResult(CheckoutBraintreeDto dto) {
        return new CheckoutResult.BraintreeInfo(dto.getParameterToken(), pspSessionMapper.map(dto.getPspSession()));
    }

    /**
     * The placed order. editingOrder is the order's edit flag; lastAdjustments (the confirmation
     * last-adjustments flag) goes to the payment methods as PaymentsMapper's flag. The summary per
     * group and the aggregated payments are the lists that the confirmation's summary widget reads
     * (SummaryPerGroup, AggregatedPayment).
     */
    @Override
    public CheckoutResult.Complete mapCheckoutModel(CheckoutCompleteDto dto, boolean editingOrder,
            boolean lastAdjustments) {
        Taxation taxation = TaxModeMapper.toTaxMode(dto.getTotalPriceTaxation());
        TaxationMoney totalPrice = new TaxationMoney(dto.getTotalPrice(), taxation);
        List<ProductItem> items = new ArrayList<>();
        for (OrderDetailsProductDto product : dto.getProducts()) {
            if (product.getProductInfo() != null) {
                items.add(orderItemMapper.mapItem(product.getProductInfo(), null, dto.getMissedPromotions()));
            }
        }
        List<OrderTotals> charges = null;
        OrderTotals carrierBag = null;
        if (dto.getCharges() != null) {
            charges = new ArrayList<>();
            for (ChargeDto charge : dto.getCharges()) {
                OrderTotals total = new OrderTotals(OrderTotals.Type.fromValue(charge.getType()), charge.getAmount());
                charges.add(total);
                if (carrierBag == null && total.getType() == OrderTotals.Type.CarrierBag) {
                    carrierBag = total;
                }
            }
        }
        List<Voucher> vouchers = new ArrayList<>();
        if (dto.getVouchers() != null) {
            for (VoucherDto voucher : dto.getVouchers()) {
                if (voucher.getId() != null) {
                    vouchers.add(new Voucher(voucher.getId(), true, voucher.getAmount()));
                }
            }
        }
        return new CheckoutResult.Complete(dto.getOrderId(), dto.getCutoffDate(), totalPrice,
                dto.getItemPriceAfterPromos(), summaryMapper.mapList(dto.getSummaryDto().getLines()),
                groupSummaryMapper.mapBasketItems(dto.getGrouping() != null
                        ? dto.getGrouping().getTotalsWithSummaryGroups() : null, taxation),
                summaryMapper.mapList(dto.getSummaryDto().getSplit()),
                dto.getLoyalty() != null ? loyaltyConverter.mapLoyaltyInfo(dto.getLoyalty()) : null,
                mapDelta(dto.getDelta(), totalPrice, items), dto.getDeliveryPass(),
                taxMapper.toDomainPrice(dto.getFinalPrice(), dto.getTaxesTotals()), editingOrder, carrierBag, null,
                charges, vouchers, dto.isEditable(), dto.isEditRestrictedDueToPendingPayment(),
                mapDeliveryInfo(dto.getDelivery()),
                dto.getBillingAddressDetails() != null ? billingAddressMapper.toDomain(dto.getBillingAddressDetails()) : null,
                mapItemsPerGroup(dto.getGrouping() != null ? dto.getGrouping().getItemGroups() : null, items),
                paymentsMapper.mapCard(dto.getMultiPaymentInfo()),
                paymentsMapper.mapCardsWithFlag(dto.getMultiPaymentInfo(), lastAdjustments), dto.isSeasonalSlot(),
                paymentsMapper.mapCards(dto.getMultiPaymentInfo()));
    }

    /**
     * An order edit's change: the order's items among the updated products (by retailer product
     * id), the new total, the redeemed loyalty and the tax. Without a delta the change is the
     * whole order's total with no items.
     */
    private CheckoutResult.Complete.Delta mapDelta(CheckoutCompleteDto.DeltaDto delta, TaxationMoney totalPrice,
            List<ProductItem> items) {
        if (delta == null) {
            return new CheckoutResult.Complete.Delta(CollectionsKt.emptyList(), totalPrice.getMoney(), null, null);
        }
        List<String> updatedIds = new ArrayList<>();
        if (delta.getUpdatedProducts() != null) {
            for (CheckoutCompleteDto.ProductDto product : delta.getUpdatedProducts()) {
                updatedIds.add(product.getRetailerProductId());
            }
        }
        List<ProductItem> updated = new ArrayList<>();
        for (ProductItem item : items) {
            if (updatedIds.contains(item.getRetailerProductId())) {
                updated.add(item);
            }
        }
        return new CheckoutResult.Complete.Delta(updated, delta.getUpdatedOrderTotal(),
                delta.getLoyalty() != null ? delta.getLoyalty().getRedeemedLoyalty() : null, delta.getTaxAmount());
    }

    /** The order's items in their groups (by retailer product id); without grouping, one unnamed group. */
    private List<ProductItemsPerGroup> mapItemsPerGroup(List<SummaryCartItemGroupDto> groups, List<ProductItem> items) {
        if (groups == null) {
            return CollectionsKt.listOf(new ProductItemsPerGroup(null, items));
        }
        List<ProductItemsPerGroup> result = new ArrayList<>();
        for (SummaryCartItemGroupDto group : groups) {
            List<ProductItem> groupItems = new ArrayList<>();
            for (ProductItem item : items) {
                if (group.getItems().contains(item.getRetailerProductId())) {
                    groupItems.add(item);
                }
            }
            result.add(new ProductItemsPerGroup(group.getGroupName(), groupItems));
        }
        return result;
    }

    /**
     * The delivery as the confirmation shows it: null without a slot type, both times, the address
     * nickname or its details. Additional info becomes "" when absent.
     */
    private CheckedOutDeliveryInfo mapDeliveryInfo(CheckoutCompleteDto.DeliveryDto delivery) {
        CheckoutCompleteDto.AddressDto address = delivery.getAddress();
        String name = address != null ? address.getAddressNickname() : null;
        String line = address != null ? address.getDetails() : null;
        if (delivery.getSlotType() == null || delivery.getStartTime() == null || delivery.getEndTime() == null
                || name == null || line == null) {
            return null;
        }
        String info = address.getAdditionalInfo();
        return new CheckedOutDeliveryInfo(name, info != null ? info : "", line,
                collectionPointMapper.toDomainStatus(delivery.getCollectionPointDetails()),
                new TimeWindow(delivery.getStartTime(), delivery.getEndTime()), delivery.getDeliveryMethod(),
                delivery.getSlotType(),
                delivery.getExternalAddress() != null ? externalAddressMapper.toSlotGroup(delivery.getExternalAddress()) : null,
                delivery.getCarrierDetails() != null ? carrierMapper.toSlotInfo(delivery.getCarrierDetails()) : null,
                delivery.getDeliveryDetails() != null
                        ? deliveryDetailsMapper.toSlotSummary(delivery.getDeliveryDetails()) : null);
    }

    /** Not written yet: the summary needs mappers for most of its 30 fields. */
    @Override
    public CheckoutSummaryData mapCheckoutDetails(CartCheckoutSummaryDto checkoutSummaryDto) {
        throw new UnsupportedOperationException("mapCheckoutDetails(CartCheckoutSummaryDto) is not written yet");
    }

    @Override
    public CheckoutSummaryData mapCheckoutDetails(CartCheckoutSummaryV2Dto checkoutSummaryDto) {
        throw new UnsupportedOperationException("mapCheckoutDetails(CartCheckoutSummaryV2Dto) is not written yet");
    }

    /** Consents without content are dropped; a consent has a link only when both its text and target are given. */
    @Override
    public ExtendedTermsAndConditions mapDeliveryTime(TermsAndConditionsDto termsAndConditionsDto) {
        List<Consent> consents = new ArrayList<>();
        for (ConsentDataDto consent : termsAndConditionsDto.getTermsAndConditions()) {
            if (consent.hasContent()) {
                Consent.Link link = consent.getLinkText() != null && consent.getLink() != null
                        ? new Consent.Link(consent.getLinkText(), consent.getLink()) : null;
                consents.add(new Consent(consent.getPreLinkText(), link, consent.getPostLinkText()));
            }
        }
        return new ExtendedTermsAndConditions(termsAndConditionsDto.getGdprPrivacyPolicyUrl(), consents);
    }

    @Override
    public CheckoutRestrictions mapPaymentCard(CartCheckoutRestrictionsDto restrictions) {
        List<Object> items = new ArrayList<>();
        for (UnavailableItemDto item : restrictions.getUnavailableItems()) {
            items.add(unavailableItemMapper.mapUnavailableItem(item));
        }
        return new CheckoutRestrictions(items, restrictions.getCartSplitRequired());
    }

    @Override
    public CheckoutResult mapAddress(PspWeb3DSChallengeRequestedDto dto) {
        return new CheckoutResult.PspWeb3DSChallenge(new PspWeb3DSChallenge(dto.getPsp(), dto.getPspWebUrl(),
                dto.getSuccessRedirect(), dto.getSuccessParam(), dto.getErrorRedirect(), dto.getCancelledRedirect()));
    }

    /** The payment check to request; none without an id. */
    @Override
    public List mapErrorCodes(String code) {
        return code != null ? CollectionsKt.listOf(new RequestPaymentCheckDto(code)) : CollectionsKt.emptyList();
    }

    @Override
    public PaymentMethodUpdateDto mapCheckoutModel(SelectedPaymentMethodGroup checkoutModel) {
        return new PaymentMethodUpdateDto(new SelectedPaymentMethodGroupDto(checkoutModel.getPaymentMethodGroupId(),
                checkoutModel.getFinancingProviderId()));
    }
}
