/*
 * Builds the settings screen: an optional loading dialog, the logout dialog for the current style,
 * and a lazy list whose optional first entry is a content block, followed by one row per element
 * of items. SettingsListScreen derives a dirty mask from its six arguments, caches the semantics
 * and list-content lambdas on the composer, and registers SettingsListScreenWrapper through s4.a.
 * buildListContent wraps the same items list in ItemKeyLookup, ItemContentTypeLookup and
 * ListItemContent, and SettingsVersion draws the version row that sends CopyVersion to the sink.
 */
package com.renmero.mobile.android.feature.settings.ui.view;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.e;
import androidx.compose.material.a8;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.g1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.j;

import app.core.si;

import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.feature.settings.ui.SettingsEvent;
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem;
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockComposableKt;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class SettingsListScreenKt {
    /**
     * Re-entry target of SettingsVersion: it passes the captured changed with bit 0 set through
     * w3.a and ignores force.
     */
    public static Unit SettingsVersionRestart(String version, Function1 sink, int changed, r composer, int force) {
        SettingsVersion(version, sink, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit ContentBlockItemInvoke(ContentBlockUiModel contentBlock, Function0 onClick, e itemScope, r composer,
            int changed) {
        return ContentBlockItem(contentBlock, onClick, itemScope, composer, changed);
    }

    /**
     * Re-entry target registered at the end of SettingsListScreen, passing all six original
     * arguments and the captured changed with bit 0 set.
     */
    public static Unit SettingsListScreenWrapper(List items, ContentBlockUiModel contentBlock, Function1 sink,
            Function0 onContentBlockClick, DialogItem.DialogStyle dialogStyle, boolean isLoading, int changed,
            r composer, int force) {
        SettingsListScreen(items, contentBlock, sink, onContentBlockClick, dialogStyle, isLoading, composer,
                w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * changed has one slot per argument in order: items 0xe, contentBlock 0x70, sink 0x380,
     * onContentBlockClick 0x1c00, dialogStyle 0xe000, isLoading 0x70000.
     */
    public static final void SettingsListScreen(List items, ContentBlockUiModel contentBlock, Function1 sink,
            Function0 onContentBlockClick, DialogItem.DialogStyle dialogStyle, boolean isLoading, r composer,
            int changed) {
        int dirty = changed;
        // contentBlock may be null, leaving the list without a content block entry; the other four
        // object arguments throw NullPointerException from getClass() when null.
        items.getClass();
        sink.getClass();
        onContentBlockClick.getClass();
        dialogStyle.getClass();
        r restartComposer = composer.h(-900825313);
        if ((changed & 6) == 0) {
            // For items and contentBlock the bit just above the slot, 8 or 0x40, picks
            // restartComposer.G over restartComposer.W; the remaining slots get 256/128,
            // 2048/1024, 16384/8192 and 131072/65536.
            dirty = (((changed & 8) == 0 ? restartComposer.W(items) : restartComposer.G(items)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(contentBlock) : restartComposer.G(contentBlock)) ? 32
                    : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(sink) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onContentBlockClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.c(dialogStyle.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartComposer.a(isLoading) ? 131072 : 65536;
        }
        int notChanged = 0;
        // 0x12493 keeps bit 0 and the low bit of each slot, 2, 16, 128, 1024, 8192 and 65536,
        // which sum to 74898; only that pattern makes the first argument false and sends control
        // to restartComposer.N().
        if (restartComposer.r((0x12493 & dirty) != 74898, dirty & 1)) {
            if (t.j()) {
                t.m(-900825313, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.view.SettingsListScreen (SettingsListScreen.kt:35)");
            }
            // The loading dialog is drawn first and only while isLoading is true, so it comes
            // before the logout dialog and the list.
            if (isLoading) {
                restartComposer.X(1890277070);
                LoadingDialogKt.LoadingDialog(restartComposer, 0);
            } else {
                restartComposer.X(-1530938557);
            }
            restartComposer.R();
            // Remaps the mask for LogoutDialogByState: dirty >> 12 & 0xe moves the dialogStyle
            // slot, e.g. 16384 to 4, and dirty >> 3 & 0x70 moves the sink slot, e.g. 256 to 32.
            LogoutDialogKt.LogoutDialogByState(dialogStyle, sink, restartComposer, dirty >> 12 & 0xe | dirty >> 3 & 0x70);
            androidx.compose.ui.r fillModifier = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
            Object semanticsBlock = restartComposer.E();
            r.a composerCompanion = r.a_5;
            // The semantics lambda captures nothing, so it is built only when composer.E() equals
            // r.a_5.a() and never depends on an argument.
            if (semanticsBlock == composerCompanion.a()) {
                semanticsBlock = (Function1<j1, Unit>) semantics -> applyScreenSemantics(semantics);
                restartComposer.v(semanticsBlock);
            }
            androidx.compose.ui.r listModifier = v6.a(a0.d(fillModifier, false, (Function1) semanticsBlock, 1, null),
                    "settings_list_screen");
            // The list-content lambda captures contentBlock, items, onContentBlockClick and sink,
            // and this flag covers those four: it is 1 when their slots read 32, 4, 2048 or 256,
            // or when the bit above the contentBlock or items slot is set and restartComposer.G
            // returns true; dialogStyle and isLoading play no part.
            int invalid = ((dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !restartComposer.G(contentBlock)) ? 0 : 1)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                    | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !restartComposer.G(items)) ? 0 : 1)
                    | ((dirty & 0x380) == 256 ? 1 : notChanged);
            Object listContent = restartComposer.E();
            if (invalid != 0 || listContent == composerCompanion.a()) {
                listContent = (Function1<androidx.compose.foundation.lazy.q0, Unit>) listScope -> buildListContent(
                        contentBlock, items, onContentBlockClick, sink, listScope);
                restartComposer.v(listContent);
            }
            // d.c receives listModifier, which carries the semantics block and the
            // settings_list_screen tag, and listContent as its function argument.
            d.c(listModifier, null, null, false, null, null, null, false, null, (Function1) listContent,
                    restartComposer, 0, 510);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            restartScope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> SettingsListScreenWrapper(items,
                    contentBlock, sink, onContentBlockClick, dialogStyle, isLoading, changed, nextComposer, force));
        }
    }

    public static final Unit applyScreenSemantics(j1 semantics) {
        semantics.getClass();
        g1.a(semantics, true);
        return Unit.INSTANCE;
    }

    public static final Unit buildListContent(ContentBlockUiModel contentBlock, List items, Function0 onContentBlockClick,
            Function1 sink, androidx.compose.foundation.lazy.q0 listScope) {
        listScope.getClass();
        // A non-null contentBlock adds one entry ahead of items, so the rows from items come after
        // it.
        if (contentBlock != null) {
            androidx.compose.foundation.lazy.q0.e(listScope, null, null,
                    p.b(1544901264, true,
                    (Function3) (itemScope, itemComposer, itemChanged) -> ContentBlockItemInvoke(contentBlock,
                    onContentBlockClick, (e) itemScope, (r) itemComposer, (Integer) itemChanged)), 3, null);
        }
        // keyFactory casts the boxed index and the element, so an element that is not a
        // DialogItemEvent throws ClassCastException.
        Function2 keyFactory = (index, item) -> itemKeyOf((int) index, (DialogItem.DialogItemEvent) item);
        // All three helpers share the items reference, so count, keys, content types and rows come
        // from one list; content types are always null.
        listScope.i(items.size(), new ItemKeyLookup(keyFactory, items), new ItemContentTypeLookup(items),
                p.b(2039820996, true, new ListItemContent(items, sink)));
        return Unit.INSTANCE;
    }

    public static final Unit ContentBlockItem(ContentBlockUiModel contentBlock, Function0 onClick, e itemScope,
            r composer, int changed) {
        itemScope.getClass();
        // Only bits 0 and 16 are tested: the first argument is false when changed & 0x11 equals
        // 16, e.g. changed 16 or 48.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1544901264, changed, -1,
                        "com.renmero.mobile.android.feature.settings.ui.view.SettingsListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsListScreen.kt:46)");
            }
            ContentBlockComposableKt.ContentBlockComposable(contentBlock, onClick,
                    v6.a(androidx.compose.ui.r.M0, "settings_list_content_block"), null, composer,
                    ContentBlockUiModel.$stable | 0x180, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Object itemKeyOf(int index, DialogItem.DialogItemEvent item) {
        // getClass() throws NullPointerException for a null element before itemKey runs.
        item.getClass();
        return itemKey(index, item);
    }

    /**
     * version uses slot 0xe and sink slot 0x70 as in LogoutDialogByState; the node holds a spacer,
     * the version text and a second spacer in that order.
     */
    public static final void SettingsVersion(String version, Function1 sink, r composer, int changed) {
        r restartComposer = composer.h(1864692822);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.W(version) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.G(sink) ? 32 : 16;
        }
        int changedFlag = 1;
        // False only for bit 0 clear with bits 2 and 16 set, e.g. dirty 18, in which case
        // restartComposer.N() runs.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1864692822, dirty, -1,
                        "com.renmero.mobile.android.feature.settings.ui.view.SettingsVersion (SettingsListScreen.kt:89)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.k(),
                    androidx.compose.ui.c.a_5.k(), restartComposer, 0);
            int hashCode = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(restartComposer, modifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(constructor);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, hashCode, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            SettingsItemKt.SettingsSpacer(restartComposer, 0);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(restartComposer, 6).getBodyStyle();
            androidx.compose.ui.r fillWidth = a4.h(modifier, 0.0F, 1, null);
            // The copy lambda is rebuilt when the sink slot reads 32 or composer.E() equals
            // r.a_5.a(); the no-op lambda below depends on nothing, so only that second test
            // rebuilds it.
            int invalid = (dirty & 0x70) != 32 ? 0 : changedFlag;
            Object copyAction = restartComposer.E();
            if (invalid != 0 || copyAction == r.a_5.a()) {
                copyAction = (Function0<Unit>) () -> onCopyVersion(sink);
                restartComposer.v(copyAction);
            }
            Function0 copyVersionAction = (Function0) copyAction;
            Object emptyAction = restartComposer.E();
            if (emptyAction == r.a_5.a()) {
                emptyAction = (Function0<Unit>) () -> noOp();
                restartComposer.v(emptyAction);
            }
            // copyVersionAction and the no-op lambda both go to androidx.compose.foundation.g0.s
            // on fillWidth, and dirty & 0xe forwards the version slot, e.g. 4, as the changed
            // value of a8.e.
            a8.e(version, androidx.compose.foundation.g0.s(fillWidth, false, null, null, null, copyVersionAction, null,
                    false, null, (Function0) emptyAction, 239, null), 0L, 0L, null, null, null, 0L, null,
                    j.h(j.b.a()), 0L, 0, false, 0, 0, null, textStyle, restartComposer, dirty & 0xe, 0, 65020);
            SettingsItemKt.SettingsSpacer(restartComposer, 0);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 restartScope = restartComposer.l();
        if (restartScope != null) {
            restartScope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> SettingsVersionRestart(version, sink,
                    changed, nextComposer, force));
        }
    }

    public static final Unit onCopyVersion(Function1 sink) {
        // The event carries no data; the version string is not sent with it.
        sink.invoke(SettingsEvent.CopyVersion.INSTANCE);
        return Unit.INSTANCE;
    }

    public static final Unit noOp() {
        return Unit.INSTANCE;
    }

    /**
     * ListItemContent calls this for type-2 rows with changed 0, so SettingsVersion fills every
     * slot itself.
     */
    public static final void SettingsVersionWrapper(String version, Function1 sink, r composer, int changed) {
        SettingsVersion(version, sink, composer, changed);
    }

    // Stable key of a list item, built from its type.
    public static final String itemKey(int index, DialogItem.DialogItemEvent item) {
        // For example a SettingItem whose setting title is Theme gives setting-Theme, a
        // DialogItemEventFirst with id 7 gives toptab-7, any DialogItemEventSecond gives version,
        // and a Spacer at index 5 gives spacer-5.
        int type = SettingsItemTypes.resolveItemType(item, 0);
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        // Only spacer keys use the index, so a spacer's key changes with its
                        // position while the other keys follow the item.
                        return "spacer-" + index;
                    }
                    // Types -1 and -2 call si.a() and then return null.
                    si.a();
                    return null;
                }
                return "version";
            }
            return "toptab-" + ((DialogItem.DialogItemEvent.DialogItemEventFirst) item).getId();
        }
        return "setting-" + ((SettingsListItem.SettingItem) item).getSettingId().getTitle();
    }
}
