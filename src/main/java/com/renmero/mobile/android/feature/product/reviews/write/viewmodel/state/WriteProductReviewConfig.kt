/*
 * Fixed settings for the write-review screen: terms link, character limits for title, review and
 * nickname, and whether image upload shows.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state

data class WriteProductReviewConfig(
    val termsAndConditionUrl: String,
    val titleMaxCharLength: Int,
    val reviewMaxCharLength: Int,
    val nicknameMaxCharLength: Int,
    val showImageUpload: Boolean
)
