/*
 * Turns slot, basket and booked-slot data into localized text and icon resource ids for the slot
 * library's SlotTextMapper. Each entry point first sorts its input into standard or on-demand with
 * one of the kind mappers. It then hands off to a helper that formats times through
 * DateTimeFormatter2 or SlotTimeFormatter and fills string resources. Several results depend on
 * the GENERIC_DELIVERY_CARD flag and on whether carrier info is present. A null input or an
 * unrecognised subtype ends in a branch that returns null or 0.
 */
package com.renmero.mobile.android.feature.slot.mapper;

import android.content.Context;
import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.PriceFormatter;
import com.renmero.mobile.android.core.util.TimeSlot;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper;

import dagger.hilt.android.qualifiers.ApplicationContext;
import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import javax.inject.Inject;

public final class SlotDescriptionMapper implements SlotTextMapper {
    /**
     * Used for most template lookups; the standard and on-demand labels and the carrier-name label
     * come from resources instead.
     */
    public final Context context;
    public final DateTimeFormatter2 dateFormatter;
    /**
     * Produces PrefixedCharSequence values whose suffix is formatted in step with the main text by
     * the helpers below.
     */
    public final SlotTimeFormatter dateTimeConverter;
    public final IsFeatureEnabledUseCase featureFlags;
    public final Resources resources;
    /**
     * Only formatCarrierLabel uses this, to format the delivery price.
     */
    public final PriceFormatter slotFormatter;
    /**
     * Builds the returned text from a formatted main string and a separately formatted suffix.
     */
    public final PrefixedCharSequence.CharSequenceFactory spannableBuilder;

    /**
     * Hilt supplies the application context, so the mapper keeps no activity reference.
     */
    @Inject
    public SlotDescriptionMapper(@ApplicationContext Context context, Resources resources, DateTimeFormatter2 dateTimeFormatter2, SlotTimeFormatter slotTimeFormatter, PriceFormatter priceFormatter, PrefixedCharSequence.CharSequenceFactory charSequenceFactory, IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
        this.context = context;
        this.resources = resources;
        this.dateFormatter = dateTimeFormatter2;
        this.dateTimeConverter = slotTimeFormatter;
        this.slotFormatter = priceFormatter;
        this.spannableBuilder = charSequenceFactory;
        this.featureFlags = isFeatureEnabledUseCase;
    }

    /**
     * Formats the booked window as a short future range in the same zone, then picks a template by
     * delivery method. CUSTOMER_COLLECTION uses the collection text, and every other method uses
     * the delivery text. The range and the full address fill the two arguments.
     */
    public final String formatBookedDescription(BookedSlot.StandardSlot standardSlot) {
        // Mask 96 leaves both boolean flags at their default values.
        CharSequence timeRange = this.dateFormatter.formatTimeRange(standardSlot.getTimeWindow().getStartTime(), standardSlot.getTimeWindow().getEndTime(), DateTimeFormatter2.FormatStyle.FUTURE_SHORT, DateTimeFormatter2.TimeMode.RELATIVE_IN_SAME_ZONE, DateTimeFormatter2.RelativeOption.DELIVERY, true, false);
        DeliveryMethod deliveryMethod = standardSlot.getDeliveryMethod();
        int descriptionRes;
        // Switching on a null delivery method throws NullPointerException before any text is
        // built.
        switch (deliveryMethod) {
            case CUSTOMER_COLLECTION:
                descriptionRes = ResourceIds.booked_collection_description;
                break;
            default:
                descriptionRes = ResourceIds.booked_delivery_description;
                break;
        }
        return this.context.getString(descriptionRes, timeRange, standardSlot.getAddress().getFullAddress());
    }

    /**
     * A null or blank note selects the plain range template. The second sequence is placed before
     * the first, so in formatOrderedSlot the delivery minutes appear ahead of the collection
     * minutes.
     */
    public static final String formatRange(SlotDescriptionMapper slotDescriptionMapper, CharSequence charSequence, CharSequence charSequence2, String str) {
        String string;
        if (str == null || StringsKt.isBlank(str)) {
            string = slotDescriptionMapper.context.getString(ResourceIds.time_range, charSequence2, charSequence);
        } else {
            string = slotDescriptionMapper.context.getString(ResourceIds.time_range_with_note, charSequence2, charSequence, str);
        }
        return string;
    }

