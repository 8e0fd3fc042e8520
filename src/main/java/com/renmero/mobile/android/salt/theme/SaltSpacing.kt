package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.DefaultConstructorMarker

@Stable
public data class SaltSpacing private constructor(@get:JvmName("getBaseSpacing") val baseSpacing: Dp) {

    /** The JVM shape of the Dp constructor (a raw Dp, then a marker passed as null), as Java callers call it. */
    public constructor(baseSpacing: Float, marker: DefaultConstructorMarker?) : this(Dp(baseSpacing))

    /** The value of a spacing token: SaltSpacing's small, medium or standard. */
    public operator fun get(token: com.renmero.mobile.android.core.ui.Spacing): Dp = when (token) {
        com.renmero.mobile.android.core.ui.Spacing.Small -> small
        com.renmero.mobile.android.core.ui.Spacing.Medium -> medium
        com.renmero.mobile.android.core.ui.Spacing.Standard -> standard
    }

    /** Same as [get], under the names screens call it by. */
    public fun spacing(token: com.renmero.mobile.android.core.ui.Spacing): Dp = get(token)

    public fun toDp(token: com.renmero.mobile.android.core.ui.Spacing): Dp = get(token)

    /** The horizontal page margins for a kind of page: lists at the screen margin, grids at half of it (guess). */
    public fun pageMargins(type: PageMarginType): Dp = when (type) {
        PageMarginType.LIST -> baseSpacing * 4
        PageMarginType.GRID -> baseSpacing * 2
    }

    /** The horizontal content margin, read by compiled-form screens with their composer and `changed` bits: the list page margin. */
    @JvmName("resolve")
    public fun resolve(composer: androidx.compose.runtime.r?, changed: Int): Dp = pageMargins(PageMarginType.LIST)

    /** The horizontal gutter of a [size]: the large one at the large spacing (guess from the names). */
    public fun gutter(size: SaltGutterSize): Dp = when (size) {
        SaltGutterSize.Large -> large
        SaltGutterSize.Standard -> standard
    }

    public companion object {
        /** The Kotlin form. */
        public operator fun invoke(baseSpacing: Dp): SaltSpacing = SaltSpacing(baseSpacing.value, null)

        /** The `changed` bits that compiled-form screens pass to the composable getters (as `$stable`: stable, 0). */
        public const val DEFAULT: Int = 0
        public const val stable: Int = 0
        public const val FLAGS: Int = 0
        public const val STABILITY_FLAG: Int = 0
        public const val STANDARD: Int = 0
        public const val CONTENT_MARGIN: Int = 0
    }

    @get:JvmName("getSpacingNone")
    public val spacingNone: Dp = 0.dp
    /**
     * Dp division keeps fractions, so a 5 dp base gives 2.5 dp.
     */
    @get:JvmName("getSpacingHalf")
    public val spacingHalf: Dp = baseSpacing / 2
    @get:JvmName("getSpacingUnit")
    public val spacingUnit: Dp = baseSpacing
    @get:JvmName("getSpacingDouble")
    public val spacingDouble: Dp = baseSpacing * 2
    @get:JvmName("getSpacing4x")
    public val spacing4x: Dp = baseSpacing * 4
    @get:JvmName("getSpacing8x")
    public val spacing8x: Dp = baseSpacing * 8
    @get:JvmName("getSpacing12x")
    public val spacing12x: Dp = baseSpacing * 12
    @get:JvmName("getSpacing16x")
    public val spacing16x: Dp = baseSpacing * 16
    @get:JvmName("getSpacing32x")
    public val spacing32x: Dp = baseSpacing * 32

