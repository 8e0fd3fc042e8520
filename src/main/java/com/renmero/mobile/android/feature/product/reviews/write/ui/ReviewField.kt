package com.renmero.mobile.android.feature.product.reviews.write.ui

/**
 * The fields of the review form; their names serve as the form fields' ids.
 */
enum class ReviewField { RATING, TITLE, REVIEW, NICKNAME }
