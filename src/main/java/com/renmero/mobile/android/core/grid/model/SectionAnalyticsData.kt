package com.renmero.mobile.android.core.grid.model

/** A grid section's analytics data, as the screens' impression callbacks name it: the grid model's GridModelMarker. */
typealias SectionAnalyticsData = GridModelMarker
