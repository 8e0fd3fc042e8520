/*
 * Turns the delivery, loyalty and tax parts of a basket response into domain models for
 * BasketSummaryMapper. mapBasketSummary gathers the address, expiry, external address and carrier
 * details from a DeliveryDto and hands the slot details to toSlot. toSlot picks a standard or
 * on-demand DeliveryOption by slot type. Each injected mapper covers one nested DTO, and
 * mapBasketList is also what BasketModelMapper relies on for tax lines.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.TaxesTotalsDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDto;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper;
import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto;
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto;
import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto;
import com.renmero.mobile.android.core.common.data.dto.SlotDetailsDto;
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto;
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper;
import com.renmero.mobile.android.core.common.datamodel.loyalty.Loyalty;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.model.Tax;
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper;
import com.renmero.mobile.core.basket.data.datasource.network.dto.DeliveryDto;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BasketDataMapper implements BasketSummaryMapper {
    /**
     * Maps each of the three loyalty parts, null parts included.
     */
    public final LoyaltyMapper networkMapper;
    /**
     * Converts a standard slot's TimeWindowDto to a TimeWindow.
     */
    public final TimeRangeMapper timeWindowMapper;
    /**
     * Converts on-demand slot properties to a TimeValue.
     */
    public final ResultMapper onDemandMapper;
    /**
     * Maps the optional external address.
     */
    public final SlotGroupMapper slotMapper;
    /**
     * Maps optional carrier details to the CarrierInfo passed into the delivery option.
     */
    public final SlotInfoMapper pricingMapper;

    @Inject
    public BasketDataMapper(LoyaltyMapper networkMapper, TimeRangeMapper timeWindowMapper, ResultMapper onDemandMapper,
            SlotGroupMapper slotMapper, SlotInfoMapper pricingMapper) {
        this.networkMapper = networkMapper;
        this.timeWindowMapper = timeWindowMapper;
        this.onDemandMapper = onDemandMapper;
        this.slotMapper = slotMapper;
        this.pricingMapper = pricingMapper;
    }

    @Override
    public Fulfillment mapBasketSummary(DeliveryDto delivery) {
        // A null delivery maps to null; otherwise the address and slot details are dereferenced
        // directly, so both must be present.
        if (delivery != null) {
            String addressId = delivery.getAddress().getAddressId();
            String addressNickname = delivery.getAddress().getAddressNickname();
            ZonedDateTime expiryTime = delivery.getExpiryTime();
            ExternalAddressDto externalAddressDto = delivery.getExternalAddress();
            ExternalAddress externalAddress = externalAddressDto != null ? slotMapper.toSlotGroup(externalAddressDto) : null;
            SlotDetailsDto slotDetails = delivery.getSlotDetails();
            DeliveryMethod deliveryMethod = delivery.getDeliveryMethod();
            CarrierDetailsDto carrierDetails = delivery.getCarrierDetails();
            CarrierInfo pricing = carrierDetails != null ? pricingMapper.toSlotInfo(carrierDetails) : null;
            // A missing price-changed flag counts as false.
            Boolean deliveryPriceChanged = delivery.getDeliveryPriceChanged();
            DeliveryOption slot = toSlot(slotDetails, deliveryMethod, pricing,
                    deliveryPriceChanged != null ? deliveryPriceChanged.booleanValue() : false);
            // The argument order puts the external address before the expiry time.
            return new Fulfillment(addressId, addressNickname, externalAddress, expiryTime, slot);
        }
        return null;
    }

    @Override
    public Loyalty mapLoyaltyPoints(LoyaltyDto source) {
        // Always returns a Loyalty: with a null source, each of the three parts is mapped from
        // null.
        return new Loyalty(networkMapper.mapNullableLoyalty(source != null ? source.getRedeemed() : null),
                networkMapper.mapNullableLoyalty(source != null ? source.getEarnings() : null),
                networkMapper.mapNullableLoyalty(source != null ? source.getTotalRedeemed() : null));
    }

    @Override
    public List mapBasketList(TaxesTotalsDto list) {
        // Null totals or a null tax list give an empty list; otherwise the result has one Tax per
        // TaxDto, in order, with amount, rate and display name.
        if (list != null) {
            List taxes = list.getTaxes();
            if (taxes != null) {
                Iterable iterable = (Iterable) taxes;
                // collectionSizeOrDefault presizes to the list's size and falls back to 10 only
                // for a non-Collection iterable.
                ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (TaxDto tax : (Iterable<TaxDto>) iterable) {
                    result.add(new Tax(tax.getAmount(), tax.getTaxRate(), tax.getDisplayName()));
                }
                return result;
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Chooses the DeliveryOption subtype from slotType. Standard slots need a slot window and keep
     * the delivery method, while on-demand slots need on-demand properties and drop the method.
     * When the needed part is absent, or the type is neither, the branch calls tk.a or si.a and
     * then returns null.
     */
    public final DeliveryOption toSlot(SlotDetailsDto slot, DeliveryMethod method, CarrierInfo pricing, boolean changed) {
        SlotType slotType = slot.getSlotType();
        switch (slotType) {
            case STANDARD:
                {
                    TimeRangeMapper timeWindowMapper = this.timeWindowMapper;
                    TimeWindowDto slotWindow = slot.getSlotWindow();
                    if (slotWindow != null) {
                        TimeWindow timeWindow = timeWindowMapper.toTimeRange(slotWindow);
                        return new DeliveryOption.StandardOption(method, pricing, changed, timeWindow);
                    }
                    tk.a("TimeWindow for Standard slots cannot be null!");
                    return null;
                }
            case ON_DEMAND:
                {
                    ResultMapper onDemandMapper = this.onDemandMapper;
                    OnDemandPropertiesDto onDemandProperties = slot.getOnDemandProperties();
                    if (onDemandProperties != null) {
                        TimeValue onDemandWindow = onDemandMapper.toResult(onDemandProperties);
                        // The argument order differs from StandardOption: changed comes first and
                        // pricing last.
                        return new DeliveryOption.OnDemandOption(changed, onDemandWindow, pricing);
                    }
                    tk.a("OnDemandProperties for OnDemand slots cannot be null!");
                    return null;
                }
            default:
                si.a();
                return null;
        }
    }
}
