/*
 * Builds the status header at the top of the order details screen from a placed order. Editable
 * orders short-circuit to a fixed editable icon and title. Otherwise the order is resolved to a
 * status category that supplies the icon, icon color and title resource. Two categories need extra
 * input: one formats the delivery slot time into its title, and the other picks its title from the
 * resolved tracking type.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.DateTimeFormatter2;
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsHeader;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderStatusCategory;
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder;
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory;
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingType;
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTypeResolver;

import java.time.ZonedDateTime;

public final class OrderStatusMapper {
    public final Resources resources;
    public final DateTimeFormatter2 dateTimeFormatter;
    public final OrderTrackingConfigFactory trackingMapper;
    public final TrackingTypeResolver deliveryStatusProvider;

    @javax.inject.Inject
    public OrderStatusMapper(Resources resources, DateTimeFormatter2 dateTimeFormatter, OrderTrackingConfigFactory trackingMapper, TrackingTypeResolver deliveryStatusProvider) {
        resources.getClass();
        dateTimeFormatter.getClass();
        trackingMapper.getClass();
        deliveryStatusProvider.getClass();

        this.resources = resources;
        this.dateTimeFormatter = dateTimeFormatter;
        this.trackingMapper = trackingMapper;
        this.deliveryStatusProvider = deliveryStatusProvider;
    }

    public final OrderDetailsHeader toStatusItem(PlacedOrder order) {
        order.getClass();

        // Editability is checked before the category, so an editable order always gets the
        // editable header with a null icon color, whatever its status.
        if (OrderStatusPredicates.isEditable(order)) {
            return new OrderDetailsHeader(DrawableIds.editableOrderStatusIcon, (Integer) null, resources.getString(ResourceIds.editableOrderStatusTitle));
        }
        OrderStatusCategory.Category category = OrderStatusCategory.Companion.resolve(order);
        String text;
        switch (category) {
            case BEFORE_CUTOFF: {
                int titleRes = category.getTitleRes();
                // BEFORE_CUTOFF fills its title's argument with the delivery slot time, formatted
                // in the short future style as a relative time with the DEVICE option.
                ZonedDateTime cutoffTime = order.getDeliverySlotTime();
                if (cutoffTime != null) {
                    text = resources.getString(titleRes,
                            dateTimeFormatter.formatDateTime(
                                    cutoffTime,
                                    DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
                                    DateTimeFormatter2.TimeMode.RELATIVE,
                                    DateTimeFormatter2.RelativeOption.DEVICE));
                    break;
                }
                // Without a slot time this category cannot build its title; the branch makes the
                // call below and returns null.
                tk.a("Required value was null.");
                return null;
            }
            case YOU_ARE_NEXT:
                // The tracking type comes from the order's delivery tracking and the mode of a
                // newly created tracking config. DIRECT_TO_CUSTOMER gets its own title, STANDARD
                // uses the category title, and any other type returns null.
                TrackingType trackingType = deliveryStatusProvider.resolveTrackingType(order.getDeliveryTracking(), trackingMapper.createConfig().getMode());
                switch (trackingType) {
                    case DIRECT_TO_CUSTOMER:
                        text = resources.getString(ResourceIds.directToCustomerStatusTitle);
                        break;
                    case STANDARD:
                        text = resources.getString(category.getTitleRes());
                        break;
                    default:
                        si.a();
                        return null;
                }
                break;
            default:
                text = resources.getString(category.getTitleRes());
                break;
        }
        // Every branch that reaches this point has set text. The header is then built from the
        // category's icon, the icon color and this text.
        text.getClass();
        return new OrderDetailsHeader(category.getIconRes(), category.getIconColorRes(), text);
    }
}
