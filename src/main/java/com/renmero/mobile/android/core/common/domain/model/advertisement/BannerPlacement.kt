package com.renmero.mobile.android.core.common.domain.model.advertisement

/** Where on its page an advert banner sits relative to the product grid. */
enum class BannerPlacement {
    HERO,
    ABOVE_GRID,
    WITHIN_GRID,
    BELOW_GRID,
}
