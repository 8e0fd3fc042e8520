/*
 * Builds the texts shown for a placed order's delivery or collection: the click-and-collect model,
 * the collection map location, an address summary, a title with subtitle, and the title, subtitle
 * and header triple for a delivery card. Most paths start from the order's delivery slot and
 * branch on its delivery method, slot type, carrier info and time window. Feature flags are read
 * on each call rather than stored. Time texts go through SlotTimeFormatter, either as exact time
 * only or as an estimate in a chosen display mode. AddressCardMapper and OrderHistoryItemMapper
 * consume the results.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.si;
import app.core.tk;

import com.google.android.gms.maps.model.LatLng;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryChecks;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.core.common.domain.model.slot.SlotUtils;
import com.renmero.mobile.android.core.common.ui.model.HeaderModel;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.deliveryinfo.DeliveryInfoTextProvider;
import com.renmero.mobile.android.core.ui.deliveryinfo.SlotTextFormatter;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.core.util.time.TimeUtils;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ClickAndCollect;
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.order.tracking.presentation.DeliveryTimeDisplayResolver;
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory;
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingPresentationConfig;
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingMode;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.DisplayMode;
import com.renmero.mobile.android.lib.slot.datetime.DisplayTypeMapper;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;

import java.time.ZonedDateTime;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.ArraysKt;

public final class OrderDetailsMapper2 {
    public final DateTimeFormatter2 timeFormatter;
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final Context context;
    public final SlotTimeFormatter slotDateTimeFormatter;
    @NonNull
    public final SlotTextFormatter deliveryInfoFormatter;
    @NonNull
    public final DeliveryInfoTextProvider deliveryInfoDescriber;
    @NonNull
    public final DarkModeProvider darkMode;
    @NonNull
    public final OrderTrackingConfigFactory trackingStrings;
    @NonNull
    public final DeliveryTimeDisplayResolver trackingMapper;

    @javax.inject.Inject
    public OrderDetailsMapper2(@NonNull DateTimeFormatter2 timeFormatter, @NonNull IsFeatureEnabledUseCase isFeatureEnabled, @NonNull @dagger.hilt.android.qualifiers.ApplicationContext Context context, @NonNull SlotTimeFormatter slotDateTimeFormatter, @NonNull SlotTextFormatter deliveryInfoFormatter, @NonNull DeliveryInfoTextProvider deliveryInfoDescriber, @NonNull DarkModeProvider darkMode, @NonNull OrderTrackingConfigFactory trackingStrings, @NonNull DeliveryTimeDisplayResolver trackingMapper) {
        this.timeFormatter = timeFormatter;
        this.isFeatureEnabled = isFeatureEnabled;
        this.context = context;
        this.slotDateTimeFormatter = slotDateTimeFormatter;
        this.deliveryInfoFormatter = deliveryInfoFormatter;
        this.deliveryInfoDescriber = deliveryInfoDescriber;
        this.darkMode = darkMode;
        this.trackingStrings = trackingStrings;
        this.trackingMapper = trackingMapper;
    }

    /**
     * Only a slot whose address has the CUSTOMER_COLLECTION delivery method yields a model. A
     * missing slot, missing address or other method returns null. The title and subtitle come from
     * buildTitleAndSubtitle, the location from findCollectionLocation and the summary from
     * buildAddressSummary. The last text is the order's collection instructions passed through
     * formatNote.
     */
    @Nullable
    public final ClickAndCollect createCustomerCollectionModel(@NonNull PlacedOrder order) {
        DeliverySlot deliverySlot = order.getDeliverySlot();
        DeliveryAddress slotAddress;
        DeliveryMethod deliveryMethod;
        if (deliverySlot != null && (slotAddress = deliverySlot.getAddress()) != null) {
            deliveryMethod = slotAddress.getDeliveryMethod();
        } else {
            deliveryMethod = null;
        }
        if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
            Pair<CharSequence, CharSequence> buildTitleAndSubtitle = buildTitleAndSubtitle(order);
            CharSequence title = buildTitleAndSubtitle.component1();
            CharSequence subtitle = buildTitleAndSubtitle.component2();
            ClickAndCollect.MapAddress findCollectionLocation = findCollectionLocation(order);
            CharSequence collectionCode;
            // The code button is shown only when all four hold: the order is not external, it is
            // in picking, it has a non-empty collection code, and the HIDE_QR_CODE_BUTTON flag is
            // off. Any one failing hides it.
            boolean z = !order.isExternal() && order.isPicking()
                    && (collectionCode = order.getCollectionCode()) != null && collectionCode.length() != 0
                    && !this.isFeatureEnabled.isEnabled(FeatureFlag.HIDE_QR_CODE_BUTTON);
            return new ClickAndCollect(title, findCollectionLocation, z, subtitle, buildAddressSummary(order), this.deliveryInfoDescriber.formatNote(order.getCollectionInstructions()));
        }
        return null;
    }

    /**
     * Returns null before any address is read for an external order, a method other than customer
     * collection, or a cancelled, scratched or delivered order.
     */
    public final ClickAndCollect.MapAddress findCollectionLocation(PlacedOrder placedOrder) {
        String fullAddress;
        LatLng latLng;
        if (placedOrder.isExternal()) {
            return null;
        }
        DeliverySlot deliverySlot = placedOrder.getDeliverySlot();
        DeliveryAddress slotAddress;
        DeliveryMethod deliveryMethod;
        if (deliverySlot != null && (slotAddress = deliverySlot.getAddress()) != null) {
            deliveryMethod = slotAddress.getDeliveryMethod();
        } else {
            deliveryMethod = null;
        }
        if (deliveryMethod != DeliveryMethod.CUSTOMER_COLLECTION) {
            return null;
        }
        if (ArraysKt.contains(new OrderStatus[]{OrderStatus.CANCELLED, OrderStatus.SCRATCHED, OrderStatus.DELIVERED}, placedOrder.getStatus())) {
            return null;
        }
        // The address text comes from the order's delivery address, but the coordinates come from
        // the slot's address. Both must be present, or there is no map address.
        DeliveryAddress deliveryAddress = placedOrder.getDeliveryAddress();
        if (deliveryAddress == null) {
            fullAddress = null;
        } else {
            fullAddress = deliveryAddress.getFullAddress();
        }
        DeliverySlot deliverySlot2 = placedOrder.getDeliverySlot();
        DeliveryAddress slotAddress2;
        if (deliverySlot2 == null || (slotAddress2 = deliverySlot2.getAddress()) == null) {
            latLng = null;
        } else {
            latLng = slotAddress2.getLatLng();
        }
        if (fullAddress == null || latLng == null) {
            return null;
        }
        return new ClickAndCollect.MapAddress(fullAddress, latLng);
    }

    /**
     * An external address on the slot wins when the formatter gives text for it. If the formatter
     * returns null, the code falls through to the order's own delivery address. That fallback
     * joins the address name and full address with a dash, so Home and 1 Main St give Home - 1
     * Main St. It is null when the order has no delivery address.
     */
    @Nullable
    public final CharSequence buildAddressSummary(@NonNull PlacedOrder placedOrder) {
        String str = null;
        DeliverySlot deliverySlot = placedOrder.getDeliverySlot();
        ExternalAddress externalAddress = deliverySlot == null ? null : deliverySlot.getExternalAddress();
        if (externalAddress != null) {
            str = this.deliveryInfoFormatter.formatSlotText(externalAddress);
            if (str != null) {
                return str;
            }
        }
        DeliveryAddress deliveryAddress = placedOrder.getDeliveryAddress();
        if (deliveryAddress == null) {
            return null;
        }
        return deliveryAddress.getAddressName() + " - " + deliveryAddress.getFullAddress();
    }

    /**
     * Exact display with DateFormatMode.None, so only the time window is formatted.
     */
    public final CharSequence formatTimeOnly(TimeWindow timeWindow) {
        return this.slotDateTimeFormatter.formatSlotDisplay(new SlotDateTimeOption.Standard(timeWindow, new SlotDisplayType.Exact(DateFormatMode.None)));
    }

    /**
     * Estimated display in the given mode. It is used for a non-grid carrier while the generic
     * card flag is off.
     */
    public final CharSequence formatTimeWithStyle(TimeWindow timeWindow, DisplayMode displayType) {
        return this.slotDateTimeFormatter.formatSlotDisplay(new SlotDateTimeOption.Standard(timeWindow, new SlotDisplayType.Estimated(displayType)));
    }

    /**
     * The on-demand title is used when the slot's time window is stale or the slot type is
     * ON_DEMAND. Otherwise, including when there is no slot, the scheduled title is used. For
     * example, a scheduled slot whose window TimeUtils reports as stale still gets the on-demand
     * title. Both paths pair the title with buildSubtitle.
     */
    @NonNull
    public final Pair<CharSequence, CharSequence> buildTitleAndSubtitle(@NonNull PlacedOrder placedOrder) {
        boolean z;
        TimeWindow timeWindow;
        DeliverySlot deliverySlot = placedOrder.getDeliverySlot();
        if (!((deliverySlot == null || (timeWindow = deliverySlot.getTimeWindow()) == null || !TimeUtils.isStale(timeWindow)) ? false : true)) {
            if ((deliverySlot == null ? null : deliverySlot.getSlotType()) != SlotType.ON_DEMAND) {
                z = false;
                String string = this.context.getString(z ? ResourceIds.onDemandTitle : ResourceIds.scheduledTitle);
                CharSequence buildSubtitle = buildSubtitle(placedOrder);
                return new Pair<>(string, buildSubtitle);
            }
        }
        z = true;
        String string2 = this.context.getString(z ? ResourceIds.onDemandTitle : ResourceIds.scheduledTitle);
        CharSequence buildSubtitle2 = buildSubtitle(placedOrder);
        return new Pair<>(string2, buildSubtitle2);
    }

    /**
     * Null when the slot or its time window is missing. With the GENERIC_DELIVERY_CARD flag on, or
     * a carrier for which SlotUtils.isNotGrid is false, the window is formatted as time only.
     * Otherwise it is formatted as an estimate in the carrier's display type and placed into
     * slotTimeFormat through ResourcesExtensions.getStringWithAccessibility. A null carrier is
     * passed on as is.
     */
    public final CharSequence buildSubtitle(PlacedOrder placedOrder) {
        CarrierInfo carrierInfo;
        TimeWindow timeWindow;
        DeliverySlot deliverySlot = placedOrder.getDeliverySlot();
        if (deliverySlot == null) {
            carrierInfo = null;
        } else {
            carrierInfo = deliverySlot.getCarrierInfo();
        }
        DeliverySlot deliverySlot2 = placedOrder.getDeliverySlot();
        if (deliverySlot2 != null && (timeWindow = deliverySlot2.getTimeWindow()) != null) {
            if (this.isFeatureEnabled.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD) || !SlotUtils.isNotGrid(carrierInfo)) {
                return formatTimeOnly(timeWindow);
            }
            Resources resources = this.context.getResources();
            int resId = ResourceIds.slotTimeFormat;
            return ResourcesExtensions.getStringWithAccessibility(resources, resId, formatTimeWithStyle(timeWindow, DisplayTypeMapper.toSlotDisplayType(carrierInfo == null ? null : carrierInfo.getSlotTimesDisplayType())));
        }
        return null;
    }

    /**
     * Three cases are checked in order. An on-demand home delivery slot gets its title from the
     * tracking mode, with no subtitle or header. Otherwise, a slot with carrier info takes the
     * carrier name as title, a time subtitle and a header built from the carrier. Any other order
     * gets the default delivery title and buildSubtitle. The on-demand case returns null when the
     * mode is neither WITH_TIME nor TIMELESS, or when WITH_TIME finds no window end time.
     */
    @Nullable
    public final Triple<String, CharSequence, HeaderModel> buildCardContent(@NonNull PlacedOrder placedOrder) {
        String string;
        HeaderModel headerModel;
        // The flag is read once and used for both subtitle decisions in the carrier branch.
        boolean isEnabled = this.isFeatureEnabled.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD);
        DeliverySlot deliverySlot = placedOrder.getDeliverySlot();
        CharSequence subtitle = null;
        CarrierInfo carrierInfo;
        if (deliverySlot != null) {
            carrierInfo = deliverySlot.getCarrierInfo();
        } else {
            carrierInfo = null;
        }
        DeliverySlot deliverySlot2 = placedOrder.getDeliverySlot();
        if (deliverySlot2 != null && DeliveryChecks.isHomeDeliveryOnDemand(deliverySlot2)) {
            OrderTrackingPresentationConfig createConfig = this.trackingStrings.createConfig();
            // The tracking mode is resolved from the delivery and order tracking, using a freshly
            // created presentation config.
            TrackingMode resolveTimeDisplay = this.trackingMapper.resolveTimeDisplay(placedOrder.getDeliveryTracking(), placedOrder.getOrderTracking(), createConfig);
            switch (resolveTimeDisplay) {
                case WITH_TIME: {
                    DeliverySlot deliverySlot3 = placedOrder.getDeliverySlot();
                    TimeWindow timeWindow;
                    ZonedDateTime zonedDateTime;
                    if (deliverySlot3 != null && (timeWindow = deliverySlot3.getTimeWindow()) != null) {
                        zonedDateTime = timeWindow.getEndTimeAlias();
                    } else {
                        zonedDateTime = null;
                    }
                    // WITH_TIME shows the window's end time, formatted by DateTimeFormatter2, in
                    // the arrivalTimeFormat template.
                    if (zonedDateTime != null) {
                        string = this.context.getString(ResourceIds.arrivalTimeFormat, this.timeFormatter.format(zonedDateTime));
                        break;
                    }
                    tk.a("Required value was null.");
                    return null;
                }
                case TIMELESS:
                    string = this.context.getString(ResourceIds.timelessDeliveryTitle);
                    break;
                default:
                    si.a();
                    return null;
            }
            headerModel = null;
        } else if (carrierInfo != null) {
            string = carrierInfo.getName();
            DeliverySlot deliverySlot3 = placedOrder.getDeliverySlot();
            TimeWindow timeWindow2 = deliverySlot3 == null ? null : deliverySlot3.getTimeWindow();
            if (timeWindow2 != null) {
                // The styled estimate is used only with the flag off and a non-grid carrier. A
                // grid carrier, or the flag on, gives time only.
                if (!isEnabled && SlotUtils.isNotGrid(carrierInfo)) {
                    subtitle = formatTimeWithStyle(timeWindow2, DisplayTypeMapper.toSlotDisplayType(carrierInfo.getSlotTimesDisplayType()));
                } else {
                    subtitle = formatTimeOnly(timeWindow2);
                }
                // With the flag off, either form is then wrapped in slotTimeFormat. With it on,
                // the bare text is kept. A missing window leaves the subtitle null while the title
                // and header are still set.
                if (!isEnabled) {
                    Resources resources = this.context.getResources();
                    subtitle = ResourcesExtensions.getStringWithAccessibility(resources, ResourceIds.slotTimeFormat, subtitle);
                }
            }
            // The header label depends on the carrier and the current dark mode value.
            headerModel = new HeaderModel(SlotUtils.slotLabel(carrierInfo, this.darkMode.invoke()), carrierInfo.getIconDescription());
        } else {
            string = this.context.getString(ResourceIds.defaultDeliveryTitle);
            subtitle = buildSubtitle(placedOrder);
            headerModel = null;
        }
        return new Triple<>(string, subtitle, headerModel);
    }
}
