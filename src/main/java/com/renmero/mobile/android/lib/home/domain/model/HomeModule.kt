package com.renmero.mobile.android.lib.home.domain.model

/**
 * A home shortcut module: the link it opens and its icon.
 */
data class HomeModule(
    val url: String,
    val icon: String?,
)