    // The names under which the screens read the spacing, in units of baseSpacing (4 dp in the app): extraSmall 1,
    // small 2, regular 3, medium 4, large 6 (s8/s12: 8 dp and 12 dp at that base).
    @get:JvmName("getExtraSmall")
    public val extraSmall: Dp = baseSpacing
    @get:JvmName("getTextSpacing")
    public val textSpacing: Dp = baseSpacing
    @get:JvmName("getTextGap")
    public val textGap: Dp = baseSpacing
    @get:JvmName("getIconGap")
    public val iconGap: Dp = baseSpacing * 2
    @get:JvmName("getInset")
    public val inset: Dp = baseSpacing * 2
    @get:JvmName("getSmall")
    public val small: Dp = baseSpacing * 2
    @get:JvmName("getItemSpacing")
    public val itemSpacing: Dp = baseSpacing * 2
    @get:JvmName("getItemGap")
    public val itemGap: Dp = baseSpacing * 2
    @get:JvmName("getContentSpacing")
    public val contentSpacing: Dp = baseSpacing * 2
    @get:JvmName("getContentGap")
    public val contentGap: Dp = baseSpacing * 2
    @get:JvmName("getVerticalPadding")
    public val verticalPadding: Dp = baseSpacing * 2
    @get:JvmName("getHorizontalGap")
    public val horizontalGap: Dp = baseSpacing * 2
    @get:JvmName("getVerticalGap")
    public val verticalGap: Dp = baseSpacing
    @get:JvmName("getTitleSpacing")
    public val titleSpacing: Dp = baseSpacing * 2
    @get:JvmName("getS8")
    public val s8: Dp = baseSpacing * 2
    @get:JvmName("getS12")
    public val s12: Dp = baseSpacing * 3
    @get:JvmName("getS16")
    public val s16: Dp = baseSpacing * 4
    @get:JvmName("getRegular")
    public val regular: Dp = baseSpacing * 3
    @get:JvmName("getMedium")
    public val medium: Dp = baseSpacing * 4
    public val extraMedium: Dp = baseSpacing * 5
    @get:JvmName("getStandard")
    public val standard: Dp = baseSpacing * 4
    @get:JvmName("getSpacerHeight")
    public val spacerHeight: Dp = baseSpacing * 2
    @get:JvmName("getContentPadding")
    public val contentPadding: Dp = baseSpacing * 4
    /** Height of SaltProgressBar's bar (one base spacing). */
    @get:JvmName("progressBarHeight")
    public val progressBarHeight: Dp = baseSpacing
    @get:JvmName("getHorizontalPadding")
    public val horizontalPadding: Dp = baseSpacing * 4
    /** Screen padding pair: horizontal as horizontalPadding, vertical as verticalPadding. */
    @get:JvmName("getHorizontal")
    public val horizontal: Dp = baseSpacing * 4
    @get:JvmName("getVertical")
    public val vertical: Dp = baseSpacing * 2
    @get:JvmName("getScreenPadding")
    public val screenPadding: Dp = baseSpacing * 4
    @get:JvmName("getLarge")
    public val large: Dp = baseSpacing * 6
    @get:JvmName("getSectionSpacing")
    public val sectionSpacing: Dp = baseSpacing * 6
    @get:JvmName("getSectionGap")
    public val sectionGap: Dp = baseSpacing * 6

