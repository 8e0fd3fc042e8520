/*
 * Turns slot domain data into the UI state of a fulfilment card: header, delivery info, delivery
 * details, type label, age alerts and order tracking alert. toSlotModel builds a whole card from a
 * FulfilmentInfo by calling the header, date, address, details, note and collection-address
 * helpers. applySlotDetails rebuilds only the delivery details of an existing card from newly
 * chosen delivery options. Text comes from Android string resources filled with domain values, and
 * the carrier icon depends on the dark mode provider at the moment the header is built. The mapper
 * keeps no mutable state, so its methods need no call order.
 */
package com.renmero.mobile.android.feature.slot.ui.mapper;

import android.content.res.Resources;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.CollectionResult;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.core.common.ui.model.HeaderModel;
import com.renmero.mobile.android.core.ui.AlertUiModel;
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel;
import com.renmero.mobile.android.core.ui.deliveryinfo.SlotTextFormatter;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider;
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderUiModelMapper;
import com.renmero.mobile.android.lib.slot.domain.model.BasicInfo;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.slot.domain.model.FulfilmentInfo;
import com.renmero.mobile.android.lib.slot.mapper.DeliveryOptionsModalMapper;
import com.renmero.mobile.android.lib.slot.ui.model.CollectionInstructionsState;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoState;
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState;
import com.renmero.mobile.android.lib.slot.ui.model.HeaderState;
import javax.inject.Inject;

public final class SlotUiMapper implements com.renmero.mobile.android.lib.slot.ui.mapper.SlotUiMapper {
    /**
     * Collaborators are set once by the injected constructor; the fields are final and the mapping
     * methods only read them.
     */
    public final DeliveryOptionsModalMapper slotMapper;
    public final SlotTextFormatter deliveryInfoFormatter;
    public final OrderUiModelMapper orderDetailsMapper;
    public final TimeValueFormatter timeFormatter;
    public final Resources resources;
    public final DarkModeProvider darkModeProvider;
    
    @Inject
    public SlotUiMapper(
            DeliveryOptionsModalMapper slotMapper,
            SlotTextFormatter deliveryInfoFormatter,
            OrderUiModelMapper orderDetailsMapper,
            TimeValueFormatter timeFormatter,
            Resources resources,
            DarkModeProvider darkModeProvider) {
        this.slotMapper = slotMapper;
        this.deliveryInfoFormatter = deliveryInfoFormatter;
        this.orderDetailsMapper = orderDetailsMapper;
        this.timeFormatter = timeFormatter;
        this.resources = resources;
        this.darkModeProvider = darkModeProvider;
    }

    // Bit 0 of the mask selects the default value (false) for showAdditionalInformationInTwoLines.
    public static String formatSlotTitleDefault(SlotUiMapper mapper, DeliveryDetailsUiModel deliveryDetails,
            boolean showAdditionalInformationInTwoLines, int mask, Object marker) {
        // Other mask bits and the marker are ignored, so mask 3 still forces false while mask 2
        // keeps the caller's flag.
        return mapper.formatSlotTitle(deliveryDetails, (mask & 1) != 0 ? false : showAdditionalInformationInTwoLines);
    }
    
