/*
 * Records a quantity together with an optional reason for an unsuccessful bulk quick-add change.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model

internal data class BulkQuickAddUnsuccessfulChange(val quantity: Int, val reason: String?)
