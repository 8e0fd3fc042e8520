/*
 * Epoxy model view for a catalogue cluster header that inflates its layout into itself, shows a
 * title and passes a click listener to an inner clickable area.
 */
package com.renmero.mobile.android.lib.search.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.renmero.mobile.android.lib.search.databinding.SearchCatalogueClusterHeaderBinding

@ModelView
class SearchCatalogueClusterHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: SearchCatalogueClusterHeaderBinding

    init {
        binding = SearchCatalogueClusterHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The listener goes on clickableArea rather than the whole view, and a null listener clears
     * it, as Epoxy passes for callback props on unbind.
     */
    @CallbackProp
    fun setClickListener(clickListener: View.OnClickListener?) {
        binding.clickableArea.setOnClickListener(clickListener)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }
}