    @Override
    public FulfilmentCardState toSlotModel(FulfilmentInfo fulfilmentInfo, boolean canCustomerTrackParcels) {
        FulfilmentInfo info = fulfilmentInfo;
        boolean trackable = canCustomerTrackParcels;
        CharSequence slotDateText = getSlotDateText(info);
        // The date text fills both the time field, as its toString, and the accessibility field,
        // unwrapped to plain text; with no date both are null.
        String numberText = slotDateText != null ? slotDateText.toString() : null;
        String content = slotDateText != null ? CharSequenceUnwrapper.toPlainString(slotDateText) : null;
        HeaderState header = mapSlotHeader(info);
        // formatSlotWindow yields the address line, which goes into the address field of the
        // delivery info.
        String hourText = formatSlotWindow(info.getBasicInfo());
        DeliveryDetailsUiModel deliveryDetails = mapSlotDetails(info, trackable);
        String collectionAddress = getCollectionAddress(info.getBasicInfo());
        // The map location is passed only for customer collection with a known location; delivery
        // or a missing BasicInfo gives null, matching getCollectionAddress, which fills the map
        // query field.
        DeliveryInfoState deliveryInfo =
                new DeliveryInfoState(numberText, content, hourText, deliveryDetails, mapNote((info.getBasicInfo() != null ? info.getBasicInfo().getCollectionInstructions() : null)),
                        collectionAddress,
                        ((info.getBasicInfo() != null ? info.getBasicInfo().getLocation() : null) == null || (info.getBasicInfo() != null ? info.getBasicInfo().getDeliveryMethod() : null) != DeliveryMethod.CUSTOMER_COLLECTION) ? null : info.getBasicInfo().getLocation());
        // No change-delivery label is given when parcels are trackable; otherwise it names
        // collection or delivery.
        String typeLabel = trackable ? null : getTypeLabel(info.getBasicInfo() != null ? info.getBasicInfo().getDeliveryMethod() : null);
        AlertUiModel orderUiModel = this.orderDetailsMapper.toOrderUiModel(info.getOrderTracking(), info.getExternalOrderTracking(), info.getDeliveryTracking());
        String ageRestrictionAlert = info.getAgeRestrictionAlert();
        String ageConfirmationLabel = info.getAgeConfirmationLabel();
        // An age confirmation model, with both its flags false, exists only when a label exists;
        // the alert icon is off and the card starts expanded.
        return new FulfilmentCardState(header, deliveryInfo, typeLabel, ageRestrictionAlert, ageConfirmationLabel != null ?
                new AgeConfirmationUiModel(ageConfirmationLabel, false, false) : null, orderUiModel, false, true);
    }
    
    @Override
    public FulfilmentCardState applySlotDetails(FulfilmentCardState fulfilmentCardState, DeliveryOptions deliveryOptions, boolean showFullDetails) {
        FulfilmentCardState fulfillmentCardState = fulfilmentCardState;
        DeliveryOptions selectedSlot = deliveryOptions;
        boolean calledFromBookSlot = showFullDetails;
        // The new options are mapped afresh; the card's current details only supply the label
        // resource and button text kept below.
        DeliveryDetailsUiModel deliveryDetails = this.slotMapper.mapDeliveryOptions(selectedSlot);
        DeliveryDetailsUiModel current = fulfillmentCardState.getDeliveryInfo().getDeliveryDetails();
        // A card without details starts from an all-null model, so the kept label resource and
        // button text come out null.
        if (current == null) {
            current = new DeliveryDetailsUiModel(null, null, null, null, null, null);
        }

        // Only the delivery details change: the card keeps its header, labels, alerts and
        // flags, and the delivery info keeps its other fields.
        DeliveryInfoState deliveryInfo = fulfillmentCardState.getDeliveryInfo();
        DeliveryDetailsUiModel details = current.copy(
                formatSlotWarning(deliveryDetails),
                formatSlotInfo(deliveryDetails),
                calledFromBookSlot ? formatDeliveryNote(deliveryDetails) : null,
                current.getAdditionalInformationLabelRes(),
                formatSlotTitle(deliveryDetails, false),
                current.getDeliveryDetailsButtonText());
        return fulfillmentCardState.copy(
                fulfillmentCardState.getHeader(),
                deliveryInfo.copy(deliveryInfo.getTime(), deliveryInfo.getTimeAccessibility(), deliveryInfo.getAddress(), details,
                        deliveryInfo.getCollectionInstructions(), deliveryInfo.getMapQuery(), deliveryInfo.getLatLng()),
                fulfillmentCardState.getChangeDeliveryButtonLabel(),
                fulfillmentCardState.getAgeVerificationAlert(),
                fulfillmentCardState.getAgeConfirmation(),
                fulfillmentCardState.getAlert(),
                fulfillmentCardState.getShowAlertIcon(),
                fulfillmentCardState.isExpanded());
    }
    
