package com.renmero.mobile.android.lib.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.renmero.mobile.android.lib.settings.databinding.SettingsListItemCategoryBinding

/**
 * One row of a settings list: an optional icon, the title, and a trailing arrow; a tap on the row
 * goes to the bound click listener.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SettingsListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SettingsListItemCategoryBinding.inflate(LayoutInflater.from(context), this, true)

    @ModelProp
    fun setArrowVisibility(arrowVisibility: Boolean) {
        binding.secondImageView.visibility = if (arrowVisibility) View.VISIBLE else View.GONE
    }

    /** A null icon hides the icon view. */
    @ModelProp
    fun settingsIcon(settingsIcon: Int?) {
        settingsIcon?.let { binding.imageView.setImageResource(it) }
        binding.imageView.visibility = if (settingsIcon != null) View.VISIBLE else View.GONE
    }

    @TextProp
    fun settingsTitle(settingsTitle: CharSequence) {
        binding.titleText.text = settingsTitle
    }

    @CallbackProp
    fun settingsClickListener(clickListener: View.OnClickListener?) {
        binding.root.setOnClickListener(clickListener)
    }
}
