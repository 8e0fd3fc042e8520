package com.renmero.mobile.android.salt.components.alertbanner

sealed class AlertBannerState {

    abstract override fun hashCode(): Int

    /**
     * Medium banner, with an optional leading icon and an optional button.
     *
     * @property showIcon should icon be visible.
     * @property button custom button.
     */
    data class M(
        val showIcon: Boolean = true,
        val button: AlertBannerButton? = null,
    ) : AlertBannerState()

    /** Small banner, text only. */
    data object S : AlertBannerState()

    /**
     * A shown banner (the form the screens pass): drawn as the medium banner with its icon and
     * the optional button. isDismissible is the screens' flag; the banner draws no close action.
     */
    data class Visible(
        val isDismissible: Boolean = false,
        val button: AlertBannerButton? = null,
    ) : AlertBannerState() {
        /** The defaults form Java callers write: bit 0 of mask omits isDismissible, bit 1 omits button. */
        constructor(isDismissible: Boolean, button: AlertBannerButton?, mask: Int, marker: Any?) :
            this(if (mask and 1 != 0) false else isDismissible, if (mask and 2 != 0) null else button)
    }

    /** The text-only banner: every caller passes it for a banner it shows (no icon, no button). */
    data object Hidden : AlertBannerState()
}
