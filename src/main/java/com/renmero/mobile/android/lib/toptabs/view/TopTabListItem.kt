/*
 * A RecyclerView row whose content Epoxy sets through props: an optional arrow, a click callback
 * on the row container, an icon loaded from a URL, and a title. The icon is loaded asynchronously
 * with the injected coroutine scope and image loader, so loadIcon depends on both injected fields.
 */
package com.renmero.mobile.android.lib.toptabs.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import coil.ImageLoader
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.extensions.loadImage
import com.renmero.mobile.android.lib.toptabs.databinding.TopTabListItemBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Custom view for top tab list item item row for put into recyclerview
 */
@AndroidEntryPoint
@ModelView
class TopTabListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_TopTabListItem(context, attrs, defStyleAttr) {

    /**
     * [AppCoroutinesScope] used to launch the icon loading
     */
    @Inject
    lateinit var appCoroutinesScope: AppCoroutinesScope

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view during
     * construction and every setter can use the binding right away.
     */
    private val binding: TopTabListItemBinding =
        TopTabListItemBinding.inflate(LayoutInflater.from(context), this, true)

    @ModelProp
    fun setArrowVisibility(visibility: Boolean) {
        // False uses GONE rather than INVISIBLE, so the hidden arrow takes up no layout space.
        binding.arrow.visibility = if (visibility) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        // The listener is attached to the inner container rather than to this view, and passing
        // null clears it.
        binding.container.setOnClickListener(listener)
    }

    /**
     * Load image item
     *
     * @param iconUrl url for image
     */
    @ModelProp
    fun loadIcon(iconUrl: String?) {
        val icon = binding.icon
        // A null or empty URL, for example "", hides the icon and starts no load.
        icon.visibility = if (!iconUrl.isNullOrEmpty()) {
            // Visibility becomes VISIBLE at once, while the image is drawn later when the
            // coroutine runs on the main scope.
            appCoroutinesScope.main.launch {
                icon.loadImage(iconUrl, imageLoader)
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Set content of [TextView]
     *
     * @param title title
     */
    @ModelProp(defaultValue = "")
    fun setTitle(title: CharSequence) {
        // Because the prop defaults to "", a model that never sets a title shows empty text.
        binding.title.text = title
    }
}
