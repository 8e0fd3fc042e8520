package co.lorbemex.android.ui.util

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Insets
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat

import java.io.File
import java.util.HashMap

import kotlin.math.roundToInt

/**
 * Shared by all callers. Loaded fonts stay in the cache for the life of the process.
 */
internal object DesignUtil {
    private const val COLOR_DRAWABLE_DIMENSION = 2

    private val BITMAP_CONFIG = Bitmap.Config.ARGB_8888

    // cache of loaded fonts, keyed by font file name or font path
    private val cachedFontMap: MutableMap<String, Typeface?> = HashMap()

    /**
     * Creates a rounded rectangle drawable with the given parameters.
     *
     * @param color color to set
     * @param strokeColor color of the stroke
     * @param strokeWidth width of the stroke in pixels
     * @param cornerRadiusPx  the corner radius of the rectangle in pixels
     * @return the Drawable
     */
    @JvmStatic
    fun createRoundedRectangleDrawable(
        color: Int,
        strokeColor: Int,
        strokeWidth: Int,
        cornerRadiusPx: Float
    ): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            setStroke(strokeWidth, strokeColor)
            cornerRadius = cornerRadiusPx
        }
    }

    /**
     * Converts a given value of dp to pixels.
     *
     * @param context Android Context
     * @param dp value in dp to convert
     * @return converted value in pixels
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float {
        return dpToPx(context, dp.toFloat())
    }

    /**
     * Find custom font by name or path
     *
     * @param context Android Context
     * @param fontPath  font path or name, should be either:
     *  * asset path - in root folder e.g. ProximaNova-Regular.otf, roboto.ttf, etc.
     *  * asset path in fonts folder e.g. fonts/ProximaNova-Regular.otf, fonts/OpenSans-Bold.ttf, etc.
     *
     *  @param defaultFontPath default font path or name, must also be in the asset root folder
     *
     *  Note: the font names are case-sensitive
     */
    @JvmStatic
    fun findFont(
        context: Context,
        fontPath: String?,
        defaultFontPath: String?,
        typeface: Typeface? = null
    ): Typeface? {
        if (fontPath.isNullOrEmpty()) {
            // Empty or null paths skip both the cache and the asset lookup.
            return typeface ?: Typeface.DEFAULT
        }

        val defaultFontFileName = if (defaultFontPath.isNullOrEmpty()) "" else File(defaultFontPath).name
        val fontFileName = File(fontPath).name

        // Checked by file name first, so "fonts/a.ttf" and "a.ttf" share an entry. containsKey is
        // used, so a cached null is returned as is.
        if (cachedFontMap.containsKey(fontFileName)) {
            return cachedFontMap[fontFileName]
        } else if (cachedFontMap.containsKey(fontPath)) {
            return cachedFontMap[fontPath]
        }

        // Any exception while listing or loading skips the remaining asset checks and goes on to
        // the resource lookup.
        try {
            // check font in assets root
            context.resources.assets.list("")?.run {
                // The root check compares the whole fontPath, so only a bare name matches.
                // fontFileName then equals fontPath.
                if (this.asList().contains(fontPath)) {
                    return Typeface.createFromAsset(context.assets, fontFileName)
                        .apply {
                            cachedFontMap[fontFileName] = this
                        }
                }
            }
            // check font in asset/fonts folder
            context.resources.assets.list("fonts")?.run {
                // Matches by file name only, so any folder prefix in fontPath is ignored here.
                if (this.asList().contains(fontFileName)) {
                    return Typeface.createFromAsset(
                        context.assets,
                        String.format("fonts/%s", fontFileName)
                    ).apply {
                        cachedFontMap[fontFileName] = this
                    }
                }
            }
            // check font in asset/iconfonts folder
            context.resources.assets.list("iconfonts")?.run {
                if (this.asList().contains(fontFileName)) {
                    return Typeface.createFromAsset(
                        context.assets,
                        String.format("iconfonts/%s", fontFileName)
                    ).apply {
                        cachedFontMap[fontFileName] = this
                    }
                }
            }
            // if font is not found, check default font in assets root
            if (!defaultFontPath.isNullOrEmpty()) {
                context.resources.assets.list("")?.run {
                    if (this.asList().contains(defaultFontPath)) {
                        return Typeface.createFromAsset(context.assets, defaultFontPath)
                            .apply {
                                cachedFontMap[defaultFontFileName] = this
                            }
                    }
                }
            }
        } catch (e: Exception) {
            // fall through to the resource lookup
        }

        // try get font by path
        try {
            // font bundled with sdk e.g. res/font/roboto.ttf
            if (fontPath.startsWith("res/font/")) {
                // Resource name is the text before the first dot, e.g. "res/font/roboto.ttf" gives
                // "roboto". With no dot, substring throws and the catch below returns the
                // fallback.
                val identifierName = fontFileName
                    .substring(0, fontFileName.indexOf("."))
                val identifier = context.resources
                    .getIdentifier(identifierName, "font", context.packageName)

                // getIdentifier returns 0 when no such resource exists.
                if (identifier > 0) {
                    return ResourcesCompat
                        .getFont(context, identifier)
                        .also {
                            // Cached under the full path, unlike asset fonts, which are cached by
                            // file name.
                            cachedFontMap[fontPath] = it
                        }
                }
            }
        } catch (e: Exception) {
            // fall back to the given typeface below
        }

        // if font is not found anywhere, return custom typeface which is set before or default one
        return typeface ?: Typeface.DEFAULT
    }

    /**
     * Creates a Bitmap from a Drawable or returns it if the given Drawable is a BitmapDrawable.
     *
     * @param drawable Drawable
     * @return the Bitmap created from a Drawable or null if it is not possible to create
     */
    @JvmStatic
    fun getBitmapFromDrawable(drawable: Drawable?): Bitmap? = when {
        drawable == null -> null
        drawable is BitmapDrawable -> drawable.bitmap
        else -> {
            try {
                // A ColorDrawable has no intrinsic size, so a fixed 2x2 bitmap is used. Other
                // drawables with a non-positive intrinsic size make createBitmap throw, and null
                // is returned.
                val bitmap = if (drawable is ColorDrawable) {
                    Bitmap.createBitmap(
                        COLOR_DRAWABLE_DIMENSION,
                        COLOR_DRAWABLE_DIMENSION,
                        BITMAP_CONFIG
                    )
                } else {
                    Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        BITMAP_CONFIG
                    )
                }

                bitmap.also { bit ->
                    val canvas = Canvas(bit)
                    // Changes the drawable's own bounds so it fills the whole bitmap.
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Retrieves the color of the current theme from the provided attribute.
     *
     * @param context Android context
     * @param attr color attribute to get
     * @return the color
     */
    @JvmStatic
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        // Fallback 0 is fully transparent.
        return resolveColor(context, attr, 0)
    }

    /**
     * Retrieves the color of the current theme from the provided attribute or the fallback if not found.
     *
     * @param context Android context
     * @param attr color attribute to get
     * @param fallback color used if not found
     * @return the color or the fallback if not found
     */
    fun resolveColor(
        context: Context,
        @AttrRes attr: Int,
        @ColorInt fallback: Int
    ): Int {
        // The TypedArray must be recycled; finally does this even if getColor throws.
        val array = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return array.getColor(
                0, fallback
            )
        } finally {
            array.recycle()
        }
    }

    /**
     * Retrieves the color from the provided resource.
     *
     * @param context Android context
     * @param id color resource to get
     * @return the color integer
     */
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int {
        return context.getColor(id)
    }

    @JvmStatic
    fun getColorStateList(
        @ColorInt defaultColor: Int,
        @ColorInt focusColor: Int
    ): ColorStateList {
        // The first matching state set wins, so pressed and focused both take focusColor and
        // enabled takes defaultColor.
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_enabled)
            ), intArrayOf(focusColor, focusColor, defaultColor)
        )
    }

    /**
     * Builds the state list drawable from two drawables.
     *
     * @param normalDrawable normal drawable
     * @param focusDrawable focused drawable
     * @return the StateListDrawable
     */
    @JvmStatic
    fun getStateListDrawable(normalDrawable: Drawable, focusDrawable: Drawable): StateListDrawable {
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), focusDrawable)
            addState(intArrayOf(android.R.attr.state_focused), focusDrawable)
            addState(intArrayOf(android.R.attr.state_enabled), normalDrawable)
        }
    }

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics
    }

    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int {
        // E.g. with scaledDensity 2.0, 14sp gives 28px, rounded to the nearest integer.
        return (sp * context.resources.displayMetrics.scaledDensity).roundToInt()
    }

    @JvmStatic
    fun pxToSp(context: Context, px: Float): Int {
        return (px / context.resources.displayMetrics.scaledDensity).roundToInt()
    }

    fun getDimensionPixelSize(context: Context, @DimenRes dimensionRes: Int): Int {
        return context.resources.getDimensionPixelSize(dimensionRes)
    }

    fun getSystemBarInsets(context: Context): Insets {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val bounds = Rect().apply {
            windowManager.defaultDisplay.getRectSize(this)
        }

        // Before API 30 (R) no insets are reported, and zero insets are returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars() or
                        WindowInsets.Type.displayCutout()
                )
        } else {
            Insets.of(0, 0, 0, 0)
        }

    }

    fun getImeInsets(
        context: Context,
        anchorView: View? = null
    ): Insets {
        // Uses the anchor view's insets, else the Activity's decor view. A non-Activity context
        // with no anchor yields zero insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowInsets =
                anchorView?.rootWindowInsets
                    ?: (context as? Activity)
                    ?.window
                    ?.decorView
                    ?.rootWindowInsets
                    ?: return Insets.NONE
            return try {
                windowInsets.getInsets(WindowInsets.Type.ime())
            } catch (e: Exception) {
                Insets.NONE
            }
        }

        return Insets.of(0, 0, 0, 0)
    }
}
