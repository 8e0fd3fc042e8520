package com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state

/**
 * The review form field that failed validation and is scrolled to; NONE when the form is valid.
 */
enum class ValidationField { NONE, RATING, TITLE, REVIEW, NICKNAME }
