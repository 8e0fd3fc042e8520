/*
 * Composes a radio-button entry: an icon drawn by RadioButtonIcon beside a column holding the
 * label row, an optional subtitle, optional helper text and optional trailing content, with
 * colors, spacing, strings and typography read from SaltTheme. SaltRadioButton first packs each
 * parameter's change state into the dirty and dirty1 bitmasks and runs its body only when those
 * masks call for it. The body remembers one interaction source and two float states. The label's
 * layout callback writes outerRadius, and LayoutToCenter writes innerRadius through
 * onInnerRadiusChanged; OffsetToCenter then reads both to place the text column.
 * setRadioButtonDescription builds one description string for the text column, and both
 * composables register a lambda that calls them again through the recompose helpers.
 */
package com.renmero.mobile.android.salt.components.radiogroup;

import androidx.compose.foundation.b0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.cb;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.n2;
import androidx.compose.runtime.n3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.drawscope.f;
import androidx.compose.ui.graphics.drawscope.k;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.b4;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.components.common.SaltComponentIconKt;
import com.renmero.mobile.android.salt.components.common.SaltIcon;
import com.renmero.mobile.android.salt.theme.SaltTheme;
import com.renmero.mobile.android.salt.utils.LayoutToCenter;
import com.renmero.mobile.android.salt.utils.OffsetToCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Holds the two composables, their draw and semantics lambdas, and the accessors for the shared
 * float states. All members are static, so no instance state exists.
 */
public abstract class SaltRadioButtonKt {
    /**
     * Side length given to a4.q for the icon's modifier before LayoutToCenter wraps it.
     */
    public static final float RadioButtonSize = h.g(18.0F);
    /**
     * Despite its name, this value only reaches cb.c as the second argument when the icon's
     * selectable modifier is built; the ring's own stroke comes from the local strokeWidth in
     * RadioButtonIcon, which is 1 or 2.
     */
    public static final float StrokeWidth = h.g(11.0F);

