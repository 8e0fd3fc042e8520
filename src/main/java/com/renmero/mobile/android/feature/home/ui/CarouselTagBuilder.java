/*
 * Builds a per-item tag for carousel media navigation by appending the index; for example, 2 gives
 * "carousel_media_navigation_2".
 */
package com.renmero.mobile.android.feature.home.ui;

public final class CarouselTagBuilder {
    public static final CarouselTagBuilder INSTANCE = new CarouselTagBuilder();

    public final String buildMediaNavigationTag(int index) {
        return "carousel_media_navigation_" + index;
    }
}
