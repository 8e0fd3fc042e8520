/*
 * Maps product-card configuration values (font sizes, product sizes, padding sizes) onto theme
 * text styles and dimension values for composable code. Each public method takes the composer and
 * a $changed flag and runs the same pair of runtime checks on entry and before returning. Between
 * those checks, each method branches on an enum value to pick one typography style or one DimenIds
 * entry. getCardPadding and getLeftContainerWidth both build on cardPaddingsByUIConfigs, so
 * changing the padding mapping changes both the four-sided card padding and the computed
 * left-column width.
 */
package com.renmero.mobile.android.lib.product.ui.composables.helpers;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.runtime.r;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import app.core.si;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.ProductPaddingSize;
import com.renmero.mobile.android.lib.product.domain.model.ProductSize;
import com.renmero.mobile.android.lib.product.ui.model.CardContainerLeft;
import com.renmero.mobile.android.lib.product.ui.model.CardPaddings;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

/**
 * Declared abstract and holding only static methods, so it works as a namespace of helpers rather
 * than as an object with state.
 */
public abstract class ProductCardUtils {
    /**
     * Picks the regular-weight typography style for a domain FontSize. XLarge maps to
     * getTextXLarge, which has no regular or medium variant, so this method and getMediumTextStyle
     * return the same style for XLarge.
     */
    public static final j4 getRegularTextStyle(FontSize textSizeFromDomain, r composer, int $changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-570069820, $changed, -1, "com.renmero.mobile.android.lib.product.ui.composables.helpers.textRegularStyleByUIConfigs (ProductCardUtils.kt:19)");
        }
        j4 textStyle;
        if (textSizeFromDomain == FontSize.Small) {
            // Each branch passes its own integer key to composer.X and calls composer.R after
            // reading the style; a new size branch should follow the same pattern with a key not
            // used by the other branches.
            composer.X(1918721648);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextSmallRegular();
            composer.R();
        } else if (textSizeFromDomain == FontSize.Medium) {
            composer.X(1918723856);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextMediumRegular();
            composer.R();
        } else if (textSizeFromDomain == FontSize.Large) {
            composer.X(1918726032);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextLargeRegular();
            composer.R();
        } else if (textSizeFromDomain == FontSize.XLarge) {
            composer.X(1918728235);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextXLarge();
            composer.R();
        } else {
            // No size configured: fall back to the medium regular style
            composer.X(1918729552);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextMediumRegular();
            composer.R();
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return textStyle;
    }

    /**
     * Same branching as getRegularTextStyle but picks the medium-weight styles. Small, Medium and
     * Large each have a medium variant, and XLarge reuses getTextXLarge.
     */
    public static final j4 getMediumTextStyle(FontSize textSizeFromDomain, r composer, int $changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(1443857267, $changed, -1, "com.renmero.mobile.android.lib.product.ui.composables.helpers.textMediumStyleByUIConfigs (ProductCardUtils.kt:30)");
        }
        j4 textStyle;
        if (textSizeFromDomain == FontSize.Small) {
            composer.X(272401728);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextSmallMedium();
            composer.R();
        } else if (textSizeFromDomain == FontSize.Medium) {
            composer.X(272403968);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextMediumMedium();
            composer.R();
        } else if (textSizeFromDomain == FontSize.Large) {
            composer.X(272406176);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextLargeMedium();
            composer.R();
        } else if (textSizeFromDomain == FontSize.XLarge) {
            composer.X(272408410);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextXLarge();
            composer.R();
        } else {
            // No size configured: fall back to the medium-weight medium style
            composer.X(272409728);
            textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getTextMediumMedium();
            composer.R();
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return textStyle;
    }

    /**
     * Maps ProductSize to the product button height. Small reads its own DimenIds entry, while
     * Medium and a null size read the same entry, so an unset size renders at the Medium height.
     */
    public static final float getProductButtonsHeight(ProductSize productSize, r composer, int $changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(162129389, $changed, -1, "com.renmero.mobile.android.lib.product.ui.composables.helpers.productButtonsHeightByUIConfigs (ProductCardUtils.kt:41)");
        }
        float height = 0;
        if (productSize == null) {
            height = androidx.compose.ui.res.e.b(DimenIds.resDimen2131165438, composer, 0);
        } else if (productSize == ProductSize.Small) {
            height = androidx.compose.ui.res.e.b(DimenIds.resDimen2131165439, composer, 0);
        } else if (productSize == ProductSize.Medium) {
            height = androidx.compose.ui.res.e.b(DimenIds.resDimen2131165438, composer, 0);
        } else {
            // Any ProductSize other than Small or Medium ends here with a height of 0.0F.
            si.a();
            return 0.0F;
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return height;
    }

    /**
     * Builds four-sided padding values from start, top, end and bottom, resolving each side
     * through cardPaddingsByUIConfigs. A null paddings object, or a null side, passes null for
     * that side, and cardPaddingsByUIConfigs resolves null to its default entry rather than to
     * zero.
     */
    public static final h3 getCardPadding(CardPaddings paddings, r composer, int $changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-20688657, $changed, -1, "com.renmero.mobile.android.lib.product.ui.composables.helpers.getPaddingValues4sides (ProductCardUtils.kt:51)");
        }
        h3 paddingValues = e3.h(cardPaddingsByUIConfigs(paddings != null ? paddings.getStart() : null, composer, 0), cardPaddingsByUIConfigs(paddings != null ? paddings.getTop() : null, composer, 0), cardPaddingsByUIConfigs(paddings != null ? paddings.getEnd() : null, composer, 0), cardPaddingsByUIConfigs(paddings != null ? paddings.getBottom() : null, composer, 0));
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return paddingValues;
    }

    /**
     * Maps a ProductPaddingSize to a dimension read from DimenIds. Null reads a separate default
     * entry, not the XSmallPadding one, and any enum value outside the five named sizes returns
     * 0.0F.
     */
    public static final float cardPaddingsByUIConfigs(ProductPaddingSize paddingSize, r composer, int $changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-1615088900, $changed, -1, "com.renmero.mobile.android.lib.product.ui.composables.helpers.cardPaddingsByUIConfigs (ProductCardUtils.kt:61)");
        }
        float padding = 0;
        if (paddingSize == null) {
            padding = androidx.compose.ui.res.e.b(DimenIds.resDimen2131166610, composer, 0);
        } else if (paddingSize == ProductPaddingSize.XSmallPadding) {
            padding = androidx.compose.ui.res.e.b(DimenIds.resDimen2131166612, composer, 0);
        } else if (paddingSize == ProductPaddingSize.SmallPadding) {
            padding = androidx.compose.ui.res.e.b(DimenIds.resDimen2131166614, composer, 0);
        } else if (paddingSize == ProductPaddingSize.MediumPadding) {
            padding = androidx.compose.ui.res.e.b(DimenIds.resDimen2131166615, composer, 0);
        } else if (paddingSize == ProductPaddingSize.LargePadding) {
            padding = androidx.compose.ui.res.e.b(DimenIds.resDimen2131166616, composer, 0);
        } else if (paddingSize == ProductPaddingSize.XLargePadding) {
            padding = androidx.compose.ui.res.e.b(DimenIds.resDimen2131166613, composer, 0);
        } else {
            si.a();
            return 0.0F;
        }
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return padding;
    }

    /**
     * Computes the left column width of the card by adding the left container's start and end
     * padding, the image's start and end padding, and the image size. A missing container or
     * padding object contributes the default padding from cardPaddingsByUIConfigs for that side,
     * not zero. getImageUIModel() is dereferenced without a null check, so productUIModel must
     * carry an image model.
     */
    public static final float getLeftContainerWidth(ProductUIModel productUIModel, r composer, int $changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(815103237, $changed, -1, "com.renmero.mobile.android.lib.product.ui.composables.helpers.getLeftContainerWidth (ProductCardUtils.kt:74)");
        }
        // Horizontal paddings of the left container and of the image, plus the image width
        CardContainerLeft cardContainerLeft = productUIModel.getCardContainerLeft();
        CardPaddings containerPaddings = cardContainerLeft != null ? cardContainerLeft.getPaddings() : null;
        CardPaddings imagePaddings = productUIModel.getImageUIModel().getImagePaddings();
        // The four padding terms are added one after another and the image size is added last. For
        // example, container paddings 8 and 8, image paddings 4 and 4, and an image size of 64 sum
        // to 8 + 8 + 4 + 4 + 64 = 88.
        float calculatedWidth = h.g(h.g(h.g(h.g(cardPaddingsByUIConfigs(containerPaddings != null ? containerPaddings.getStart() : null, composer, 0) + cardPaddingsByUIConfigs(containerPaddings != null ? containerPaddings.getEnd() : null, composer, 0)) + cardPaddingsByUIConfigs(imagePaddings != null ? imagePaddings.getStart() : null, composer, 0)) + cardPaddingsByUIConfigs(imagePaddings != null ? imagePaddings.getEnd() : null, composer, 0)) + h.g(productUIModel.getImageUIModel().getImageSize()));
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return calculatedWidth;
    }
}
