/*
 * Converts a DeliveryDto into a DeliverySlot and returns null when the DTO has no address. Missing
 * address strings become empty strings. The time window and the coordinates are built only when
 * both of their parts exist. Carrier, external-address and delivery-details DTOs are each passed
 * to one of three injected mappers, and only when they are non-null. The constructor sets those
 * mappers once and rejects null for any of them.
 */
package com.renmero.mobile.android.lib.order.details.data.mapper;

import com.google.android.gms.maps.model.LatLng;
import com.renmero.mobile.android.core.common.data.dto.CarrierDetailsDto;
import com.renmero.mobile.android.core.common.data.dto.DeliveryDetailsDto;
import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotSummaryMapper;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.lib.order.details.data.model.AddressDtoV2;
import com.renmero.mobile.android.lib.order.details.data.model.DeliveryDto;
import com.renmero.mobile.android.lib.order.details.data.model.SlotDtoV2;

import java.time.ZonedDateTime;
import java.util.Objects;
import javax.inject.Inject;

public final class OrderDetailsMapperImpl implements OrderDetailsMapper {

	public static final int MAPPER_FLAGS = SlotSummaryMapper.UNSET | SlotGroupMapper.UNSET | SlotInfoMapper.UNSET;

	/**
	 * Turns CarrierDetailsDto into CarrierInfo through toSlotInfo.
	 */
	public final SlotInfoMapper addressMapper;

	/**
	 * Turns ExternalAddressDto into ExternalAddress through toSlotGroup.
	 */
	public final SlotGroupMapper slotMapper;

	/**
	 * Turns DeliveryDetailsDto into DeliveryDetails through toSlotSummary.
	 */
	public final SlotSummaryMapper orderTrackingMapper;

	/**
	 * Each null-check message uses the field name, not the parameter name; for example, a null
	 * slotInfoMapper reports addressMapper.
	 */
	@Inject
	public OrderDetailsMapperImpl(SlotInfoMapper slotInfoMapper, SlotGroupMapper slot, SlotSummaryMapper orderTrackingMapper) {
		if (slotInfoMapper == null) {
			throw new NullPointerException("addressMapper is marked non-null but is null");
		}
		if (slot == null) {
			throw new NullPointerException("slotMapper is marked non-null but is null");
		}
		if (orderTrackingMapper == null) {
			throw new NullPointerException("orderTrackingMapper is marked non-null but is null");
		}
		this.addressMapper = slotInfoMapper;
		this.slotMapper = slot;
		this.orderTrackingMapper = orderTrackingMapper;
	}

	@Override public DeliverySlot map(DeliveryDto deliveryDto) {
		AddressDtoV2 idAddressDto;
		AddressDtoV2 streetAddressDto;
		AddressDtoV2 nameAddressDto;
		AddressDtoV2 addressDtoV2;
		if (deliveryDto == null) {
			throw new NullPointerException("deliveryDto is marked non-null but is null");
		}
		// With no address the whole slot is dropped, so callers must handle a null result even for
		// a non-null DTO.
		if (deliveryDto.getAddress() == null) {
			return null;
		}
		// Stays null unless the slot, its start and its end are all present; for example, a slot
		// with a start but a null end yields no window.
		com.renmero.mobile.android.core.util.time.TimeWindow timeWindow = null;
		SlotDtoV2 slot = deliveryDto.getSlot();
		if ((slot != null ? slot.getStart() : null) != null) {
			SlotDtoV2 slot2 = deliveryDto.getSlot();
			if ((slot2 != null ? slot2.getEnd() : null) != null) {
				SlotDtoV2 slot3 = deliveryDto.getSlot();
				// Each value comes from a fresh getter call. requireNonNull throws only if a later
				// read returns null after an earlier read did not.
				ZonedDateTime objRequireNonNull = Objects.requireNonNull(slot3 != null ? slot3.getStart() : null);
				SlotDtoV2 slot4 = deliveryDto.getSlot();
				timeWindow = new com.renmero.mobile.android.core.util.time.TimeWindow(objRequireNonNull, Objects.requireNonNull(slot4 != null ? slot4.getEnd() : null));
			}
		}
		String id;
		// Missing id, street address and name each fall back to an empty string, while
		// additionalInformation below stays null when absent.
		if ((idAddressDto = deliveryDto.getAddress()) == null || (id = idAddressDto.getId()) == null) {
			id = "";
		}
		String streetAddress;
		if ((streetAddressDto = deliveryDto.getAddress()) == null || (streetAddress = streetAddressDto.getAddress()) == null) {
			streetAddress = "";
		}
		String name;
		if ((nameAddressDto = deliveryDto.getAddress()) == null || (name = nameAddressDto.getName()) == null) {
			name = "";
		}
		String additionalInformation = (addressDtoV2 = deliveryDto.getAddress()) != null ? addressDtoV2.getAdditionalInformation() : null;
		// Coordinates are set only when latitude and longitude are both non-null; if either is
		// missing, latLng stays null.
		LatLng latLng = null;
		AddressDtoV2 latitudeAddressDto = deliveryDto.getAddress();
		Number latitude;
		if (latitudeAddressDto != null && (latitude = latitudeAddressDto.getLatitude()) != null) {
			AddressDtoV2 longitudeAddressDto = deliveryDto.getAddress();
			Number longitude;
			if (longitudeAddressDto != null && (longitude = longitudeAddressDto.getLongitude()) != null) {
				latLng = new LatLng(latitude.doubleValue(), longitude.doubleValue());
			}
		}
		// The DTO's delivery method goes into the address as well as into the slot below. The
		// other literal arguments are the same for every mapped address.
		DeliveryAddress deliveryAddress = new DeliveryAddress(id, streetAddress, name, additionalInformation, false, null, true, deliveryDto.getDeliveryMethod(), latLng, "");
		SlotDtoV2 slot5 = deliveryDto.getSlot();
		// Cutoff time and slot type become null when there is no slot, whether or not a time
		// window was built.
		ZonedDateTime cutoffDate = slot5 != null ? slot5.getCutoffTime() : null;
		DeliveryMethod deliveryMethod = deliveryDto.getDeliveryMethod();
		SlotDtoV2 slot6 = deliveryDto.getSlot();
		SlotType slotType = slot6 != null ? slot6.getSlotType() : null;
		CarrierDetailsDto carrierDetails = deliveryDto.getCarrierDetails();
		// No mapper is ever called with null, and each missing nested DTO becomes a null field on
		// the result.
		CarrierInfo carrierInfo = carrierDetails != null ? this.addressMapper.toSlotInfo(carrierDetails) : null;
		ExternalAddressDto externalAddressDto = deliveryDto.getExternalAddress();
		ExternalAddress externalAddress = externalAddressDto != null ? this.slotMapper.toSlotGroup(externalAddressDto) : null;
		DeliveryDetailsDto deliveryDetailsDto = deliveryDto.getDeliveryDetails();
		DeliveryDetails deliveryDetails = deliveryDetailsDto != null ? this.orderTrackingMapper.toSlotSummary(deliveryDetailsDto) : null;
		return new DeliverySlot(deliveryAddress, cutoffDate, timeWindow, deliveryMethod, slotType, carrierInfo, externalAddress, deliveryDetails);
	}
}
