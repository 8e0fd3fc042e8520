package com.renmero.mobile.android.core.common.domain

/** Whether a price includes tax. */
enum class Taxation {
    TAX_INCLUDED,
    TAX_EXCLUDED,
}
