package com.renmero.mobile.android.salt.components.badge;

/**
 * The colour styles of SaltBadge (its background and content colours are chosen per style).
 */
public enum BadgeStyle {
    Primary,
    Secondary,
    Promotion,
    Action,
    TertiaryContrast
}
