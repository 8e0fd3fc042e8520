/*
 * Draws a clickable search button as a row: a search icon, then either caller-supplied content or
 * the search text with a placeholder fallback, then an action button with the cross icon once text
 * exists. SearchButton builds the outer row node directly and nests an inner row that carries the
 * content description. It delegates the text to SearchButtonText unless customContent is given.
 * Both composables record per-argument bits in a dirty value, skip drawing when the mask test
 * allows it, and register a restart lambda that re-enters with bit 0 of changed set.
 * searchButtonSemantics is the function stored for the inner row's semantics.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.searchbar;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public abstract class SearchButtonKt {
    // Recomposition entry point for SearchButton.
    public static Unit restartSearchButton(r modifier, String placeholder, String searchText, float iconSize, long backgroundColor, Function5 customContent, Function0 actionClick, Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // The restart lambda supplies values that are already resolved, so with bit 0 set
        // SearchButton keeps them rather than recomputing the defaults, unless composer.P() is
        // true.
        SearchButton(modifier, placeholder, searchText, iconSize, backgroundColor, customContent, actionClick, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    // Recomposition entry point for SearchButtonText.
    public static Unit restartSearchButtonText(r modifier, String text, String placeholder, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        SearchButtonText(modifier, text, placeholder, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The dirty slots are: modifier 2/4, placeholder 16/32, searchText 128/256, iconSize
     * 1024/2048, backgroundColor 8192/16384, customContent 65536/131072, actionClick
     * 524288/1048576 and onClick 4194304/8388608. Defaults bits 1, 8, 16, 32 and 64 mark modifier,
     * iconSize, backgroundColor, customContent and actionClick as defaulted.
     */
    public static final void SearchButton(r modifier, String placeholder, String searchText, float iconSize, long backgroundColor, Function5 customContent, Function0 actionClick, Function0 onClick, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-260471141);
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(placeholder) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.W(searchText) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            int iconSizeFlag;
            // A defaulted iconSize always records 1024, because its real value is only computed
            // later from DimenIds.searchIconSize; backgroundColor below works the same way with
            // 8192.
            if ((defaults & 8) == 0 && composer.b(iconSize)) {
                iconSizeFlag = 2048;
            } else {
                iconSizeFlag = 1024;
            }
            dirty |= iconSizeFlag;
        }
        if ((changed & 24576) == 0) {
            dirty |= (defaults & 16) == 0 && composer.d(backgroundColor) ? 16384 : 8192;
        }
        int customContentDefault = defaults & 32;
        Function5 currentCustomContent;
        if (customContentDefault != 0) {
            // 196608 is 131072 + 65536, both flags of the customContent slot, so a defaulted value
            // never forces the body to run; 1572864 does the same for actionClick.
            dirty |= 196608;
            currentCustomContent = customContent;
        } else if ((196608 & changed) == 0) {
            currentCustomContent = customContent;
            dirty |= composer.G(customContent) ? 131072 : 65536;
        } else {
            currentCustomContent = customContent;
        }
        int actionClickDefault = defaults & 64;
        Function0 currentActionClick;
        if (actionClickDefault != 0) {
            dirty |= 1572864;
            currentActionClick = actionClick;
        } else if ((1572864 & changed) == 0) {
            currentActionClick = actionClick;
            dirty |= composer.G(actionClick) ? 1048576 : 524288;
        } else {
            currentActionClick = actionClick;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composer.G(onClick) ? 8388608 : 4194304;
        }
        // Mask 4793491 keeps bit 0 plus the lower flag of all eight slots (2, 16, 128, 1024, 8192,
        // 65536, 524288, 4194304). The body is skipped only when the masked value is 4793490,
        // meaning every slot holds that lower flag or a both-flags default and bit 0 is clear.
        if (composer.r((dirty & 4793491) != 4793490, dirty & 1)) {
            composer.H();
            // On a restart with composer.P() false, the defaulting step is skipped because the
            // captured values already hold the defaults. Only the iconSize and backgroundColor
            // slot bits are cleared.
            if ((changed & 1) != 0 && !composer.P()) {
                composer.N();
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168 and clears bits 10-12, the iconSize slot; -57345 clears bits
                    // 13-15, the backgroundColor slot.
                    dirty &= -7169;
                }
                dirty = (defaults & 16) != 0 ? dirty & -57345 : dirty;
            } else {
                if (modifierDefault != 0) {
                    currentModifier = r.M0;
                }
                if ((defaults & 8) != 0) {
                    // The default icon size comes from DimenIds.searchIconSize and the default
                    // background from the theme's searchButtonBackground. customContent and
                    // actionClick default to null, which drops those parts further down.
                    iconSize = e.b(DimenIds.searchIconSize, composer, 0);
                    dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    backgroundColor = SaltTheme.INSTANCE.getColors(composer, 6).getSearchButtonBackground();
                    dirty &= -57345;
                }
                if (customContentDefault != 0) {
                    currentCustomContent = null;
                }
                if (actionClickDefault != 0) {
                    currentActionClick = null;
                }
            }
            composer.y();
            if (t.j()) {
                t.m(-260471141, dirty, -1, "com.renmero.mobile.android.core.ui.salt.legacy.searchbar.SearchButton (SearchButton.kt:48)");
            }
            // The description is formatted from ResourceIds.searchButtonContentDescription with
            // placeholder and searchText as its two arguments. It is applied to the inner row, not
            // to the outer clickable row.
            String contentDescription = androidx.compose.ui.res.h.d(ResourceIds.searchButtonContentDescription, new Object[]{placeholder, searchText}, composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            // currentModifier is wrapped first with the theme's search button shape, then
            // backgroundColor, the searchButtonHeight dimension, onClick and the
            // searchButtonPadding, each wrapper enclosing the previous one.
            r rowModifier = a4.h(e3.o(g0.o(a4.i(androidx.compose.foundation.j.d(androidx.compose.ui.draw.j.a(currentModifier, theme.getShapes(composer, 6).getSearchButtonShape()), backgroundColor, null, 2, null), e.b(DimenIds.searchButtonHeight, composer, 0)), false, null, null, null, onClick, 15, null), theme.getSpacing(composer, 6).getSearchButtonPadding(), 0.0f, 2, null), 0.0f, 1, null);
            c.a alignment = c.a_5;
            c.c_2 verticalAlignment = alignment.i();
            k arrangement = k.a;
            // The outer row's children are spaced by the same searchButtonPadding that pads its
            // edges.
            z0 rowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getSearchButtonPadding()), verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = node.k();
            // The same sequence runs once for each row: composer.J(), then composer.M(nodeFactory)
            // when composer.f() is true or composer.u() otherwise, then b6 writes the measure
            // policy, local map, key hash, node.j() and modifier in a fixed order.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, localMap, node.o());
            b6.g(rowUpdater, compositeKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            r.a modifierCompanion = r.M0;
            boolean contentDescriptionChanged = composer.W(contentDescription);
            Object semantics = composer.E();
            // The semantics lambda is rebuilt only when composer.W(contentDescription) is true or
            // the slot equals androidx.compose.runtime.r.a_5.a(); otherwise the instance from
            // composer.E() is reused.
            if (contentDescriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1) properties -> searchButtonSemantics(contentDescription, (j1) properties);
                composer.v(semantics);
            }
            // The inner row is given 1.0f through rowScope and carries the semantics modifier.
            r textRowModifier = androidx.compose.foundation.layout.w3.c(rowScope, a0.a(modifierCompanion, (Function1) semantics), 1.0f, false, 2, null);
            c.c_2 textRowVerticalAlignment = alignment.i();
            z0 textRowMeasurePolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getSearchButtonPadding()), textRowVerticalAlignment, composer, 48);
            int textRowCompositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 textRowLocalMap = composer.t();
            r textRowMaterializedModifier = androidx.compose.ui.m.h(composer, textRowModifier);
            Function0 textRowNodeFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(textRowNodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r textRowUpdater = b6.c(composer);
            b6.g(textRowUpdater, textRowMeasurePolicy, node.m());
            b6.g(textRowUpdater, textRowLocalMap, node.o());
            b6.g(textRowUpdater, textRowCompositeKeyHash, node.l());
            b6.f(textRowUpdater, node.j());
            b6.g(textRowUpdater, textRowMaterializedModifier, node.n());
            androidx.compose.ui.graphics.vector.e searchIcon = androidx.compose.ui.res.i.b(androidx.compose.ui.graphics.vector.e.k, DrawableIds.searchIcon, composer, 6);
            long iconTint = theme.getColors(composer, 6).getSearchButtonContent();
            // The icon is sized by iconSize, which is either the caller's value or the dimension
            // read during defaulting.
            r iconModifier = a4.q(modifierCompanion, iconSize);
            // unit stays null unless customContent runs, and that null is what selects the
            // SearchButtonText fallback below, so exactly one of the two draws the text.
            Unit unit = null;
            n6.e(searchIcon, null, iconModifier, iconTint, composer, 48, 0);
            // Keys 1906276530 and -215601873 give the empty branch and the custom content branch
            // distinct groups, each closed by composer.R().
            if (currentCustomContent == null) {
                composer.X(1906276530);
                composer.R();
            } else {
                composer.X(-215601873);
                // The flags move searchText bits 7-9 down to 4-6 and placeholder bits 4-6 up to
                // 7-9, because here searchText is the second argument and placeholder the third.
                currentCustomContent.invoke(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0f, false, 2, null), searchText, placeholder, composer, (dirty >> 3) & 112 | (dirty << 3) & 896 | (dirty >> 6) & 7168);
                composer.R();
                unit = Unit.INSTANCE;
            }
            // Without custom content the plain text is shown.
            if (unit == null) {
                composer.X(1906328797);
                // This makes the same bit moves as the custom content call: searchText goes to
                // slot 2 and placeholder to slot 3.
                SearchButtonText(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0f, false, 2, null), searchText, placeholder, composer, (dirty >> 3) & 112 | (dirty << 3) & 896, 0);
                Unit fallbackUnit = Unit.INSTANCE;
                composer.R();
            } else {
                composer.X(-215602233);
                composer.R();
            }
            // This composer.x() follows the inner row's children; the second one, after the action
            // button, follows the last child of the outer row.
            composer.x();
            // The action button is only offered once there is search text.
            if (searchText.length() > 0) {
                composer.X(1834583393);
                // Even when text is present, a null actionClick, the default, draws no button,
                // only an empty group keyed 1037510336. searchText must be non-null, because its
                // length is read without a check.
                if (currentActionClick == null) {
                    composer.X(1037510336);
                    composer.R();
                } else {
                    composer.X(1037510337);
                    ButtonStyle2 buttonStyle = ButtonStyle2.Tertiary;
                    ButtonSize buttonSize = ButtonSize.S;
                    androidx.compose.ui.graphics.painter.d actionIcon = androidx.compose.ui.res.d.c(DrawableIds.crossIcon, composer, 0);
                    // (dirty >> 15) & 112 moves the actionClick bits from 19-21 down to 4-6, the
                    // second-argument slot where currentActionClick is passed. The button uses the
                    // Tertiary style, size S and the cross icon.
                    SaltButtonKt.SaltButton(buttonStyle, currentActionClick, null, null, theme.getConfig(composer, 6).getActionButtonConfig(), buttonSize, null, false, false, actionIcon, null, composer, (dirty >> 15) & 112 | 196614 | androidx.compose.ui.graphics.painter.d.g_3 << 27, 0, 1484);
                    Unit actionUnit = Unit.INSTANCE;
                    composer.R();
                }
                composer.R();
            } else {
                composer.X(1037891203);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The restart lambda captures the resolved values, including any defaults filled in
            // above, together with the original changed and defaults.
            r finalModifier = currentModifier;
            float finalIconSize = iconSize;
            long finalBackgroundColor = backgroundColor;
            Function5 finalCustomContent = currentCustomContent;
            Function0 finalActionClick = currentActionClick;
            scope.a((nextComposer, nextChanged) -> restartSearchButton(finalModifier, placeholder, searchText, finalIconSize, finalBackgroundColor, finalCustomContent, finalActionClick, onClick, changed, defaults, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * The dirty slots here are modifier 2/4, text 16/32 and placeholder 128/256. Only the modifier
     * can be defaulted, through defaults bit 1.
     */
    public static final void SearchButtonText(r modifier, String text, String placeholder, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-721937725);
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(text) ? 32 : 16;
        }
        String shownText;
        if ((changed & 384) == 0) {
            shownText = placeholder;
            dirty |= composer.W(placeholder) ? 256 : 128;
        } else {
            shownText = placeholder;
        }
        // Mask 147 keeps bits 0, 1, 4 and 7, and the text is skipped only at 146. For example,
        // changed 146 skips, while 148 (modifier flag 4) masks to 144 and redraws.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-721937725, dirty, -1, "com.renmero.mobile.android.core.ui.salt.legacy.searchbar.SearchButtonText (SearchButton.kt:104)");
            }
            // Falls back to the placeholder when there is no text.
            if (text.length() != 0) {
                // For example, text "shoes" with placeholder "Search" shows shoes, while an empty
                // text shows Search. Both cases use the same color and typography.
                shownText = text;
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            long textColor = saltTheme.getColors(composer, 6).getSearchButtonContent();
            j4 textStyle = saltTheme.getTypography(composer, 6).getSearchButtonText();
            // Only the modifier bits are forwarded, shifted from slot 1 to slot 2 where
            // currentModifier sits. The shown text is always the first argument.
            sd.h(shownText, currentModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null, textStyle, composer, (dirty << 3) & 112, 24960, 110584);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((nextComposer, nextChanged) -> restartSearchButtonText(finalModifier, text, placeholder, changed, defaults, nextComposer, (Integer) nextChanged));
        }
    }

    // Sets the combined content description on the text row.
    public static final Unit searchButtonSemantics(String contentDescription, j1 semantics) {
        f1.g0(semantics, contentDescription);
        return Unit.INSTANCE;
    }
}