    /**
     * Puts the formatted time first and the address nickname second in the collection_at template.
     */
    public static final String formatTitle(SlotDescriptionMapper slotDescriptionMapper, String str, CharSequence charSequence) {
        return slotDescriptionMapper.context.getString(ResourceIds.collection_at, charSequence, str);
    }

    /**
     * A null or whitespace-only note, such as "  ", picks the note-free template with just the
     * time; anything else adds the note as a second argument.
     */
    public static final String formatWithNote(SlotDescriptionMapper slotDescriptionMapper, CharSequence charSequence, String str) {
        String string = (str == null || StringsKt.isBlank(str)) ? slotDescriptionMapper.context.getString(ResourceIds.collection, charSequence) : slotDescriptionMapper.context.getString(ResourceIds.collection_with_note, charSequence, str);
        return string;
    }

    /**
     * Maps the delivery method to a drawable. Methods other than the two listed reach a branch
     * returning 0, which Android never uses as a real resource id.
     */
    public final int getCollectionTitleRes(DeliveryOption.StandardOption standardOption) {
        DeliveryMethod deliveryMethod = standardOption.getDeliveryMethod();
        switch (deliveryMethod) {
            case CUSTOMER_COLLECTION:
                return DrawableIds.ic_customer_collection;
            case HOME_DELIVERY:
                return DrawableIds.ic_home_delivery;
            default:
                si.a();
                return 0;
        }
    }

    /**
     * Label for standard options, read from resources.
     */
    public final String getDefaultLabel() {
        return this.resources.getString(ResourceIds.standard);
    }

    /**
     * Label comes from the on-demand properties' subtype: CollectionTime gives pickup_point and
     * DeliveryTime gives premium. Null or any other subtype returns null.
     */
    public final String getOrderedLabel(DeliveryOption.OnDemandOption onDemandOption) {
        int kind = ReservationKindMapper.mapKind(onDemandOption.getOnDemandProperties(), 0);
        if (kind != 0) {
            if (kind != 1) {
                si.a();
                return null;
            }
            return this.resources.getString(ResourceIds.premium);
        }
        return this.resources.getString(ResourceIds.pickup_point);
    }

    /**
     * CollectionTime properties give the on-demand collection-time icon and DeliveryTime the
     * delivery-time icon; anything else gives 0.
     */
    public final int getOrderedTitleRes(DeliveryOption.OnDemandOption onDemandOption) {
        int kind = DeliveryKindMapper.mapKind(onDemandOption.getOnDemandProperties(), 0);
        if (kind != 0) {
            if (kind != 1) {
                si.a();
                return 0;
            }
            return DrawableIds.ic_on_demand_delivery_time;
        }
        return DrawableIds.ic_on_demand_collection_time;
    }

    /**
     * Formats the standard window as exact times with no date part.
     */
    public final CharSequence formatCollectionRange(DeliveryOption.StandardOption standardOption, String str) {
        PrefixedCharSequence formatSlotDisplay = this.dateTimeConverter.formatSlotDisplay(new SlotDateTimeOption.Standard(standardOption.getTimeWindow(), new SlotDisplayType.Exact(DateFormatMode.None)));
        // Only a null nickname skips the template; an empty or blank nickname is still passed to
        // collection_at.
        if (str == null) {
            return formatSlotDisplay;
        }
        // The same template is applied to the display and to its suffix, so both parts carry the
        // nickname.
        Function1 titleFormatter = text -> formatTitle(this, str, (CharSequence) text);
        return this.spannableBuilder.create((String) titleFormatter.invoke(formatSlotDisplay), (CharSequence) titleFormatter.invoke(formatSlotDisplay.getSuffix()));
    }

    /**
     * Formats a DeliveryTime as an exact on-demand display without a date.
     */
    public final CharSequence formatCollectionSlot(TimeValue.DeliveryTime deliveryTime, String str) {
        SlotDateTimeOption.OnDemand onDemand = new SlotDateTimeOption.OnDemand(deliveryTime, new SlotDisplayType.Exact(DateFormatMode.None));
        PrefixedCharSequence formatSlotDisplay = this.dateTimeConverter.formatSlotDisplay(onDemand);
        // Main text and suffix share one note, so a blank note drops the note from both parts
        // alike.
        Function2 formatter = (text, note) -> formatWithNote(this, (CharSequence) text, (String) note);
        return this.spannableBuilder.create((String) formatter.invoke(formatSlotDisplay, str), (CharSequence) formatter.invoke(formatSlotDisplay.getSuffix(), str));
    }

