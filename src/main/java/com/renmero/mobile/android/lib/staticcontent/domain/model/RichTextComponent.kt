/*
 * Names a rich-text block by id and name; its text may be null.
 */
package com.renmero.mobile.android.lib.staticcontent.domain.model

data class RichTextComponent(
    val id: String,
    val name: String,
    val richText: String?
)
