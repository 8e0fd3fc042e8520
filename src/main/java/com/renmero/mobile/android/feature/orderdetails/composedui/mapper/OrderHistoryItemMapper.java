/*
 * Builds the order history card for home delivery orders. The title, subtitle and header come from
 * OrderDetailsMapper2.buildCardContent, and the address line from its buildAddressSummary. The
 * delivery detail lines come from the slot's delivery details, mapped by
 * DeliveryOptionsModalMapper and then fitted into resource templates. The tracking part is built
 * by OrderUiModelMapper. Each optional line is null when its source value is missing.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails;
import com.renmero.mobile.android.core.common.ui.model.HeaderModel;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderUiModelMapper;
import com.renmero.mobile.android.lib.order.history.ui.model.OrderDeliveryUiModel;
import com.renmero.mobile.android.lib.slot.mapper.DeliveryOptionsModalMapper;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel;

import kotlin.Triple;

public final class OrderHistoryItemMapper implements com.renmero.mobile.android.lib.order.history.ui.mapper.OrderHistoryItemMapper {
    public final DeliveryOptionsModalMapper slotMapper;
    public final OrderDetailsMapper2 orderDetailsMapper;
    public final OrderUiModelMapper detailsItemMapper;
    public final Resources resources;

    @javax.inject.Inject
    public OrderHistoryItemMapper(DeliveryOptionsModalMapper slotMapper, OrderDetailsMapper2 orderDetailsMapper, OrderUiModelMapper detailsItemMapper, Resources resources) {
        this.slotMapper = slotMapper;
        this.orderDetailsMapper = orderDetailsMapper;
        this.detailsItemMapper = detailsItemMapper;
        this.resources = resources;
    }

    /**
     * Gives null for an order with no slot, no slot address, or a delivery method other than
     * HOME_DELIVERY. The subtitle is passed both as toString text and as
     * CharSequenceUnwrapper.toPlainString. The flag z is handed unchanged to toOrderUiModel
     * together with the order and delivery tracking.
     */
    @Override
    @Nullable
    public OrderDeliveryUiModel mapToHistoryItem(@NonNull OrderDetails2 orderDetails, boolean z) {
        PlacedOrder placedOrder = orderDetails.getPlacedOrder();
        DeliverySlot deliverySlot = placedOrder.getDeliverySlot();
        DeliveryAddress deliveryAddress;
        DeliveryMethod deliveryMethod;
        if (deliverySlot != null && (deliveryAddress = deliverySlot.getAddress()) != null) {
            deliveryMethod = deliveryAddress.getDeliveryMethod();
        } else {
            deliveryMethod = null;
        }
        if (deliveryMethod == DeliveryMethod.HOME_DELIVERY) {
            Triple<String, CharSequence, HeaderModel> buildCardContent = this.orderDetailsMapper.buildCardContent(placedOrder);
            String title = buildCardContent.component1();
            CharSequence subtitle = buildCardContent.component2();
            HeaderModel headerModel = buildCardContent.component3();
            DeliverySlot deliverySlot2 = placedOrder.getDeliverySlot();
            DeliveryDetails deliveryDetails;
            // Slot details are mapped only when the slot has delivery details. A null model makes
            // all four detail lines below null.
            DeliveryDetailsUiModel mapSlotToUiModel = (deliverySlot2 == null || (deliveryDetails = deliverySlot2.getDeliveryDetails()) == null) ? null : this.slotMapper.mapSlotToUiModel(deliveryDetails);
            // formatSlotDate yields the drop-off option, formatSlotTime the entry instruction,
            // formatSlotLabel the additional information and formatSlotNotes the delivery asset.
            // Their argument positions must match the OrderDeliveryUiModel constructor.
            return new OrderDeliveryUiModel(title.toString(), headerModel, subtitle != null ? subtitle.toString() : null, subtitle != null ? CharSequenceUnwrapper.toPlainString(subtitle) : null, formatDeliveryAddress(placedOrder), formatSlotDate(mapSlotToUiModel), formatSlotTime(mapSlotToUiModel), formatSlotLabel(mapSlotToUiModel), formatSlotNotes(mapSlotToUiModel), this.detailsItemMapper.toOrderUiModel(orderDetails.getPlacedOrder().getOrderTracking(), z, orderDetails.getPlacedOrder().getDeliveryTracking()));
        }
        return null;
    }

    /**
     * The summary is placed into the addressFormat template. The result is null when there is no
     * summary.
     */
    public final String formatDeliveryAddress(PlacedOrder placedOrder) {
        CharSequence buildAddressSummary = this.orderDetailsMapper.buildAddressSummary(placedOrder);
        if (buildAddressSummary == null) {
            return null;
        }
        return this.resources.getString(ResourceIds.addressFormat, buildAddressSummary.toString());
    }

    /**
     * Formats the entry instruction in the entryInstructionFormat template. Returns null for a
     * missing model or instruction.
     */
    public final String formatSlotTime(DeliveryDetailsUiModel slot) {
        String entryInstruction;
        if (slot == null || (entryInstruction = slot.getEntryInstruction()) == null) {
            return null;
        }
        return this.resources.getString(ResourceIds.entryInstructionFormat, entryInstruction);
    }

    /**
     * The template id comes from the model itself, so each slot picks its own label template. The
     * text and the id must both be present, or the result is null.
     */
    public final String formatSlotLabel(DeliveryDetailsUiModel slot) {
        String additionalInformation;
        Integer additionalInformationLabelRes;
        String labelText;
        return (slot == null || (additionalInformation = slot.getAdditionalInformation()) == null || (additionalInformationLabelRes = slot.getAdditionalInformationLabelRes()) == null || (labelText = this.resources.getString(additionalInformationLabelRes.intValue(), additionalInformation)) == null) ? null : labelText;
    }

    /**
     * Formats the drop-off option in the dropOffOptionFormat template. Returns null for a missing
     * model or option.
     */
    public final String formatSlotDate(DeliveryDetailsUiModel slot) {
        String dropOffOption;
        if (slot == null || (dropOffOption = slot.getDropOffOption()) == null) {
            return null;
        }
        return this.resources.getString(ResourceIds.dropOffOptionFormat, dropOffOption);
    }

    /**
     * Formats the delivery asset in the deliveryAssetFormat template. Returns null for a missing
     * model or asset.
     */
    public final String formatSlotNotes(DeliveryDetailsUiModel slot) {
        String deliveryAsset;
        if (slot == null || (deliveryAsset = slot.getDeliveryAsset()) == null) {
            return null;
        }
        return this.resources.getString(ResourceIds.deliveryAssetFormat, deliveryAsset);
    }
}
