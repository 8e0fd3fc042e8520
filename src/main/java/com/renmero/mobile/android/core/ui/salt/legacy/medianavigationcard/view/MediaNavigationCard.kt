/*
 * A card view that inflates its layout into itself and lets callers set a title, a remote image,
 * an optional description, a click listener and margins. Epoxy's @ModelView builds a model from
 * this class, and the annotated setters become its props.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import coil.load
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.renmero.mobile.android.core.ui.databinding.MediaNavigationCardBinding
import com.renmero.mobile.android.core.util.asAccessibilityDelegate

@ModelView
class MediaNavigationCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated once in the constructor and attached to this view, so every setter below changes
     * the same child views.
     */
    private val binding: MediaNavigationCardBinding = MediaNavigationCardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setClickListener(value: OnClickListener?) {
        binding.root.setOnClickListener(value)
    }

    fun setCardContentDescription(value: CharSequence?) {
        binding.root.contentDescription = value
    }

    fun resetImageMargin() = setImageMargin(null)

    /**
     * A dimension resource id becomes pixels, and null becomes 0. The image gets that margin on
     * its top and both sides but always 0 at the bottom, so a 16px dimen gives (16, 16, 16, 0).
     */
    fun setImageMargin(marginRes: Int? = null) {
        val margin = marginRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        (binding.image.layoutParams as MarginLayoutParams).setMargins(margin, margin, margin, 0)
    }

    fun resetCardMargin() = setCardMargin(null)

    fun setCardMargin(marginRes: Int? = null) {
        val margin = marginRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        // Replaces this card's own layout params with full width and wrap-content height before
        // the margin goes on cardContainer, on all four sides.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        (binding.cardContainer.layoutParams as MarginLayoutParams).setMargins(margin, margin, margin, margin)
    }

    @ModelProp
    fun setDescription(value: CharSequence?) {
        binding.description.apply {
            // A null or blank value hides the view. Otherwise the text and an accessibility
            // delegate built from it are set before the view is shown.
            if (value.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                text = value
                ViewCompat.setAccessibilityDelegate(this, value.asAccessibilityDelegate())
                visibility = View.VISIBLE
            }
        }
    }

    @TextProp
    fun setImage(value: CharSequence) {
        // Coil treats the value as image data, such as a URL string, and loads it asynchronously.
        binding.image.load(value)
    }

    @TextProp
    fun setTitle(value: CharSequence) {
        binding.title.text = value
    }
}
