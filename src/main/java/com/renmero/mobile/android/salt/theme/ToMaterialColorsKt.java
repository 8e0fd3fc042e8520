/*
 * Converts a SaltColors palette into the two color objects used by SaltTheme's nested layers.
 * toMaterialColors builds an o0 from palette getters alone. toMaterial3Colors fills a c1 by
 * position and needs the composer because it derives its on-colors through
 * ContrastColor.contrastTextColor. Neither method keeps state between calls.
 */
package com.renmero.mobile.android.salt.theme;

import androidx.compose.material.o0;
import androidx.compose.material3.c1;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.v1;

import com.renmero.mobile.android.salt.utils.ContrastColor;

public abstract class ToMaterialColorsKt {
    /**
     * Arguments by position: primary first, brand in slots two to four, then background, surface,
     * error and accent, text in slots nine to eleven, accent again in slot twelve, then a constant
     * true and null. Error comes from getError here, while toMaterial3Colors reads getErrorBase.
     */
    public static final o0 toMaterialColors(SaltColors saltColors) {
        return new o0(saltColors.getPrimary(), saltColors.getBrand(), saltColors.getBrand(), saltColors.getBrand(), saltColors.getBackground(), saltColors.getSurface(), saltColors.getError(), saltColors.getAccent(), saltColors.getText(), saltColors.getText(), saltColors.getText(), saltColors.getAccent(), true, null);
    }

    /**
     * The locals are declared in the exact order the c1 constructor takes its 48 long arguments,
     * so their sequence is the mapping. Because every argument is a long, swapping two still
     * compiles and moves a color without any warning.
     */
    public static final c1 toMaterial3Colors(SaltColors saltColors, r composer, int changed) {
        if (t.j()) {
            t.m(-853349958, changed, -1, "com.renmero.mobile.android.salt.theme.toMaterial3Colors (ToMaterialColors.kt:27)");
        }
        long primary = saltColors.getPrimary();
        // Six contrastTextColor calls derive the on-colors: one each for primary, background and
        // errorBase, and three for surface. Each is called with changed 0 and placed right after
        // the color it contrasts.
        long contrastTextColor = ContrastColor.contrastTextColor(saltColors.getPrimary(), composer, 0);
        // Slots three to nine follow the pattern container, onContainer, onContainer, container,
        // onContainer, container, onContainer.
        long container = saltColors.getContainer();
        long onContainer = saltColors.getOnContainer();
        long onContainer2 = saltColors.getOnContainer();
        long container2 = saltColors.getContainer();
        long onContainer3 = saltColors.getOnContainer();
        long container3 = saltColors.getContainer();
        long onContainer4 = saltColors.getOnContainer();
        v1.a colorCompanion = v1.b;
        // Slots ten to thirteen take colorCompanion.d() twice, each followed by the text color.
        long tertiary = colorCompanion.d();
        long text = saltColors.getText();
        long tertiaryContainer = colorCompanion.d();
        long text2 = saltColors.getText();
        long background = saltColors.getBackground();
        long contrastTextColor2 = ContrastColor.contrastTextColor(saltColors.getBackground(), composer, 0);
        long surface = saltColors.getSurface();
        long contrastTextColor3 = ContrastColor.contrastTextColor(saltColors.getSurface(), composer, 0);
        long surface2 = saltColors.getSurface();
        long contrastTextColor4 = ContrastColor.contrastTextColor(saltColors.getSurface(), composer, 0);
        // surface3 in slot twenty has no contrast partner, and surface4 and contrastTextColor5
        // follow it.
        long surface3 = saltColors.getSurface();
        long surface4 = saltColors.getSurface();
        long contrastTextColor5 = ContrastColor.contrastTextColor(saltColors.getSurface(), composer, 0);
        long errorBase = saltColors.getErrorBase();
        long contrastTextColor6 = ContrastColor.contrastTextColor(saltColors.getErrorBase(), composer, 0);
        long accent = saltColors.getAccent();
        long text3 = saltColors.getText();
        long outline = saltColors.getOutline();
        long outline2 = saltColors.getOutline();
        long scrim = colorCompanion.a();
        long surface5 = saltColors.getSurface();
        long surface6 = saltColors.getSurface();
        long surface7 = saltColors.getSurface();
        long surface8 = saltColors.getSurface();
        long surface9 = saltColors.getSurface();
        long surface10 = saltColors.getSurface();
        long surface11 = saltColors.getSurface();
        // The last twelve slots all use colorCompanion.e(). They come after scrim, taken from
        // colorCompanion.a(), and seven more surface copies.
        long fixedColor = colorCompanion.e();
        long fixedColor2 = colorCompanion.e();
        long fixedColor3 = colorCompanion.e();
        long fixedColor4 = colorCompanion.e();
        long fixedColor5 = colorCompanion.e();
        long fixedColor6 = colorCompanion.e();
        long fixedColor7 = colorCompanion.e();
        long fixedColor8 = colorCompanion.e();
        long fixedColor9 = colorCompanion.e();
        long fixedColor10 = colorCompanion.e();
        long fixedColor11 = colorCompanion.e();
        long fixedColor12 = colorCompanion.e();
        c1 colorScheme = new c1(primary, contrastTextColor, container, onContainer, onContainer2, container2, onContainer3, container3, onContainer4, tertiary, text, tertiaryContainer, text2, background, contrastTextColor2, surface, contrastTextColor3, surface2, contrastTextColor4, surface3, surface4, contrastTextColor5, errorBase, contrastTextColor6, accent, text3, outline, outline2, scrim, surface5, surface6, surface7, surface8, surface9, surface10, surface11, fixedColor, fixedColor2, fixedColor3, fixedColor4, fixedColor5, fixedColor6, fixedColor7, fixedColor8, fixedColor9, fixedColor10, fixedColor11, fixedColor12, null);
        if (t.j()) {
            t.l();
        }
        return colorScheme;
    }
}
