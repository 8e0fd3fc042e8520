/*
 * Holds the scroll index, which defaults to ScrollIndex.NONE when none is given.
 */
package com.renmero.mobile.android.feature.productdetails.productreview.ui

data class WriteProductReviewScrollIndexState(val scrollIndex: ScrollIndex = ScrollIndex.NONE)
