/*
 * Contract for turning an in-grid module UI item into a grid item, tied to the advertisement
 * listener and an impression-tracking callback.
 */
package com.renmero.mobile.android.lib.advertisement.grid.mapper;

import com.renmero.mobile.android.core.grid.model.GridItem;
import com.renmero.mobile.android.lib.advertisement.AdvertisementListener;
import com.renmero.mobile.android.lib.advertisement.ui.ingridmodule.InGridModuleUIItem;

import kotlin.jvm.functions.Function1;

public interface InGridModuleGridMapper {

    GridItem toGridItem(InGridModuleUIItem inGridModuleUIItem, AdvertisementListener advertisementListener, Function1 impressionTracker);
}
