package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colors of the Salt theme, supplied through SaltTheme's LocalColors. Only the colors that the
 * design system reads are held; each getter keeps its plain Java name (getPrimary ...), as the
 * compiled-form callers call it.
 */
@Immutable
public class SaltColors(
    @get:JvmName("getPrimary") public val primary: Color,
    @get:JvmName("getSecondary") public val secondary: Color,
    @get:JvmName("getAction") public val action: Color,
    @get:JvmName("getBrand") public val brand: Color,
    @get:JvmName("getAccent") public val accent: Color,
    @get:JvmName("getBackground") public val background: Color,
    @get:JvmName("getSurface") public val surface: Color,
    @get:JvmName("getContainer") public val container: Color,
    @get:JvmName("getOnContainer") public val onContainer: Color,
    @get:JvmName("getOutline") public val outline: Color,
    @get:JvmName("getError") public val error: Color,
    @get:JvmName("getErrorBase") public val errorBase: Color,
    @get:JvmName("getText") public val text: Color,
    @get:JvmName("getTextOnLight") public val textOnLight: Color,
    @get:JvmName("getTextOnDark") public val textOnDark: Color,
    @get:JvmName("getTextDisabledOnLight") public val textDisabledOnLight: Color,
    @get:JvmName("getContent") public val content: Color,
    @get:JvmName("getContentInverse") public val contentInverse: Color,
    @get:JvmName("getActionDisabled") public val actionDisabled: Color,
    @get:JvmName("getPrimarySelected") public val primarySelected: Color,
    @get:JvmName("getPrimarySelectedDark") public val primarySelectedDark: Color,
    @get:JvmName("getSecondarySelectedDark") public val secondarySelectedDark: Color,
    @get:JvmName("getActionSelected") public val actionSelected: Color,
    @get:JvmName("getActionSelectedDark") public val actionSelectedDark: Color,
    @get:JvmName("getNeutralSelected") public val neutralSelected: Color,
    @get:JvmName("getSkeletonBackground") public val skeletonBackground: Color
)
