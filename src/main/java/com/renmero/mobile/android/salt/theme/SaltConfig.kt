package com.renmero.mobile.android.salt.theme

import androidx.annotation.DrawableRes

/**
 * Text and a drawable that the components read from the theme. No field has a default, so callers
 * must supply every one of them. skeletonImageIcon must be a drawable resource id.
 */
public data class SaltConfig(
    val buttonLoadingText: String,

    val notificationCloseButtonContentDescription: String,

    @DrawableRes
    val skeletonImageIcon: Int,

    val a11yInfoMessagePrefix: String,
    val a11ySuccessMessagePrefix: String,
    val a11yWarningMessagePrefix: String,
    val a11yErrorMessagePrefix: String,
    val a11yActionMessagePrefix: String,

    val a11RemoveTagButtonPrefix: String,

    val requiredFormat: String,
    val requiredContentDescription: String,

    val radioButtonProgressiveDisclosureUnselected: String,
    val radioButtonProgressiveDisclosureSelected: String,

    val textFieldClearButtonContentDescription: String,
    val accordionContentExpandedDescription: String,
    val accordionContentCollapsedDescription: String,
    val expandableBoxContentExpandedDescription: String,
    val expandableBoxContentCollapsedDescription: String,

    val horizontalScrollPreviousItemButtonDescription: String,
    val horizontalScrollPreviousItemButtonNoTitleDescription: String,
    val horizontalScrollNextItemButtonDescription: String,
    val horizontalScrollNextItemButtonNoTitleDescription: String
)
