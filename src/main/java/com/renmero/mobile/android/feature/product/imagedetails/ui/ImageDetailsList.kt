package com.renmero.mobile.android.feature.product.imagedetails.ui

/** The images the detail screen pages through, in display order. */
internal typealias ImageDetailsList = List<ImageDetailsData>
