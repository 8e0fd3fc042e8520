package com.renmero.mobile.android.lib.instantshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.lib.instantshop.databinding.RemoveInstantShopItemsButtonBinding

/**
 * The basket's button that removes its instant shop items; the click hands on to the callback
 * the model binds (null clears it).
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class RemoveInstantShopItemsButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = RemoveInstantShopItemsButtonBinding.inflate(LayoutInflater.from(context), this, true)

    @CallbackProp
    fun setClickListener(clickListener: (() -> Unit)?) {
        binding.root.onClick(clickListener?.let { View.OnClickListener { it() } })
    }
}
