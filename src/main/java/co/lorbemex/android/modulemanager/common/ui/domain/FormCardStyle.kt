/*
 * Holds a form card's optional look, built from the same nested style types.
 */
package co.lorbemex.android.modulemanager.common.ui.domain

/**
 * Has the same first fields as ContentCardStyle but no body text or buttons; every property
 * defaults to null.
 */
data class FormCardStyle(
    var backgroundColor: String? = null,
    var cornerRadius: String? = null,
    var font: FontStyle? = null,
    var border: BorderStyle? = null,
    var title: TextStyle? = null,
    var subtitle: TextStyle? = null,
    var image: ImageStyle? = null
)
