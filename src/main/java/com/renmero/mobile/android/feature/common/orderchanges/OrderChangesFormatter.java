/*
 * Turns order-change data into display text: unavailable items, invalid vouchers, delivery times
 * with limits, forecast amounts, and booked slots with their icons, addresses and time details.
 * The class keeps no state of its own beyond the final collaborators set in the constructor, so
 * its methods can be called in any order. Slot text flows from formatSlotDetail either to exact
 * formatting, through formatTimeSlot for standard slots and formatOnDemandSlot for on-demand ones,
 * or to formatBookedSlot, which uses the carrier's estimated display type. Several results are
 * PrefixedCharSequence values built from a short text and a long text.
 */
package com.renmero.mobile.android.feature.common.orderchanges;

import android.content.res.Resources;
import android.text.Spanned;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.StyleIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.CheckoutTimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.TimeRestriction;
import com.renmero.mobile.android.core.common.domain.model.orderchanges.UnavailableItem;
import com.renmero.mobile.android.core.common.domain.model.slot.AddressDetails;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.slot.ExternalAddress;
import com.renmero.mobile.android.core.common.domain.model.slot.SlotPredicates;
import com.renmero.mobile.android.core.common.domain.model.slot.SlotUtils;
import com.renmero.mobile.android.core.common.voucher.InvalidVoucher;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeSlot;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.compatibility.BoldHtmlFormatter;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.common.network.UrlBuilder;
import com.renmero.mobile.android.lib.common.orderchanges.OrderChangeFormatter;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.DisplayMode;
import com.renmero.mobile.android.lib.slot.datetime.DisplayTypeMapper;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;

import java.time.ZonedDateTime;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import javax.inject.Inject;

public final class OrderChangesFormatter implements OrderChangeFormatter {

    /**
     * Source of every localized string, plural string and the product image dimension used below;
     * the static helpers formatPair and formatSingle read it through the instance they are given.
     */
    public final Resources resources;
    /**
     * Formats money as decimal amounts for item prices and forecasts, and as a whole amount for
     * the delivery limit; it holds the moneyFormatter passed to the constructor.
     */
    public final MoneyFormatter priceFormatter;
    /**
     * Formats the delivery date-time and the from and to times of delivery and checkout
     * restrictions.
     */
    public final DateTimeFormatter2 dateFormatter;
    /**
     * Turns SlotDateTimeOption values and minute counts into PrefixedCharSequence slot text.
     */
    public final SlotTimeFormatter slotFormatter;
    /**
     * Builds a product image URL from an image id and a pixel size; in this class only
     * formatSubtitle uses it.
     */
    public final UrlBuilder imageLoader;

    /**
     * All collaborators come in through dependency injection, and the moneyFormatter argument is
     * stored as priceFormatter.
     */
    @Inject
    public OrderChangesFormatter(
            final Resources resources,
            final MoneyFormatter moneyFormatter,
            final DateTimeFormatter2 dateFormatter,
            final SlotTimeFormatter slotFormatter,
            final UrlBuilder imageLoader
    ) {
        this.resources = resources;
        this.priceFormatter = moneyFormatter;
        this.dateFormatter = dateFormatter;
        this.slotFormatter = slotFormatter;
        this.imageLoader = imageLoader;
    }

    @Override
    @NonNull
    public String formatTitle(@NonNull final UnavailableItem item) {
        // The title joins three parts with a full stop and a space: the product description, its
        // final cost as a decimal amount, and the text from buildTitle. For example, Milk with a
        // cost formatted as 1.20 and no restriction gives "Milk. 1.20. " followed by the
        // missing-quantity text.
        return item.getItem().getDescription() + ". " +
                priceFormatter.formatMoneyAsDecimal(item.getItem().getPrice().getFinalCost()) + ". " +
                buildTitle(item);
    }

    @Override
    @Nullable
    public String formatSubtitle(@NonNull final UnavailableItem item) {
        // Only the first image id is used; when there are no image ids, no URL is built and the
        // method returns null.
        final String imageId = CollectionsKt.firstOrNull(item.getItem().getImageIds());

        if (imageId != null) {
            // The dimension is turned into whole pixels, so the URL is built for the size used by
            // product images.
            final int imageSize = resources.getDimensionPixelSize(DimenIds.productImageSize);
            return imageLoader.buildUrl(imageId, imageSize);
        }

        return null;
    }

