package com.renmero.mobile.android.lib.composablepage.domain.model

/**
 * Model class holding page data configurations
 * and the pageId they belong to
 */
data class ComposablePage(
    val pageId: String,
    val configurations: PageConfigurations
)
