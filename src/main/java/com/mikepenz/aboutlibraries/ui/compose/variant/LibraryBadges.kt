/*
 * Boolean switches, one per library detail: version, author and license default to true,
 * description and funding to false.
 */
package com.mikepenz.aboutlibraries.ui.compose.variant

public data class LibraryBadges(
    val version: Boolean = true,
    val author: Boolean = true,
    val description: Boolean = false,
    val license: Boolean = true,
    val funding: Boolean = false
)
