package com.renmero.mobile.android.salt.components.divider;

/** The direction in which SaltDivider draws its line: HORIZONTAL (full width) or VERTICAL (full height). */
public enum DividerOrientation {
    HORIZONTAL,
    VERTICAL
}
