/*
 * Builds DeliveryInfoUiModel instances for the slot screens from two domain sources, a checked-out
 * order (CheckedOutDeliveryInfo) and fulfilment details (FulfilmentDetails), and can later merge
 * delivery options into an existing model. Each entry point fills the same fields: an address line
 * from formatSlotWindow, optional address info through nullIfBlank, a collection note, and a
 * title/subtitle/header triple from one of three card builders. Each card builder first checks
 * whether carrier branding applies (GENERIC_DELIVERY_CARD off and a carrier present), then tries
 * stale or on-demand collection titles, then picks a generic title by delivery method. Time text
 * goes through the injected SlotTimeFormatter and string resources.
 */
package com.renmero.mobile.android.feature.slot.ui.mapper;

import android.content.res.Resources;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo;
import com.renmero.mobile.android.core.common.domain.model.CollectionResult;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.FulfilmentDetails;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.core.common.domain.model.slot.SlotUtils;
import com.renmero.mobile.android.core.common.ui.model.HeaderModel;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.deliveryinfo.DeliveryInfoTextProvider;
import com.renmero.mobile.android.core.ui.deliveryinfo.SlotTextFormatter;
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.core.util.time.TimeUtils;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.DisplayTypeMapper;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import com.renmero.mobile.android.lib.slot.datetime.DisplayMode;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.slot.mapper.DeliveryOptionsModalMapper;
import com.renmero.mobile.android.lib.slot.ui.mapper.DeliveryInfoMapper;
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel;

import java.time.ZonedDateTime;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import javax.inject.Inject;

/**
 * Domain → UI mapper for the three interface methods:
 *   1) toDeliveryInfoModel(domain, includeAddressInfo)     — from CheckedOutDeliveryInfo
 *   2) applyDomainDetails(ui, deliveryOptions)             — enrich existing UI model
 *   3) mapFromDeliveryInfo(deliveryInfo, includeAddr, opts)— from FulfilmentDetails
 */
public final class SlotDeliveryInfoMapper implements DeliveryInfoMapper {

    /**
     * Set once in the constructor: resources supplies every title and format string,
     * dateTimeFormatter and timeProvider render times, slotFormatter renders external addresses,
     * deliveryInfoFormatter renders the collection note, and slotUiMapper and slotInputMapper
     * build the slot list and drop-off dropdown.
     */
    public final Resources resources;
    public final DateTimeFormatter2 timeProvider;
    public final SlotTimeFormatter dateTimeFormatter;
    public final SlotTextFormatter slotFormatter;
    public final DeliveryInfoTextProvider deliveryInfoFormatter;
    public final DeliveryOptionsModalMapper slotUiMapper;
    public final InputFieldMapper slotInputMapper;
    /**
     * Read on each card build; when GENERIC_DELIVERY_CARD is enabled the carrier name and icon are
     * not used, even if carrier info is present.
     */
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public SlotDeliveryInfoMapper(Resources resources,
                                  DateTimeFormatter2 timeProvider,
                                  SlotTimeFormatter dateTimeFormatter,
                                  SlotTextFormatter slotFormatter,
                                  DeliveryInfoTextProvider deliveryInfoFormatter,
                                  DeliveryOptionsModalMapper slotUiMapper,
                                  InputFieldMapper slotInputMapper,
                                  IsFeatureEnabledUseCase featureFlags) {
        this.resources = resources;
        this.timeProvider = timeProvider;
        this.dateTimeFormatter = dateTimeFormatter;
        this.slotFormatter = slotFormatter;
        this.deliveryInfoFormatter = deliveryInfoFormatter;
        this.slotUiMapper = slotUiMapper;
        this.slotInputMapper = slotInputMapper;
        this.featureFlags = featureFlags;
    }

