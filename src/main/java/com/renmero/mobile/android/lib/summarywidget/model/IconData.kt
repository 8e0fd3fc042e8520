/*
 * Icon resource id with optional alternative text, which defaults to null.
 */
package com.renmero.mobile.android.lib.summarywidget.model

data class IconData(val iconResId: Int, val altText: String? = null)
