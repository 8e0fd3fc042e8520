/*
 * Coordinates the slot rendering spans across calls through two mutable fields. recordMetricStart
 * records the booking path and variant, startRendering adds the data-to-UI span only while
 * rendering is traced, and finishRendering closes both spans and resets the fields. The expected
 * order is recordMetricStart, then startRendering, then finishRendering; finishing with nothing
 * pending does nothing.
 */
package com.renmero.mobile.android.feature.slot.performancemonitoring;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.slot.domain.PerformanceTypeResolver;
import com.renmero.mobile.android.feature.slot.performancemonitoring.model.SlotVariant;
import com.renmero.mobile.android.lib.performancemonitoring.Tracing;
import com.renmero.mobile.android.lib.slot.metrics.model.SlotBookingPath;

import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tracks slot rendering as an outer span opened by recordMetricStart and an inner data-to-UI span
 * opened by startRendering. pendingEventName is non-null only while the outer span is open.
 * One per app: the basket's recordMetricStart opens the span that the slot screen finishes.
 */
@Singleton
public final class SlotRenderingTracker {
    /**
     * Combined with the address tracker's id into SlotMetricsDispatcher.MONITORING_FLAGS.
     */
    public static final int ENABLED_FLAG;
    public final IsFeatureEnabledUseCase featureFlags;
    public final PerformanceTypeResolver modelMapper;
    public final Tracing monitor;
    /**
     * Holds the booking path name, not a span name, and its non-null value serves only as the
     * open-span marker.
     */
    public String pendingEventName;
    /**
     * The variant captured at start, used as the fallback when finishRendering cannot resolve one.
     */
    public SlotVariant pendingVariant;

    static {
        ENABLED_FLAG = 8;
    }

    @Inject
    public SlotRenderingTracker(Tracing tracing, IsFeatureEnabledUseCase isFeatureEnabledUseCase, PerformanceTypeResolver performanceTypeResolver) {
        this.monitor = tracing;
        this.featureFlags = isFeatureEnabledUseCase;
        this.modelMapper = performanceTypeResolver;
    }

    /**
     * Nulls omitted arguments by mask bit: 1 error details, 2 throwable, 4 seasonal periods, 8
     * delivery method. A mask of 15 finishes with no extra data.
     */
    public static void finishRendering$default(SlotRenderingTracker slotRenderingTracker, String str, Throwable th, List list, DeliveryMethod deliveryMethod, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        if ((i & 2) != 0) {
            th = null;
        }
        if ((i & 4) != 0) {
            list = null;
        }
        if ((i & 8) != 0) {
            deliveryMethod = null;
        }
        slotRenderingTracker.finishRendering(str, th, list, deliveryMethod);
    }

    public final void finishRendering(String errorDetails, Throwable error, List<String> seasonalSlotPeriods, DeliveryMethod deliveryMethod) {
        SlotVariant slotVariant;
        if (this.pendingEventName == null) {
            return;
        }
        // Resolution from the argument wins. If no delivery method is given, or it resolves to
        // null, the variant stored by recordMetricStart is used.
        if (deliveryMethod == null || (slotVariant = this.modelMapper.resolveMonitoringType(deliveryMethod)) == null) {
            slotVariant = this.pendingVariant;
        }
        SlotRenderingEvents slotRenderingEvents = SlotRenderingEvents.INSTANCE;
        // Finishes the inner data-to-UI span first and the outer rendering span second, keeping
        // the nesting order.
        this.monitor.finishSpan(slotRenderingEvents.buildRenderingDataEvent());
        // The deliveryMethod attribute is set only from the argument, so the stored-variant
        // fallback does not bring a delivery method with it.
        this.monitor.finishSpan(slotRenderingEvents.buildRenderingEvent(deliveryMethod, seasonalSlotPeriods, slotVariant, errorDetails, error));
        // Clearing both fields makes a repeated finish a no-op until the next recordMetricStart.
        this.pendingEventName = null;
        this.pendingVariant = null;
    }

    public final void recordMetricStart(SlotBookingPath slotBookingPath, DeliveryMethod deliveryMethod) {
        String pathName = slotBookingPath.name();
        // A null delivery method leaves the variant null, so the path report carries only
        // slotBookingPath.
        SlotVariant slotVariant = deliveryMethod != null ? this.modelMapper.resolveMonitoringType(deliveryMethod) : null;
        Tracing.startSpan$default(this.monitor, SlotRenderingEvents.INSTANCE.buildSlotBookingPathEvent(slotBookingPath, slotVariant), null, false, 6, null);
        // A second call before finishRendering overwrites both fields and starts another span.
        this.pendingEventName = pathName;
        this.pendingVariant = slotVariant;
    }

    public final void startRendering() {
        Tracing tracing = this.monitor;
        SlotRenderingEvents slotRenderingEvents = SlotRenderingEvents.INSTANCE;
        // The data-to-UI span is only started while slot rendering itself is being traced
        if (!tracing.isTracing(slotRenderingEvents.getEventName())) {
            return;
        }
        String eventName = slotRenderingEvents.getEventName();
        // Passes the rendering span's name with the data report, which ties the inner span to the
        // outer one.
        Tracing.startSpan$default(this.monitor, slotRenderingEvents.buildRenderingDataEvent(), eventName, false, 4, null);
    }
}