    public final String getTypeLabel(DeliveryMethod deliveryMethod) {
        // Any method other than CUSTOMER_COLLECTION, null included, gets the delivery label.
        String string = this.resources.getString(deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION ? ResourceIds.slot_ui_collection : ResourceIds.slot_ui_delivery);
        return string;
    }
    
    public final com.renmero.mobile.android.lib.slot.ui.model.CollectionInstructionsState mapNote(CollectionResult collectionResult) {
        String str;
        String note;
        // Anything other than a Success result, including null, gives no instructions state.
        if (collectionResult instanceof CollectionResult.Success) {
            CollectionResult.Success successResult = (CollectionResult.Success) collectionResult;
            str = successResult.getCollectionInstructions();
            com.renmero.mobile.android.lib.slot.ui.model.CollectionInstructionsState collectionInstructionsState = new CollectionInstructionsState(
                    str,
                    true
            );
            note = successResult.getCollectionInstructions();
            // Empty instructions also give null, so a note state, with its flag true, exists only
            // when there is text.
            if (note.length() > 0) {
                return collectionInstructionsState;
            }
        }
        return null;
    }
    
    public final DeliveryDetailsUiModel mapSlotDetails(FulfilmentInfo fulfilmentInfo, boolean canCustomerTrackParcels) {
        DeliveryDetailsUiModel model;
        DeliveryOptions deliveryOptions = fulfilmentInfo.getDeliveryOptions();
        // Delivery options take precedence; the slot's delivery details are used when options are
        // absent or map to null, and with neither the method returns null.
        if (deliveryOptions == null || (model = this.slotMapper.mapDeliveryOptions(deliveryOptions)) == null) {
            DeliveryDetails deliveryDetails = fulfilmentInfo.getDeliveryDetails();
            model = deliveryDetails != null ? this.slotMapper.mapSlotToUiModel(deliveryDetails) : null;
        }
        if (model != null) {
            // The mapped model gets formatted warning, info, optional delivery note and title
            // while keeping its label resource and button text; the note is added only when
            // canCustomerTrackParcels is true.
            return model.copy(formatSlotWarning(model), formatSlotInfo(model), canCustomerTrackParcels ? formatDeliveryNote(model) : null, model.getAdditionalInformationLabelRes(), formatSlotTitle(model, false), model.getDeliveryDetailsButtonText());
        }
        return null;
    }
    
    public final CharSequence getSlotDateText(FulfilmentInfo fulfilmentInfo) {
        TimeWindow timeWindow = fulfilmentInfo.getBasicInfo() != null ? fulfilmentInfo.getBasicInfo().getTimeWindow() : null;
        TimeValue time = fulfilmentInfo.getBasicInfo() != null ? fulfilmentInfo.getBasicInfo().getOnDemandProperties() : null;
        // On-demand timing wins over a time window when both exist; with neither, or no BasicInfo,
        // the date text is null.
        if (time != null) {
            return this.timeFormatter.formatResult(time);
        }
        if (timeWindow != null) {
            return this.timeFormatter.formatTime(timeWindow);
        }
        return null;
    }
    
    public final String formatSlotTitle(DeliveryDetailsUiModel deliveryDetails, boolean showAdditionalInformationInTwoLines) {
        String information = deliveryDetails.getAdditionalInformation();
        // No additional information means no title, whatever the label resource or flag.
        if (information == null)
            return null;

        Integer informationRes = deliveryDetails.getAdditionalInformationLabelRes();
        // Cases are tried in order: an explicit label resource formatted with the text, then the
        // fixed second-line label, which leaves the text out, then the default info label. For
        // example, with no resource and the flag false, the text "Leave at door" is formatted into
        // slotui_info_label.
        if (informationRes != null) {
            return this.resources.getString(
                    informationRes.intValue(),
                    information
            );
        } else if (showAdditionalInformationInTwoLines) {
            return this.resources.getString(
                    ResourceIds.replacement_alert_second_line_label
            );
        } else {
            return this.resources.getString(
                    ResourceIds.slotui_info_label,
                    information
            );
        }
    }
    
