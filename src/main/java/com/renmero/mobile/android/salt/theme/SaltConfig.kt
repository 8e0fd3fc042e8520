package com.renmero.mobile.android.salt.theme

import androidx.annotation.DrawableRes

/**
 * Text and a drawable that the components read from the theme. No field has a default, so callers
 * must supply every one of them. skeletonImageIcon must be a drawable resource id.
 */
public data class SaltConfig @JvmOverloads constructor(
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
    val horizontalScrollNextItemButtonNoTitleDescription: String,

    // A radio button's state descriptions, and what a radio group that announces its selection adds
    // to its label and the format of its title (the title is the only argument). OspTheme passes
    // Compose UI's own selected / not selected texts; without them the announcement adds nothing.
    val selected: String = "",
    val notSelected: String = "",
    val announceSelectedLabel: String = "",
    val announceSelectedTitleFormat: String = "%s"
) {
    // The names under which the components read these texts.
    val alertBannerTypeInfo: String get() = a11yInfoMessagePrefix
    val alertBannerTypeSuccess: String get() = a11ySuccessMessagePrefix
    val alertBannerTypeWarning: String get() = a11yWarningMessagePrefix
    val alertBannerTypeError: String get() = a11yErrorMessagePrefix
    val alertBannerTypeAction: String get() = a11yActionMessagePrefix
    val labelSuffixFormat: String get() = requiredFormat
    val labelSuffix: String get() = requiredContentDescription
    val expanded: String get() = accordionContentExpandedDescription
    val collapsed: String get() = accordionContentCollapsedDescription
    val carouselPrevious: String get() = horizontalScrollPreviousItemButtonNoTitleDescription
    val carouselPreviousWithTitle: String get() = horizontalScrollPreviousItemButtonDescription
    val carouselNext: String get() = horizontalScrollNextItemButtonNoTitleDescription
    val carouselNextWithTitle: String get() = horizontalScrollNextItemButtonDescription
    val mandatoryLabelFormat: String get() = requiredFormat
    val mandatoryDescription: String get() = requiredContentDescription
    val clearButtonOption: String get() = textFieldClearButtonContentDescription
    // The search button's action clears the search text (its icon is the cross).
    val actionButtonConfig: String get() = textFieldClearButtonContentDescription
}
