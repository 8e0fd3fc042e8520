package com.renmero.mobile.android.lib.basket.ui

/**
 * Kind of label shown beside the basket price in the app bar; toBadgeStyle maps it to a badge.
 */
enum class AppBarBadgeType {
    Savings,
    MinimumOrder,
}