    // Further names the screens read, on the same scale (xs 1, s 2, m 4, l 6 units; the numbered ones in dp at the
    // 4 dp base; screen edges as screenPadding). SaltTheme.dimensions/dimens read this same spacing.
    @get:JvmName("getBase")
    public val base: Dp = baseSpacing
    @get:JvmName("getBaseSpace")
    public val baseSpace: Dp = baseSpacing
    @get:JvmName("getSpacing")
    public val spacing: Dp = baseSpacing
    @get:JvmName("getXs")
    public val xs: Dp = baseSpacing
    @get:JvmName("getSpacingXs")
    public val spacingXs: Dp = baseSpacing
    @get:JvmName("getS")
    public val s: Dp = baseSpacing * 2
    @get:JvmName("getSm")
    public val sm: Dp = baseSpacing * 2
    @get:JvmName("getSpacingS")
    public val spacingS: Dp = baseSpacing * 2
    @get:JvmName("getPaddingS")
    public val paddingS: Dp = baseSpacing * 2
    @get:JvmName("getSp8")
    public val sp8: Dp = baseSpacing * 2
    @get:JvmName("getUnit8")
    public val unit8: Dp = baseSpacing * 2
    @get:JvmName("getSpacing12")
    public val spacing12: Dp = baseSpacing * 3
    @get:JvmName("getM")
    public val m: Dp = baseSpacing * 4
    @get:JvmName("getMd")
    public val md: Dp = baseSpacing * 4
    @get:JvmName("getSpacingM")
    public val spacingM: Dp = baseSpacing * 4
    @get:JvmName("getPaddingMedium")
    public val paddingMedium: Dp = baseSpacing * 4
    @get:JvmName("getSp16")
    public val sp16: Dp = baseSpacing * 4
    @get:JvmName("getUnit16")
    public val unit16: Dp = baseSpacing * 4
    @get:JvmName("getEdgePadding")
    public val edgePadding: Dp = baseSpacing * 4
    @get:JvmName("getListItemSpacing")
    public val listItemSpacing: Dp = baseSpacing * 2
    @get:JvmName("getCheckboxLabelSpacing")
    public val checkboxLabelSpacing: Dp = baseSpacing * 2
    @get:JvmName("getEdgeSpacing")
    public val edgeSpacing: Dp = baseSpacing * 4
    @get:JvmName("getScreenMargin")
    public val screenMargin: Dp = baseSpacing * 4
    /** The horizontal inset of a divider inside a page: the screen margin (guess). */
    @get:JvmName("getDividerInset")
    public val dividerInset: Dp = baseSpacing * 4
    @get:JvmName("getScreenEdge")
    public val screenEdge: Dp = baseSpacing * 4
    @get:JvmName("getScreenHorizontal")
    public val screenHorizontal: Dp = baseSpacing * 4
    @get:JvmName("getL")
    public val l: Dp = baseSpacing * 6
    @get:JvmName("getSpacingL")
    public val spacingL: Dp = baseSpacing * 6
    @get:JvmName("getUnit24")
    public val unit24: Dp = baseSpacing * 6
    @get:JvmName("getBadgeHorizontal")
    public val badgeHorizontal: Dp = baseSpacing * 2
    @get:JvmName("getBadgeVertical")
    public val badgeVertical: Dp = baseSpacing
    // Named in dp at the 4 dp base, as EmptyOrErrorScreen reads them.
    @get:JvmName("getSpace2")
    public val space2: Dp = baseSpacing / 2
    @get:JvmName("getSpace4")
    public val space4: Dp = baseSpacing
    @get:JvmName("getSpace16")
    public val space16: Dp = baseSpacing * 4

    // Names that single screens read, on the same scale (dp at the 4 dp base; a number in the name is dp).
    @get:JvmName("getDefault")
    public val default: Dp = baseSpacing * 4
    @get:JvmName("getDefaultSpacing")
    public val defaultSpacing: Dp = baseSpacing * 4
    public val dimen16Px: Dp = baseSpacing * 4
    @get:JvmName("getEdge")
    public val edge: Dp = baseSpacing * 4
    public val extraExtraSmall: Dp = baseSpacing
    public val counterQuantityPadding: Dp = baseSpacing
    @get:JvmName("getExtraLarge")
    public val extraLarge: Dp = baseSpacing * 8
    @get:JvmName("getLargeSpacing")
    public val largeSpacing: Dp = baseSpacing * 6
    @get:JvmName("getMediumSpacing")
    public val mediumSpacing: Dp = baseSpacing * 4
    public val none: Dp = 0.dp
    @get:JvmName("getScreenHorizontalPadding")
    public val screenHorizontalPadding: Dp = baseSpacing * 4
    @get:JvmName("getScreenVerticalPadding")
    public val screenVerticalPadding: Dp = baseSpacing * 4
    public val sideL: Dp = baseSpacing * 6
    public val sideS: Dp = baseSpacing * 2
    @get:JvmName("getSmallSpacing")
    public val smallSpacing: Dp = baseSpacing * 2
    public val space12: Dp = baseSpacing * 3
    public val space14: Dp = 14.dp
    public val space8: Dp = baseSpacing * 2
    public val SPACE_10: Dp = 10.dp
    public val spaceL: Dp = baseSpacing * 6
    public val spaceLarge: Dp = baseSpacing * 6
    public val spaceM: Dp = baseSpacing * 4
    public val spaceMedium: Dp = baseSpacing * 4
    /** Between spaceMedium and spaceLarge: the wallet list's padding and row gap. */
    public val spaceXMedium: Dp = baseSpacing * 5
    public val spaceS: Dp = baseSpacing * 2
    public val spacing16Dp: Dp = baseSpacing * 4
    public val spacing2: Dp = baseSpacing / 2
    public val spacing24Dp: Dp = baseSpacing * 6
    public val spacing2x: Dp = baseSpacing * 2
    public val spacing4: Dp = baseSpacing
    public val spacing48: Dp = baseSpacing * 12
    public val spacing6: Dp = 6.dp
    public val spacingSingle: Dp = baseSpacing
    public val spacingSmall: Dp = baseSpacing * 2
    @get:JvmName("getSpacingStandard")
    public val spacingStandard: Dp = baseSpacing * 4
    public val spacingXl: Dp = baseSpacing * 8
    public val spacingXXL: Dp = baseSpacing * 12
    public val spacingXxs: Dp = baseSpacing
    public val standardPadding: Dp = baseSpacing * 4
    public val tinyGap: Dp = baseSpacing
    public val xxlarge: Dp = baseSpacing * 12
    public val xxxSmall: Dp = baseSpacing
    public val xl: Dp = baseSpacing * 8
    public val xxl: Dp = baseSpacing * 12


