package com.renmero.mobile.android.feature.orderdetails.composedui.components

/**
 * A key of an expandable order details section whose position the scroll state records.
 */
interface ExpansionStateKey