    /**
     * Fills the UI model in constructor order: title, address line, address info, subtitle,
     * action-button text (null here), collection note, delivery instructions (null), slot list,
     * drop-off field (null), header, and the fast-delivery flag taken from
     * isHomeDeliveryOnDemandWithoutCarrier.
     */
    @Override
    public DeliveryInfoUiModel toDeliveryInfoModel(CheckedOutDeliveryInfo deliveryInfo, boolean includeAddressInfo) {
        // component1 is the title, component2 the time subtitle and component3 the carrier header
        // or null.
        Triple<String, CharSequence, HeaderModel> cardParts = buildCardTitle(deliveryInfo);
        // includeAddressInfo gates the address-info slot, and the collection note is always
        // formatted. The slot
        // list is built only for non-collection orders that have delivery details.
        return new DeliveryInfoUiModel(
                cardParts.component1(),
                formatSlotWindow(TuplesKt.to(deliveryInfo.getAddressName(), deliveryInfo.getFullAddress()), deliveryInfo.getExternalAddress()),
                nullIfBlank(deliveryInfo.getAddressInfo(), includeAddressInfo),
                cardParts.component2(),
                null,
                formatAddress(deliveryInfo.getCollectionInstructions(), true),
                null,
                null != deliveryInfo.getDeliveryDetails() && deliveryInfo.getDeliveryMethod() != DeliveryMethod.CUSTOMER_COLLECTION
                        ? slotUiMapper.mapSlotToUiModel(deliveryInfo.getDeliveryDetails())
                        : null,
                null,
                cardParts.component3(),
                deliveryInfo.isHomeDeliveryOnDemandWithoutCarrier()
        );
    }

    /**
     * Copies every field of existing except the slot list and the drop-off field, which are
     * rebuilt from deliveryOptions; the drop-off field is null when the options carry no delivery
     * asset. deliveryOptions is dereferenced at once, so it must not be null.
     */
    @Override
    public DeliveryInfoUiModel applyDomainDetails(DeliveryInfoUiModel existing, DeliveryOptions deliveryOptions) {
        DeliveryOptions.DeliveryAsset deliveryAsset = deliveryOptions.getDeliveryAsset();
        return existing.copy(existing.getTitle(), existing.getAddress(), existing.getAddressDetails(), existing.getSubtitle(),
                existing.getActionButtonText(), existing.getCollectionInstructions(), existing.getDeliveryInstructions(),
                slotUiMapper.mapDeliveryOptions(deliveryOptions),
                null != deliveryAsset
                        ? slotInputMapper.toInputField(deliveryOptions.getDropOffOptions(), deliveryAsset)
                        : null,
                existing.getImage(), existing.isFastDelivery()
        );
    }

