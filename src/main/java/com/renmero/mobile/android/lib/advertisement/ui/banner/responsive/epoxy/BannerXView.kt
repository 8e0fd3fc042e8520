/*
 * Epoxy view for a responsive advert, given a coroutine scope and a Coil ImageLoader through
 * injection. Each @ModelProp setter only stores its value. afterPropsSet then applies every stored
 * value to the inflated binding and finally calls loadImages. loadImages clears the four image
 * views and loads them one after another on the main scope. The layout's own card height, colours
 * and roundel size limits are captured once at construction, so each bind can restore them when a
 * prop is absent. Detaching cancels the running load, and reattaching restarts a cancelled one.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.responsive.epoxy

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import coil.ImageLoader
import coil.request.ImageRequest
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner
import com.renmero.mobile.android.core.util.ColorParser
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.advertisement.databinding.BannerxViewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A responsive banner: a card with a background colour and image, a hero image, secondary images,
 * a text, a roundel and a call-to-action button. The props are kept as they are set and shown
 * together in [afterPropsSet]; the loading animation shows until every image has loaded, then
 * [bannerLoadedCallback] runs. A zero height or roundel size leaves the layout's own.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
@AndroidEntryPoint
class BannerXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_BannerXView(context, attrs, defStyleAttr) {

    /**
     * Read by loadImages. Using it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var scope: AppCoroutinesScope

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Inflated with attachToParent true, so the binding's views become children of this view.
     */
    private val binding = BannerxViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured before any prop can change it. A bind with bannerHeight 0 puts this value back.
     */
    private val defaultCardHeight = binding.cardRoot.layoutParams.height
    private val defaultCardColor = binding.cardRoot.cardBackgroundColor
    private val defaultTitleColors = binding.titleText.textColors
    /**
     * TextView's getMinHeight returns -1 when the minimum is set in lines, not pixels. The same
     * holds for the other width and height getters here. resetRoundelSize uses this to tell which
     * form of each limit to restore.
     */
    private val defaultRoundelMinHeight = binding.subtitleText.minHeight
    private val defaultRoundelMinLines = binding.subtitleText.minLines
    private val defaultRoundelMaxHeight = binding.subtitleText.maxHeight
    private val defaultRoundelMaxLines = binding.subtitleText.maxLines
    private val defaultRoundelMinWidth = binding.subtitleText.minWidth
    private val defaultRoundelMinEms = binding.subtitleText.minEms
    private val defaultRoundelMaxWidth = binding.subtitleText.maxWidth
    private val defaultRoundelMaxEms = binding.subtitleText.maxEms

    /**
     * LEFT and the zeros below stand for "not set". A zero size prop leaves the layout's value.
     */
    private var primaryAlignment = ResponsiveBanner.PrimaryBackgroundImageAlignment.LEFT
    private var secondaryAlignment = ResponsiveBanner.SecondaryBackgroundImageAlignment.LEFT
    private var bannerHeight = 0
    private var altText: String? = null
    private var backgroundColor: String? = null
    private var backgroundImage: String? = null
    private var heroImage: String? = null
    private var secondaryHeroImage: String? = null
    private var secondaryBackgroundImage: String? = null
    private var ctaButton: String? = null
    private var ctaButtonAltText: String? = null
    private var text: ResponsiveBanner.Text? = null
    private var roundel: String? = null
    private var roundelTextAppearance = 0
    private var roundelTextLineCount = 0
    private var roundelHeight = 0
    private var roundelMinWidth = 0
    private var roundelMaxWidth = 0
    private var onLoaded: () -> Unit = {}
    /**
     * The current image load. It is cancelled on detach and on each new load.
     */
    private var loadJob: Job? = null

    @ModelProp
    fun setBackgroundImageAlignment(alignment: ResponsiveBanner.PrimaryBackgroundImageAlignment) { primaryAlignment = alignment }

    @ModelProp
    fun setSecondaryBackgroundAlignment(alignment: ResponsiveBanner.SecondaryBackgroundImageAlignment) { secondaryAlignment = alignment }

    @ModelProp
    fun setHeight(height: Int) { bannerHeight = height }

    @ModelProp
    fun altText(altText: String) { this.altText = altText }

    @ModelProp
    fun setBackgroundColor(color: String?) { backgroundColor = color }

    @ModelProp
    fun setBackgroundImage(url: String?) { backgroundImage = url }

    @ModelProp
    fun setHeroImage(url: String?) { heroImage = url }

    @ModelProp
    fun setSecondaryHeroImage(url: String?) { secondaryHeroImage = url }

    @ModelProp
    fun setSecondaryBackgroundImage(url: String?) { secondaryBackgroundImage = url }

    @ModelProp
    fun setCtaButton(text: String?) { ctaButton = text }

    @ModelProp
    fun setCtaButtonAltText(altText: String?) { ctaButtonAltText = altText }

    @ModelProp
    fun setText(text: ResponsiveBanner.Text?) { this.text = text }

    @ModelProp
    fun setRoundel(roundel: String?) { this.roundel = roundel }

    @ModelProp
    fun setRoundelTextAppearance(styleRes: Int) { roundelTextAppearance = styleRes }

    @ModelProp
    fun setRoundelTextLineCount(lineCount: Int) { roundelTextLineCount = lineCount }

    @ModelProp
    fun setRoundelHeight(height: Int) { roundelHeight = height }

    @ModelProp
    fun setRoundelMinWidth(width: Int) { roundelMinWidth = width }

    @ModelProp
    fun setRoundelMaxWidth(width: Int) { roundelMaxWidth = width }

    /**
     * DoNotHash keeps a new lambda on each bind from counting as a changed prop in Epoxy's
     * diffing.
     */
    @ModelProp(options = [ModelProp.Option.DoNotHash])
    fun bannerLoadedCallback(callback: () -> Unit) { onLoaded = callback }

    /**
     * As a callback prop, Epoxy sets this to null when the view is unbound.
     */
    @CallbackProp
    fun setBannerClickListener(listener: View.OnClickListener?) {
        binding.cardRoot.setOnClickListener(listener)
        // setOnClickListener(null) does not clear clickability, so it is reset here. Without this,
        // a recycled card would still react to taps.
        binding.cardRoot.isClickable = listener != null
        binding.actionButton.onClick(listener)
    }

    @AfterPropsSet
    fun afterPropsSet() {
        // Assigning the params back makes the view request a new layout. For example, bannerHeight
        // 0 restores the captured layout height.
        binding.cardRoot.layoutParams = binding.cardRoot.layoutParams.also {
            it.height = if (bannerHeight > 0) bannerHeight else defaultCardHeight
        }
        binding.cardRoot.contentDescription = altText
        // When no colour is given, the default is restored so a recycled card does not keep the
        // previous advert's colour.
        backgroundColor?.let { binding.cardRoot.setCardBackgroundColor(ColorParser.INSTANCE.parseColorInt(it)) }
            ?: binding.cardRoot.setCardBackgroundColor(defaultCardColor)

        binding.titleText.isVisible = !text?.text.isNullOrEmpty()
        binding.titleText.text = text?.text
        text?.textColor?.let { binding.titleText.setTextColor(ColorParser.INSTANCE.parseColorInt(it)) }
            ?: binding.titleText.setTextColor(defaultTitleColors)

        binding.subtitleText.isVisible = !roundel.isNullOrEmpty()
        binding.subtitleText.text = roundel
        if (roundelTextAppearance != 0) TextViewCompat.setTextAppearance(binding.subtitleText, roundelTextAppearance)
        // Restores the layout's size limits before the overrides below. This way, a height or
        // width set by an earlier bind is undone when this bind passes 0.
        resetRoundelSize()
        if (roundelTextLineCount > 0) binding.subtitleText.maxLines = roundelTextLineCount
        // TextView.setHeight fixes both the minimum and maximum height in pixels. When both props
        // are set, this replaces the line count from the line above.
        if (roundelHeight > 0) binding.subtitleText.height = roundelHeight
        if (roundelMinWidth > 0) binding.subtitleText.minWidth = roundelMinWidth
        if (roundelMaxWidth > 0) binding.subtitleText.maxWidth = roundelMaxWidth

        binding.actionButton.isVisible = !ctaButton.isNullOrEmpty()
        binding.actionButton.setText(ctaButton)
        binding.actionButton.setAltText(ctaButtonAltText)

        // REPEATING is drawn with FIT_XY. Once loaded, loadImages sets the bitmap to repeat across
        // the card.
        binding.backgroundImage.scaleType = when (primaryAlignment) {
            ResponsiveBanner.PrimaryBackgroundImageAlignment.LEFT -> ImageView.ScaleType.FIT_START
            ResponsiveBanner.PrimaryBackgroundImageAlignment.RIGHT -> ImageView.ScaleType.FIT_END
            ResponsiveBanner.PrimaryBackgroundImageAlignment.REPEATING -> ImageView.ScaleType.FIT_XY
        }
        binding.leadingImage.scaleType = when (secondaryAlignment) {
            ResponsiveBanner.SecondaryBackgroundImageAlignment.LEFT -> ImageView.ScaleType.FIT_START
            ResponsiveBanner.SecondaryBackgroundImageAlignment.RIGHT -> ImageView.ScaleType.FIT_END
        }
        // Runs last, so visibility and scale types are already set when the images arrive.
        loadImages()
    }

    /**
     * Each limit of the roundel is held in either pixels or lines/ems. For example, a layout with
     * maxLines 2 captured maxHeight as -1, so maxLines 2 is restored here.
     */
    private fun resetRoundelSize() {
        val view = binding.subtitleText
        if (defaultRoundelMinHeight >= 0) view.minHeight = defaultRoundelMinHeight else view.minLines = defaultRoundelMinLines
        if (defaultRoundelMaxHeight >= 0) view.maxHeight = defaultRoundelMaxHeight else view.maxLines = defaultRoundelMaxLines
        if (defaultRoundelMinWidth >= 0) view.minWidth = defaultRoundelMinWidth else view.minEms = defaultRoundelMinEms
        if (defaultRoundelMaxWidth >= 0) view.maxWidth = defaultRoundelMaxWidth else view.maxEms = defaultRoundelMaxEms
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reloads only after a cancel. A job that finished before detach is not cancelled, so
        // images already shown are not fetched again.
        if (loadJob?.isCancelled == true) loadImages()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending requests. The loading animation stays visible and onLoaded is not called
        // for this load.
        loadJob?.cancel()
    }

    private fun loadImages() {
        // Each view is paired with its url. A null url marks an image the advert does not have.
        val images = listOf(
            binding.backgroundImage to backgroundImage,
            binding.bannerImage to heroImage,
            binding.iconImage to secondaryHeroImage,
            binding.leadingImage to secondaryBackgroundImage,
        )
        // Views without a url are hidden. Every drawable is cleared, so a recycled view shows
        // nothing of the previous advert while loading.
        images.forEach { (view, url) ->
            view.isVisible = url != null
            view.setImageDrawable(null)
        }
        // Cancels the earlier load first, so it cannot write into these views or call onLoaded for
        // stale props.
        loadJob?.cancel()
        binding.animationView.isVisible = true
        // execute suspends until each request ends, so images load in sequence. A request that
        // fails returns an error result and the loop goes on. When no url is set, the loop is
        // empty and the animation hides at once.
        loadJob = scope.main.launch {
            images.filter { it.second != null }.forEach { (view, url) ->
                imageLoader.execute(ImageRequest.Builder(context).data(url).target(view).build())
            }
            // A repeating background is tiled across the card instead of stretched.
            if (primaryAlignment == ResponsiveBanner.PrimaryBackgroundImageAlignment.REPEATING) {
                (binding.backgroundImage.drawable as? BitmapDrawable)?.setTileModeX(Shader.TileMode.REPEAT)
            }
            // Reached only when the loop completes uncancelled, so onLoaded runs once for each
            // finished load.
            binding.animationView.isVisible = false
            onLoaded()
        }
    }
}
