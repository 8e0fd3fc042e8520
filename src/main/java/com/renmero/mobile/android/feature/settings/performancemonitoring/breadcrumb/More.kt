/*
 * Breadcrumb category more, whose event records an item selection with its id, e.g. "select item
 * -> help".
 */
package com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb

public sealed class More(message: String) : Breadcrumb("more", message) {
    public data class SelectItem(public val itemId: String) : More("select item -> $itemId")
}
