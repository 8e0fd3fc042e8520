/*
 * Epoxy view around a toggle that flips when any part of the view is clicked. Each click sends the
 * new state to toggleListener, while setChecked sets the state without notifying it.
 */
package com.renmero.mobile.android.core.common.ui.paging

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.databinding.OffersOnFavoritesToggleViewBinding

@ModelView
class OffersOnFavoritesToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = OffersOnFavoritesToggleViewBinding.inflate(LayoutInflater.from(context), this, true)

    var toggleListener: ((Boolean) -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            // The listener gets the flipped value before the toggle is updated, so code that reads
            // the toggle inside the listener still sees the old state.
            binding.toggle.isChecked.not().let { isChecked ->
                toggleListener?.invoke(isChecked)
                binding.toggle.isChecked = isChecked
            }
        }
    }

    fun setChecked(isChecked: Boolean) {
        binding.toggle.isChecked = isChecked
    }
}
