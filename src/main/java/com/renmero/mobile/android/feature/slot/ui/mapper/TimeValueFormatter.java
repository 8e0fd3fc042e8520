/*
 * Formats a TimeValue for display by routing on the code from DeliveryKindResolver: a collection
 * time becomes a pair of minute texts and a delivery time becomes a single on-demand time wrapped
 * in a resource format. Both paths use the injected SlotTimeFormatter for the time text and
 * Resources for the surrounding strings.
 */
package com.renmero.mobile.android.feature.slot.ui.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.TimeValue;
import com.renmero.mobile.android.core.util.extensions.ResourcesExtensions;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode;
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption;
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType;
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter;

import kotlin.jvm.functions.Function2;
import javax.inject.Inject;

/**
 * Routes {@link TimeValue} sealed subtypes to formatting strategies.
 * COLLECTION → pair of formatted minute values.
 * DELIVERY   → single on-demand time.
 */
public final class TimeValueFormatter {

  public final Resources resources;
  public final SlotTimeFormatter timeFormatter;

  @Inject
  public TimeValueFormatter(
    Resources resources,
    SlotTimeFormatter timeFormatter
  ) {
    this.resources = resources;
    this.timeFormatter = timeFormatter;
  }

  /**
   * Context 0 makes the resolver test both subtypes, so CollectionTime gives 0 and DeliveryTime
   * gives 1; null gives -1 and any other subtype -2, and both of those reach si.a() and return
   * null.
   */
  public final CharSequence formatResult(TimeValue timeValue) {
    int kind = DeliveryKindResolver.resolveKind(timeValue, 0);
    if (kind == 0) {
      return formatRange((TimeValue.CollectionTime) timeValue);
    } else if (kind == 1) {
      return formatSingle((TimeValue.DeliveryTime) timeValue);
    } else {
      si.a();

      return null;
    }
  }

  public final CharSequence formatTime(TimeWindow timeWindow) {
    return timeFormatter.formatSlotDisplay(
      new SlotDateTimeOption.Standard(
        timeWindow,
        new SlotDisplayType.Exact(DateFormatMode.None)
      )
    );
  }

  public final CharSequence formatRange(TimeValue.CollectionTime collectionTime) {
    int collectionTimeInMinutes = collectionTime.getCollectionTimeInMinutes();
    int deliveryTimeInMinutes = collectionTime.getDeliveryTimeInMinutes();

    // Delivery minutes are formatted first and passed first to the pair format, as formatRangePair
    // in the slot mapper does.
    PrefixedCharSequence deliveryTimeFormatted = timeFormatter.formatMinutes(
      deliveryTimeInMinutes
    );
    PrefixedCharSequence collectionTimeFormatted = timeFormatter.formatMinutes(
      collectionTimeInMinutes
    );

    Function2<CharSequence, CharSequence, String> f = (a,b) -> formatPair(this, a, b);

    // The first part joins the two full texts and the second joins only their suffixes, both
    // through the same pair format.
    return new PrefixedCharSequence(
      f.invoke(deliveryTimeFormatted, collectionTimeFormatted),
      f.invoke(
        deliveryTimeFormatted.getSuffix(),
        collectionTimeFormatted.getSuffix()
      )
    );
  }

  public final CharSequence formatSingle(TimeValue.DeliveryTime deliveryTime) {

    PrefixedCharSequence onDemandTime = timeFormatter.formatSlotDisplay(
      new SlotDateTimeOption.OnDemand(
        deliveryTime,
        new SlotDisplayType.Exact(DateFormatMode.None)
      )
    );
    // The accessibility helper wraps the on-demand text in onDemandTimeFormat.
    return ResourcesExtensions.getStringWithAccessibility(
      resources,
      ResourceIds.onDemandTimeFormat,
      onDemandTime
    );
  }

  /**
   * Static with the formatter passed in, so the lambda in formatRange can call it.
   */
  public static String formatPair(TimeValueFormatter p, CharSequence a, CharSequence b) {

    return p.resources.getString(ResourceIds.slotTimePairFormat, a, b);
  }
}
