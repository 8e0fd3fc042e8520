/*
 * Declares chained setters through which a caller configures a horizontal banner row before adding
 * it to a controller. The implementing model throws if setBannerViewState or
 * setHorizontalBannerState gets null, and addTo throws if either was never called.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks;
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState;

import java.util.List;

/**
 * A Epoxy model builder interface.
 */
@EpoxyBuildScope
public interface HorizontalBannerEpoxyViewModelModelBuilder {

    /**
     * The parameter is a raw List, so its element type is not checked here.
     */
    HorizontalBannerEpoxyViewModelModelBuilder setBannerViewState(List bannerViewState);

    HorizontalBannerEpoxyViewModelModelBuilder setHorizontalBannerState(HorizontalBannerState viewState);

    HorizontalBannerEpoxyViewModelModelBuilder setId(CharSequence id);

    HorizontalBannerEpoxyViewModelModelBuilder setHorizontalBannerCallbacks(HorizontalBannerCallbacks callback);

    HorizontalBannerEpoxyViewModelModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
