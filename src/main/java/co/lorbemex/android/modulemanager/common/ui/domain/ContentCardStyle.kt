/*
 * Holds a content card's optional look as plain mutable data with no logic, grouping the nested
 * font, border, text, image and button styles.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * Each property is nullable and starts as null; background color and corner radius stay raw
 * strings here.
 */
data class ContentCardStyle(
    var backgroundColor: String? = null,
    var cornerRadius: String? = null,
    var font: FontStyle? = null,
    var border: BorderStyle? = null,
    var title: TextStyle? = null,
    var subtitle: TextStyle? = null,
    var body: TextStyle? = null,
    var image: ImageStyle? = null,
    var primaryButton: ButtonStyle? = null,
    var secondaryButton: ButtonStyle? = null
)
