/*
 * TileSelector over one ShoppableBannerItem fixed at construction; selectTile returns one of its
 * images or null.
 */
package com.renmero.mobile.android.feature.advertisement.ui.banner.shoppable;

import com.renmero.mobile.android.lib.advertisement.domain.model.ShoppableBannerItem;

public final class TallTileSelector implements TileSelector {

    public static final int TYPE_VERSION = ShoppableBannerItem.$stable;

    public final ShoppableBannerItem model;

    public TallTileSelector(ShoppableBannerItem model) {
        model.getClass();
        this.model = model;
    }

    // First image whose height is four times its width
    @Override
    public ShoppableBannerItem.Image selectTile() {
        ShoppableBannerItem.Image itemMatchingRatio = null;
        // Scans in list order and stops at the first match, so later qualifying images are
        // ignored. An empty list or no match returns null. Example: width 200 and height 800 give
        // 800 / 200 = 4, so that image is chosen.
        for (Object imageItem : model.getImages()) {
            ShoppableBannerItem.Image image = (ShoppableBannerItem.Image) imageItem;
            if (image.getResolution().getHeight() / image.getResolution().getWidth() == 4) {
                itemMatchingRatio = image;
                break;
            }
        }

        return itemMatchingRatio;
    }
}