    public final String formatSlotWindow(BasicInfo basicInfo) {
        if (basicInfo == null) {
            return null;
        }

        ExternalAddress deliveryAddress = basicInfo.getExternalAddress();
        // A formattable external address wins; when it is absent or formats to null, name and full
        // address are joined, so "Home" and "1 High St" give "Home - 1 High St" before being
        // placed in the address label.
        String lastPart = deliveryAddress != null ?
                this.deliveryInfoFormatter.formatSlotText(deliveryAddress) : null;
        if (lastPart == null) {
            lastPart = basicInfo.getAddressName() + " - " + basicInfo.getFullAddress();
        }

        return this.resources.getString(
                ResourceIds.slot_ui_address_label,
                lastPart
        );
    }
    
    public final String formatDeliveryNote(DeliveryDetailsUiModel deliveryDetails) {
        String asset;
        // Null details or a null asset give no note; the warning and info formatters below use the
        // same guard.
        if (deliveryDetails != null && (asset = deliveryDetails.getDeliveryAsset()) != null) {
            return this.resources.getString(ResourceIds.slot_ui_delivery_asset_label, asset);
        }
        return null;
    }
    
    public final String formatSlotWarning(DeliveryDetailsUiModel details) {
        String dropOffOption;
        if (details != null && (dropOffOption = details.getDropOffOption()) != null) {
            return this.resources.getString(ResourceIds.slot_ui_drop_off_label, dropOffOption);
        }
        return null;
    }
    
    public final String formatSlotInfo(DeliveryDetailsUiModel details) {
        String entryInstruction;
        if (details != null && (entryInstruction = details.getEntryInstruction()) != null) {
            return this.resources.getString(ResourceIds.slot_ui_entry_instruction_label, entryInstruction);
        }
        return null;
    }
    
    public final HeaderState mapSlotHeader(FulfilmentInfo fulfilmentInfo) {
        CarrierInfo carrierInfo = fulfilmentInfo.getCarrierInfo();
        DeliveryMethod method = fulfilmentInfo.getBasicInfo() != null ? fulfilmentInfo.getBasicInfo().getDeliveryMethod() : null;
        // Chosen up front but used only when there is no carrier info.
        int text = method == DeliveryMethod.CUSTOMER_COLLECTION ? ResourceIds.slot_ui_collection_header : ResourceIds.slot_ui_delivery_header;
        // Carrier info, when present, supplies the header title and icon; the resource title is
        // used only without it, and then the header has no icon model.
        if (carrierInfo != null) {
            String icon;

            // Dark mode prefers the dark icon and falls back to the regular one.
            if (this.darkModeProvider.invoke()) {
                icon = carrierInfo.getDarkIconUrl();
                if (icon == null) {
                    icon = carrierInfo.getIconUrl();
                }
            } else {
                icon = carrierInfo.getIconUrl();
            }

            return new HeaderState(
                    carrierInfo.getName(),
                    new HeaderModel(icon, carrierInfo.getIconDescription()));
        }

        String carrierTitle = this.resources.getString(text);

        return new HeaderState(carrierTitle, null);
    }
    
    public final String getCollectionAddress(BasicInfo basicInfo) {
        // Only customer collection gets a map address; a null BasicInfo or any other method gives
        // null.
        if ((basicInfo != null ? basicInfo.getDeliveryMethod() : null) != DeliveryMethod.CUSTOMER_COLLECTION) {
            return null;
        }
        LatLng location = basicInfo.getLocation();
        if (location != null) {
            // The resource is filled with latitude, longitude and the percent-encoded full
            // address, so "1 High St" enters as "1%20High%20St"; without a location the result is
            // null.
            return this.resources.getString(ResourceIds.slot_ui_collection_map_url, location.latitude, location.longitude, Uri.encode(basicInfo.getFullAddress()));
        }
        return null;
    }
}
