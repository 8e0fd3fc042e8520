/*
 * Turns name-based style settings (colour and drawable resource names, corner radius strings,
 * BorderStyle and FontStyle) into styling for text views, buttons, image views, menu items and
 * plain containers. Resource names are resolved to ids and cached per name, with 0 meaning
 * missing; a colour step whose name does not resolve is skipped or falls back to a default.
 * Background methods first ask isBackgroundStyleAvailable, then build a GradientDrawable with
 * getBackgroundDrawable, then pad the content with getTextPaddingWithInBorder so it sits inside
 * the stroke. Font methods build a Typeface from extractFontStyle and DesignUtil.findFont, then
 * set colour and size. The only shared state is the two name caches on this singleton.
 */
package co.lorbemex.android.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import co.lorbemex.android.modulemanager.common.ui.domain.BorderStyle
import co.lorbemex.android.modulemanager.common.ui.domain.FontStyle
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily

/**
 * Singleton, so the two lookup caches below live for the whole process and are shared by every
 * caller.
 */
internal object StyleUtil {

    /**
     * Matches the 0 that Resources.getIdentifier returns for an unknown name; several methods
     * compare against a literal 0 with the same meaning.
     */
    const val RESOURCE_NOT_FOUND = 0
    /**
     * Keyed by resource name only, null included; a name that once resolved to 0 stays cached as
     * 0, and the first result is reused for any later Context.
     */
    private val cachedColorResIds = mutableMapOf<String?, Int>()
    private val cachedDrawableResIds = mutableMapOf<String?, Int>()

    /**
     * Matches case-insensitively, so one string can hold both words: a style containing both the
     * BOLD and ITALIC values gives BOLD first, then BOLD_ITALIC. Null or no match gives NORMAL.
     */
    private fun extractFontStyle(style: String?): Int {
        var fontStyle: Int = Typeface.NORMAL

        // Null style means no styling, so the plain NORMAL value is returned.
        if (style == null) return fontStyle

        if (style.contains(FontStyle.Style.BOLD.value, ignoreCase = true)) {
            fontStyle = Typeface.BOLD
        }
        if (style.contains(FontStyle.Style.ITALIC.value, ignoreCase = true)) {
            // Italic alone gives ITALIC; italic after bold upgrades to BOLD_ITALIC rather than
            // overwriting it.
            fontStyle = if (fontStyle == Typeface.BOLD) {
                Typeface.BOLD_ITALIC
            } else Typeface.ITALIC
        }

        return fontStyle
    }

    /**
     * Takes an already resolved colour id; the String overload further down resolves the name and
     * delegates here.
     */
    private fun getBackgroundDrawable(
        context: Context,
        backgroundColorRes: Int,
        cornerRadius: String?,
        borderStyle: BorderStyle?
    ): GradientDrawable {
        val backgroundDrawable = GradientDrawable()
        // Without a resolved colour the drawable keeps GradientDrawable's default fill.
        if (backgroundColorRes != RESOURCE_NOT_FOUND) {
            backgroundDrawable.setColor(ContextCompat.getColor(context, backgroundColorRes))
        }

        // cornerRadius is a dp value in string form; toFloat throws NumberFormatException on text
        // that is not a number.
        cornerRadius?.let { cornerRadiusVal ->
            backgroundDrawable.cornerRadius = DesignUtil.dpToPx(context, cornerRadiusVal.toFloat())
        }

        // A stroke needs both a resolved border colour and a non-null width; a colour with no
        // width draws no border.
        val stroke = getColorResIdByName(context, borderStyle?.color)
        if (stroke != RESOURCE_NOT_FOUND) {
            borderStyle?.width?.let { width ->
                backgroundDrawable.setStroke(
                    DesignUtil.dpToPx(context, width.toInt()).toInt(),
                    ContextCompat.getColor(context, stroke)
                )
            }
        }
        return backgroundDrawable
    }

