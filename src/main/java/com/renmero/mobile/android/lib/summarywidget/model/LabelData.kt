/*
 * Label title with an optional note and a bold flag defaulting to false.
 */
package com.renmero.mobile.android.lib.summarywidget.model

data class LabelData(val title: CharSequence, val note: CharSequence? = null, val boldTitle: Boolean = false)
