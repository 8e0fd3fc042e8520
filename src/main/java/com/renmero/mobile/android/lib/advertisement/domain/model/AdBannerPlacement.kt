package com.renmero.mobile.android.lib.advertisement.domain.model

/** The layout placement that a products ad banner carries. */
public typealias AdBannerPlacement = AdPlacement2
