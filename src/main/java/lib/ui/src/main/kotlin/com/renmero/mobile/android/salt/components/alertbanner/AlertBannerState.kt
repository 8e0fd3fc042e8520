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
}