    /**
     * Formats the collection and delivery minute counts separately, then joins them through
     * formatRange.
     */
    public final CharSequence formatOrderedSlot(TimeValue.CollectionTime collectionTime, String str) {
        PrefixedCharSequence formatMinutes = this.dateTimeConverter.formatMinutes(collectionTime.getCollectionTimeInMinutes());
        PrefixedCharSequence formatMinutes2 = this.dateTimeConverter.formatMinutes(collectionTime.getDeliveryTimeInMinutes());
        // Called once on the two main texts and once on their two suffixes, with the same note
        // each time.
        Function3 rangeFormatter = (text, other, note) -> formatRange(this, (CharSequence) text, (CharSequence) other, (String) note);
        return this.spannableBuilder.create((String) rangeFormatter.invoke(formatMinutes, formatMinutes2, str), (CharSequence) rangeFormatter.invoke(formatMinutes.getSuffix(), formatMinutes2.getSuffix(), str));
    }

    /**
     * Basket text depends on the slot's type. A standard option gets its time range with the
     * address nickname, and an on-demand option goes to formatSlotByKind. A null slot or other
     * subtype returns null.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public CharSequence formatBasket(Fulfillment fulfillment) {
        DeliveryOption slot = fulfillment.getSlot();
        int kind = ProductKindMapper.mapKind(slot, 0);
        if (kind != 0) {
            if (kind != 1) {
                si.a();
                return null;
            }
            return formatSlotByKind((DeliveryOption.OnDemandOption) slot, fulfillment.getAddressNickname());
        }
        return formatCollectionRange((DeliveryOption.StandardOption) slot, fulfillment.getAddressNickname());
    }

    /**
     * The flag is read before the slot is inspected, so it is queried even when the result is
     * null. Standard slots get the booked description. On-demand slots get formatDeliveryTitle
     * when their properties are a CollectionSlot, and the generic on_demand_booked text otherwise.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public String formatBookedSlot(BookedSlot bookedSlot) {
        boolean isEnabled = this.featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD);
        int kind = BookedSlotKindMapper.mapKind(bookedSlot, 0);
        if (kind != 0) {
            if (kind != 1) {
                si.a();
                return null;
            }
            BookedSlot.OnDemandSlot onDemandSlot = (BookedSlot.OnDemandSlot) bookedSlot;
            // Any other property type, including null, gets the generic text with no time or
            // address.
            if (!(onDemandSlot.getOnDemandProperties() instanceof TimeSlot.CollectionSlot)) {
                return this.context.getString(ResourceIds.on_demand_booked);
            }
            // Flag on: the time and address are always shown. Flag off: they are shown only when
            // there is no carrier info, and null is returned otherwise.
            if (isEnabled) {
                return formatDeliveryTitle(onDemandSlot);
            }
            if (onDemandSlot.getCarrierInfo() == null) {
                return formatDeliveryTitle(onDemandSlot);
            }
            return null;
        } else if (isEnabled) {
            return formatBookedDescription((BookedSlot.StandardSlot) bookedSlot);
        } else {
            if (((BookedSlot.StandardSlot) bookedSlot).getCarrierInfo() == null) {
                return formatBookedDescription((BookedSlot.StandardSlot) bookedSlot);
            }
            return null;
        }
    }

    /**
     * Fills the caller's string resource i with the expiry time, formatted relative to the device.
     * A fulfillment without an expiry time gives null.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public String formatCountLabel(int i, Fulfillment fulfillment) {
        ZonedDateTime expiryTime = fulfillment.getExpiryTime();
        if (expiryTime != null) {
            String string = this.context.getString(i, this.dateFormatter.formatRelativeTime(expiryTime, DateTimeFormatter2.RelativeOption.DEVICE));
            return string;
        }
        return null;
    }

    /**
     * Standard options take the delivery-method icon and on-demand options the time-type icon;
     * null or another subtype gives 0.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public int getSlotTypeIcon(DeliveryOption deliveryOption) {
        int kind = SlotKindMapper.mapKind(deliveryOption, 0);
        if (kind != 0) {
            if (kind != 1) {
                si.a();
                return 0;
            }
            return getOrderedTitleRes((DeliveryOption.OnDemandOption) deliveryOption);
        }
        return getCollectionTitleRes((DeliveryOption.StandardOption) deliveryOption);
    }

    /**
     * Wraps the device-relative date in slot_date through getStringWithAccessibility.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public CharSequence formatSlotDate(ZonedDateTime zonedDateTime) {
        return ResourcesExtensions.getStringWithAccessibility(this.context.getResources(), ResourceIds.slot_date, this.dateFormatter.formatRelativeTime(zonedDateTime, DateTimeFormatter2.RelativeOption.DEVICE));
    }

    /**
     * Returns the carrier's icon URL rather than a formatted time. It does so only when
     * GENERIC_DELIVERY_CARD is on and carrier info exists, and every other case gives null.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public String formatSlotTime(DeliveryOption deliveryOption) {
        if (this.featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD)) {
            CarrierInfo carrierInfo = deliveryOption.getCarrierInfo();
            if (carrierInfo == null) {
                return null;
            }
            return carrierInfo.getIconUrl();
        }
        return null;
    }

    /**
     * Carrier info is read before the flag is checked. With the flag on and carrier info present,
     * the result is the carrier name in home_delivery_type_name. Otherwise it falls back to a
     * type-based label.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public String formatSlotRange(DeliveryOption deliveryOption) {
        CarrierInfo carrierInfo = deliveryOption.getCarrierInfo();
        // Either condition failing picks the fallback. For example, flag on but carrier info null
        // gives the standard label for a StandardOption.
        if (!this.featureFlags.isEnabled(FeatureFlag.GENERIC_DELIVERY_CARD) || carrierInfo == null) {
            int kind = SlotTypeMapper.mapKind(deliveryOption, 0);
            if (kind != 0) {
                if (kind != 1) {
                    si.a();
                    return null;
                }
                return getOrderedLabel((DeliveryOption.OnDemandOption) deliveryOption);
            }
            return getDefaultLabel();
        } else {
            return this.resources.getString(ResourceIds.home_delivery_type_name, carrierInfo.getName());
        }
    }

    /**
     * Same dispatch as formatBasket, but only the standard range is wrapped in
     * basket_slot_subtitle; on-demand text is returned unwrapped.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public CharSequence formatBasketSubtitle(Fulfillment fulfillment) {
        DeliveryOption slot = fulfillment.getSlot();
        int kind = CollectionKindMapper.mapKind(slot, 0);
        if (kind != 0) {
            if (kind != 1) {
                si.a();
                return null;
            }
            return formatSlotByKind((DeliveryOption.OnDemandOption) slot, fulfillment.getAddressNickname());
        }
        return ResourcesExtensions.getStringWithAccessibility(this.resources, ResourceIds.basket_slot_subtitle, formatCollectionRange((DeliveryOption.StandardOption) slot, fulfillment.getAddressNickname()));
    }

    /**
     * The boolean is passed unchanged to formatPrice, and the price fills delivery_price with
     * accessibility handling.
     */
    @Override // com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
    public CharSequence formatCarrierLabel(boolean z, TaxationMoney taxationMoney) {
        return ResourcesExtensions.getStringWithAccessibility(this.context.getResources(), ResourceIds.delivery_price, this.slotFormatter.formatPrice(z, taxationMoney));
    }

    /**
     * CollectionTime properties go to formatOrderedSlot and DeliveryTime properties to
     * formatCollectionSlot. Null or another subtype returns null.
     */
    public final CharSequence formatSlotByKind(DeliveryOption.OnDemandOption onDemandOption, String str) {
        TimeValue timeValue = onDemandOption.getOnDemandProperties();
        int kind = SlotPairKindMapper.mapKind(timeValue, 0);
        if (kind != 0) {
            if (kind != 1) {
                si.a();
                return null;
            }
            return formatCollectionSlot((TimeValue.DeliveryTime) timeValue, str);
        }
        return formatOrderedSlot((TimeValue.CollectionTime) timeValue, str);
    }

    /**
     * Fills booked_on_demand_description with the formatted delivery minutes and the full address;
     * a null address throws NullPointerException.
     */
    public final String formatDeliveryTitle(BookedSlot.OnDemandSlot onDemandSlot) {
        String string = this.context.getString(ResourceIds.booked_on_demand_description, this.dateTimeConverter.formatMinutes(onDemandSlot.getOnDemandProperties().getDeliveryTimeInMinutes()), onDemandSlot.getAddress().getFullAddress());
        return string;
    }
}