    /**
     * Looks the name up in this app's own package, so names must match resources bundled with the
     * app.
     */
    private fun getResIdByName(context: Context, resIdName: String?, resType: String): Int {
        resIdName ?: return RESOURCE_NOT_FOUND
        return context.resources.getIdentifier(resIdName, resType, context.packageName)
    }

    /**
     * Returns true whenever the background colour or the border colour resolves, and false only
     * when both are missing.
     */
    private fun isBackgroundStyleAvailable(
        context: Context,
        backgroundColorRes: Int,
        cornerRadius: String?,
        borderStyle: BorderStyle?
    ): Boolean {
        // With neither colour resolved, a corner radius or border width alone is not enough to
        // draw anything.
        if (backgroundColorRes == RESOURCE_NOT_FOUND &&
            getColorResIdByName(context, borderStyle?.color) == RESOURCE_NOT_FOUND
        ) {
            return false
        }

        if (backgroundColorRes != RESOURCE_NOT_FOUND) {
            return true
        }

        // Reached only when the border colour resolved, so this and the later checks all return
        // true; the cornerRadius parse still runs and can throw.
        if ((cornerRadius?.toFloat() ?: 0F) > 0) {
            return true
        }

        if ((borderStyle?.width?.toInt() ?: 0) > 0) {
            return true
        }

        return getColorResIdByName(context, borderStyle?.color) != RESOURCE_NOT_FOUND
    }

    /**
     * Does nothing when the name does not resolve; otherwise hands the resolved colour int to
     * UjetViewStyler.
     */
    fun applyAvatarBorderColor(ujetStyle: UjetStyle, borderColor: String?, view: View) {
        val borderColorResId = getColorResIdByName(view.context, borderColor)
        if (borderColorResId != 0) {
            UjetViewStyler.applyAvatarBorderColor(
                ujetStyle,
                ContextCompat.getColor(
                    view.context,
                    borderColorResId
                ),
                view
            )
        }
    }

    fun applyBorderWidthToDefaultStyle(
        context: Context,
        borderColor: String?,
        borderWidth: Int?,
        defaultBorderColor: Int,
        backgroundDrawable: GradientDrawable?
    ) {
        // An unresolved name falls back to defaultBorderColor, which is already a colour int, not
        // a resource id.
        val borderColorResId = getColorResIdByName(context, borderColor)
        val borderColorVal =
            if (borderColorResId != RESOURCE_NOT_FOUND) {
                ContextCompat.getColor(context, borderColorResId)
            } else {
                defaultBorderColor
            }
        // Width is used as raw pixels with no dp conversion; nothing happens if the width or the
        // drawable is null.
        borderWidth?.let { bWidth ->
            backgroundDrawable?.setStroke(bWidth, borderColorVal)
        }
    }

    fun applyCornerRadiusToDefaultStyle(
        cornerRadius: String?,
        backgroundDrawable: GradientDrawable?
    ) {
        // The parsed radius is applied in raw pixels, unlike getBackgroundDrawable, which converts
        // from dp.
        cornerRadius?.let {
            val cRadius = it.toFloat()
            backgroundDrawable?.cornerRadius = cRadius
        }
    }

    fun applyCornerRadiusToImageView(image: ShapeableImageView, cornerRadius: Float) {
        // Only the top two corners are rounded; the bottom corners keep whatever the existing
        // shape model had.
        image.shapeAppearanceModel =
            image.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build()
    }

