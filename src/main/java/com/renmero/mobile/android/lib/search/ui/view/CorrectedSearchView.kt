/*
 * Epoxy model view that inflates the corrected-search text layout into itself and shows a title
 * set through a generated text prop.
 */
package com.renmero.mobile.android.lib.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.renmero.mobile.android.lib.search.databinding.SearchCorrectedTextBinding

@ModelView
class CorrectedSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: SearchCorrectedTextBinding

    init {
        // Attaches the inflated layout directly to this FrameLayout, so the binding root becomes
        // its child.
        binding = SearchCorrectedTextBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }
}
