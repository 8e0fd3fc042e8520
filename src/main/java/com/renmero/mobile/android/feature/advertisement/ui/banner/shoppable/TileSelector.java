/*
 * Common contract for picking one image from a shoppable banner item.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable;

import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;

public interface TileSelector {
    ShoppableBannerItem.Image selectTile();
}
