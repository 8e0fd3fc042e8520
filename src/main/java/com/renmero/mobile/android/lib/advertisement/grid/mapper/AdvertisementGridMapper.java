/*
 * Contract for turning one advertisement into a grid item, given its listener, placement, a queue
 * and callbacks for item defaults, single-span content and impression tracking.
 */
package com.renmero.mobile.android.lib.advertisement.grid.mapper;

import com.renmero.mobile.android.core.grid.model.GridItem;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement;

import java.util.Queue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface AdvertisementGridMapper {

    /**
     * The advertisement is typed Object and the queue and callbacks are raw, so the compiler
     * checks none of their element or argument types.
     */
    GridItem toGridItem(
            Object advertisement,
            AdvertisementListener advertisementListener,
            AdPlacement placement,
            Queue queue,
            Function2 itemDefaultsProvider,
            Function1 singleSpanItemProvider,
            Function1 impressionTracker
    );
}
