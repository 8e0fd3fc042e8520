/*
 * Converts network proposition DTOs into SupportedProposition domain objects, giving each one a
 * string id. mapSlots handles the basic DTO list and leaves slot data and availability null.
 * mapSlotsDetailed handles the V2 list and also maps slot data through mapSlotInfo and
 * mapAddressDetail, which hand on-demand properties to the injected ResultMapper. Both list
 * mappers keep input order and size, and they fall back to buildSlotId when a DTO has no
 * proposition UUID.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto;
import com.renmero.mobile.android.core.common.data.dto.TimeWindowDto;
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.PropositionDetailsDto;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SlotDataDetailsDto;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SlotDataDto;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SupportedPropositionDto;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SupportedPropositionV2Dto;
import com.renmero.mobile.android.lib.address.domain.model.AddressLocale;
import com.renmero.mobile.android.lib.address.domain.model.PropositionType;
import com.renmero.mobile.android.lib.address.domain.model.SlotData;
import com.renmero.mobile.android.lib.address.domain.model.SlotDataDetails;
import com.renmero.mobile.android.lib.address.domain.model.SlotDataStatus;
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class SlotDtoMapper
{
  public final ResultMapper baseMapper;

  @Inject
  public SlotDtoMapper(ResultMapper baseMapper) {
    this.baseMapper = baseMapper;
  }

  /**
   * Builds a fallback id from the type and method names, e.g. SCHEDULED and HOME_DELIVERY give
   * "SCHEDULED_HOME_DELIVERY". Both arguments must be non-null, and two propositions with the same
   * type and method get the same id.
   */
  public final String buildSlotId(DeliveryMethod deliveryMethod, PropositionType propositionType) {
    return propositionType.name() + '_' + deliveryMethod.name();
  }

  public final List mapSlots(List dtoList) {
    // The list is presized to the input's size when it is a Collection, else to 10.
    Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) dtoList, 10)));
    Iterator iterator = dtoList.iterator();

    while(iterator.hasNext()) {
      SupportedPropositionDto it = (SupportedPropositionDto)iterator.next();
      UUID deliveryPropositionId = it.getDeliveryPropositionId();
      String propositionId = deliveryPropositionId != null ? deliveryPropositionId.toString() : null;
      // A UUID id is used in its string form; only when it is absent is the type-and-method id
      // built.
      if (propositionId == null) {
        propositionId = buildSlotId(it.getDeliveryMethod(), it.getPropositionType());
      }
      PropositionType propositionType = it.getPropositionType();
      DeliveryMethod deliveryMethod = it.getDeliveryMethod();
      boolean isDefault = it.isDefault();
      AddressLocale details = null;
      PropositionDetailsDto detailsDto = it.getDetails();
      if (detailsDto != null) {
        // The DTO's alternative name is not carried into AddressLocale, and a missing details DTO
        // leaves details null.
        details = new AddressLocale(
                detailsDto.getName(),
                detailsDto.getShortDescription(),
                detailsDto.getIconUrl(),
                detailsDto.getDarkIconUrl(),
                detailsDto.getIconDescription()
        );
      }

      // Slot data and availability are passed as null because the basic DTO has neither.
      destination.add(
              new SupportedProposition(propositionId,
              propositionType,
              deliveryMethod,
              isDefault,
              details,
                      (SlotData)null,
                      (Boolean)null)
      );
    }

    return (List)destination;
  }

  /**
   * The status is copied as is; details are mapped only when the DTO has data, otherwise they are
   * null.
   */
  public final SlotData mapSlotInfo(SlotDataDto dto) {
    SlotDataStatus status = dto.getStatus();
    SlotDataDetailsDto data = dto.getData();
    SlotDataDetails details = data != null ? this.mapAddressDetail(data) : null;
    return new SlotData(status, details);
  }

  public final SlotDataDetails mapAddressDetail(SlotDataDetailsDto dto) {
    SlotType type = dto.getType();
    TimeWindowDto slotWindow = dto.getSlotWindow();
    // A missing slot window or on-demand block each maps to null on its own, and attributes are
    // passed on without mapping.
    TimeWindow timeWindow = slotWindow != null ? new TimeWindow(slotWindow.getStartTime(), slotWindow.getEndTime()) : null;
    OnDemandPropertiesDto onDemandProperties = dto.getOnDemandProperties();
    TimeValue onDemandValue = onDemandProperties != null ? this.baseMapper.toResult(onDemandProperties) : null;
    List attributes = dto.getAttributes();
    return new SlotDataDetails(type, timeWindow, onDemandValue, attributes);
  }

  /**
   * Follows the same per-item rules as mapSlots, and adds the slot data and the availability flag
   * from the V2 DTO.
   */
  public final List mapSlotsDetailed(List dtoList) {
    Collection destination = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) dtoList, 10)));
    Iterator iterator = dtoList.iterator();

    while(iterator.hasNext()) {
      SupportedPropositionV2Dto it = (SupportedPropositionV2Dto)iterator.next();
      UUID deliveryPropositionId = it.getDeliveryPropositionId();
      String propositionId = deliveryPropositionId != null ? deliveryPropositionId.toString() : null;
      if (propositionId == null) {
        propositionId = this.buildSlotId(it.getDeliveryMethod(), it.getPropositionType());
      }
      PropositionType propositionType = it.getPropositionType();
      DeliveryMethod deliveryMethod = it.getDeliveryMethod();
      boolean isDefault = it.isDefault();
      AddressLocale details = null;
      PropositionDetailsDto detailsDto = it.getDetails();
      if (detailsDto != null) {
        details = new AddressLocale(
                detailsDto.getName(),
                detailsDto.getShortDescription(),
                detailsDto.getIconUrl(),
                detailsDto.getDarkIconUrl(),
                detailsDto.getIconDescription()
        );
      }

      // Slot data stays null when the DTO has none, so consumers of the result must handle a null
      // slot.
      SlotData slotData = null;
      SlotDataDto slotDataDto = it.getSlotData();
      if (slotDataDto != null) {
        slotData = this.mapSlotInfo(slotDataDto);
      }

      destination.add(
              new SupportedProposition(propositionId,
              propositionType,
              deliveryMethod,
              isDefault,
              details,
                      slotData,
              it.isPropositionAvailable())
      );
    }


    return (List)destination;
  }
}