    // Names that single compiled-form screens read (Java getters), on the same scale: units of baseSpacing (4 dp in the
    // app): 1 for gaps within a line, 2 between items, 3 moderate, 4 paddings/sections, 6 groups and icons, 12 a row
    // height. spacing312 and spacing424 read as 12 dp and 24 dp. All are guesses from the names.
    @get:JvmName("getBadgeHeight")
    public val badgeHeight: Dp = baseSpacing * 6
    @get:JvmName("getBadgeSpacing")
    public val badgeSpacing: Dp = baseSpacing
    @get:JvmName("getBlockSpacing")
    public val blockSpacing: Dp = baseSpacing * 4
    @get:JvmName("getBottomPadding")
    public val bottomPadding: Dp = baseSpacing * 4
    @get:JvmName("getBottomSpacing")
    public val bottomSpacing: Dp = baseSpacing * 4
    @get:JvmName("getBottomContentPadding")
    public val bottomContentPadding: Dp = baseSpacing * 4
    /** Room kept at the bottom for the bottom navigation bar (the usual 56dp bar at a 4dp base: guess). */
    @get:JvmName("getBottomNavigationBarHeight")
    public val bottomNavigationBarHeight: Dp = baseSpacing * 14
    @get:JvmName("getButtonSpacing")
    public val buttonSpacing: Dp = baseSpacing * 2
    @get:JvmName("getButtonTopPadding")
    public val buttonTopPadding: Dp = baseSpacing * 4
    @get:JvmName("getCardPadding")
    public val cardPadding: Dp = baseSpacing * 4
    @get:JvmName("getCardRowSpacing")
    public val cardRowSpacing: Dp = baseSpacing * 2
    @get:JvmName("getCardSpacing")
    public val cardSpacing: Dp = baseSpacing * 2
    @get:JvmName("getCardSpacingCompact")
    public val cardSpacingCompact: Dp = baseSpacing * 2
    @get:JvmName("getCardSpacingExpanded")
    public val cardSpacingExpanded: Dp = baseSpacing * 4
    @get:JvmName("getColumnGap")
    public val columnGap: Dp = baseSpacing * 2
    @get:JvmName("getColumnSpacing")
    public val columnSpacing: Dp = baseSpacing * 2
    @get:JvmName("getCompact")
    public val compact: Dp = baseSpacing * 2
    @get:JvmName("getCompactPadding")
    public val compactPadding: Dp = baseSpacing * 2
    @get:JvmName("getCompactSpacing")
    public val compactSpacing: Dp = baseSpacing * 2
    @get:JvmName("getRegularSpacing")
    public val regularSpacing: Dp = baseSpacing * 3
    @get:JvmName("getContainerPadding")
    public val containerPadding: Dp = baseSpacing * 4
    @get:JvmName("getCornerRadius")
    public val cornerRadius: Dp = baseSpacing * 2
    @get:JvmName("getCountPadding")
    public val countPadding: Dp = baseSpacing
    @get:JvmName("getDividerBottomSpacing")
    public val dividerBottomSpacing: Dp = baseSpacing * 4
    @get:JvmName("getDividerTopSpacing")
    public val dividerTopSpacing: Dp = baseSpacing * 4
    @get:JvmName("getDividerPadding")
    public val dividerPadding: Dp = baseSpacing * 4
    @get:JvmName("getEmptyViewPadding")
    public val emptyViewPadding: Dp = baseSpacing * 4
    @get:JvmName("getEntryGap")
    public val entryGap: Dp = baseSpacing
    @get:JvmName("getErrorSpacing")
    public val errorSpacing: Dp = baseSpacing * 4
    @get:JvmName("getFieldSpacing")
    public val fieldSpacing: Dp = baseSpacing * 4
    @get:JvmName("getGroupSpacing")
    public val groupSpacing: Dp = baseSpacing * 6
    @get:JvmName("getHeaderSpacing")
    public val headerSpacing: Dp = baseSpacing * 2
    @get:JvmName("getHeaderTop")
    public val headerTop: Dp = baseSpacing * 4
    @get:JvmName("getHorizontalSpacing")
    public val horizontalSpacing: Dp = baseSpacing * 4
    @get:JvmName("getVerticalSpacing")
    public val verticalSpacing: Dp = baseSpacing * 2
    @get:JvmName("getHorizontalTabPadding")
    public val horizontalTabPadding: Dp = baseSpacing * 4
    @get:JvmName("getVerticalTabPadding")
    public val verticalTabPadding: Dp = baseSpacing * 2
    @get:JvmName("getIconPadding")
    public val iconPadding: Dp = baseSpacing
    @get:JvmName("getIconSize")
    public val iconSize: Dp = baseSpacing * 6
    @get:JvmName("getIconSpacing")
    public val iconSpacing: Dp = baseSpacing * 2
    @get:JvmName("getIconTopPadding")
    public val iconTopPadding: Dp = baseSpacing
    @get:JvmName("getImagePadding")
    public val imagePadding: Dp = baseSpacing * 2
    @get:JvmName("getImageSpacing")
    public val imageSpacing: Dp = baseSpacing * 2
    @get:JvmName("getInlineSpacing")
    public val inlineSpacing: Dp = baseSpacing
    @get:JvmName("getInnerSpacing")
    public val innerSpacing: Dp = baseSpacing * 2
    @get:JvmName("getItemPadding")
    public val itemPadding: Dp = baseSpacing * 4
    @get:JvmName("getLabelGap")
    public val labelGap: Dp = baseSpacing
    @get:JvmName("getLabelSpacing")
    public val labelSpacing: Dp = baseSpacing
    @get:JvmName("getLinePadding")
    public val linePadding: Dp = baseSpacing
    @get:JvmName("getLineSpacing")
    public val lineSpacing: Dp = baseSpacing
    @get:JvmName("getListSpacing")
    public val listSpacing: Dp = baseSpacing * 2
    @get:JvmName("getMessageSpacing")
    public val messageSpacing: Dp = baseSpacing * 2
    @get:JvmName("getModerate")
    public val moderate: Dp = baseSpacing * 3
    @get:JvmName("getOverlayPadding")
    public val overlayPadding: Dp = baseSpacing * 2
    @get:JvmName("getPadding")
    public val padding: Dp = baseSpacing * 4
    @get:JvmName("getPageMargin")
    public val pageMargin: Dp = baseSpacing * 4
    @get:JvmName("getParagraphSpacing")
    public val paragraphSpacing: Dp = baseSpacing * 4
    @get:JvmName("getPreviewPadding")
    public val previewPadding: Dp = baseSpacing * 2
    @get:JvmName("getRowGap")
    public val rowGap: Dp = baseSpacing * 2
    @get:JvmName("getRowHeight")
    public val rowHeight: Dp = baseSpacing * 12
    @get:JvmName("getRowPadding")
    public val rowPadding: Dp = baseSpacing * 2
    @get:JvmName("getRowSpacing")
    public val rowSpacing: Dp = baseSpacing * 2
    @get:JvmName("getScrolledPadding")
    public val scrolledPadding: Dp = baseSpacing * 2
    @get:JvmName("getSearchButtonPadding")
    public val searchButtonPadding: Dp = baseSpacing * 2
    @get:JvmName("getSectionEndSpacing")
    public val sectionEndSpacing: Dp = baseSpacing * 6
    @get:JvmName("getSectionPadding")
    public val sectionPadding: Dp = baseSpacing * 4
    @get:JvmName("getSectionStartSpacing")
    public val sectionStartSpacing: Dp = baseSpacing * 6
    @get:JvmName("getSpacing312")
    public val spacing312: Dp = baseSpacing * 3
    @get:JvmName("getSpacing424")
    public val spacing424: Dp = baseSpacing * 6
    @get:JvmName("getStackSpacing")
    public val stackSpacing: Dp = baseSpacing * 2
    @get:JvmName("getSummarySpacing")
    public val summarySpacing: Dp = baseSpacing * 2
    @get:JvmName("getTextLineSpacing")
    public val textLineSpacing: Dp = baseSpacing
    @get:JvmName("getTextPadding")
    public val textPadding: Dp = baseSpacing
    @get:JvmName("getTextStartPadding")
    public val textStartPadding: Dp = baseSpacing * 2
    @get:JvmName("getThumbnailSpacing")
    public val thumbnailSpacing: Dp = baseSpacing * 2
    @get:JvmName("getTitleGap")
    public val titleGap: Dp = baseSpacing
    @get:JvmName("getToolbarItemSpacing")
    public val toolbarItemSpacing: Dp = baseSpacing * 2
    @get:JvmName("getTopPadding")
    public val topPadding: Dp = baseSpacing * 4
    @get:JvmName("getTopSpacing")
    public val topSpacing: Dp = baseSpacing * 4
    @get:JvmName("getValue")
    public val value: Dp = baseSpacing
    @get:JvmName("getWideSpacing")
    public val wideSpacing: Dp = baseSpacing * 6
    /** Between a tooltip and its anchor (the bottom bar's tab tooltips): one unit. */
    @get:JvmName("getTooltipSpacing")
    public val tooltipSpacing: Dp = baseSpacing