    // Returns true when no custom background style is available and the default one was applied.
    fun applyDefaultStyle(
        context: Context,
        ujetStyle: UjetStyle,
        containerLayout: View,
        backgroundColor: String?,
        cornerRadius: String?,
        borderStyle: BorderStyle?,
        defaultElementBackground: Drawable?,
        defaultElementBorderColor: Int,
        defaultElementLayoutParams: ViewGroup.LayoutParams?
    ): Boolean {
        // Nothing on the view changes when a custom background is available; the caller is then
        // expected to apply its own style.
        var isDefaultElementStyle = false
        if (!isBackgroundStyleAvailable(
                context,
                backgroundColor,
                cornerRadius,
                borderStyle
            )
        ) {
            isDefaultElementStyle = true
            if (defaultElementBackground != null) {
                // The background is set first because the next line adds its filter through
                // containerLayout.background.
                containerLayout.background = defaultElementBackground
                // SRC_IN replaces the drawable's visible pixels with defaultElementBorderColor,
                // tinting the whole default background in that colour.
                containerLayout.background.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        defaultElementBorderColor,
                        BlendModeCompat.SRC_IN
                    )
            }
            defaultElementLayoutParams?.let { layoutParams ->
                containerLayout.layoutParams = layoutParams
            }
            // Fixed 10 dp padding on all sides and a 32 dp minimum height for the default look.
            val paddingVal = ujetStyle.dpToPx(10F).toInt()
            containerLayout.setPadding(
                paddingVal,
                paddingVal,
                paddingVal,
                paddingVal
            )
            containerLayout.minimumHeight = ujetStyle.dpToPx(32F).toInt()
            // Corners are rounded only if the current background is a GradientDrawable; a
            // different drawable type, or no background, leaves this a no-op.
            applyCornerRadiusToDefaultStyle(
                cornerRadius,
                containerLayout.background as? GradientDrawable
            )
        }
        return isDefaultElementStyle
    }

    fun applyPaddingToCardLayout(
        context: Context,
        cornerRadius: Float,
        ujetStyle: UjetStyle,
        borderStyle: BorderStyle?,
        cardLayout: View,
        imageNotAvailable: Boolean
    ) {
        // Border thickness counts only when its colour resolves; a width with no colour gives 0
        // padding from the border.
        val border = if (getColorResIdByName(context, borderStyle?.color) == RESOURCE_NOT_FOUND) {
            0
        } else {
            ujetStyle.dpToPx(borderStyle?.width?.toFloat() ?: 0F).toInt()
        }
        // With no image, top padding grows by a fifth of the radius and bottom by a third; with an
        // image the top is just the border and the bottom adds half the radius. Example with
        // border 4 and radius 30, no image: top 6 + 2 = 8, bottom max(4 + 10, 4 + 16 dp in
        // pixels).
        if (imageNotAvailable) {
            cardLayout.setPaddingRelative(
                border,
                (cornerRadius / 5F).toInt() + border / 2,
                border,
                (border + (cornerRadius / 3F).toInt())
                    .coerceAtLeast(border + ujetStyle.dpToPx(16F).toInt())
            )
        } else {
            cardLayout.setPaddingRelative(
                border, border, border,
                (border + (cornerRadius / 2F).toInt())
                    .coerceAtLeast(border + ujetStyle.dpToPx(16F).toInt())
            )
        }
    }

    /**
     * backgroundColor is a colour int and is always applied; borderRadius and borderWidth are
     * taken as pixels with no dp conversion.
     */
    fun createBorderedBackground(
        context: Context,
        backgroundColor: Int,
        borderWidth: Float,
        borderColor: String?,
        borderRadius: Float
    ): GradientDrawable {
        val borderedBackground = GradientDrawable()
        borderedBackground.shape = GradientDrawable.RECTANGLE
        borderedBackground.cornerRadius = borderRadius
        borderedBackground.setColor(backgroundColor)

        val stroke = getColorResIdByName(context, borderColor)
        // A border colour name that does not resolve leaves the drawable unstroked regardless of
        // borderWidth.
        if (stroke != RESOURCE_NOT_FOUND) {
            borderedBackground.setStroke(borderWidth.toInt(), ContextCompat.getColor(context, stroke))
        }
        return borderedBackground
    }

    fun getColorResIdByName(context: Context, resIdName: String?): Int {
        // getOrPut runs the lookup only on the first request for a name; null maps straight to
        // RESOURCE_NOT_FOUND.
        return cachedColorResIds.getOrPut(resIdName) {
            resIdName?.let { getResIdByName(context, it, "color") } ?: RESOURCE_NOT_FOUND
        }
    }

    fun getDrawableResIdByName(context: Context, resIdName: String?): Int {
        // Same scheme as getColorResIdByName, with its own cache so names of colours and drawables
        // cannot collide.
        return cachedDrawableResIds.getOrPut(resIdName) {
            resIdName?.let { getResIdByName(context, it, "drawable") } ?: RESOURCE_NOT_FOUND
        }
    }

    fun getTextPaddingWithInBorder(
        context: Context,
        cornerRadius: String?,
        borderStyle: BorderStyle?
    ): Int? {
        val borderStrokeColor = getColorResIdByName(context, borderStyle?.color)
        // Null when the border colour does not resolve or when the width is null; callers then
        // leave padding alone.
        return if (borderStrokeColor == RESOURCE_NOT_FOUND) {
            null
        } else {
            // Units are raw, not converted from dp. Example: width 2 and cornerRadius "12" give 2
            // + 12/4 = 5. A cornerRadius with a fraction such as "12.5" is truncated.
            borderStyle?.width?.let {
                it.toInt() + (cornerRadius?.let {
                    (it.toFloat().toInt() / 4)
                } ?: 0)
            }
        }
    }

    fun setButtonImageOfDefault(
        context: Context,
        ujetStyle: UjetStyle?,
        button: ImageView,
        drawableResName: String?,
        defaultIconResId: Int,
        applyChatStyle: Boolean = true
    ) {
        // A missing custom drawable falls back to defaultIconResId.
        val drawableResId = getDrawableResIdByName(context, drawableResName)
        if (drawableResId == RESOURCE_NOT_FOUND) {
            button.setImageResource(defaultIconResId)
        } else {
            button.setImageResource(drawableResId)
        }
        if (applyChatStyle && ujetStyle != null) {
            // Tint is applied only to the default icon, so a custom drawable keeps its own
            // colours.
            UjetViewStyler.styleChatButton(
                ujetStyle,
                button,
                applyTint = drawableResId == RESOURCE_NOT_FOUND
            )
        }
    }

    // Tints the cursor drawable through TextView's private fields.
    fun setCursorColor(view: EditText, color: Int) {
        // Reads the cursor resource id from the TextView, loads and tints that drawable, then
        // stores it twice in a two-slot array on the editor object.
        try {
            var field =
                TextView::class.java.getDeclaredField("mCursorDrawableRes")
            field.isAccessible = true
            val drawableResId = field.getInt(view)

            field = TextView::class.java.getDeclaredField("mEditor")
            field.isAccessible = true
            val editor = field.get(view)

            val drawable =
                ContextCompat.getDrawable(view.context, drawableResId)
            // color is a colour resource id, resolved here, not a colour int.
            drawable?.setColorFilter(
                ContextCompat.getColor(view.context, color),
                PorterDuff.Mode.SRC_IN
            )

            val drawables = arrayOfNulls<Drawable>(2)
            drawables[0] = drawable
            drawables[1] = drawable

            field = editor.javaClass.getDeclaredField("mCursorDrawable")
            field.isAccessible = true
            field.set(editor, drawables)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    fun updateBackgroundStyle(
        fancyButton: FancyButton,
        backgroundColor: String?,
        cornerRadius: String?,
        borderStyle: BorderStyle?
    ) {
        // The same variable is reused for the border colour lookup further down.
        var backgroundStrokeColorResId = getColorResIdByName(fancyButton.context, backgroundColor)
        if (backgroundStrokeColorResId != RESOURCE_NOT_FOUND) {
            fancyButton.setBackgroundColor(
                ContextCompat.getColor(fancyButton.context, backgroundStrokeColorResId)
            )
            // Focus and disabled backgrounds are derived from the base colour by UjetViewStyler,
            // so all three states change together.
            fancyButton.setFocusBackgroundColor(
                UjetViewStyler.getFocusColor(
                    ContextCompat.getColor(fancyButton.context, backgroundStrokeColorResId)
                )
            )
            fancyButton.setDisabledBackgroundColor(
                UjetViewStyler.getDisabledColor(
                    ContextCompat.getColor(fancyButton.context, backgroundStrokeColorResId)
                )
            )
        }
        cornerRadius?.let {
            // Radius and border width are passed as truncated integers with no dp conversion;
            // toInt throws on text that is not a whole number.
            fancyButton.setRadius(it.toInt())
        }
        borderStyle?.width?.let {
            fancyButton.setBorderWidth(it.toInt())
        }

        backgroundStrokeColorResId = getColorResIdByName(fancyButton.context, borderStyle?.color)
        if (backgroundStrokeColorResId != RESOURCE_NOT_FOUND) {
            fancyButton.setBorderColor(
                ContextCompat.getColor(fancyButton.context, backgroundStrokeColorResId)
            )
            fancyButton.setFocusBorderColor(
                UjetViewStyler.getFocusColor(
                    ContextCompat.getColor(
                        fancyButton.context,
                        backgroundStrokeColorResId
                    )
                )
            )
            fancyButton.setDisabledBorderColor(
                UjetViewStyler.getDisabledColor(
                    ContextCompat.getColor(fancyButton.context, backgroundStrokeColorResId)
                )
            )
        }

        // Padding is applied only when a border colour resolves and a width is set, so text stays
        // inside the stroke.
        val strokePadding = getTextPaddingWithInBorder(
            fancyButton.context, cornerRadius, borderStyle
        )
        strokePadding?.let { padding ->
            fancyButton.setPaddingRelative(
                padding,
                padding,
                padding,
                padding
            )
        }
    }

    fun updateFontStyle(context: Context, menuItem: MenuItem, font: FontStyle?, ujetStyle: UjetStyle? = null) {
        val fontStyle: Int = extractFontStyle(font?.style)

        // Italic and bold-italic titles get two trailing spaces, and every span below covers the
        // padded length.
        val title: CharSequence? =
            if (listOf(Typeface.ITALIC, Typeface.BOLD_ITALIC).contains(fontStyle)) {
                menuItem.title.toString() + "  "
            } else {
                menuItem.title
            }

        val sbT = SpannableString(title)
        val titleLen: Int = sbT.length
        // Calls getResIdByName directly, so this lookup is not cached.
        val colorRefId: Int = getResIdByName(context, font?.colorReference, "color")
        if (colorRefId != RESOURCE_NOT_FOUND) {
            sbT.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRefId)),
                0,
                titleLen,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        val tf: Typeface =
            Typeface.create(
                DesignUtil.findFont(context, font?.family, null, ujetStyle?.typeFace),
                fontStyle
            )
        // The typeface span is always set; with no font family, findFont falls back to the style's
        // own typeface.
        sbT.setSpan(CustomTypefaceSpan(tf), 0, titleLen, 0)
        font?.size?.let {
            val fontSizeSpan: AbsoluteSizeSpan =
                AbsoluteSizeSpan(DesignUtil.spToPx(context, it.toFloat()), false)
            sbT.setSpan(fontSizeSpan, 0, titleLen, 0)
        }
        menuItem.setTitle(sbT)
    }

    /**
     * Unpacks the FontStyle and delegates to the seven-argument TextView overload below.
     */
    fun updateFontStyle(context: Context, textView: TextView, fontStyle: FontStyle?, ujetStyle: UjetStyle? = null) =
        updateFontStyle(context, textView, fontStyle?.style, fontStyle?.family, fontStyle?.size, fontStyle?.colorReference, ujetStyle)

    fun updateFontStyle(context: Context, editText: EditText, fontStyle: FontStyle?, ujetStyle: UjetStyle? = null) {
        // The cast selects the TextView overload; without it the call would resolve back to this
        // EditText overload.
        updateFontStyle(context, editText as TextView, fontStyle, ujetStyle)
        val textColorResId = getColorResIdByName(context, fontStyle?.colorReference)
        if (textColorResId != 0) {
            // The hint takes the same colour as the text.
            editText.setHintTextColor(ContextCompat.getColor(context, textColorResId))
        }
    }

    fun updateFontStyle(context: Context, button: FancyButton, fontStyle: FontStyle?, ujetStyle: UjetStyle? = null) {
        val textColorResId = getColorResIdByName(context, fontStyle?.colorReference)
        // Focus and disabled text colours are derived from the same base colour, so all three
        // states stay consistent.
        if (textColorResId != 0) {
            button.setTextColor(ContextCompat.getColor(context, textColorResId))
            button.setFocusTextColor(
                UjetViewStyler.getFocusColor(
                    ContextCompat.getColor(
                        context,
                        textColorResId
                    )
                )
            )
            button.setDisabledTextColor(
                UjetViewStyler.getDisabledColor(
                    ContextCompat.getColor(
                        context,
                        textColorResId
                    )
                )
            )
        }
        val fontStyleVal: Int = extractFontStyle(fontStyle?.style)

        // The typeface is always replaced, even when fontStyle is null.
        button.setCustomTypeFace(
            Typeface.create(
                DesignUtil.findFont(
                    context,
                    fontStyle?.family,
                    null,
                    ujetStyle?.typeFace
                ),
                fontStyleVal
            )
        )
        fontStyle?.size?.let { fontSize ->
            button.setTextSize(fontSize.toFloat())
        }
    }

    fun updateFontStyle(context: Context, button: MaterialButton, fontStyle: FontStyle?, ujetStyle: UjetStyle? = null) {
        val textColorResId = getColorResIdByName(context, fontStyle?.colorReference)
        if (textColorResId != 0) {
            // Only the default text colour is set; states are left to the button's own colour
            // handling.
            button.setTextColor(ContextCompat.getColor(context, textColorResId))
        }
        val fontStyleVal: Int = extractFontStyle(fontStyle?.style)

        button.typeface =
            Typeface.create(
                DesignUtil.findFont(
                    context,
                    fontStyle?.family,
                    null,
                    ujetStyle?.typeFace
                ),
                fontStyleVal
            )

        fontStyle?.size?.let { fontSize ->
            button.textSize = fontSize.toFloat()
        }
    }

    /**
     * Resolves the background colour name, then delegates to the id-based builder above.
     */
    private fun getBackgroundDrawable(
        context: Context,
        backgroundColor: String?,
        cornerRadius: String?,
        borderStyle: BorderStyle?
    ) = getBackgroundDrawable(context, getColorResIdByName(context, backgroundColor), cornerRadius, borderStyle)

    /**
     * Public entry used by callers that hold a colour name rather than a resolved id.
     */
    fun isBackgroundStyleAvailable(
        context: Context,
        backgroundColor: String?,
        cornerRadius: String?,
        borderStyle: BorderStyle?
    ) = isBackgroundStyleAvailable(context, getColorResIdByName(context, backgroundColor), cornerRadius, borderStyle)

    fun updateBackgroundStyle(imageView: ImageView, backgroundColor: String?, cornerRadius: String?, borderStyle: BorderStyle?) {
        // Background and padding change only when a style is available; otherwise the view is
        // untouched.
        if (isBackgroundStyleAvailable(imageView.context, backgroundColor, cornerRadius, borderStyle)) {
            imageView.background = getBackgroundDrawable(imageView.context, backgroundColor, cornerRadius, borderStyle)
            val strokePadding = getTextPaddingWithInBorder(imageView.context, cornerRadius, borderStyle)
            strokePadding?.let { padding ->
                imageView.setPaddingRelative(
                    padding,
                    padding,
                    padding,
                    padding
                )
            }
        }
    }

    fun updateBackgroundStyle(view: View, backgroundColor: String?, cornerRadius: String?, borderStyle: BorderStyle?) {
        // Resolves the colour name, then delegates to the id-based overload below.
        updateBackgroundStyle(view, getColorResIdByName(view.context, backgroundColor), cornerRadius, borderStyle)
    }

    fun updateBackgroundStyle(view: View, backgroundColorRes: Int, cornerRadius: String?, borderStyle: BorderStyle?) {
        // The background is replaced only when a style is available, but padding is computed
        // afterwards either way.
        if (isBackgroundStyleAvailable(view.context, backgroundColorRes, cornerRadius, borderStyle)) {
            view.background = getBackgroundDrawable(view.context, backgroundColorRes, cornerRadius, borderStyle)
        }

        // getTextPaddingWithInBorder returns a value only when the border colour resolves, and
        // that same condition makes a style available, so padding follows the new background.
        val strokePadding = getTextPaddingWithInBorder(view.context, cornerRadius, borderStyle)
        strokePadding?.let { padding ->
            view.setPaddingRelative(
                padding,
                padding,
                padding,
                padding
            )
        }
    }

    /**
     * Colour and size are each optional, but the typeface is always replaced, so a null style
     * resets the text to NORMAL.
     */
    fun updateFontStyle(context: Context, textView: TextView, fontStyle: String?, fontFamily: String?, fontSize: Int?, fontColor: String?, ujetStyle: UjetStyle? = null) {
        val textColorResId = getColorResIdByName(context, fontColor)
        if (textColorResId != 0) {
            textView.setTextColor(ContextCompat.getColor(context, textColorResId))
        }
        val styleVal: Int = extractFontStyle(fontStyle)
        textView.typeface =
            Typeface.create(
                DesignUtil.findFont(context, fontFamily, null, ujetStyle?.typeFace), styleVal
            )
        fontSize?.let {
            // The size is given explicitly in scaled pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
    }

    fun updateBackgroundStyle(textView: TextView, backgroundColor: String?, cornerRadius: String?, borderStyle: BorderStyle?) {
        if (isBackgroundStyleAvailable(textView.context, backgroundColor, cornerRadius, borderStyle)) {
            textView.background = getBackgroundDrawable(textView.context, backgroundColor, cornerRadius, borderStyle)
            // Uses fixed padding from a dimension resource instead of the border-based padding
            // used for the other views.
            val padding = textView.context.resources.getDimensionPixelSize(R.dimen.ujet_chat_message_padding)
            textView.setPaddingRelative(
                padding,
                padding,
                padding,
                padding
            )
        }
    }

    fun updateBackgroundStyle(materialButton: MaterialButton, backgroundColor: String?, cornerRadius: String?, borderStyle: BorderStyle?) {
        // Only the base background colour is set; unlike the FancyButton overload, no focus or
        // disabled colours are derived.
        val backgroundStrokeColorResId = getColorResIdByName(materialButton.context, backgroundColor)
        if (backgroundStrokeColorResId != RESOURCE_NOT_FOUND) {
            materialButton.setBackgroundColor(
                ContextCompat.getColor(materialButton.context, backgroundStrokeColorResId)
            )
        }

        cornerRadius?.let {
            // Radius and stroke width are set in raw pixels with no dp conversion.
            materialButton.cornerRadius = it.toInt()
        }
        borderStyle?.width?.let {
            materialButton.strokeWidth = it.toInt()
        }

        val strokeColorResId = getColorResIdByName(materialButton.context, borderStyle?.color)
        if (strokeColorResId != RESOURCE_NOT_FOUND) {
            // One ColorStateList colour for every button state.
            materialButton.strokeColor =
                ColorStateList.valueOf(ContextCompat.getColor(materialButton.context, strokeColorResId))
        }

        val strokePadding = getTextPaddingWithInBorder(materialButton.context, cornerRadius, borderStyle)
        strokePadding?.let { padding ->
            materialButton.setPaddingRelative(
                padding,
                padding,
                padding,
                padding
            )
        }
    }

    /**
     * Sets the typeface in both the draw and the measure pass so measured text widths match the
     * glyphs drawn.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }
    }
}
