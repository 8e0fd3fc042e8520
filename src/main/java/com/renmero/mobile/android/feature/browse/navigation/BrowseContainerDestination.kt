/*
 * Serializable navigation route to the browse container; it carries no arguments.
 */
package com.renmero.mobile.android.feature.browse.navigation

import kotlinx.serialization.Serializable

@Serializable
data object BrowseContainerDestination
