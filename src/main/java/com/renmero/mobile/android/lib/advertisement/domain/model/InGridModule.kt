/*
 * Immutable value holder for a grid module, with equality, hashing and copy generated from its
 * fields.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

/**
 * Title and colours may be null, and segments and items are star-projected lists with untyped
 * elements.
 */
data class InGridModule(
    val id: String,
    val trackId: String,
    val name: String,
    val startPosition: Int,
    val title: String?,
    val titleColor: String?,
    val backgroundColor: String?,
    val segments: List<*>,
    val items: List<*>
)