    /**
     * Unlike toDeliveryInfoModel, this path puts the service type name in the action-button-text
     * position, passes false for the fast-delivery flag and builds the slot list from
     * deliveryOptions rather than from delivery details.
     */
    @Override
    public DeliveryInfoUiModel mapFromDeliveryInfo(FulfilmentDetails deliveryInfo, boolean instructionsVisible, DeliveryOptions deliveryOptions) {
        String addressInfo = nullIfBlank(deliveryInfo.getAddressInfo(), instructionsVisible);
        String collectionInstructions = formatAddress(deliveryInfo.getCollectionInstructions(), true);
        String serviceTypeName = getServiceTypeName(deliveryInfo.getDeliveryMethod());
        String formattedSlotWindow = formatSlotWindow(TuplesKt.to(deliveryInfo.getAddressName(), deliveryInfo.getFullAddress()), deliveryInfo.getExternalAddress());
        // Every method other than CUSTOMER_COLLECTION counts as home delivery here; for collection
        // orders both the slot list and the drop-off field stay null.
        boolean isHomeDelivery = deliveryInfo.getDeliveryMethod() != DeliveryMethod.CUSTOMER_COLLECTION;

        // Mapped only for home delivery with non-null options; a collection order that has options
        // still gets null.
        DeliveryDetailsUiModel deliveryOptionsToDisplay = null != (isHomeDelivery ? deliveryOptions : null)
                ? slotUiMapper.mapDeliveryOptions(deliveryOptions)
                : null;

        DropdownInputViewState deliveryAssetInputField;
        // The asset is read null-safely because deliveryOptions may be null on this path.
        if (isHomeDelivery && null != (deliveryOptions != null ? deliveryOptions.getDeliveryAsset() : null)) {
            deliveryAssetInputField = slotInputMapper.toInputField(deliveryOptions.getDropOffOptions(), deliveryOptions.getDeliveryAsset());
        } else {
            deliveryAssetInputField = null;
        }

        FulfilmentDetails af = deliveryInfo;
        // Code 0 is handled as a Standard fulfilment and 1 as an OnDemand one; the casts hold only
        // if classifyFulfilment returns those codes for those subtypes. Any other code reaches
        // si.a() and the method returns null.
        switch (SlotLoadErrorClassifier.classifyFulfilment(af, 0)) {
            case 0: {
                Triple<String, CharSequence, HeaderModel> slotInfoText = buildDeliveryCard((FulfilmentDetails.Standard) af);
                return new DeliveryInfoUiModel(slotInfoText.component1(), formattedSlotWindow, addressInfo, slotInfoText.component2(),
                        serviceTypeName, collectionInstructions, null, deliveryOptionsToDisplay,
                        deliveryAssetInputField, slotInfoText.component3(), false);
            }
            case 1: {
                Triple<String, CharSequence, HeaderModel> slotInfoText = buildCollectionCard((FulfilmentDetails.OnDemand) af);
                // The slot list is nulled again for collection orders, which matches the value
                // already computed above.
                return new DeliveryInfoUiModel(slotInfoText.component1(), formattedSlotWindow, addressInfo, slotInfoText.component2(),
                        serviceTypeName, collectionInstructions, null,
                        !isHomeDelivery ? null : deliveryOptionsToDisplay,
                        deliveryAssetInputField, slotInfoText.component3(), false);
            }
            default:
                si.a();
                return null;
        }
    }

    /**
     * Picks title, subtitle and header by first match: carrier card, then stale or on-demand
     * customer collection (fallback title, plain time subtitle, no header), then on-demand home
     * delivery without a carrier that has an end time, then a title by delivery method. Any method
     * other than HOME_DELIVERY gets the customer-collection title here.
     */
    public final Triple<String, CharSequence, HeaderModel> buildCardTitle(CheckedOutDeliveryInfo deliveryInfo) {
        String cardTitle;
        boolean isCarrierDeliveryCard = !featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD)
                && deliveryInfo.getCarrierInfo() != null;
        HeaderModel cardHeaderModel = null;
        // A collection window counts as stale only when it exists and TimeUtils.isStale reports
        // it, so a null window is not stale.
        boolean isStaleUserCollectionTime =
                deliveryInfo.getDeliveryMethod() == DeliveryMethod.CUSTOMER_COLLECTION
                && (deliveryInfo.getTimeWindow() != null && TimeUtils.isStale(deliveryInfo.getTimeWindow()));
        boolean isOnDemandCollection = deliveryInfo.getDeliveryMethod() == DeliveryMethod.CUSTOMER_COLLECTION
                && deliveryInfo.getSlotType() == SlotType.ON_DEMAND;
        // Null when there is no time window, so the on-demand home-delivery branch below is
        // skipped for such an order.
        ZonedDateTime endTime = deliveryInfo.getTimeWindow() != null ? deliveryInfo.getTimeWindow().getEndTimeAlias() : null;
        CharSequence endTimeExactRepresentation = null;

