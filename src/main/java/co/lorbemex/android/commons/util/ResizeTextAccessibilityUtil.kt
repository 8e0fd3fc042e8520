/*
 * Reads the current font scale and display density scale from the context's resources and compares
 * them with fixed thresholds. From that it decides whether text has grown past or shrunk below the
 * supported limits, and it caps the font scale according to display size. The last saved pair of
 * values lives in a private SharedPreferences file, so isResizeAccessibilityConfigUpdated can
 * detect a change since the last save. Two public flags, set from outside, switch the limit checks
 * to a relaxed rule once text has been adjusted.
 */
package co.lorbemex.android.commons.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.util.DisplayMetrics

object ResizeTextAccessibilityUtil {
    private const val RESIZE_FONT_SIZE_KEY = "resize_font_size"
    private const val RESIZE_DISPLAY_SIZE_KEY = "resize_display_size"
    private const val SHARED_PREFERENCE_KEY = "co.lorbemex.android.preferences.app.internal_data"

    private const val MIN_FONT_SIZE = 1f
    const val MAX_FONT_SIZE = 2f

    private const val MIN_DISPLAY_SIZE = 1f
    private const val MEDIUM_DISPLAY_SIZE = 1.1f
    private const val MAX_DISPLAY_SIZE = 1.2f

    const val FONT_DISPLAY_SIZE_TO_HIDE_ICON = 2.75f

    private const val FONT_SIZE_WITH_MEDIUM_DISPLAY_SIZE = 1.6f
    private const val FONT_SIZE_WITH_MAX_DISPLAY_SIZE = 1.5f
    private const val FONT_SIZE_WITH_MIN_DISPLAY_SIZE = 1.8f

    /**
     * When true, isFontSizeExceededLimit always returns true and isFontAndDisplaySizeMaxedOut uses
     * the lower thresholds of 1.5 for font and 1.2 for display.
     */
    var isFontSizeAdjustedAfterExceeding = false

    /**
     * When true, isFontSizeShrunkenBelowLimit returns true whatever the current scales are.
     */
    var isFontSizeAdjustedAfterShrunken = false

    private const val DEFAULT_FONT_SIZE = 0.0f

    // Added to the saved font size when appendFontSuffix is set
    private const val FONT_SIZE_SUFFIX = 0.0001f

    var chatTimestampFontSize = 0f

