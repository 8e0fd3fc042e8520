package com.renmero.mobile.android.core.ui.salt.legacy.emptystate.model

/** The space above an empty state, under the name EmptyState's callers give it. */
typealias EmptyStateSpacing = EmptyStateStyle