    /**
     * The parameters from selected through helperText report their change state in changed, three
     * bits each from bit 1 upward. trailingContent, semantics, isError and isDisabled use changed1
     * in the same way. defaults holds one bit per parameter index, for example 8 for modifier at
     * index 3 and 0x400 for trailingContent at index 10.
     */
    public static final void SaltRadioButton(boolean selected, Function0 onClick, String label, r modifier,
            String labelDescription, String descriptionPrefix, SaltIcon icon, String subtitle,
            String subtitleDescription, String helperText, Function3 trailingContent, Function1 semantics,
            boolean isError, boolean isDisabled, androidx.compose.runtime.r composer, int changed, int changed1,
            int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        androidx.compose.runtime.r restartGroup = composer.h(-787316055);
        // The group is only filled in here when the caller left both bits at zero. A true result
        // from restartGroup.a(selected) records 4, a false one records 2; each later group uses
        // the same pair shifted left by three, such as 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.a(selected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.G(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartGroup.W(label) ? 256 : 128;
        }
        // When the defaults bit is set, both bits of the group are forced (0xc00 here), so the
        // passed value is not inspected now and is replaced with r.M0 once the body runs.
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= restartGroup.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int labelDescriptionDefault = defaults & 0x10;
        String currentLabelDescription;
        if (labelDescriptionDefault != 0) {
            dirty |= 0x6000;
            currentLabelDescription = labelDescription;
        } else if ((changed & 0x6000) == 0) {
            currentLabelDescription = labelDescription;
            dirty |= restartGroup.W(labelDescription) ? 16384 : 8192;
        } else {
            currentLabelDescription = labelDescription;
        }
        int descriptionPrefixDefault = defaults & 0x20;
        String currentDescriptionPrefix;
        if (descriptionPrefixDefault != 0) {
            dirty |= 0x30000;
            currentDescriptionPrefix = descriptionPrefix;
        } else {
            currentDescriptionPrefix = descriptionPrefix;
            if ((changed & 0x30000) == 0) {
                dirty |= restartGroup.W(descriptionPrefix) ? 131072 : 65536;
            }
        }
        int iconDefault = defaults & 0x40;
        if (iconDefault == 0) {
            if ((changed & 0x180000) == 0) {
                // For the icon, bit 0x200000 of changed decides which of W and G receives the
                // icon; when the group already holds a value, neither is called.
                dirty |= ((changed & 0x200000) == 0 ? restartGroup.W(icon) : restartGroup.G(icon)) ? 1048576 : 524288;
            }
        } else {
            dirty |= 1572864;
        }
        int subtitleDefault = defaults & 0x80;
        String currentSubtitle;
        if (subtitleDefault != 0) {
            dirty |= 0xc00000;
            currentSubtitle = subtitle;
        } else {
            currentSubtitle = subtitle;
            if ((changed & 0xc00000) == 0) {
                dirty |= restartGroup.W(subtitle) ? 8388608 : 4194304;
            }
        }
        int subtitleDescriptionDefault = defaults & 0x100;
        String currentSubtitleDescription;
        if (subtitleDescriptionDefault != 0) {
            dirty |= 0x6000000;
            currentSubtitleDescription = subtitleDescription;
        } else {
            currentSubtitleDescription = subtitleDescription;
            if ((changed & 0x6000000) == 0) {
                dirty |= restartGroup.W(subtitleDescription) ? 67108864 : 33554432;
            }
        }
        int helperTextDefault = defaults & 0x200;
        if (helperTextDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartGroup.W(helperText) ? 536870912 : 268435456;
        }
        int trailingContentDefault = defaults & 0x400;
        if (trailingContentDefault != 0) {
            // From trailingContent onward the groups live in dirty1, starting again at mask 6 with
            // the values 4 and 2.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartGroup.G(trailingContent) ? 4 : 2);
        }
        int semanticsDefault = defaults & 0x800;
        if (semanticsDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartGroup.G(semantics) ? 32 : 16;
        }
        int isErrorDefault = defaults & 0x1000;
        if (isErrorDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartGroup.a(isError) ? 256 : 128;
        }
        int isDisabledDefault = defaults & 0x2000;
        if (isDisabledDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartGroup.a(isDisabled) ? 2048 : 1024;
        }
        SaltIcon currentIcon;
        Function3 currentTrailingContent;
        String currentHelperText;
        Function1 currentSemantics;
        // The mask keeps bit 0 and the low bit of every group, so the body runs unless each group
        // has its low bit set and bit 0 is clear. For example, selected recorded as 4 leaves bit 1
        // clear, the masked value differs from 306783378, and the body runs. dirty1 is tested the
        // same way against 1170 for its four groups.
        if (restartGroup.r((dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (labelDescriptionDefault != 0) {
                currentLabelDescription = null;
            }
            if (descriptionPrefixDefault != 0) {
                currentDescriptionPrefix = null;
            }
            if (iconDefault != 0) {
                currentIcon = null;
            } else {
                currentIcon = icon;
            }
            if (subtitleDefault != 0) {
                currentSubtitle = null;
            }
            if (subtitleDescriptionDefault != 0) {
                currentSubtitleDescription = null;
            }
            // Defaulted parameters become null here, except modifier, which becomes r.M0, and
            // semantics, which becomes the remembered EmptySemanticsBlock lambda.
            currentHelperText = helperTextDefault != 0 ? null : helperText;
            currentTrailingContent = trailingContentDefault != 0 ? null : trailingContent;
            if (semanticsDefault != 0) {
                // The E/v pair here follows the pattern used throughout: a new object is built and
                // handed to v only when E returns the a_5.a() marker, otherwise the stored object
                // is reused.
                Object emptyBlock = restartGroup.E();
                if (emptyBlock == androidx.compose.runtime.r.a_5.a()) {
                    emptyBlock = (Function1<j1, Unit>) receiver -> EmptySemanticsBlock(receiver);
                    restartGroup.v(emptyBlock);
                }
                currentSemantics = (Function1) emptyBlock;
            } else {
                currentSemantics = semantics;
            }
            // isError and isDisabled fall back to false when their defaults bits are set.
            isError = isErrorDefault != 0 ? false : isError;
            isDisabled = isDisabledDefault != 0 ? false : isDisabled;
            // The t.m call here is paired with the t.l call at the end of the body; both run only
            // when t.j() is true.
            if (t.j()) {
                t.m(-787316055, dirty, dirty1,
                        "com.renmero.mobile.android.salt.components.radiogroup.SaltRadioButton (SaltRadioButton.kt:54)");
            }
            // The same interaction source is handed both to RadioButtonIcon and to the text
            // column's selectable modifier, so the icon and the text area share it, along with
            // onClick and the enabled flag !isDisabled.
            Object rememberedSource = restartGroup.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (rememberedSource == composerCompanion.a()) {
                rememberedSource = androidx.compose.foundation.interaction.l.a();
                restartGroup.v(rememberedSource);
            }
            androidx.compose.foundation.interaction.m interactionSource =
                    (androidx.compose.foundation.interaction.m) rememberedSource;
            // outerRadius and innerRadius start at 0 and are shared between the icon's
            // LayoutToCenter modifier, the label's layout callback and the text column's
            // OffsetToCenter modifier.
            Object rememberedOuter = restartGroup.E();
            if (rememberedOuter == composerCompanion.a()) {
                rememberedOuter = n3.a(0.0F);
                restartGroup.v(rememberedOuter);
            }
            n2 outerRadius = (n2) rememberedOuter;
            Object rememberedInner = restartGroup.E();
            if (rememberedInner == composerCompanion.a()) {
                rememberedInner = n3.a(0.0F);
                restartGroup.v(rememberedInner);
            }
            n2 innerRadius = (n2) rememberedInner;
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f rowArrangement =
                    arrangement.r(theme.getSpacing(restartGroup, 6).getHorizontalGap());
            c.a alignment = c.a_5;
            z0 rowPolicy = t3.b(rowArrangement, alignment.l(), restartGroup, 0);
            // Each layout node below is set up the same way: hash, locals and modifier are
            // gathered, J opens it, M(constructor) runs when f() is true and u() otherwise, then
            // b6 writes the policy, locals, hash and modifier. The four x() calls near the end
            // close the label row, text column, column and this outer row, in that order.
            int rowHash = Long.hashCode(androidx.compose.runtime.m.b(restartGroup, 0));
            f0 rowLocals = restartGroup.t();
            r rowModifier = androidx.compose.ui.m.h(restartGroup, currentModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 rowConstructor = nodeFactory.k();
            if (restartGroup.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(rowConstructor);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(restartGroup);
            b6.g(rowUpdater, rowPolicy, nodeFactory.m());
            b6.g(rowUpdater, rowLocals, nodeFactory.o());
            b6.g(rowUpdater, rowHash, nodeFactory.l());
            b6.f(rowUpdater, nodeFactory.j());
            b6.g(rowUpdater, rowModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            r.a modifierCompanion = r.M0;
            // The icon size is fixed at RadioButtonSize whatever the text beside it measures.
            r iconSize = a4.q(modifierCompanion, RadioButtonSize);
            Object innerRadiusSetter = restartGroup.E();
            if (innerRadiusSetter == composerCompanion.a()) {
                // LayoutToCenter reports its value through this setter into innerRadius, while it
                // reads the current outerRadius passed alongside it.
                innerRadiusSetter = (Function1<Float, Unit>) value -> onInnerRadiusChanged(innerRadius, value);
                restartGroup.v(innerRadiusSetter);
            }
            r iconModifier = LayoutToCenter.layoutToCenter(iconSize, (Function1) innerRadiusSetter,
                    getOuterRadius(outerRadius), restartGroup, 54);
            // dirty1 shifted left by three moves isDisabled's group from bits 10 to 12 into bits
            // 13 to 15, and trailingContent's group from bits 1 to 3 into bits 4 to 6, matching
            // the parameter slots of the callees that use them.
            int shiftedDirty1 = dirty1 << 3;
            // The flags map this method's groups onto RadioButtonIcon's slots: selected keeps bits
            // 1 to 3, interactionSource is forced to 0x30, isError's dirty1 bits stay at 0x380,
            // onClick moves from bits 4 to 6 to 10 to 12 via << 6, and isDisabled fills 0xe000.
            // The modifier slot is left zero, so RadioButtonIcon inspects it itself.
            RadioButtonIcon(selected, interactionSource, isError, onClick, isDisabled, iconModifier, restartGroup,
                    dirty & 0xe | 0x30 | dirty1 & 0x380 | dirty << 6 & 0x1c00 | shiftedDirty1 & 0xe000, 0);
            androidx.compose.foundation.layout.k.f columnArrangement =
                    arrangement.r(theme.getSpacing(restartGroup, 6).getVerticalGap());
            // The column is shifted by OffsetToCenter from both radii, so its placement follows
            // the values written by the label's layout callback and by LayoutToCenter.
            r offsetModifier = OffsetToCenter.offsetToCenter(modifierCompanion, getOuterRadius(outerRadius),
                    getInnerRadius(innerRadius), restartGroup, 6);
            z0 columnPolicy = g0.a(columnArrangement, alignment.k(), restartGroup, 0);
            int columnHash = Long.hashCode(androidx.compose.runtime.m.b(restartGroup, 0));
            f0 columnLocals = restartGroup.t();
            r columnModifier = androidx.compose.ui.m.h(restartGroup, offsetModifier);
            Function0 columnConstructor = nodeFactory.k();
            if (restartGroup.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(columnConstructor);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartGroup);
            b6.g(columnUpdater, columnPolicy, nodeFactory.m());
            b6.g(columnUpdater, columnLocals, nodeFactory.o());
            b6.g(columnUpdater, columnHash, nodeFactory.l());
            b6.f(columnUpdater, nodeFactory.j());
            b6.g(columnUpdater, columnModifier, nodeFactory.n());
            k0 columnScope = k0.a_5;
            String stateDescription;
            // The state string depends on selected, so a selection change reaches the description
            // lambda through the W(stateDescription) check below.
            if (selected) {
                restartGroup.X(-1253562342);
                stateDescription = theme.getStrings(restartGroup, 6).getSelected();
                restartGroup.R();
            } else {
                restartGroup.X(-1253468040);
                stateDescription = theme.getStrings(restartGroup, 6).getNotSelected();
                restartGroup.R();
            }
            androidx.compose.foundation.layout.k.f textArrangement =
                    arrangement.r(theme.getSpacing(restartGroup, 6).getVerticalGap());
            // The text column carries its own selectable modifier without a custom indication
            // (null) but with the same selected, interactionSource, enabled flag and onClick as
            // the icon.
            r selectableModifier = androidx.compose.foundation.selection.d.a(modifierCompanion, selected,
                    interactionSource, null, !isDisabled,
                    androidx.compose.ui.semantics.n.j(androidx.compose.ui.semantics.n.b.f()), onClick);
            // True when any group that feeds the description holds its 4-style value: label,
            // semantics, descriptionPrefix, labelDescription, subtitleDescription, subtitle,
            // helperText or trailingContent. The non-short-circuit | means
            // restartGroup.W(stateDescription) is called on every pass whatever the earlier terms
            // give. isDisabled and isError are absent because the lambda does not use them.
            boolean descriptionInvalid = (dirty & 0x380) == 256
                    | ((dirty1 & 0x70) == 32 | (0x70000 & dirty) == 131072 | (dirty & 0xe000) == 16384)
                    | (dirty & 0xe000000) == 67108864 | (dirty & 0x1c00000) == 8388608
                    | (dirty & 0x70000000) == 536870912 | (dirty1 & 0xe) == 4 | restartGroup.W(stateDescription);
            Object descriptionBlock = restartGroup.E();
            if (descriptionInvalid || descriptionBlock == composerCompanion.a()) {
                // The current values are copied into locals so the lambda captures this pass's
                // resolved values rather than later reassignments.
                String labelDescriptionValue = currentLabelDescription;
                Function1 semanticsBlock = currentSemantics;
                String subtitleDescriptionValue = currentSubtitleDescription;
                String helperTextValue = currentHelperText;
                Function3 trailingContentValue = currentTrailingContent;
                String prefixValue = currentDescriptionPrefix;
                String subtitleValue = currentSubtitle;
                String stateValue = stateDescription;
                descriptionBlock = (Function1<j1, Unit>) receiver -> setRadioButtonDescription(semanticsBlock,
                        prefixValue, labelDescriptionValue, label, subtitleDescriptionValue, subtitleValue,
                        helperTextValue, trailingContentValue, stateValue, receiver);
                restartGroup.v(descriptionBlock);
            }
            r textColumnModifier = a4.h(a0.d(selectableModifier, false, (Function1) descriptionBlock, 1, null),
                    0.0F, 1, null);
            z0 textColumnPolicy = g0.a(textArrangement, alignment.k(), restartGroup, 0);
            int textColumnHash = Long.hashCode(androidx.compose.runtime.m.b(restartGroup, 0));
            f0 textColumnLocals = restartGroup.t();
            r textColumnMaterialized = androidx.compose.ui.m.h(restartGroup, textColumnModifier);
            Function0 textColumnConstructor = nodeFactory.k();
            if (restartGroup.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(textColumnConstructor);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r textColumnUpdater = b6.c(restartGroup);
            b6.g(textColumnUpdater, textColumnPolicy, nodeFactory.m());
            b6.g(textColumnUpdater, textColumnLocals, nodeFactory.o());
            b6.g(textColumnUpdater, textColumnHash, nodeFactory.l());
            b6.f(textColumnUpdater, nodeFactory.j());
            b6.g(textColumnUpdater, textColumnMaterialized, nodeFactory.n());
            long textColor;
            // textColor is shared by the label and the subtitle; the helper text picks its own
            // color below.
            if (isDisabled) {
                restartGroup.X(1551268555);
                textColor = theme.getColors(restartGroup, 6).getContentDisabled();
                restartGroup.R();
            } else {
                restartGroup.X(1551270602);
                textColor = theme.getColors(restartGroup, 6).getContentPrimary();
                restartGroup.R();
            }
            z0 labelRowPolicy = t3.b(arrangement.r(theme.getSpacing(restartGroup, 6).getHorizontalGap()),
                    alignment.l(), restartGroup, 0);
            int labelRowHash = Long.hashCode(androidx.compose.runtime.m.b(restartGroup, 0));
            f0 labelRowLocals = restartGroup.t();
            r labelRowModifier = androidx.compose.ui.m.h(restartGroup, modifierCompanion);
            Function0 labelRowConstructor = nodeFactory.k();
            if (restartGroup.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(labelRowConstructor);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r labelRowUpdater = b6.c(restartGroup);
            b6.g(labelRowUpdater, labelRowPolicy, nodeFactory.m());
            b6.g(labelRowUpdater, labelRowLocals, nodeFactory.o());
            b6.g(labelRowUpdater, labelRowHash, nodeFactory.l());
            b6.f(labelRowUpdater, nodeFactory.j());
            b6.g(labelRowUpdater, labelRowModifier, nodeFactory.n());
            // With no icon, an empty X/R group is still emitted with its own key so both branches
            // keep the same shape.
            if (currentIcon == null) {
                restartGroup.X(1766330927);
                restartGroup.R();
            } else {
                restartGroup.X(1766330928);
                // dirty1 >> 6 & 0x70 moves isDisabled's group from bits 10 to 12 into bits 4 to 6,
                // the second slot of SaltComponentIcon.
                SaltComponentIconKt.SaltComponentIcon(currentIcon, isDisabled, restartGroup, dirty1 >> 6 & 0x70);
                restartGroup.R();
            }
            androidx.compose.ui.text.TextStyle labelStyle;
            // Unlike the other branches, these two X calls share the single R that follows the
            // if/else.
            if (selected) {
                restartGroup.X(1165373698);
                labelStyle = androidx.compose.ui.text.j4.real(theme.getTypography(restartGroup, 6).getLabelSelected());
            } else {
                restartGroup.X(1165374977);
                labelStyle = androidx.compose.ui.text.j4.real(theme.getTypography(restartGroup, 6).getLabel());
            }
            restartGroup.R();
            // The label, subtitle, helper text and icon each get a semantics lambda whose body
            // only passes the receiver to f1.v, while the text column above sets the combined
            // string via f1.g0.
            Object labelSemantics = restartGroup.E();
            if (labelSemantics == composerCompanion.a()) {
                labelSemantics = (Function1<j1, Unit>) receiver -> ClearSemanticsBlock(receiver);
                restartGroup.v(labelSemantics);
            }
            r labelModifier = a0.d(modifierCompanion, false, (Function1) labelSemantics, 1, null);
            Object onLabelLayout = restartGroup.E();
            if (onLabelLayout == composerCompanion.a()) {
                // Each label layout writes a new value into outerRadius via updateDotCenter, which
                // the next reads through getOuterRadius pick up.
                onLabelLayout = (Function1<b4, Unit>) layoutResult -> updateDotCenter(outerRadius, layoutResult);
                restartGroup.v(onLabelLayout);
            }
            // dirty >> 6 & 0xe moves label's group from bits 7 to 9 into bits 1 to 3, the first
            // slot of this call.
            sd.h(label, labelModifier, textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    (Function1) onLabelLayout, labelStyle, restartGroup, dirty >> 6 & 0xe, 1572864, 65528);
            restartGroup.x();
            // The subtitle is shown from currentSubtitle only; subtitleDescription affects only
            // the combined description.
            if (currentSubtitle == null) {
                restartGroup.X(845774662);
                restartGroup.R();
            } else {
                restartGroup.X(845774663);
                androidx.compose.ui.text.TextStyle subtitleStyle = androidx.compose.ui.text.j4.real(theme.getTypography(restartGroup, 6).getSupporting());
                Object subtitleSemantics = restartGroup.E();
                if (subtitleSemantics == composerCompanion.a()) {
                    subtitleSemantics = (Function1<j1, Unit>) receiver -> ClearSemanticsLabel(receiver);
                    restartGroup.v(subtitleSemantics);
                }
                sd.h(currentSubtitle, a0.d(modifierCompanion, false, (Function1) subtitleSemantics, 1, null),
                        textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        subtitleStyle, restartGroup, 0, 0, 131064);
                restartGroup.R();
            }
            if (currentHelperText == null) {
                restartGroup.X(846165913);
                restartGroup.R();
            } else {
                restartGroup.X(846165914);
                long helperColor;
                // Helper text uses the disabled color when isDisabled and the theme's secondary
                // content color otherwise, unlike the label and subtitle, which use the primary
                // color.
                if (isDisabled) {
                    restartGroup.X(-1875422798);
                    helperColor = theme.getColors(restartGroup, 6).getContentDisabled();
                    restartGroup.R();
                } else {
                    restartGroup.X(-1875420621);
                    helperColor = theme.getColors(restartGroup, 6).getContentSecondary();
                    restartGroup.R();
                }
                androidx.compose.ui.text.TextStyle helperStyle = androidx.compose.ui.text.j4.real(theme.getTypography(restartGroup, 6).getSupporting());
                Object helperSemantics = restartGroup.E();
                if (helperSemantics == composerCompanion.a()) {
                    helperSemantics = (Function1<j1, Unit>) receiver -> ClearSemanticsValue(receiver);
                    restartGroup.v(helperSemantics);
                }
                sd.h(currentHelperText, a0.d(modifierCompanion, false, (Function1) helperSemantics, 1, null),
                        helperColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        helperStyle, restartGroup, 0, 0, 131064);
                restartGroup.R();
            }
            restartGroup.x();
            // Trailing content is only shown for an enabled, selected button
            if (selected && !isDisabled && currentTrailingContent != null) {
                restartGroup.X(-1249977316);
                // columnScope's slot is forced to 6, and trailingContent's own group from dirty1
                // fills bits 4 to 6.
                currentTrailingContent.invoke(columnScope, restartGroup, 6 | shiftedDirty1 & 0x70);
                restartGroup.R();
            } else {
                restartGroup.X(-1249924461);
                restartGroup.R();
            }
            restartGroup.x();
            restartGroup.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // When the body is skipped, the raw parameters are kept, since the default
            // substitutions above did not run.
            restartGroup.N();
            currentHelperText = helperText;
            currentTrailingContent = trailingContent;
            currentSemantics = semantics;
            currentIcon = icon;
        }
        // The lambda captures the resolved values but passes the original changed, changed1 and
        // defaults, so defaulted parameters are substituted again on the next call.
        s4 scope = restartGroup.l();
        if (scope != null) {
            r modifierValue = currentModifier;
            String labelDescriptionValue = currentLabelDescription;
            String prefixValue = currentDescriptionPrefix;
            SaltIcon iconValue = currentIcon;
            String subtitleValue = currentSubtitle;
            String subtitleDescriptionValue = currentSubtitleDescription;
            String helperTextValue = currentHelperText;
            Function3 trailingContentValue = currentTrailingContent;
            Function1 semanticsValue = currentSemantics;
            boolean isErrorValue = isError;
            boolean isDisabledValue = isDisabled;
            scope.a((nextComposer, force) -> recomposeSaltRadioButton(selected, onClick, label, modifierValue,
                    labelDescriptionValue, prefixValue, iconValue, subtitleValue, subtitleDescriptionValue,
                    helperTextValue, trailingContentValue, semanticsValue, isErrorValue, isDisabledValue, changed,
                    changed1, defaults, nextComposer, force));
        }
    }

    /**
     * Draws the ring and optional dot and makes the icon selectable with its own indication from
     * cb.c. Parameter groups in changed follow the same three-bit layout as SaltRadioButton, and
     * defaults bit 0x20 covers only modifier.
     */
    public static final void RadioButtonIcon(boolean selected, androidx.compose.foundation.interaction.m interactionSource,
            boolean isError, Function0 onClick, boolean isDisabled, r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartGroup = composer.h(341770599);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.a(selected) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.W(interactionSource) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartGroup.a(isError) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.G(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartGroup.a(isDisabled) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 0x20;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000;
            currentModifier = modifier;
        } else if ((0x30000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= restartGroup.W(modifier) ? 131072 : 65536;
        } else {
            currentModifier = modifier;
        }
        // As in SaltRadioButton, the mask keeps bit 0 and the low bit of each of the six groups;
        // the body is skipped only when the masked value equals 74898.
        if (restartGroup.r((0x12493 & dirty) != 74898, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? r.M0 : currentModifier;
            if (t.j()) {
                t.m(341770599, dirty, -1,
                        "com.renmero.mobile.android.salt.components.radiogroup.RadioButtonIcon (SaltRadioButton.kt:175)");
            }
            SaltTheme theme;
            long borderColor;
            // Border color priority is disabled, then error, then primary; a disabled button in
            // error still gets the disabled color.
            if (isDisabled) {
                restartGroup.X(2024039609);
                theme = SaltTheme.INSTANCE;
                borderColor = theme.getColors(restartGroup, 6).getContentDisabled();
                restartGroup.R();
            } else if (isError) {
                restartGroup.X(2024041302);
                theme = SaltTheme.INSTANCE;
                borderColor = theme.getColors(restartGroup, 6).getContentError();
                restartGroup.R();
            } else {
                restartGroup.X(2024042872);
                theme = SaltTheme.INSTANCE;
                borderColor = theme.getColors(restartGroup, 6).getContentPrimary();
                restartGroup.R();
            }
            long rippleColor;
            // The ripple color ignores isDisabled and only switches to the error color when
            // isError is true.
            if (isError) {
                restartGroup.X(2024045654);
                rippleColor = theme.getColors(restartGroup, 6).getContentError();
                restartGroup.R();
            } else {
                restartGroup.X(2024047224);
                rippleColor = theme.getColors(restartGroup, 6).getContentPrimary();
                restartGroup.R();
            }
            // The ring is thicker only for an enabled button that is selected or in error. For
            // example, selected and enabled gives 2, while selected and disabled gives 1.
            float strokeWidth = h.g(!isDisabled && (selected || isError) ? 2.0F : 1.0F);
            int role = androidx.compose.ui.semantics.n.b.f();
            r selectableModifier = androidx.compose.foundation.selection.d.a(currentModifier, selected,
                    interactionSource, cb.c(false, StrokeWidth, rippleColor), !isDisabled,
                    androidx.compose.ui.semantics.n.j(role), onClick);
            Object iconSemantics = restartGroup.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (iconSemantics == composerCompanion.a()) {
                iconSemantics = (Function1<j1, Unit>) receiver -> ClearSemantics(receiver);
                restartGroup.v(iconSemantics);
            }
            r canvasModifier = a0.d(selectableModifier, false, (Function1) iconSemantics, 1, null);
            // Only selected, the border color and the stroke width are captured by the draw
            // lambda, so these three decide whether it is rebuilt; d and b are called on every
            // pass because | does not short-circuit.
            boolean selectedChanged = (dirty & 0xe) == 4;
            long color = borderColor;
            boolean drawInvalid = restartGroup.d(color) | selectedChanged | restartGroup.b(strokeWidth);
            Object onDraw = restartGroup.E();
            if (drawInvalid || onDraw == composerCompanion.a()) {
                onDraw = (Function1<f, Unit>) drawScope -> DrawRadioBorder(selected, color, strokeWidth, drawScope);
                restartGroup.v(onDraw);
            }
            // The draw lambda is handed to b0.b together with the size, selectable and semantics
            // modifiers built above.
            b0.b(canvasModifier, (Function1) onDraw, restartGroup, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        s4 scope = restartGroup.l();
        if (scope != null) {
            r modifierValue = currentModifier;
            scope.a((nextComposer, force) -> recomposeRadioButtonIcon(selected, interactionSource, isError, onClick,
                    isDisabled, modifierValue, changed, defaults, nextComposer, force));
        }
    }

    /**
     * getOuterRadius and getInnerRadius have the same body; which radius is read depends only on
     * the n2 passed in, and the same holds for the two setters.
     */
    public static final float getOuterRadius(n2 state) {
        return state.a();
    }

    public static final void setOuterRadius(n2 state, float value) {
        state.s(value);
    }

    public static final float getInnerRadius(n2 state) {
        return state.a();
    }

    public static final void setInnerRadius(n2 state, float value) {
        state.s(value);
    }

    /**
     * Re-invokes RadioButtonIcon with changed passed as w3.a(changed | 1); defaults is passed
     * through unchanged.
     */
    public static Unit recomposeRadioButtonIcon(boolean selected,
            androidx.compose.foundation.interaction.m interactionSource, boolean isError, Function0 onClick,
            boolean isDisabled, r modifier, int changed, int defaults, androidx.compose.runtime.r composer,
            int force) {
        RadioButtonIcon(selected, interactionSource, isError, onClick, isDisabled, modifier, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-invokes SaltRadioButton with bit 0 added to changed before w3.a, while changed1 goes to
     * w3.a as is.
     */
    public static Unit recomposeSaltRadioButton(boolean selected, Function0 onClick, String label, r modifier,
            String labelDescription, String descriptionPrefix, SaltIcon icon, String subtitle,
            String subtitleDescription, String helperText, Function3 trailingContent, Function1 semantics,
            boolean isError, boolean isDisabled, int changed, int changed1, int defaults,
            androidx.compose.runtime.r composer, int force) {
        SaltRadioButton(selected, onClick, label, modifier, labelDescription, descriptionPrefix, icon, subtitle,
                subtitleDescription, helperText, trailingContent, semantics, isError, isDisabled, composer,
                w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Passes the receiver to f1.v; ClearSemanticsBlock, ClearSemanticsLabel and
     * ClearSemanticsValue have the same body and differ only in where they are attached.
     */
    public static final Unit ClearSemantics(j1 receiver) {
        f1.v(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Both calls use the same color. The dot is passed a size of 4 through Z1 and drawn only when
     * selected; the ring is drawn on every call with a k built from strokeWidth through Z1.
     */
    public static final Unit DrawRadioBorder(boolean selected, long color, float strokeWidth, f drawScope) {
        // Filled inner dot for the selected state
        if (selected) {
            f.w2(drawScope, color, drawScope.Z1(h.g(4.0F)), 0L, 0.0F, null, null, 0, 124, null);
        }
        // Outer ring
        f.w2(drawScope, color, 0.0F, 0L, 0.0F, new k(drawScope.Z1(strokeWidth), 0.0F, 0, 0, null, 30, null), null,
                0, 110, null);
        return Unit.INSTANCE;
    }

    /**
     * Used as the default semantics block, so the semantics.invoke in setRadioButtonDescription
     * does nothing unless the caller supplies one.
     */
    public static final Unit EmptySemanticsBlock(j1 receiver) {
        return Unit.INSTANCE;
    }

    /**
     * Target of LayoutToCenter's callback; writes its value into the innerRadius state.
     */
    public static final Unit onInnerRadiusChanged(n2 state, float value) {
        setInnerRadius(state, value);
        return Unit.INSTANCE;
    }

    // Builds a single content description from the prefix, label, subtitle, helper text and selection state
    public static final Unit setRadioButtonDescription(Function1 semantics, String descriptionPrefix,
            String labelDescription, String label, String subtitleDescription, String subtitle, String helperText,
            Function3 trailingContent, String stateDescription, j1 receiver) {
        // The caller's block runs before the combined string is set, so its effects on the
        // receiver come before the f1.g0 call.
        semantics.invoke(receiver);
        StringBuilder builder = new StringBuilder();
        if (descriptionPrefix != null) {
            builder.append(descriptionPrefix.concat(". "));
        }
        // labelDescription replaces label when present, and subtitleDescription replaces subtitle
        // in the same way. For example, prefix "Plan", label "Basic", subtitle "Monthly", no
        // helper text, trailing content present and state "Selected" give "Plan. Basic. Monthly.
        // Selected".
        builder.append(labelDescription == null ? label : labelDescription);
        if (subtitleDescription == null) {
            subtitleDescription = subtitle;
        }
        if (subtitleDescription != null) {
            builder.append(". ".concat(subtitleDescription));
        }
        if (helperText != null) {
            builder.append(". ".concat(helperText));
        }
        // The selection state joins the description only when trailing content exists; otherwise
        // the string does not mention the state at all.
        if (trailingContent != null) {
            builder.append(". " + stateDescription);
        }
        f1.g0(receiver, builder.toString());
        return Unit.INSTANCE;
    }

    public static final Unit ClearSemanticsBlock(j1 receiver) {
        f1.v(receiver);
        return Unit.INSTANCE;
    }

    /**
     * The stored value is top plus half of (m(0) - top). For example, v(0) = 4 and m(0) = 20 give
     * 4 + 8 = 12. Only index 0 is read.
     */
    public static final Unit updateDotCenter(n2 state, b4 layoutResult) {
        // The result goes into the outerRadius state that LayoutToCenter and OffsetToCenter read.
        float top = layoutResult.v(0);
        setOuterRadius(state, top + (layoutResult.m(0) - top) / 2.0F);
        return Unit.INSTANCE;
    }

    public static final Unit ClearSemanticsLabel(j1 receiver) {
        f1.v(receiver);
        return Unit.INSTANCE;
    }

    public static final Unit ClearSemanticsValue(j1 receiver) {
        f1.v(receiver);
        return Unit.INSTANCE;
    }
}
