/*
 * Maps a ButtonStyle2 and a selected flag to a ButtonColors built from SaltTheme colours.
 * getColors asks five per-style helpers for the normal, selected and disabled backgrounds and the
 * normal and selected content colours, then passes them to getButtonColors. That method picks the
 * container by selected and uses an explicit content colour when the style supplies one. Otherwise
 * it derives a contrasting text colour, then builds the result with m0.a.b together with the
 * disabled colour and its contrast text. Only the selected background also depends on the
 * LocalDarkMode value.
 */
package com.renmero.mobile.android.salt.components.button;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.m0;
import androidx.compose.runtime.t;
import androidx.compose.ui.graphics.v1;

import app.core.si;

import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.theme.SaltThemeKt;
import com.renmero.mobile.android.salt.utils.ContrastColor;

public abstract class ButtonColorsKt {
    /**
     * Resting container per style: Primary, Secondary and Action use the matching theme colour,
     * Tertiary uses v1.b.d(), and TertiaryContrast uses the theme background. A style matched by
     * no case calls si.a() and returns 0L.
     */
    public static final long getBackgroundColor(ButtonStyle2 buttonStyle, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-461631490, changed, -1, "com.renmero.mobile.android.salt.components.button.<get-backgroundColor> (SaltButtonColorUtils.kt:63)");
        }
        long color;
        // Each case brackets its theme read with X and R() under a distinct key; Tertiary calls
        // R() first since it reads no theme colour.
        switch (buttonStyle) {
            case Primary:
                composer.X(-1246227672);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getPrimary();
                composer.R();
                break;
            case Secondary:
                composer.X(-1246225625);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
                composer.R();
                break;
            case Action:
                composer.X(-1246223705);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getAction();
                composer.R();
                break;
            case Tertiary:
                composer.X(-1246222071);
                composer.R();
                color = v1.b.d();
                break;
            case TertiaryContrast:
                composer.X(-1246219767);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.R();
                break;
            default:
                composer.X(-1246229433);
                composer.R();
                si.a();
                return 0L;
        }
        if (t.j()) {
            t.l();
        }
        return color;
    }

    /**
     * Bits 16 and 32 of defaults null out contentColor and selectedContentColor; getColors passes
     * 0, so there nulls come only from the helpers.
     */
    public static final ButtonColors getButtonColors(boolean selected, long backgroundColor, long selectedBackgroundColor, long disabledBackgroundColor, v1 contentColor, v1 selectedContentColor, androidx.compose.runtime.r composer, int changed, int defaults) {
        long textColor;
        v1 content = (defaults & 16) != 0 ? null : contentColor;
        v1 selectedContent = (defaults & 32) != 0 ? null : selectedContentColor;
        if (t.j()) {
            t.m(-797546937, changed, -1, "com.renmero.mobile.android.salt.components.button.getButtonColors (SaltButtonColorUtils.kt:46)");
        }
        // Dark mode is already folded into selectedBackgroundColor by the caller, so here only
        // selected decides: false gives backgroundColor, true gives selectedBackgroundColor.
        long containerColor = selected ? selectedBackgroundColor : backgroundColor;
        // Text colour priority: selectedContent when selected and non-null, then content when
        // non-null, then a contrast colour computed from the chosen container. Example: Action
        // selected has null for both, so its text contrasts with the selected Action background.
        if (!selected || selectedContent == null) {
            if (content != null) {
                composer.X(-1938413581);
                composer.R();
                textColor = content.u();
            } else {
                // No explicit content color: derive one that contrasts with the container.
                composer.X(-1938412294);
                textColor = ContrastColor.contrastTextColor(containerColor, composer, 0);
                composer.R();
            }
        } else {
            composer.X(-1938415269);
            composer.R();
            textColor = selectedContent.u();
        }
        // The disabled text colour is derived from disabledBackgroundColor. (changed >> 9) & 14
        // moves that parameter's flags from bits 10–12 down to 1–3. ((changed >> 3) & 896) moves
        // them to bits 7–9, the slot of the third argument, where m0.a.b receives the disabled
        // colour.
        ButtonColors buttonColors = (ButtonColors) m0.a.b(containerColor, textColor, disabledBackgroundColor, ContrastColor.disableContrastTextColor(disabledBackgroundColor, composer, (changed >> 9) & 14), composer, ((changed >> 3) & 896) | 24576, 0).real();
        if (t.j()) {
            t.l();
        }
        return buttonColors;
    }

    /**
     * Every helper receives changed & 14, the style's own flag bits. (changed >> 3) & 14 moves
     * selected's flags from bits 4–6 into the first slot of getButtonColors, and defaults 0 keeps
     * all six colour arguments as given. Example: Primary, not selected, gives the primary
     * container and, as Primary has no content colour, a contrast text colour.
     */
    public static final ButtonColors getColors(ButtonStyle2 buttonStyle, boolean selected, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(41218898, changed, -1, "com.renmero.mobile.android.salt.components.button.getColors (SaltButtonColorUtils.kt:18)");
        }
        int styleFlags = changed & 14;
        ButtonColors buttonColors = getButtonColors(selected, getBackgroundColor(buttonStyle, composer, styleFlags), getSelectedBackgroundColor(buttonStyle, composer, styleFlags), getDisabledBackgroundColor(buttonStyle, composer, styleFlags), getContentColor(buttonStyle, composer, styleFlags), getSelectedContentColor(buttonStyle, composer, styleFlags), composer, (changed >> 3) & 14, 0);
        if (t.j()) {
            t.l();
        }
        return buttonColors;
    }

    /**
     * Only Secondary (contentInverse) and Tertiary (content) return a colour wrapped by v1.g.
     * Every other style, TertiaryContrast included, returns null and leaves getButtonColors to
     * derive a contrast colour. Unlike the long-returning helpers, the default branch here does
     * not call si.a().
     */
    public static final v1 getContentColor(ButtonStyle2 buttonStyle, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-744531012, changed, -1, "com.renmero.mobile.android.salt.components.button.<get-contentColor> (SaltButtonColorUtils.kt:100)");
        }
        v1 color = null;
        switch (buttonStyle) {
            case Secondary:
                composer.X(1765238701);
                color = v1.g(SaltTheme.INSTANCE.getColors(composer, 6).getContentInverse());
                composer.R();
                break;
            case Tertiary:
                composer.X(1765240941);
                color = v1.g(SaltTheme.INSTANCE.getColors(composer, 6).getContent());
                composer.R();
                break;
            default:
                composer.X(-1112072351);
                composer.R();
                break;
        }
        if (t.j()) {
            t.l();
        }
        return color;
    }

    /**
     * Primary and Secondary share the theme secondary colour, Action uses actionDisabled, and both
     * Tertiary styles use the theme background; an unmatched style calls si.a() and returns 0L.
     */
    public static final long getDisabledBackgroundColor(ButtonStyle2 buttonStyle, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(1523529270, changed, -1, "com.renmero.mobile.android.salt.components.button.<get-disabledBackgroundColor> (SaltButtonColorUtils.kt:91)");
        }
        long color;
        switch (buttonStyle) {
            case Primary:
                composer.X(-472216737);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
                composer.R();
                break;
            case Secondary:
                composer.X(-472214721);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
                composer.R();
                break;
            case Action:
                composer.X(-472212802);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getActionDisabled();
                composer.R();
                break;
            case Tertiary:
                composer.X(-472210847);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.R();
                break;
            case TertiaryContrast:
                composer.X(-472208543);
                color = SaltTheme.INSTANCE.getColors(composer, 6).getBackground();
                composer.R();
                break;
            default:
                composer.X(-472218488);
                composer.R();
                si.a();
                return 0L;
        }
        if (t.j()) {
            t.l();
        }
        return color;
    }

    /**
     * The LocalDarkMode value read through composer.p picks one of two tables, each inside its own
     * X/R pair around the per-style pairs. Dark: Primary, Secondary and Action use their
     * SelectedDark colours, and both Tertiary styles use neutralSelected. Light: Primary and
     * Action use their Selected colours, Secondary uses neutralSelected, and both Tertiary styles
     * use secondary.
     */
    public static final long getSelectedBackgroundColor(ButtonStyle2 buttonStyle, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(1992192884, changed, -1, "com.renmero.mobile.android.salt.components.button.<get-selectedBackgroundColor> (SaltButtonColorUtils.kt:72)");
        }
        long color;
        // Example: Secondary gives secondarySelectedDark in dark mode but neutralSelected in light
        // mode.
        if (((Boolean) composer.p(SaltThemeKt.getLocalDarkMode())).booleanValue()) {
            composer.X(1560178915);
            switch (buttonStyle) {
                case Primary:
                    composer.X(-1058048450);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getPrimarySelectedDark();
                    composer.R();
                    break;
                case Secondary:
                    composer.X(-1058046274);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getSecondarySelectedDark();
                    composer.R();
                    break;
                case Action:
                    composer.X(-1058044195);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getActionSelectedDark();
                    composer.R();
                    break;
                case Tertiary:
                    composer.X(-1058042082);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getNeutralSelected();
                    composer.R();
                    break;
                case TertiaryContrast:
                    composer.X(-1058039682);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getNeutralSelected();
                    composer.R();
                    break;
                default:
                    composer.X(-1058050305);
                    composer.R();
                    si.a();
                    return 0L;
            }
            composer.R();
        } else {
            composer.X(1560560773);
            switch (buttonStyle) {
                case Primary:
                    composer.X(-1058036130);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getPrimarySelected();
                    composer.R();
                    break;
                case Secondary:
                    composer.X(-1058033954);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getNeutralSelected();
                    composer.R();
                    break;
                case Action:
                    composer.X(-1058031875);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getActionSelected();
                    composer.R();
                    break;
                case Tertiary:
                    composer.X(-1058029763);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
                    composer.R();
                    break;
                case TertiaryContrast:
                    composer.X(-1058027395);
                    color = SaltTheme.INSTANCE.getColors(composer, 6).getSecondary();
                    composer.R();
                    break;
                default:
                    composer.X(-1058037987);
                    composer.R();
                    si.a();
                    return 0L;
            }
            composer.R();
        }
        if (t.j()) {
            t.l();
        }
        return color;
    }

    /**
     * Secondary, Tertiary and TertiaryContrast all return contentInverse. Primary and Action
     * return null, and getContentColor also gives null for them, so when selected their text falls
     * back to a contrast colour from the selected background.
     */
    public static final v1 getSelectedContentColor(ButtonStyle2 buttonStyle, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-104116004, changed, -1, "com.renmero.mobile.android.salt.components.button.<get-selectedContentColor> (SaltButtonColorUtils.kt:107)");
        }
        v1 color = null;
        switch (buttonStyle) {
            case Secondary:
                composer.X(-1271229235);
                color = v1.g(SaltTheme.INSTANCE.getColors(composer, 6).getContentInverse());
                composer.R();
                break;
            case Tertiary:
                composer.X(-1271226995);
                color = v1.g(SaltTheme.INSTANCE.getColors(composer, 6).getContentInverse());
                composer.R();
                break;
            case TertiaryContrast:
                composer.X(-1271224499);
                color = v1.g(SaltTheme.INSTANCE.getColors(composer, 6).getContentInverse());
                composer.R();
                break;
            default:
                composer.X(-753220479);
                composer.R();
                break;
        }
        if (t.j()) {
            t.l();
        }
        return color;
    }
}