    /**
     * Returns value of margins which should be used to render single column content.
     * For [SpacingScale.IMMENSE] it is the greater of its contentMargins and [pageMargins],
     * otherwise it is equal to [pageMargins] (see [SpacingScale] for more details).
     */
    public val contentMargins: Dp
        /**
         * This reads LocalWindowType, so it can only be read during composition. An IMMENSE margin
         * smaller than pageMargins is raised to it. For example, 24 dp against 48 dp gives 48 dp.
         */
        @Composable
        @ReadOnlyComposable
        @JvmName("getContentMargins")
        get() = when (val spacingScale = LocalWindowType.current.spacingScale) {
            is SpacingScale.IMMENSE -> spacingScale.contentMargins.coerceAtLeast(pageMargins)
            else -> pageMargins
        }

    /**
     * Returns value of page margins. It depends on the spacing scale:
     * [spacing4x] for [SpacingScale.Compact] and [spacing12x] otherwise.
     */
    public val pageMargins: Dp
        @Composable
        @ReadOnlyComposable
        @JvmName("getPageMargins")
        get() = if (LocalWindowType.current.spacingScale == SpacingScale.Compact) {
            spacing4x
        } else {
            spacing12x
        }

    /** The horizontal margin of a page's content: the same as [pageMargins] (read during composition). */
    public val horizontalMargin: Dp
        @Composable
        @ReadOnlyComposable
        @JvmName("getHorizontalMargin")
        get() = pageMargins
}
