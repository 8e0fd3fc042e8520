/*
 * Keeps the phone flag and visible item count given at construction and returns the width that
 * calculateItemWidth derives from them and the available space and page spacing it is given.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

public final class HomeComponentisedAreaCarouselKt$PageWidthProvider implements androidx.compose.foundation.pager.o {

    public final boolean isPhone;

    public final int visibleItemCount;

    public HomeComponentisedAreaCarouselKt$PageWidthProvider(boolean isPhone, int visibleItemCount) {
        this.isPhone = isPhone;
        this.visibleItemCount = visibleItemCount;
    }

    @Override
    public int a(androidx.compose.ui.unit.d density, int availableSpace, int pageSpacing) {
        // Density is not used here, so the result depends only on the four integer and boolean
        // inputs.
        return HomeComponentisedAreaCarouselKt.calculateItemWidth(availableSpace, pageSpacing, this.isPhone, this.visibleItemCount);
    }
}
