/*
 * Forwards each clicked content block unchanged to the view's onContentBlockClick as a
 * one-argument callback.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock

class ContentBlockClickHandler(
    private val view: HomeView,
) : (ContentBlock) -> Unit {
    override fun invoke(block: ContentBlock) = view.onContentBlockClick(block)
}
