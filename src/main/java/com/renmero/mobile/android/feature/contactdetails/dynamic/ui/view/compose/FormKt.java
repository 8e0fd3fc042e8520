/*
 * Builds the dynamic contact-details form as a list made of an optional subtitle row, one row per
 * entry of the fields map, and a closing row of action buttons. Form fills dirty from the caller's
 * changed and defaults bits, resolves defaults for the list state, j0 map and subtitle, and passes
 * a content lambda to d.c. FormContent turns the map into a list of pairs and hands each field row
 * to FormItemRenderer, whose handlers report edits through onFieldChanged. A restart lambda goes
 * back into Form through formWithUpdatedFlags with the values this pass resolved.
 */
package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.lazy.b1;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.material.p1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class FormKt {
    /**
     * Each parameter has a three-bit slot in changed/dirty. Bits of defaults pick the fallbacks:
     * 0x40 builds listState here, 0x80 replaces focusRequesters with MapsKt.emptyMap(), and 0x100 makes
     * subTitle null.
     */
    public static final void Form(Map fields, boolean canDelete, boolean isEditing, Function2 onFieldChanged,
            Function0 onPrimaryAction, Function0 onDeleteAction, y0 listState, Map focusRequesters, String subTitle,
            r composer, int changed, int defaults) {
        // dirty begins as the caller's changed bits. For each parameter whose slot in changed is
        // empty, it gains one of two values from a composer check. Example: canDelete's slot
        // (0x30) becomes 32 when restartComposer.a(canDelete) returns true and 16 otherwise.
        int dirty = changed;
        r restartComposer = composer.h(619416002);
        // Compose change/default bookkeeping for each parameter
        if ((changed & 6) == 0) {
            // Bit 8 of changed decides which check runs on fields: W when the bit is clear, G when
            // it is set. focusRequesters follows the same rule with bit 0x1000000.
            dirty = (((changed & 8) == 0 ? restartComposer.W(fields) : restartComposer.G(fields)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.a(canDelete) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.a(isEditing) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onFieldChanged) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onPrimaryAction) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.G(onDeleteAction) ? 131072 : 65536;
        }
        y0 state;
        // If defaults has 0x40, the listState slot is always given 524288, because the passed
        // value is replaced later. Otherwise composer.W chooses between 1048576 and 524288.
        if ((changed & 0x180000) == 0) {
            state = listState;
            dirty |= (defaults & 0x40) == 0 && restartComposer.W(listState) ? 1048576 : 524288;
        } else {
            state = listState;
        }
        // A defaulted focusRequesters fills its whole slot with 12582912 (0xC00000) and is never
        // run through a composer check.
        int focusRequestersDefault = defaults & 0x80;
        int focusRequestersBits = 12582912;
        if (focusRequestersDefault == 0) {
            if ((changed & 0xc00000) == 0) {
                focusRequestersBits = ((changed & 0x1000000) == 0 ? restartComposer.W(focusRequesters)
                        : restartComposer.G(focusRequesters)) ? 8388608 : 4194304;
                dirty |= focusRequestersBits;
            }
        } else {
            dirty |= focusRequestersBits;
        }
        int subTitleDefault = defaults & 0x100;
        String title;
        // A defaulted subTitle fills its whole slot with 0x6000000 and skips the W check.
        if (subTitleDefault != 0) {
            dirty |= 0x6000000;
            title = subTitle;
        } else {
            title = subTitle;
            if ((changed & 0x6000000) == 0) {
                dirty |= restartComposer.W(subTitle) ? 67108864 : 33554432;
            }
        }
        Map requesters;
        // The mask 0x2492493 keeps bit 0 plus the low bit of each of the nine slots. The result
        // equals 38347922 (0x2492492) when, for example, bit 0 is clear and every check returned
        // false. In that case restartComposer.r gets false and the else branch only calls N().
        if (restartComposer.r((dirty & 0x2492493) != 38347922, dirty & 1)) {
            restartComposer.H();
            // With bit 0 of changed set and P() false, the passed listState, focusRequesters and
            // subTitle are kept even when defaulted. In the other case, defaulted parameters get
            // their fallbacks. A defaulted listState's slot is cleared from dirty on both paths.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                requesters = focusRequesters;
            } else {
                if ((defaults & 0x40) != 0) {
                    // A defaulted listState is replaced by the result of b1.c on this composer, so
                    // whatever the caller passed is ignored.
                    state = b1.c(0, 0, restartComposer, 0, 3);
                    dirty &= ~0x380000;
                }
                if (focusRequestersDefault != 0) {
                    requesters = MapsKt.emptyMap();
                } else {
                    requesters = focusRequesters;
                }
                if (subTitleDefault != 0) {
                    title = null;
                }
            }
            restartComposer.y();
            if (t.j()) {
                t.m(619416002, dirty, -1,
                        "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.Form (Form.kt:45)");
            }
            androidx.compose.ui.r modifier = v6.a(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), "dynamic_form_displayed");
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f verticalArrangement = arrangement.r(theme.getSpacing(restartComposer, 6).getItemSpacing());
            h3 contentPadding = e3.e(theme.getSpacing(restartComposer, 6).getContentPadding());
            // invalid becomes 1 when any value captured by the content lambda is marked changed in
            // dirty, which is 4, 32, 256 and so on in its slot. Example: canDelete counts when
            // (dirty & 0x70) == 32. fields and requesters also count if their bit-8 flag is set
            // and G returns true. listState is not captured, so it is not tested.
            int invalid = ((0xe000000 & dirty) == 67108864 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !restartComposer.G(fields)) ? 0 : 1)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((0x1c00000 & dirty) != 8388608 && ((dirty & 0x1000000) == 0 || !restartComposer.G(requesters)) ? 0 : 1)
                    | ((dirty & 0x380) == 256 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : 0);
            Object content = restartComposer.E();
            // A new lambda is built only when invalid or when composer.E() returns r.a_5.a().
            // title and requesters are reassigned above, so they are copied into new locals that a
            // Java lambda can capture.
            if (invalid != 0 || content == r.a_5.a()) {
                String contentTitle = title;
                Map contentRequesters = requesters;
                Function1 listContent = listScope -> FormContent(contentTitle, fields, onFieldChanged, contentRequesters,
                        isEditing, onPrimaryAction, canDelete, onDeleteAction, (q0) listScope);
                restartComposer.v(listContent);
                content = listContent;
            }
            // dirty >> 15 & 0x70 moves listState's slot (0x380000) into the second argument's
            // slot, and the first slot gets 6. Example: 1048576 >> 15 is 32.
            d.c(modifier, state, contentPadding, false, verticalArrangement, null, null, false, null, (Function1) content,
                    restartComposer, dirty >> 15 & 0x70 | 6, 488);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            requesters = focusRequesters;
        }
        // The restart lambda captures the resolved state, requesters and title but the original
        // changed and defaults. Because formWithUpdatedFlags sets bit 0, a restart with P() false
        // keeps these resolved values rather than building new defaults.
        s4 recomposeScope = restartComposer.l();
        if (recomposeScope != null) {
            y0 restartState = state;
            Map restartRequesters = requesters;
            String restartTitle = title;
            recomposeScope.a((restartedComposer, restartedChanged) -> formWithUpdatedFlags(fields, canDelete, isEditing,
                    onFieldChanged, onPrimaryAction, onDeleteAction, restartState, restartRequesters, restartTitle,
                    changed, defaults, restartedComposer, (Integer) restartedChanged));
        }
    }

    /**
     * Ignores the restart's own changed argument and calls Form with w3.a(changed | 1), which sets
     * bit 0 of the original flags. It returns Unit.INSTANCE so it can serve as the restart
     * lambda's result.
     */
    public static Unit formWithUpdatedFlags(Map fields, boolean canDelete, boolean isEditing, Function2 onFieldChanged,
            Function0 onPrimaryAction, Function0 onDeleteAction, y0 listState, Map focusRequesters, String subTitle,
            int changed, int defaults, r composer, int ignoredChanged) {
        Form(fields, canDelete, isEditing, onFieldChanged, onPrimaryAction, onDeleteAction, listState, focusRequesters,
                subTitle, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adds rows through scope in a fixed order: the subtitle row when subTitle is non-null, then
     * one row per map entry, then the button row. An empty fields map still produces the button
     * row.
     */
    public static final Unit FormContent(String subTitle, Map fields, Function2 onFieldChanged, Map focusRequesters,
            boolean isEditing, Function0 onPrimaryAction, boolean canDelete, Function0 onDeleteAction, q0 scope) {
        if (subTitle != null) {
            q0.e(scope, null, null,
                    p.b(1661321970, true,
                    (Function3) (item, itemComposer, itemChanged) -> FormTitle(subTitle, (e) item, (r) itemComposer,
                    (Integer) itemChanged)), 3,
                    null);
        }
        // Row order follows the map's iteration order. Each element is a Pair of a
        // ContactDetailsForm key and its DynamicFieldState value, as FormItemRenderer expects.
        List items = MapsKt.toList(fields);
        // Each field row's key is its field id, read from the same items list by ItemKeyProvider.
        // Every row gets a null content type through NullContentType.
        Function1 keySelector = pair -> extractId((Pair) pair);
        NullContentType nullContentType = NullContentType.INSTANCE;
        // The key 802480018 given to p.b is the same key FormItemRenderer passes to t.m. Likewise
        // 1661321970 matches FormTitle, and 1962369559 matches FormActionButtons.
        scope.i(items.size(), new ItemKeyProvider(keySelector, items), new ItemContentTypeProvider(nullContentType, items),
                p.b(802480018, true, new FormItemRenderer(items, onFieldChanged, focusRequesters, isEditing)));
        q0.e(scope, null, null,
                p.b(1962369559, true,
                (Function3) (item, itemComposer, itemChanged) -> FormActionButtons(isEditing, onPrimaryAction, canDelete,
                onDeleteAction, (e) item, (r) itemComposer, (Integer) itemChanged)), 3, null);
        return Unit.INSTANCE;
    }

    /**
     * Reached only with a non-null subTitle, which it draws through sd.h in SaltTheme's subtitle
     * typography. Example: changed 16 passes false to composer.r, while 0, 1 or 17 pass true.
     */
    public static final Unit FormTitle(String subTitle, e item, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1661321970, changed, -1,
                        "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.Form.<anonymous>.<anonymous>.<anonymous> (Form.kt:56)");
            }
            sd.h(subTitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(composer, 6).getSubtitle(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Throws ClassCastException if the pair's first element is not a ContactDetailsForm.
     */
    public static final Object extractId(Pair pair) {
        return ((ContactDetailsForm) pair.component1()).getId();
    }

    /**
     * The primary button is always drawn with onPrimaryAction. Only its label and tag change:
     * submit and "dynamic_form_submit_button" while editing, edit and "dynamic_form_edit_button"
     * otherwise. The caller decides what the one callback does in each mode.
     */
    public static final Unit FormActionButtons(boolean isEditing, Function0 onPrimaryAction, boolean canDelete,
            Function0 onDeleteAction, e item, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1962369559, changed, -1,
                        "com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose.Form.<anonymous>.<anonymous>.<anonymous> (Form.kt:116)");
            }
            ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
            String primaryLabel;
            if (isEditing) {
                composer.X(-2143144338);
                primaryLabel = androidx.compose.ui.res.h.c(ResourceIds.submit, composer, 0);
                composer.R();
            } else {
                composer.X(-2143045479);
                primaryLabel = androidx.compose.ui.res.h.c(ResourceIds.edit, composer, 0);
                composer.R();
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(companion, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            SaltButtonKt.SaltButton(primaryStyle, onPrimaryAction,
                    v6.a(e3.q(fillWidth, 0.0F, theme.getSpacing(composer, 6).getItemSpacing(), 0.0F, 0.0F, 13, null),
                    isEditing ? "dynamic_form_submit_button" : "dynamic_form_edit_button"), primaryLabel, null, null,
                    null, false, false, null, null, composer, 6, 0, 2032);
            // The p1.b call, spaced by the theme's divider spacings, and the secondary delete
            // button wired to onDeleteAction appear only when canDelete is true. The false branch
            // still makes its own X and R calls.
            if (canDelete) {
                composer.X(-2142462989);
                p1.b(e3.q(companion, 0.0F, theme.getSpacing(composer, 6).getDividerTopSpacing(), 0.0F,
                        theme.getSpacing(composer, 6).getDividerBottomSpacing(), 5, null), 0L, 0.0F, 0.0F, composer, 0, 14);
                ButtonStyle2 secondaryStyle = ButtonStyle2.Secondary;
                String deleteLabel = androidx.compose.ui.res.h.c(ResourceIds.delete, composer, 0);
                SaltButtonKt.SaltButton(secondaryStyle, onDeleteAction,
                        v6.a(a4.h(companion, 0.0F, 1, null), "dynamic_form_delete_button"), deleteLabel, null, null,
                        null, false, false, null, null, composer, 390, 0, 2032);
                composer.R();
            } else {
                composer.X(-2141855637);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
