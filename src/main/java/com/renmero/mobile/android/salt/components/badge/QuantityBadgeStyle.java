package com.renmero.mobile.android.salt.components.badge;

/**
 * The colour styles of SaltQuantityBadge: Action, Secondary and Promotion (SaltQuantityBadge.getBackgroundColor).
 */
public enum QuantityBadgeStyle {
    Action,
    Secondary,
    Promotion
}
