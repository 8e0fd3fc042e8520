package com.renmero.mobile.android.lib.basket.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.lib.basket.ui.EditOrderOptionsCardData;
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.time.ZonedDateTime;

import javax.inject.Inject;

/**
 * The edit order card: the time by which the order can be changed, the reserved slot (as the slot texts title the basket's fulfilment) and
 * when a newly reserved slot expires, each as a day with its time.
 */
public final class BasketUiMapperImpl implements BasketUiMapper {
    private final DateAndTimePresentationFormatter dateFormatter;
    private final SlotTextMapper slotMapper;

    @Inject
    public BasketUiMapperImpl(DateAndTimePresentationFormatter dateFormatter, SlotTextMapper slotMapper) {
        this.dateFormatter = dateFormatter;
        this.slotMapper = slotMapper;
    }

    @Override
    public EditOrderOptionsCardData map(ZonedDateTime zonedDateTime, Fulfillment fulfillment) {
        return new EditOrderOptionsCardData(
                dayWithTime(zonedDateTime),
                fulfillment != null ? slotMapper.formatBasket(fulfillment) : null,
                fulfillment != null ? dayWithTime(fulfillment.getExpiryTime()) : null);
    }

    private String dayWithTime(ZonedDateTime time) {
        if (time == null) {
            return null;
        }
        DateTime dateTime = new DateTime(time.toInstant().toEpochMilli(), DateTimeZone.forID(time.getZone().getId()));
        return dateFormatter.toTimePeriodPresentationDate(dateTime, DateAndTimePresentationFormatter.UseTimezone.DELIVERY);
    }
}