        boolean isCarrierCollectionCard = isCarrierDeliveryCard;
        if (isCarrierCollectionCard) {
            CarrierInfo carrier = deliveryInfo.getCarrierInfo();
            // Re-read after the flag test; if the carrier reads null here, tk.a is called and null
            // is returned instead of a triple.
            if (carrier == null) {
                tk.a("Required value was null.");
                return null;
            }
            cardTitle = carrier.getName();
            cardHeaderModel = new HeaderModel(carrier.getIconUrl(), carrier.getIconDescription());
            if (deliveryInfo.getTimeWindow() != null) {
                // Non-grid carriers show an estimated range in the carrier's display mode and grid
                // carriers show the exact window; either text is then wrapped in the carrier
                // slot-time format. Without a time window the subtitle stays null.
                CharSequence carrierCardSubtitle = SlotUtils.isNotGrid(carrier)
                        ? formatTimeRange(deliveryInfo.getTimeWindow(), DisplayTypeMapper.toSlotDisplayType(carrier.getSlotTimesDisplayType()))
                        : formatTimeOrEmpty(deliveryInfo.getTimeWindow());
                endTimeExactRepresentation = ResourcesExtensions.getStringWithAccessibility(resources, ResourceIds.carrierSlotTimeFormat, carrierCardSubtitle);
            }
            return new Triple<>(cardTitle, endTimeExactRepresentation, cardHeaderModel);
        }
        boolean isStaleOrOnDemand = isStaleUserCollectionTime || isOnDemandCollection;
        if (isStaleOrOnDemand) {
            return new Triple<>(getFallbackTitle(), formatTimeOrEmpty(deliveryInfo.getTimeWindow()), null);
        }
        // The title embeds the formatted end time, while subtitle and header are both still null
        // on this path.
        if (deliveryInfo.isHomeDeliveryOnDemandWithoutCarrier() && endTime != null) {
            return new Triple<>(resources.getString(ResourceIds.onDemandDeliveryTitle, timeProvider.formatTime(endTime)),
                    endTimeExactRepresentation, cardHeaderModel);
        }
        DeliveryMethod deliveryMethod = deliveryInfo.getDeliveryMethod();
        if (deliveryMethod == DeliveryMethod.HOME_DELIVERY) {
            cardTitle = resources.getString(ResourceIds.homeDeliveryCardTitle);
        } else {
            cardTitle = resources.getString(ResourceIds.customerCollectionCardTitle);
        }
        return new Triple<>(cardTitle, formatTimeOrEmpty(deliveryInfo.getTimeWindow()), cardHeaderModel);
    }

    /**
     * Handles on-demand fulfilment by classifying its TimeValue with classifyTime in context 0.
     * Code 1 gives an on-demand time title, or for a carrier card the carrier name with the
     * estimated time as subtitle; code 0 treats the value as a CollectionTime and shows the
     * fallback title over a delivery/collection minute pair. Any other code reaches si.a() and
     * returns null.
     */
    public final Triple<String, CharSequence, HeaderModel> buildCollectionCard(FulfilmentDetails.OnDemand af) {
        String cardTitle;
        boolean isCarrierCollectionCard = !featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD)
                && af.getCarrierInfo() != null;
        TimeValue tv = af.getOnDemandProperties();
        int errorType = SlotUpdateErrorClassifier.classifyTime(tv, 0);
        HeaderModel cardHeaderModel = null;
        CharSequence guaranteedDeliveryTime = null;
        switch (errorType) {
            case 1: {
                if (!isCarrierCollectionCard) {
                    // Without carrier branding the time goes into the title and the subtitle stays
                    // null.
                    cardTitle = resources.getString(ResourceIds.onDemandTimeFormat,
                            dateTimeFormatter.formatSlotDisplay(
                                    new SlotDateTimeOption.OnDemand(tv, new SlotDisplayType.Exact(DateFormatMode.None))));
                } else {
                    CarrierInfo carrier = af.getCarrierInfo();
                    if (carrier == null) {
                        tk.a("Required value was null.");
                        return null;
                    }
                    cardTitle = carrier.getName();
                    cardHeaderModel = new HeaderModel(carrier.getIconUrl(), carrier.getIconDescription());
                    PrefixedCharSequence carrierGuaranteedDeliveryTime =
                            dateTimeFormatter.formatSlotDisplay(
                                    new SlotDateTimeOption.OnDemand(tv,
                                            new SlotDisplayType.Estimated(DisplayTypeMapper.toSlotDisplayType(carrier.getSlotTimesDisplayType()))));
                    guaranteedDeliveryTime = ResourcesExtensions.getStringWithAccessibility(
                            resources, ResourceIds.carrierSlotTimeFormat, carrierGuaranteedDeliveryTime);
                }
                return new Triple<>(cardTitle, guaranteedDeliveryTime, cardHeaderModel);
            }
            case 0: {
                // The cast depends on classifyTime returning 0 only for CollectionTime values.
                TimeValue.CollectionTime collectionTime = (TimeValue.CollectionTime) tv;
                return new Triple<>(getFallbackTitle(), formatRangePair(collectionTime), null);
            }
            default:
                si.a();
                return null;
        }
    }

    /**
     * Same order as buildCardTitle without the on-demand cases: carrier card, then stale customer
     * collection, then a title by method. Unlike buildCardTitle, a method that is neither
     * HOME_DELIVERY nor CUSTOMER_COLLECTION reaches si.a() and returns null, and the generic card
     * has no header.
     */
    public final Triple<String, CharSequence, HeaderModel> buildDeliveryCard(FulfilmentDetails.Standard af) {
        String cardTitle;
        boolean isCarrierDeliveryCard = !featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD)
                && af.getCarrierInfo() != null;
        boolean isStaleUserCollectionTime =
                af.getDeliveryMethod() == DeliveryMethod.CUSTOMER_COLLECTION
                && (af.getTimeWindow() != null && TimeUtils.isStale(af.getTimeWindow()));
        HeaderModel cardHeaderModel = null;
        CharSequence collectionSubtitle = null;

        boolean isCarrierCollectionCard = isCarrierDeliveryCard;
        if (isCarrierCollectionCard) {
            CarrierInfo carrier = af.getCarrierInfo();
            if (carrier == null) {
                tk.a("Required value was null.");
                return null;
            }
            cardTitle = carrier.getName();
            cardHeaderModel = new HeaderModel(carrier.getIconUrl(), carrier.getIconDescription());
            if (af.getTimeWindow() != null) {
                CharSequence carrerCardSubtitle = SlotUtils.isNotGrid(carrier)
                        ? formatTimeRange(af.getTimeWindow(), DisplayTypeMapper.toSlotDisplayType(carrier.getSlotTimesDisplayType()))
                        : formatTimeOrEmpty(af.getTimeWindow());
                // Wrapped the same way as in buildCardTitle, so carrier subtitles look alike on
                // both entry points.
                collectionSubtitle = ResourcesExtensions.getStringWithAccessibility(resources, ResourceIds.carrierSlotTimeFormat, carrerCardSubtitle);
            }
            return new Triple<>(cardTitle, collectionSubtitle, cardHeaderModel);
        }
        if (isStaleUserCollectionTime) {
            return new Triple<>(getFallbackTitle(), formatTimeOrEmpty(af.getTimeWindow()), null);
        }
        DeliveryMethod deliveryMethod = af.getDeliveryMethod();
        if (deliveryMethod == DeliveryMethod.HOME_DELIVERY) {
            cardTitle = resources.getString(ResourceIds.homeDeliveryCardTitle);
        } else if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
            cardTitle = resources.getString(ResourceIds.customerCollectionCardTitle);
        } else {
            si.a();
            return null;
        }
        return new Triple<>(cardTitle, formatTimeOrEmpty(af.getTimeWindow()), null);
    }

    /**
     * An absent window yields the empty string rather than null.
     */
    public final CharSequence formatTimeOrEmpty(TimeWindow timeWindow) {
        return null != timeWindow ?
                dateTimeFormatter.formatSlotDisplay(new SlotDateTimeOption.Standard(timeWindow, new SlotDisplayType.Exact(DateFormatMode.None))) :
                "";
    }

    /**
     * Has no null guard, unlike formatTimeOrEmpty; callers pass a window they have already
     * checked.
     */
    public final CharSequence formatTimeRange(TimeWindow timeWindow, DisplayMode timesDisplayType) {
        return dateTimeFormatter.formatSlotDisplay(new SlotDateTimeOption.Standard(timeWindow, new SlotDisplayType.Estimated(timesDisplayType)));
    }

    /**
     * Fills the two-argument slot time pair format; formatRangePair passes the delivery text first
     * and the collection text second.
     */
    public String formatWithArgs(CharSequence a, CharSequence b) {
        return resources.getString(ResourceIds.slotTimePairFormat, a, b);
    }

    public final String getFallbackTitle() {
        return resources.getString(ResourceIds.slotFallbackTitle);
    }

    /**
     * Formats both minute counts with formatMinutes, then builds a PrefixedCharSequence whose
     * first part joins the two full texts and whose second part joins only their suffixes, each
     * through the same pair format with delivery time before collection time.
     */
    public final CharSequence formatRangePair(TimeValue.CollectionTime collectionTime) {
        int collectionTimeInMinutes = collectionTime.getCollectionTimeInMinutes();
        int deliveryTimeInMinutes = collectionTime.getDeliveryTimeInMinutes();
        PrefixedCharSequence collectionTimePrefixedText = dateTimeFormatter.formatMinutes(collectionTimeInMinutes);
        PrefixedCharSequence deliveryTimePrefixedText = dateTimeFormatter.formatMinutes(deliveryTimeInMinutes);
        Function2<CharSequence, CharSequence, String> f = (a, b) -> formatWithArgs(a, b);
        return new PrefixedCharSequence(
                f.invoke(deliveryTimePrefixedText, collectionTimePrefixedText),
                f.invoke(deliveryTimePrefixedText.getSuffix(), collectionTimePrefixedText.getSuffix())
        );
    }

    /**
     * Only HOME_DELIVERY and CUSTOMER_COLLECTION have names; any other method reaches si.a() and
     * returns null.
     */
    public final String getServiceTypeName(DeliveryMethod deliveryMethod) {
        if (deliveryMethod == DeliveryMethod.HOME_DELIVERY) {
            return resources.getString(ResourceIds.homeDeliveryServiceName);
        } else if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
            return resources.getString(ResourceIds.customerCollectionServiceName);
        } else {
            si.a();
            return null;
        }
    }

    /**
     * With an external address the slot formatter renders it and the pair is ignored; otherwise
     * name and full address are joined, e.g. (Home, 1 High St) gives Home - 1 High St. A null part
     * is concatenated as the text null.
     */
    public final String formatSlotWindow(Pair<String, String> addr, ExternalAddress externalAddress) {
        return null != externalAddress
                ? slotFormatter.formatSlotText(externalAddress)
                : addr.getFirst() + " - " + addr.getSecond();
    }

    /**
     * The flag wins over the value: with includeAddressInfo false the result is null even for real
     * text. Otherwise null, empty or whitespace-only text gives null and anything else is returned
     * unchanged.
     */
    public final String nullIfBlank(String value, boolean includeAddressInfo) {
        if (!includeAddressInfo) return null;
        if (null == value || StringsKt.isBlank(value)) return null;
        return value;
    }

    /**
     * With includeInstructions false nothing is formatted and null is returned; every caller in
     * this class passes true.
     */
    public final String formatAddress(CollectionResult address, boolean includeInstructions) {
        return includeInstructions ? deliveryInfoFormatter.formatNote(address) : null;
    }
}
