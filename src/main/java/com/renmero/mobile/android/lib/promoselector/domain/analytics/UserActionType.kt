package com.renmero.mobile.android.lib.promoselector.domain.analytics

/** The selector's bottom sheet names the same actions UserActionType. */
typealias UserActionType = UserAction
