package com.renmero.mobile.android.lib.address.dds.bottomsheet

/** How a proposition is shown in the selector, as reported to analytics. */
enum class PropositionState {
    VISIBLE,
    SELECTED,
    DISABLED,
}