    /**
     * Opens the same named private preferences file on every read and write, and both stored keys
     * share that file.
     */
    private fun getCachedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE)

    private fun getCachedDisplaySize(context: Context) =
        getCachedPreferences(context).getFloat(
            RESIZE_DISPLAY_SIZE_KEY,
            DEFAULT_FONT_SIZE
        )

    private fun getCachedFontSize(context: Context) =
        getCachedPreferences(context).getFloat(
            RESIZE_FONT_SIZE_KEY,
            DEFAULT_FONT_SIZE
        )

    private fun getFontScale(context: Context) = context.resources.configuration?.fontScale ?: 0f

    private fun isFontSizeIncreased(context: Context) =
        getFontScale(context) > MIN_FONT_SIZE

    private fun isDisplaySizeIncreased(context: Context) =
        getDisplayDensityScaleFactor(context) > MIN_DISPLAY_SIZE

    /**
     * Saves the font and display size, optionally adding a small suffix to the font size
     */
    fun saveResizeAccessibilityConfig(
        context: Context,
        fontSize: Float,
        displaySize: Float,
        appendFontSuffix: Boolean = true
    ) {
        // With the default suffix, a font scale of 1.3 is stored as 1.3001, so the stored value is
        // not exactly equal to the scale passed in.
        val fontSizeWithSuffix = if (appendFontSuffix) fontSize + FONT_SIZE_SUFFIX else fontSize
        getCachedPreferences(context)
            .edit()
            .putFloat(RESIZE_FONT_SIZE_KEY, fontSizeWithSuffix)
            .putFloat(RESIZE_DISPLAY_SIZE_KEY, displaySize)
            .apply()
    }

    /**
     * Ratio of the current density to the device's stable density. For example, 440 dpi over a
     * stable 400 dpi gives 1.1, and 1.0 means display size is unchanged.
     */
    fun getDisplayDensityScaleFactor(context: Context) =
        context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEVICE_STABLE

    fun getFontAndDisplaySize(context: Context) =
        getFontScale(context) + getDisplayDensityScaleFactor(context)

    /**
     * Returns the font scale capped by a limit that depends on the display size
     */
    fun getMaxFontSize(context: Context): Float {
        val fontSize = getFontScale(context)
        val displaySize = getDisplayDensityScaleFactor(context)

        // Branches are checked from the largest display size down, so a larger display gets a
        // lower font cap. For example, display 1.15 with font 1.7 matches the second branch and
        // returns 1.6, while display 1.0 allows up to 2.0.
        return when {
            displaySize >= MAX_DISPLAY_SIZE -> {
                getMaxFontSize(fontSize, FONT_SIZE_WITH_MAX_DISPLAY_SIZE)
            }

            displaySize > MEDIUM_DISPLAY_SIZE -> {
                getMaxFontSize(fontSize, FONT_SIZE_WITH_MEDIUM_DISPLAY_SIZE)
            }

            displaySize > MIN_DISPLAY_SIZE -> {
                getMaxFontSize(fontSize, FONT_SIZE_WITH_MIN_DISPLAY_SIZE)
            }

            else -> getMaxFontSize(fontSize, MAX_FONT_SIZE)
        }
    }

    /**
     * Acts as the minimum of the two values.
     */
    private fun getMaxFontSize(fontSize: Float, conditionFontSize: Float): Float {
        return if (fontSize >= conditionFontSize) conditionFontSize
        else fontSize
    }

    fun isFontAndDisplaySizeMaxedOut(context: Context): Boolean {
        val fontSize = getFontScale(context)
        val displaySize = getDisplayDensityScaleFactor(context)

        // The adjusted branch accepts a display of exactly 1.2, while the other branch needs
        // display strictly above 1.2 and font of at least 2.0.
        return if (isFontSizeAdjustedAfterExceeding) {
            fontSize >= FONT_SIZE_WITH_MAX_DISPLAY_SIZE && displaySize >= MAX_DISPLAY_SIZE
        } else {
            fontSize >= MAX_FONT_SIZE && displaySize > MAX_DISPLAY_SIZE
        }
    }

    fun isFontSizeExceededLimit(context: Context): Boolean {
        val fontSize = getFontScale(context)
        val displaySize = getDisplayDensityScaleFactor(context)

        // For example, font 1.3 with display 1.25 passes the third condition, while font 2.0 with
        // display 1.0 passes none, since display must exceed 1.0.
        return isFontSizeAdjustedAfterExceeding ||

                (fontSize >= MAX_FONT_SIZE && displaySize > MIN_DISPLAY_SIZE) ||

                (fontSize > MIN_FONT_SIZE && displaySize > MAX_DISPLAY_SIZE)
    }

    /**
     * True when font size is below MIN_FONT_SIZE or display size is below MIN_DISPLAY_SIZE
     */
    fun isFontSizeShrunkenBelowLimit(context: Context): Boolean {
        val fontSize = getFontScale(context)
        val displaySize = getDisplayDensityScaleFactor(context)

        return isFontSizeAdjustedAfterShrunken || fontSize < MIN_FONT_SIZE || displaySize < MIN_DISPLAY_SIZE
    }

    fun isLargeTextAccessibilityEnabled(context: Context) =
        isFontSizeIncreased(context) || isDisplaySizeIncreased(context)

    /**
     * If there are changes, should save the new accessibility config
     */
    fun isResizeAccessibilityConfigUpdated(context: Context): Boolean {
        // Missing keys read as 0, so before any save this returns true whenever either current
        // scale is non-zero. The comparison uses exact float equality with no tolerance.
        val cachedFontSize = getCachedFontSize(context)
        val cachedDisplaySize = getCachedDisplaySize(context)

        val fontSize = getFontScale(context)
        val displaySize = getDisplayDensityScaleFactor(context)

        return cachedFontSize != fontSize || cachedDisplaySize != displaySize
    }
}