    @Nullable
    @Override
    public Spanned formatVoucher(@NonNull final InvalidVoucher invalidVoucher) {
        // Only the title is made bold through HTML. The error message is inserted as it is, so any
        // markup inside it is also parsed.
        return HtmlCompat.fromHtml(
                resources.getString(
                        ResourceIds.invalidVoucherMessage,
                        BoldHtmlFormatter.INSTANCE.toBoldHtml(resources.getString(ResourceIds.invalidVoucherTitle)),
                        invalidVoucher.getErrorMessage()
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        );
    }

    @NonNull
    @Override
    public CharSequence formatDeliveryTime(
            @NonNull final ZonedDateTime dateTime,
            @NonNull final TaxationMoney limit,
            final boolean deliveryLimitVisible,
            final boolean formatDateOnly
    ) {
        // The date-time is formatted once, in the short future style with relative time mode and
        // the DEVICE relative option, and each branch below reuses it.
        final String timePart = dateFormatter.formatDateTime(
                dateTime,
                DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
                DateTimeFormatter2.TimeMode.RELATIVE,
                DateTimeFormatter2.RelativeOption.DEVICE
        );

        // When only the date is wanted, the limit and taxation are ignored and a plain String is
        // returned instead of short and long variants.
        if (formatDateOnly) {
            return resources.getString(
                    ResourceIds.deliveryTimeDateOnly,
                    timePart
            );
        } else {
            final Pair<Integer, Integer> resIds;
            // In TaxationMoney, component2 holds the taxation and component1 the amount.
            final Taxation taxation = limit.component2();

            // Taxation wording is added only when the limit is to be shown and a taxation is
            // known. Otherwise both variants use the same deliveryTimeLimit string, so the short
            // and long texts come out equal.
            if (deliveryLimitVisible && taxation != null) {
                switch (taxation) {
                    case TAX_INCLUDED:
                        resIds = new Pair<>(ResourceIds.deliveryTimeLimitTaxIncluded, ResourceIds.deliveryTimeLimitTaxIncludedLong);
                        break;

                    case TAX_EXCLUDED:
                        resIds = new Pair<>(ResourceIds.deliveryTimeLimitTaxExcluded, ResourceIds.deliveryTimeLimitTaxExcludedLong);
                        break;

                    default:
                        si.a();
                        return null;
                }
            } else {
                resIds = new Pair<>(ResourceIds.deliveryTimeLimit, ResourceIds.deliveryTimeLimit);
            }

            // The limit is formatted as a whole amount, unlike the decimal amounts used for item
            // prices and forecasts.
            final CharSequence pricePart = MoneyFormatter.formatMoneyAsWhole$default(priceFormatter, limit.component1(), false, 2, null);

            // The first resource id of the pair gives the short text and the second gives the long
            // text; both receive the time part first and the price part second.
            return new PrefixedCharSequence(
                    resources.getString(resIds.component1(), timePart, pricePart),
                    resources.getString(resIds.component2(), timePart, pricePart)
            );
        }
    }

    @Nullable
    @Override
    public CharSequence formatAmount(
            @Nullable final org.joda.money.Money amount,
            @Nullable final Taxation taxation,
            final boolean deliveryForecastVisible,
            final boolean deliveryForecastFeatureFlagFlag
    ) {
        // Nothing is shown unless the forecast is visible and an amount exists; if either
        // condition fails, the method returns null.
        if (deliveryForecastVisible && amount != null) {
            // With the feature flag off, the taxation is dropped, so the plain forecastAmount
            // wording is used even when a taxation is supplied.
            final Taxation taxationOrNull = deliveryForecastFeatureFlagFlag ? taxation : null;
            final String value = priceFormatter.formatMoneyAsDecimal(amount);

            final String shortText;

            // Example: TAX_INCLUDED with the flag on gives forecastAmountTaxIncluded for the short
            // text and forecastAmountTaxIncludedLong for the long one, while a null taxation gives
            // forecastAmount for both.
            if (taxationOrNull == null) {
                shortText = resources.getString(ResourceIds.forecastAmount, value);
            } else {
                switch (taxationOrNull) {
                    case TAX_INCLUDED:
                        shortText = resources.getString(ResourceIds.forecastAmountTaxIncluded, value);
                        break;

                    case TAX_EXCLUDED:
                        shortText = resources.getString(ResourceIds.forecastAmountTaxExcluded, value);
                        break;

                    default:
                        si.a();
                        return null;
                }
            }

            final String longText;

            // The long text repeats the same choice with the long resource ids; only the
            // null-taxation case shares one string between short and long.
            if (taxationOrNull == null) {
                longText = resources.getString(ResourceIds.forecastAmount, value);
            } else {
                switch (taxationOrNull) {
                    case TAX_INCLUDED:
                        longText = resources.getString(ResourceIds.forecastAmountTaxIncludedLong, value);
                        break;

                    case TAX_EXCLUDED:
                        longText = resources.getString(ResourceIds.forecastAmountTaxExcludedLong, value);
                        break;

                    default:
                        si.a();
                        return null;
                }
            }

            return new PrefixedCharSequence(shortText, longText);
        } else {
            return null;
        }
    }

    @DrawableRes
    @Override
    public int getSlotIconRes(@NonNull final BookedSlot slot, final boolean shouldShowZeroWaste) {
        // A slot with carrier info gets the carrier icon whatever its type, unless
        // shouldShowZeroWaste is set, in which case the slot type and delivery method decide.
        if (!shouldShowZeroWaste && slot.getCarrierInfo() != null) {
            return DrawableIds.carrierSlotIcon;
        } else {
            // 0 for an on-demand slot, 1 for a standard slot
            int id = BookedSlotCodeMapper.mapBookedSlotCode(slot, 0);

            if (id != 0) {
                if (id == 1) {
                    // The cast relies on code 1 from the mapper meaning a StandardSlot.
                    final BookedSlot.StandardSlot standardSlot = (BookedSlot.StandardSlot) slot;
                    final DeliveryMethod deliveryMethod = standardSlot.getDeliveryMethod();
                    if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                        // An expired standard collection slot shares the plain collection icon
                        // with on-demand collection slots, while a slot that has not expired gets
                        // the standard collection icon.
                        if (SlotPredicates.isExpired(standardSlot)) {
                            return DrawableIds.collectionSlotIcon;
                        } else {
                            return DrawableIds.standardCollectionSlotIcon;
                        }
                    } else {
                        // Any delivery method other than customer collection, including null, gets
                        // the standard delivery icon.
                        return DrawableIds.standardDeliverySlotIcon;
                    }
                } else {
                    si.a();
                    return 0;
                }
            }

            // Code 0 reaches this point, so the slot is treated as an OnDemandSlot.
            final BookedSlot.OnDemandSlot onDemandSlot = (BookedSlot.OnDemandSlot) slot;
            final DeliveryMethod deliveryMethod = onDemandSlot.getDeliveryMethod();
            if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                return DrawableIds.collectionSlotIcon;
            } else {
                return DrawableIds.onDemandDeliverySlotIcon;
            }
        }
    }

    @NonNull
    @Override
    public String formatSlot(@NonNull final BookedSlot slot) {

        // The external address's own formatted text is used when the external address, its details
        // and the formatted string are all present. A null at any of these levels falls back to
        // the slot's address.
        final ExternalAddress externalAddress = slot.getExternalAddress();

        if (externalAddress != null) {
            final AddressDetails addressDetails = externalAddress.getAddressDetails();

            if (addressDetails != null) {
                final String formattedAddress = addressDetails.getFormattedAddress();

                if (formattedAddress != null) {
                    return formattedAddress;
                }
            }
        }

        // The fallback fills slotAddress with the address name first and the full address second.
        return resources.getString(
                ResourceIds.slotAddress,
                slot.getAddress().getAddressName(),
                slot.getAddress().getFullAddress()
        );
    }

    @Nullable
    @Override
    public CharSequence formatSlotDetail(@NonNull final BookedSlot slot, final boolean shouldShowZeroWaste) {
        // Exact slot text is used when shouldShowZeroWaste is set or when SlotUtils.isNotGrid
        // returns false for the carrier info; otherwise the carrier's estimated display is used
        // through formatBookedSlot.
        if (shouldShowZeroWaste || !SlotUtils.isNotGrid(slot.getCarrierInfo())) {
            // 0 for a standard slot, 1 for an on-demand slot
            int id = BookedSlotCodeMapperReversed.mapBookedSlotCodeReversed(slot, 0);

            if (id != 0) {
                if (id == 1) {
                    // On-demand slots are formatted from their on-demand properties, which
                    // formatOnDemandSlot splits into collection and delivery cases.
                    return formatOnDemandSlot(((BookedSlot.OnDemandSlot) (slot)).getOnDemandProperties());
                } else {
                    si.a();
                    return null;
                }
            } else {
                // Standard slots are formatted from their time window with an exact display and no
                // date part.
                return formatTimeSlot(((BookedSlot.StandardSlot) (slot)).getTimeWindow());
            }
        } else {
            return formatBookedSlot(slot);
        }
    }

    /**
     * Builds estimated slot text from the carrier's display type for formatSlotDetail when exact
     * text is not chosen; it requires the slot's carrier info to be present.
     */
    public CharSequence formatBookedSlot(final BookedSlot bookedSlot) {
        final CarrierInfo carrierInfo = bookedSlot.getCarrierInfo();
        if (carrierInfo != null) {
            // The carrier's slotTimesDisplayType is mapped to a DisplayMode and wrapped as an
            // Estimated display, unlike the Exact display used by formatTimeSlot and
            // formatSingleSlot.
            final DisplayMode displayType = DisplayTypeMapper.toSlotDisplayType(carrierInfo.getSlotTimesDisplayType());
            final SlotDisplayType slotDisplayType = new SlotDisplayType.Estimated(displayType);

            final SlotDateTimeOption slotDateTimeOption;

            // 0 for an on-demand slot, 1 for a standard slot
            int id = BookedSlotCodeMapperCopy.mapBookedSlotCodeCopy(bookedSlot, 0);

            if (id != 0) {
                if (id == 1) {
                    final TimeWindow timeWindow = ((BookedSlot.StandardSlot) (bookedSlot)).getTimeWindow();
                    slotDateTimeOption = new SlotDateTimeOption.Standard(timeWindow, slotDisplayType);
                } else {
                    si.a();
                    return null;
                }

            } else {
                // On-demand properties become a TimeValue through toSlotRange, so collection slots
                // carry both their times and delivery slots carry only the delivery time.
                final TimeValue timeValue = toSlotRange(((BookedSlot.OnDemandSlot) (bookedSlot)).getOnDemandProperties());
                slotDateTimeOption = new SlotDateTimeOption.OnDemand(timeValue, slotDisplayType);
            }

            return slotFormatter.formatSlotDisplay(slotDateTimeOption);
        } else {
            tk.a("Required value was null.");
            return null;
        }
    }

    @NonNull
    @Override
    public String formatDescription(@NonNull final UnavailableItem item) {
        // Each unavailable reason maps to one text; the two time-restriction reasons go through
        // helpers that prefer the item's own message.
        switch (item.getUnavailableReason()) {
            case OUT_OF_STOCK:
                return resources.getString(ResourceIds.unavailableOutOfStock);

            case TIME_RESTRICTION:
                return deliveryRestrictionText(item.getItem());

            case CHECKOUT_TIME_RESTRICTED:
                return checkoutRestrictionText(item.getItem());

            case DELIVERY_TIME_RESTRICTED:
                // A rejection message on the item is shown as given; without one, the generic
                // unknown text is used.
                String deliveryTimeMessage = item.getRejectionMessage();
                return deliveryTimeMessage != null ? deliveryTimeMessage : resources.getString(ResourceIds.unavailableUnknown);

            case FULLY_EXCEEDED_MAX_QUANTITY:
                return resources.getString(ResourceIds.unavailableExceededMaxQuantity);

            case UNKNOWN_PRODUCT:
                return resources.getString(ResourceIds.unavailableUnknownProduct);

            case UNKNOWN:
                return resources.getString(ResourceIds.unavailableUnknown);

            default:
                si.a();
                return null;
        }
    }

    @NonNull
    public String checkoutRestrictionText(@NonNull final ProductItem item) {
        // The text is chosen in this order: the item's checkout restriction message, then the
        // formatted checkout window, then the default checkout text.
        final String checkoutTimeRestrictionMessage = item.getCheckoutTimeRestrictionMessage();
        if (checkoutTimeRestrictionMessage != null) {
            return checkoutTimeRestrictionMessage;
        }

        final CheckoutTimeRestriction checkoutTimeRestriction = item.getCheckoutTimeRestriction();
        if (checkoutTimeRestriction != null) {
            final String formattedTimeRestriction = formatTimeWindow(checkoutTimeRestriction);
            if (formattedTimeRestriction != null) {
                return formattedTimeRestriction;
            }
        }

        return resources.getString(ResourceIds.checkoutTimeRestrictedDefault);
    }

    @NonNull
    public String formatTimeWindow(@NonNull final CheckoutTimeRestriction checkoutTimeRestriction) {
        // Both ends use the same time formatter and fill checkoutTimeRestrictionRange as from
        // first, then to.
        final String checkoutFrom = dateFormatter.formatTime(checkoutTimeRestriction.getCheckoutFrom());
        final String checkoutTo = dateFormatter.formatTime(checkoutTimeRestriction.getCheckoutTo());
        return resources.getString(ResourceIds.checkoutTimeRestrictionRange, checkoutFrom, checkoutTo);
    }

    @NonNull
    public String buildTitle(@NonNull final UnavailableItem item) {
        // Unlike deliveryRestrictionText, the last fallback here is the missing quantity rather
        // than the unknown text, so an item that is only short on quantity still gets a title.
        final TimeRestriction timeRestriction = item.getItem().getTimeRestriction();
        final String deliveryTimeRestrictionMessage = item.getItem().getDeliveryTimeRestrictionMessage();

        if (deliveryTimeRestrictionMessage == null) {
            return timeRestriction != null ? formatTimeRange(timeRestriction) : formatQuantity(item);
        } else {
            return deliveryTimeRestrictionMessage;
        }
    }

    @NonNull
    public String deliveryRestrictionText(@NonNull final ProductItem item) {
        // The text is chosen in this order: the item's delivery restriction message, then its
        // deliverable time range, then the unknown text.
        final String deliveryTimeRestrictionMessage = item.getDeliveryTimeRestrictionMessage();

        if (deliveryTimeRestrictionMessage != null) {
            return deliveryTimeRestrictionMessage;
        }

        final TimeRestriction timeRestriction = item.getTimeRestriction();

        if (timeRestriction != null) {
            final String formattedTimeRestriction = formatTimeRange(timeRestriction);

            if (formattedTimeRestriction != null) {
                return formattedTimeRestriction;
            }
        }

        return resources.getString(ResourceIds.unavailableUnknown);
    }

    @NonNull
    public String formatQuantity(@NonNull final UnavailableItem item) {
        final int quantity = item.getQuantityMissing();
        // The first quantity picks the plural form and the second fills the number into the
        // string; in English, 1 selects the one form with 1 inserted, and 3 selects the other form
        // with 3 inserted.
        return resources.getQuantityString(StyleIds.missingQuantity, quantity, quantity);
    }

    @NonNull
    public String formatTimeRange(@NonNull final TimeRestriction timeRestriction) {
        // This follows the same layout as formatTimeWindow, but uses the deliverable window and
        // the deliveryTimeRestrictionRange string.
        final String from = dateFormatter.formatTime(timeRestriction.getDeliverableFrom());
        final String to = dateFormatter.formatTime(timeRestriction.getDeliverableTo());

        return resources.getString(ResourceIds.deliveryTimeRestrictionRange, from, to);
    }

    @NonNull
    public CharSequence formatSlotPair(final TimeSlot.CollectionSlot item) {
        // The two minute counts are formatted separately before being combined, so each keeps its
        // own whole text and suffix.
        final int collectionTimeInMinutes = item.getCollectionTimeInMinutes();
        final int deliveryTimeInMinutes = item.getDeliveryTimeInMinutes();

        final PrefixedCharSequence collectionText = slotFormatter.formatMinutes(collectionTimeInMinutes);
        final PrefixedCharSequence deliveryText = slotFormatter.formatMinutes(deliveryTimeInMinutes);

        // The lambda keeps the argument order of onDemandTimeRange, with the delivery text first
        // and the collection text second.
        final Function2<CharSequence, CharSequence, String> pairFormatter = (deliveryText2, collectionText2) -> {
            return formatPair(this, deliveryText2, collectionText2);
        };

        // The short text uses the whole formatted values and the long text uses only their
        // suffixes, each passed through the same resource string.
        final String shortText = pairFormatter.invoke(deliveryText, collectionText);
        final String longText = pairFormatter.invoke(deliveryText.getSuffix(), collectionText.getSuffix());
        return new PrefixedCharSequence(shortText, longText);
    }

    /**
     * It is static, so the lambda passes the instance in explicitly; it reads only that instance's
     * resources.
     */
    public static String formatPair(final OrderChangesFormatter orderChangesFormatter, final CharSequence deliveryText, final CharSequence collectionText) {
        return orderChangesFormatter.resources.getString(ResourceIds.onDemandTimeRange, deliveryText, collectionText);
    }

    @NonNull
    public CharSequence formatSingleSlot(final TimeSlot.DeliverySlot item) {
        final int deliveryTimeInMinutes = item.getDeliveryTimeInMinutes();

        // Delivery slots are shown as an exact delivery time with no date part.
        final SlotDateTimeOption slotDateTimeOption = new SlotDateTimeOption.OnDemand(
                (TimeValue) new TimeValue.DeliveryTime(deliveryTimeInMinutes),
                new SlotDisplayType.Exact(DateFormatMode.None)
        );

        final PrefixedCharSequence prefixedCharSequence = slotFormatter.formatSlotDisplay(slotDateTimeOption);
        // As in formatSlotPair, the short text wraps the whole formatted value and the long text
        // wraps only its suffix.
        final Function1<CharSequence, String> singleFormatter = func -> formatSingle(this, func);
        final String shortText = singleFormatter.invoke(prefixedCharSequence);
        final String longText = singleFormatter.invoke(prefixedCharSequence.getSuffix());
        return new PrefixedCharSequence(shortText, longText);
    }

    public static String formatSingle(final OrderChangesFormatter orderChangesFormatter, final CharSequence deliveryText) {
        return orderChangesFormatter.resources.getString(ResourceIds.onDemandTimeSingle, deliveryText);
    }

    @NonNull
    public CharSequence formatOnDemandSlot(@NonNull final TimeSlot item) {
        // 0 for a collection slot, 1 for a delivery slot
        int id = QuantityChangeCodeMapper.mapQuantityChangeCode(item, 0);

        // A collection slot has two times, so it goes through formatSlotPair; a delivery slot has
        // one time and goes through formatSingleSlot.
        if (id != 0) {
            if (id == 1) {
                return formatSingleSlot((TimeSlot.DeliverySlot) item);
            } else {
                si.a();
                return null;
            }
        } else {
            return formatSlotPair((TimeSlot.CollectionSlot) item);
        }
    }

    @NonNull
    public CharSequence formatTimeSlot(@NonNull final TimeWindow item) {
        // A standard window is shown exactly and without a date part, matching the exact on-demand
        // formatting in formatSingleSlot.
        final SlotDateTimeOption slotDateTimeOption = new SlotDateTimeOption.Standard(item, new SlotDisplayType.Exact(DateFormatMode.None));
        return slotFormatter.formatSlotDisplay(slotDateTimeOption);
    }

    @NonNull
    public TimeValue toSlotRange(@NonNull final TimeSlot item) {
        // 0 for a collection slot, 1 for a delivery slot
        int id = QuantityChangeCodeMapperCopy.mapQuantityChangeCodeCopy(item, 0);

        if (id != 0) {
            if (id == 1) {
                // Delivery slots keep only their delivery minutes.
                return new TimeValue.DeliveryTime(((TimeSlot.DeliverySlot) (item)).getDeliveryTimeInMinutes());
            } else {
                si.a();
                return null;
            }
        } else {
            // CollectionTime takes the delivery minutes first and the collection minutes second,
            // the same order formatSlotPair uses for its text; for example, 30 delivery minutes
            // and 15 collection minutes give CollectionTime(30, 15).
            return new TimeValue.CollectionTime(((TimeSlot.CollectionSlot) (item)).getDeliveryTimeInMinutes(), ((TimeSlot.CollectionSlot) (item)).getCollectionTimeInMinutes());
        }
    }
}
