/*
 * Epoxy model view for a search cluster header that inflates its layout into itself and shows only
 * a title, with no click handling.
 */
package com.renmero.mobile.android.lib.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.renmero.mobile.android.lib.search.databinding.SearchClusterHeaderBinding

@ModelView
class SearchClusterHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: SearchClusterHeaderBinding

    init {
        binding = SearchClusterHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * TextProp lets Epoxy models pass a string or a string resource, and a null title clears the
     * text.
     */
    @TextProp
    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }
}
