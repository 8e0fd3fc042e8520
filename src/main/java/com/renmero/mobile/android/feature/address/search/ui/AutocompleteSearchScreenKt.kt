/*
 * Builds an address autocomplete search screen: it resolves an AddressSearchViewModel, wraps the
 * content in OspThemeContent, and ties resume, back and input events to that view model.
 * searchScreenContent reads viewModel.state and viewModel.actions. The state feeds searchScaffold,
 * which stacks a toolbar with a text field, a result area and an optional alert dialog. The
 * actions feed eventListener, which turns one-shot SearchUiEvent values into calls to the caller's
 * callbacks. Every composable here takes a parent composer and a changed bitmask and derives a
 * dirty mask from it. Most also register a restart lambda that calls the same function again with
 * changed or 1.
 */
package com.renmero.mobile.android.feature.address.search.ui

import androidx.compose.foundation.interaction.l
import androidx.compose.foundation.layout.a4
import androidx.compose.foundation.layout.e3
import androidx.compose.foundation.layout.t3
import androidx.compose.foundation.layout.x3
import androidx.compose.foundation.layout.z
import androidx.compose.foundation.text.k4
import androidx.compose.material3.ad
import androidx.compose.material3.kb
import androidx.compose.material3.n6
import androidx.compose.material3.sd
import androidx.compose.material3.wa
import androidx.compose.material3.y0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b6
import androidx.compose.runtime.f0
import androidx.compose.runtime.internal.f
import androidx.compose.runtime.internal.p
import androidx.compose.runtime.m
import androidx.compose.runtime.r
import androidx.compose.runtime.s4
import androidx.compose.runtime.t
import androidx.compose.runtime.u5
import androidx.compose.runtime.x0
import androidx.compose.ui.c
import androidx.compose.ui.graphics.w3
import androidx.compose.ui.layout.z0
import androidx.compose.ui.platform.v6
import androidx.compose.ui.text.input.a0
import androidx.compose.ui.text.input.s
import androidx.compose.ui.text.j4
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeKt.OspThemeContent
import com.renmero.mobile.android.core.ui.AppBarKt.backIcon
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorKt.EmptyOrError
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.salt.components.divider.DividerOrientation
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt.SaltDivider
import com.renmero.mobile.android.salt.theme.SaltColors
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SaltThemeKt
import com.renmero.mobile.android.salt.theme.SaltTypography

import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1
import kotlin.reflect.KFunction2

/**
 * Draws wa.j in the theme's primary colour inside a single layout node built from a4.f and
 * c.a_5.e(). It takes no inputs, so only bit 0 of changed decides whether the body runs.
 */
fun loadingContent(parentComposer: r, changed: Int) {
    val composer = parentComposer.h(-1233185855)
    if (composer.r(changed != 0, changed and 1)) {
        if (t.j()) {
            t.m(-1233185855, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteLoadingContent (AutocompleteSearchScreen.kt:396)")
        }
        val modifier = a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null)
        val measurePolicy: z0 = androidx.compose.foundation.layout.t.h(c.a_5.e(), false)
        val compositeKeyHash = m.b(composer, 0).hashCode()
        val localMap: f0 = composer.t()
        val materializedModifier = androidx.compose.ui.m.h(composer, modifier)
        val nodeCompanion = androidx.compose.ui.node.t.P0
        val nodeFactory = nodeCompanion.k()
        if (composer.k() == null) {
            m.d()
        }
        composer.J()
        // composer.f() decides whether nodeFactory goes to composer.M or composer.u() is called
        // instead. Every layout node in this file repeats this J, f, M-or-u sequence and ends with
        // a matching composer.x().
        if (composer.f()) {
            composer.M(nodeFactory)
        } else {
            composer.u()
        }
        val updater = b6.c(composer)
        // The updater gets the measure policy, the composition locals, the key hash, the b6.f step
        // and then the materialized modifier. The other layout nodes in this file use this same
        // order.
        b6.g(updater, measurePolicy, nodeCompanion.m())
        b6.g(updater, localMap, nodeCompanion.o())
        b6.g(updater, compositeKeyHash, nodeCompanion.l())
        b6.f(updater, nodeCompanion.j())
        b6.g(updater, materializedModifier, nodeCompanion.n())
        val boxScope = z.a
        // The colour is read from LocalColors at each run of the body, so a theme change shows up
        // on the next recomposition.
        wa.j(null, (composer.p(SaltThemeKt.getLocalColors()) as SaltColors).primary.value.toLong(), 0.0f, 0L, 0, 0.0f, composer, 0, 61)
        // Closes the node opened by composer.J() above. The J and x calls must stay paired, or the
        // call sequence becomes unbalanced.
        composer.x()
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    // When composer.l() returns a scope, the lambda given to it calls loadingContent again with
    // changed or 1. Bit 0 then makes the restarted call take the body branch.
    val scope: s4? = composer.l()
    if (scope != null) {
        scope.a { restartComposer: r, _: Int ->
            loadingContent(restartComposer, androidx.compose.runtime.w3.a(changed or 1))
        }
    }
}

/**
 * Lays out the screen body by passing all nine arguments into searchScaffoldContent, which kb.f
 * calls with its paddingValues. None of the arguments is read directly here. They only set bits in
 * dirty and are captured by the content lambda.
 */
fun searchScaffold(
    resultState: AutocompleteSearchViewState.SearchResultState,
    searchInput: String,
    searchHint: String,
    alertErrorMsg: String?,
    focusRequester: androidx.compose.ui.focus.j0,
    onAddressSelected: (AutoCompleteResult, Int) -> Unit,
    onBackPressed: () -> Unit,
    onSearchTermEntered: (String) -> Unit,
    onAlertDialogDismissed: () -> Unit,
    parentComposer: r,
    changed: Int
) {
    var dirty = changed
    val composer = parentComposer.h(311997651)
    // Each parameter owns a three-bit field of changed: 0x6, 0x30, 0x180 and so on, up to
    // 0x6000000 for the ninth. A field is tested here only when it is zero, and then it gets the
    // higher value (4, 32, 256…) if the check returns true and the lower value (2, 16, 128…)
    // otherwise. For resultState, bit 8 of changed picks composer.G over composer.W.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.W(resultState) else composer.G(resultState)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.W(searchInput)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.W(searchHint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.W(alertErrorMsg)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.W(focusRequester)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.G(onAddressSelected)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.G(onBackPressed)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.G(onSearchTermEntered)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.G(onAlertDialogDismissed)) 67108864 else 33554432)
    }
    // 0x2492493 keeps bit 0 and the lower bit of each of the nine fields, and 38347922 equals
    // 0x2492492, the sum 2+16+128+…+33554432. So the body runs unless bit 0 is clear and every
    // field holds its lower value. Example: if only searchInput's check returns true, its field
    // holds 32, bit 4 drops out of the masked value, the values differ, and the body runs.
    if (composer.r((0x2492493 and dirty) != 38347922, dirty and 1)) {
        if (t.j()) {
            t.m(311997651, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchScaffold (AutocompleteSearchScreen.kt:145)")
        }
        kb.f(null, null, null, null, null, 0, 0L, 0L, null,
            p.d(-1655041566, true,
                { paddingValues: androidx.compose.foundation.layout.h3, contentComposer: r, contentChanged: Int ->
                    searchScaffoldContent(searchInput, searchHint, focusRequester, onBackPressed, onSearchTermEntered,
                        resultState, onAddressSelected, alertErrorMsg, onAlertDialogDismissed, paddingValues,
                        contentComposer, contentChanged)
                }, composer, 54), composer,
            805306368, 511)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    // The restart lambda passes every original argument again, with changed or 1.
    val scope: s4? = composer.l()
    if (scope != null) {
        scope.a { restartComposer: r, _: Int ->
            searchScaffold(resultState, searchInput, searchHint, alertErrorMsg, focusRequester, onAddressSelected,
                onBackPressed, onSearchTermEntered, onAlertDialogDismissed, restartComposer,
                androidx.compose.runtime.w3.a(changed or 1))
        }
    }
}

/**
 * Confirm button of the alert dialog. Tapping it calls onAlertDialogDismissed, the same callback
 * the dialog gets for dismissal, so both paths end in one place.
 */
fun alertConfirmButton(onAlertDialogDismissed: () -> Unit, composer: r, changed: Int) {
    if (composer.r((changed and 3) != 2, changed and 1)) {
        if (t.j()) {
            t.m(-810968391, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchScaffold.<anonymous>.<anonymous>.<anonymous> (AutocompleteSearchScreen.kt:164)")
        }
        // The button label comes from the shared
        // AutocompleteSearchScreenSingletons.confirmButtonContent rather than a new lambda.
        androidx.compose.material3.r0.e(onAlertDialogDismissed, null, false, null, null, null, null, null, null,
            AutocompleteSearchScreenSingletons.confirmButtonContent, composer, 805306368, 510)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
}

/**
 * Body text of the alert dialog. It shows alertErrorMsg as it stands and draws it with sd.h.
 */
fun alertText(alertErrorMsg: String, composer: r, changed: Int) {
    if (composer.r((changed and 3) != 2, changed and 1)) {
        if (t.j()) {
            t.m(-1504895426, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchScaffold.<anonymous>.<anonymous>.<anonymous> (AutocompleteSearchScreen.kt:162)")
        }
        sd.h(alertErrorMsg, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 262142)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
}

/**
 * Entry composable for the screen. Bit 4 of defaults means no view model was passed; one is then
 * looked up from the current ViewModelStoreOwner. The resolved instance is handed to
 * searchScreenContent inside OspThemeContent.
 */
fun searchScreen(
    onAddressSelected: (AutoCompleteResult, String) -> Unit,
    onBackPressed: () -> Unit,
    viewModel: AddressSearchViewModel?,
    parentComposer: r,
    changed: Int,
    defaults: Int
) {
    var resolvedViewModel = viewModel
    val composer = parentComposer.h(414442854)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.G(onAddressSelected)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.G(onBackPressed)) 32 else 16)
    }
    // When defaults bit 4 is set, the viewModel field is given the lower value 128 without any
    // check, because the argument will be replaced by the looked-up instance.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 &&
            (if ((changed and 0x200) == 0) composer.W(resolvedViewModel) else composer.G(resolvedViewModel))) 256 else 128)
    }
    // 0x93 keeps bit 0 and the lower bit of the three fields. 146 = 2+16+128 means no field
    // changed and no restart was asked for, which sends control to composer.N().
    if (composer.r((dirty and 0x93) != 146, dirty and 1)) {
        composer.H()
        // On a restarted call (bit 0 set) where composer.P() is false, no new view model is looked
        // up. Only the viewModel field bits are cleared when it was defaulted.
        if ((changed and 1) != 0 && !composer.P()) {
            composer.N()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
        } else if ((defaults and 4) != 0) {
            // Default view model comes from the current ViewModelStoreOwner through Hilt
            val owner: ViewModelStoreOwner? = androidx.lifecycle.viewmodel.compose.a.a.a(composer, androidx.lifecycle.viewmodel.compose.a.c)
            // With no ViewModelStoreOwner there is nowhere to get the view model from, so the
            // screen fails at once with IllegalStateException.
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory: ViewModelProvider.Factory =
                androidx.hilt.lifecycle.viewmodel.compose.a.a(owner, composer, 0, 0)
            // Owners that provide default creation extras pass them on to the factory. Any other
            // owner gets CreationExtras.Empty.
            val extras: CreationExtras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            resolvedViewModel = androidx.lifecycle.viewmodel.compose.c.a(AddressSearchViewModel::class, owner, null,
                factory, extras, composer, 0, 0) as AddressSearchViewModel
            // 0x380.inv() clears bits 7–9, the viewModel field. Example: dirty 0x1B6 becomes 0x36,
            // so the looked-up instance adds no bits of its own.
            dirty = dirty and 0x380.inv()
        }
        composer.y()
        if (t.j()) {
            t.m(414442854, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchScreen (AutocompleteSearchScreen.kt:72)")
        }
        // The !! requires that a caller who clears defaults bit 4 passes a non-null view model. A
        // null one throws NullPointerException when the content lambda runs.
        val screenViewModel = resolvedViewModel
        OspThemeContent(p.d(1676405392, true,
            { contentComposer: r, contentChanged: Int ->
                searchScreenContent(screenViewModel!!, onAddressSelected, onBackPressed, contentComposer, contentChanged)
            }, composer, 54), composer, 6)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    // The restart lambda captures the resolved view model, not the original argument, and passes
    // defaults unchanged.
    val restartViewModel = resolvedViewModel
    val scope: s4? = composer.l()
    if (scope != null) {
        scope.a { restartComposer: r, _: Int ->
            searchScreen(onAddressSelected, onBackPressed, restartViewModel, restartComposer,
                androidx.compose.runtime.w3.a(changed or 1), defaults)
        }
    }
}

/**
 * Runs on each ON_RESUME lifecycle event and forwards it to trackPageView.
 */
fun onResume(viewModel: AddressSearchViewModel) {
    viewModel.trackPageView()
}

/**
 * Receives the system back press and hands it to the view model. The caller's own onBackPressed
 * runs only when an OnBackPressed event comes back through eventListener.
 */
fun onBackPressed(viewModel: AddressSearchViewModel) {
    viewModel.onBackPressed()
}

/**
 * Unchecked cast of the held value. It throws if the value is null or of another type.
 */
fun viewStateOf(state: u5<*>): AutocompleteSearchViewState {
    return state.value as AutocompleteSearchViewState
}

/**
 * Same cast as viewStateOf, but for the actions holder, which must hold an EventState.
 */
fun eventStateOf(state: u5<*>): EventState<*> {
    return state.value as EventState<*>
}

/**
 * Card-style search bar. y0.b gets a background from R.color.search_toolbar_background, a shape
 * from l3.a() and a value built from 1.0f. searchToolbarContent fills the card.
 */
fun searchToolbar(
    searchInput: String,
    searchHint: String,
    focusRequester: androidx.compose.ui.focus.j0,
    onBackPressed: () -> Unit,
    onSearchTermEntered: (String) -> Unit,
    parentComposer: r,
    changed: Int
) {
    var dirty = changed
    val composer = parentComposer.h(492373998)
    if ((changed and 6) == 0) {
        dirty = (if (composer.W(searchInput)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.W(searchHint)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.W(focusRequester)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.G(onBackPressed)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.G(onSearchTermEntered)) 16384 else 8192)
    }
    // 0x2493 keeps bit 0 and the lower bit of the five fields, and 9362 = 2+16+128+1024+8192. When
    // every field holds its lower value and there is no restart bit, the card is not rebuilt.
    if (composer.r((dirty and 0x2493) != 9362, dirty and 1)) {
        if (t.j()) {
            t.m(492373998, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchToolbar (AutocompleteSearchScreen.kt:181)")
        }
        y0.b(androidx.compose.foundation.j.d(androidx.compose.ui.r.M0,
            androidx.compose.ui.res.a.a(R.color.search_toolbar_background, composer, 0), null, 2, null),
            androidx.compose.ui.graphics.l3.a(), null,
            androidx.compose.material3.v0.a.c(androidx.compose.ui.unit.h.g(1.0f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                composer, 1572870, 62), null,
            p.d(-770862368, true,
                { cardScope: androidx.compose.foundation.layout.j0, contentComposer: r, contentChanged: Int ->
                    searchToolbarContent(onBackPressed, searchInput, searchHint, onSearchTermEntered, focusRequester,
                        cardScope, contentComposer, contentChanged)
                }, composer, 54), composer, 196656,
            20)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    val scope: s4? = composer.l()
    if (scope != null) {
        scope.a { restartComposer: r, _: Int ->
            searchToolbar(searchInput, searchHint, focusRequester, onBackPressed, onSearchTermEntered, restartComposer,
                androidx.compose.runtime.w3.a(changed or 1))
        }
    }
}

/**
 * Clearing the field sends an empty string through onSearchTermEntered, which in this screen is
 * onSearchInputChanged on the view model.
 */
fun clearSearch(onSearchTermEntered: (String) -> Unit) {
    onSearchTermEntered("")
}

/**
 * Shows search results. An empty list gets a fixed message, and a non-empty one gets a list of
 * tappable rows with an optional footer. The showFooter flag matters only for a non-empty list.
 */
fun successContent(
    addresses: List<AutoCompleteResult>,
    showFooter: Boolean,
    onAddressSelected: (AutoCompleteResult, Int) -> Unit,
    parentComposer: r,
    changed: Int
) {
    var dirty = changed
    val composer = parentComposer.h(-1769749966)
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.W(addresses) else composer.G(addresses)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.a(showFooter)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.G(onAddressSelected)) 256 else 128)
    }
    if (composer.r((dirty and 0x93) != 146, dirty and 1)) {
        if (t.j()) {
            t.m(-1769749966, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSuccessContent (AutocompleteSearchScreen.kt:322)")
        }
        // No results: the text comes from R.string.search_error_text and carries the tag
        // autocomplete_search_empty_list_error_message.
        if (addresses.isEmpty()) {
            composer.X(-1897467129)
            val message = androidx.compose.ui.res.h.c(R.string.search_error_text, composer, 0)
            val modifierCompanion = androidx.compose.ui.r.M0
            val theme = SaltTheme
            val messageModifier = a4.h(e3.m(modifierCompanion, (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).medium.value), 0.0f, 1,
                null)
            // topPadding is six times the base spacing. Example: a base of 4 gives 24, while
            // bottomPadding stays at one base (4) and both sides use the large spacing.
            val topPadding = androidx.compose.ui.unit.h.g((composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).base.value * 6.0f)
            val bottomPadding = (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).base.value
            sd.h(message, v6.a(e3.p(messageModifier, (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).large.value, topPadding,
                (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).large.value, bottomPadding),
                "autocomplete_search_empty_list_error_message"), 0L, null, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 0, 0, 262140)
            composer.R()
            if (t.j()) {
                t.l()
            }
            // The empty branch returns early, so it registers its own restart lambda first. Both
            // returns at the end of this block leave the function.
            val emptyScope: s4? = composer.l()
            if (emptyScope != null) {
                emptyScope.a { restartComposer: r, _: Int ->
                    successContent(addresses, showFooter, onAddressSelected, restartComposer,
                        androidx.compose.runtime.w3.a(changed or 1))
                }
                return
            }
            return
        }
        // An empty group with its own key keeps the call sequence matched against the empty-list
        // branch.
        composer.X(-1896904944)
        composer.R()
        val verticalArrangement = androidx.compose.foundation.layout.k.a.e()
        val listModifier = v6.a(androidx.compose.ui.r.M0, "autocomplete_search_address_list")
        // The remembered list content is rebuilt when any of these holds: the addresses field is 4
        // (or bit 8 is set and composer.G(addresses) is true), the onAddressSelected field is 256,
        // or the showFooter field is 32. Otherwise the previous lambda is reused.
        val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.G(addresses))) or
            ((dirty and 0x380) == 256) or
            ((dirty and 0x70) == 32)
        var listContent: Any? = composer.E()
        // Composer.Empty at this slot means no lambda has been stored yet, so the first run always
        // builds and stores one.
        if (invalid || listContent == Composer.Empty) {
            listContent = { listScope: androidx.compose.foundation.lazy.q0 ->
                addressItems(addresses, showFooter, onAddressSelected, listScope)
            }
            composer.v(listContent)
        }
        androidx.compose.foundation.lazy.d.c(listModifier, null, null, false, verticalArrangement, null, null, false,
            null, listContent as (androidx.compose.foundation.lazy.q0) -> Unit, composer,
            24582, 494)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    val scope: s4? = composer.l()
    if (scope == null) {
        return
    }
    scope.a { restartComposer: r, _: Int ->
        successContent(addresses, showFooter, onAddressSelected, restartComposer,
            androidx.compose.runtime.w3.a(changed or 1))
    }
}

/**
 * Fills the list scope with one entry per address, then adds a footer entry when showFooter is
 * true. With zero addresses only the footer would remain, but successContent never reaches here
 * with an empty list.
 */
fun addressItems(
    addresses: List<AutoCompleteResult>,
    showFooter: Boolean,
    onAddressSelected: (AutoCompleteResult, Int) -> Unit,
    listScope: androidx.compose.foundation.lazy.q0
) {
    // The entry count is addresses.size and the key argument is null. The second lambda indexes
    // addresses and returns null for every entry.
    listScope.i(addresses.size, null,
        { index: Int ->
            addresses[index]
            null
        },
        p.b(2039820996, true,
            { itemScope: androidx.compose.foundation.lazy.e, index: Int, itemComposer: r, itemChanged: Int ->
                addressItem(addresses, onAddressSelected, itemScope, index, itemComposer, itemChanged)
            }))
    // The footer is the shared AutocompleteSearchScreenSingletons.googleLogo content.
    if (showFooter) {
        androidx.compose.foundation.lazy.q0.e(listScope, null, null, AutocompleteSearchScreenSingletons.googleLogo,
            3, null)
    }
}

/**
 * One result row: a clickable column holding the address label and a horizontal divider. Tapping
 * it calls onAddressSelected with the address and its position in the list.
 */
fun addressItem(
    addresses: List<AutoCompleteResult>,
    onAddressSelected: (AutoCompleteResult, Int) -> Unit,
    itemScope: androidx.compose.foundation.lazy.e,
    index: Int,
    composer: r,
    changed: Int
) {
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = changed or (if (composer.W(itemScope)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // The index field gets 32 when composer.c(index) is true and 16 otherwise, unless changed
        // already supplied that field.
        dirty = dirty or (if (composer.c(index)) 32 else 16)
    }
    if (composer.r((dirty and 0x93) != 146, dirty and 1)) {
        if (t.j()) {
            t.m(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
        }
        // The index comes from the list, so it is within 0 until addresses.size while the list
        // matches this addresses instance.
        val address = addresses[index]
        composer.X(1598334497)
        val modifierCompanion = androidx.compose.ui.r.M0
        // Both checks are always evaluated; the non-short-circuit or makes sure each one runs.
        val callbackChanged = composer.W(onAddressSelected) or composer.G(address)
        // Worked cases for the index field (dirty and 0x30): 0 gives 0 xor 0x30 = 48 > 32, so
        // composer.c(index) is asked again. 32 makes the right-hand test true. 16 or 48 leave the
        // outcome to callbackChanged alone.
        val invalid = (((dirty and 0x70) xor 0x30) > 32 && composer.c(index) || (dirty and 0x30) == 32) or
            callbackChanged
        var onClick: Any? = composer.E()
        if (invalid || onClick == Composer.Empty) {
            // The click lambda captures the row's address and index, so a stale lambda would
            // report the wrong row. This is why it is rebuilt when either one changes.
            onClick = { onAddressSelected(address, index) }
            composer.v(onClick)
        }
        val clickableModifier = androidx.compose.foundation.g0.o(modifierCompanion, false, null, null, null,
            onClick as () -> Unit, 15, null)
        val measurePolicy: z0 = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.k(),
            c.a_5.k(), composer, 0)
        val compositeKeyHash = m.b(composer, 0).hashCode()
        val localMap: f0 = composer.t()
        val materializedModifier = androidx.compose.ui.m.h(composer, clickableModifier)
        val nodeCompanion = androidx.compose.ui.node.t.P0
        val nodeFactory = nodeCompanion.k()
        if (composer.k() == null) {
            m.d()
        }
        composer.J()
        if (composer.f()) {
            composer.M(nodeFactory)
        } else {
            composer.u()
        }
        val updater = b6.c(composer)
        b6.g(updater, measurePolicy, nodeCompanion.m())
        b6.g(updater, localMap, nodeCompanion.o())
        b6.g(updater, compositeKeyHash, nodeCompanion.l())
        b6.f(updater, nodeCompanion.j())
        b6.g(updater, materializedModifier, nodeCompanion.n())
        val columnScope = androidx.compose.foundation.layout.k0.a_5
        // The row shows only address.label. It uses the body style, a size of forty times the base
        // spacing and large spacing around the text.
        val description = address.label
        val fullWidthModifier = a4.h(modifierCompanion, 0.0f, 1, null)
        val theme = SaltTheme
        sd.h(description, e3.m(a4.b(fullWidthModifier,
            androidx.compose.ui.unit.h.g((composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).base.value * 40.0f), 0.0f, 2, null),
            (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).large.value), 0L, null,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.p(SaltThemeKt.getLocalTypography()) as SaltTypography).getBody(),
            composer, 0, 0, 131068)
        // A horizontal SaltDivider follows each row inside the same column.
        SaltDivider(null, DividerOrientation.HORIZONTAL, composer, 48, 1)
        // Closes the column node before closing the row's group. The reverse order would unbalance
        // the call sequence.
        composer.x()
        composer.R()
        if (t.j()) {
            t.l()
        }
        return
    }
    composer.N()
}

/**
 * Single-line text input used in the toolbar. It is drawn with o0.C and the Salt colours, and gets
 * placeholder and container styling from textFieldDecoration. Each edit goes straight to
 * onValueChange; nothing is stored here.
 */
fun customTextField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: androidx.compose.ui.r,
    parentComposer: r,
    changed: Int
) {
    var dirty = changed
    val composer = parentComposer.h(-2022572238)
    if ((changed and 6) == 0) {
        dirty = (if (composer.W(value)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.W(placeholder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.G(onValueChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.W(modifier)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the lower bit of the four fields. 1170 = 2+16+128+1024.
    if (composer.r((dirty and 0x493) != 1170, dirty and 1)) {
        if (t.j()) {
            t.m(-2022572238, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.CustomTextField (AutocompleteSearchScreen.kt:238)")
        }
        // The interaction source is created once, when this slot still holds Composer.Empty. The
        // same instance is then shared by the text field, the decoration and the container, so all
        // three see the same interactions.
        var rememberedSource: Any? = composer.E()
        if (rememberedSource == Composer.Empty) {
            rememberedSource = l.a()
            composer.v(rememberedSource)
        }
        val interactionSource = rememberedSource as androidx.compose.foundation.interaction.m
        val imeAction = s.b.b()
        val keyboardType = a0.b.w()
        // Keyboard options carry the keyboard type from a0.b.w() and the action from s.b.b(). The
        // other arguments are left at their default markers.
        val keyboardOptions = k4(0, null, keyboardType, imeAction, null, null, null, 115, null)
        val theme = SaltTheme
        // Text colour is onSurface and the second value comes from the body typography. Everything
        // else stays default.
        val textStyle = j4((composer.p(SaltThemeKt.getLocalColors()) as SaltColors).onSurface.value.toLong(), (composer.p(SaltThemeKt.getLocalTypography()) as SaltTypography).getBody().l(), null,
            null, null, null, null, 0L, null, null,
            null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null)
        val cursorBrush = w3((composer.p(SaltThemeKt.getLocalColors()) as SaltColors).cursor.value.toLong(), null)
        // The decoration always passes enabled and singleLine as true and isError as false.
        val decorationBox: f = p.d(-336144977, true,
            { innerTextField: (r, Int) -> Unit, decorationComposer: r, decorationChanged: Int ->
                textFieldDecoration(value, true, true, interactionSource, false, placeholder, innerTextField,
                    decorationComposer, decorationChanged)
            }, composer, 54)
        // Shifting by three moves each field to the slot position it has in the o0.C call.
        // Example: onValueChange at 256 (field 0x180) becomes 32 in field 0x70, and modifier at
        // 2048 becomes 256 in field 0x380, while value stays in 0xe.
        val shiftedDirty = dirty shr 3
        androidx.compose.foundation.text.o0.C(value, onValueChange, modifier, true, false, textStyle, keyboardOptions,
            null, true, 0, 0, null, null,
            interactionSource, cursorBrush, decorationBox, composer,
            (dirty and 0xe) or 0x6000c00 or (shiftedDirty and 0x70) or (shiftedDirty and 0x380), 199680, 7824)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    val scope: s4? = composer.l()
    if (scope != null) {
        scope.a { restartComposer: r, _: Int ->
            customTextField(value, placeholder, onValueChange, modifier, restartComposer,
                androidx.compose.runtime.w3.a(changed or 1))
        }
    }
}

/**
 * Placeholder shown inside the text field decoration. It draws the placeholder string with sd.h.
 */
fun placeholderText(placeholder: String, composer: r, changed: Int) {
    if (composer.r((changed and 3) != 2, changed and 1)) {
        if (t.j()) {
            t.m(1900688247, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.CustomTextField.<anonymous>.<anonymous> (AutocompleteSearchScreen.kt:270)")
        }
        sd.h(placeholder, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0,
            262142)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
}

/**
 * Container layer for the text field. It builds it through ad.a.c with the same enabled, isError
 * and interactionSource as the decoration.
 */
fun textFieldContainer(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: androidx.compose.foundation.interaction.m,
    composer: r,
    changed: Int
) {
    if (composer.r((changed and 3) != 2, changed and 1)) {
        if (t.j()) {
            t.m(542645217, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.CustomTextField.<anonymous>.<anonymous> (AutocompleteSearchScreen.kt:272)")
        }
        val textFieldDefaults = ad.a
        val theme = SaltTheme
        // Only two colour arguments of ad.a.f are set, both to the Salt surface colour. The other
        // 0L values are unset markers, so those colours come from the defaults.
        textFieldDefaults.c(enabled, isError, interactionSource, null,
            textFieldDefaults.f(0L, 0L, 0L, 0L, (composer.p(SaltThemeKt.getLocalColors()) as SaltColors).surface.value.toLong(),
                (composer.p(SaltThemeKt.getLocalColors()) as SaltColors).surface.value.toLong(), 0L, 0L, 0L, 0L, null, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, composer, 0, 0, 0, 0, 3072, 2147483599, 4095), null, 0.0f, 0.0f, composer, 100663734, 232)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
}

/**
 * Bridges view model actions to the caller. One effect asks for focus on the search field, and a
 * second one, keyed on eventState, consumes the pending SearchUiEvent and calls onAddressSelected
 * or onBackPressed.
 */
fun eventListener(
    eventState: EventState<*>,
    focusRequester: androidx.compose.ui.focus.j0,
    onAddressSelected: (AutoCompleteResult, String) -> Unit,
    onBackPressed: () -> Unit,
    parentComposer: r,
    changed: Int
) {
    val composer = parentComposer.h(1549890059)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.W(eventState) else composer.G(eventState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.W(focusRequester)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.G(onAddressSelected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.G(onBackPressed)) 2048 else 1024)
    }
    if (composer.r((dirty and 0x493) != 1170, dirty and 1)) {
        if (t.j()) {
            t.m(1549890059, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.EventListener (AutocompleteSearchScreen.kt:112)")
        }
        val focusKey = Unit
        // Only a focusRequester field of exactly 32 rebuilds the effect. searchScreenContent
        // passes 48 in that field, so in this screen the lambda is built just once, when the slot
        // is still Composer.Empty.
        val focusRequesterChanged = (dirty and 0x70) == 32
        var focusEffect: Any? = composer.E()
        if (focusRequesterChanged || focusEffect == Composer.Empty) {
            // Focuses the search input once when the screen enters composition
            val requestFocus: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                androidx.compose.ui.focus.j0.f(focusRequester, 0, 1, null)
            }
            focusEffect = requestFocus
            composer.v(focusEffect)
        }
        // Unit is the key for the focus effect.
        x0.h(focusKey, focusEffect as Function2<*, *, *>, composer, 6)
        val stateDirty = dirty and 0xe
        // The event handler is rebuilt when the eventState field is 4 (or bit 8 is set and
        // composer.G is true), or when either callback's field shows its higher value.
        val eventInvalid = (stateDirty == 4 || ((dirty and 8) != 0 && composer.G(eventState))) or
            ((dirty and 0x380) == 256) or
            ((dirty and 0x1c00) == 2048)
        var eventEffect: Any? = composer.E()
        if (eventInvalid || eventEffect == Composer.Empty) {
            val handleEvent: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                val event = eventState.getContentIfNotHandled() as SearchUiEvent?
                if (event is SearchUiEvent.OnAddressSelected) {
                    onAddressSelected(event.address, event.searchInput)
                } else if (event == SearchUiEvent.OnBackPressed) {
                    onBackPressed()
                } else if (event != null) {
                    throw NoWhenBranchMatchedException()
                }
            }
            eventEffect = handleEvent
            composer.v(eventEffect)
        }
        // eventState is the key here, so each new EventState value is handled by the effect again.
        // stateDirty passes on the eventState field bits.
        x0.h(eventState, eventEffect as Function2<*, *, *>, composer, stateDirty)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    val scope: s4? = composer.l()
    if (scope != null) {
        scope.a { restartComposer: r, _: Int ->
            eventListener(eventState, focusRequester, onAddressSelected, onBackPressed, restartComposer,
                androidx.compose.runtime.w3.a(changed or 1))
        }
    }
}

/**
 * Fills the toolbar card with a row: back icon, then an inner row on the surface colour holding a
 * search icon, the text field and, while there is input, a clear button.
 */
fun searchToolbarContent(
    onBackPressed: () -> Unit,
    searchInput: String,
    searchHint: String,
    onSearchTermEntered: (String) -> Unit,
    focusRequester: androidx.compose.ui.focus.j0,
    cardScope: androidx.compose.foundation.layout.j0,
    composer: r,
    changed: Int
) {
    // Only bit 0 and bit 4 are tested, and 16 here sends control to composer.N().
    if (composer.r((changed and 0x11) != 16, changed and 1)) {
        if (t.j()) {
            t.m(-770862368, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchToolbar.<anonymous> (AutocompleteSearchScreen.kt:187)")
        }
        val alignmentCompanion = c.a_5
        val rowAlignment = alignmentCompanion.i()
        val modifierCompanion = androidx.compose.ui.r.M0
        val theme = SaltTheme
        val rowModifier = e3.q(modifierCompanion, 0.0f, 0.0f, (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).medium.value, 0.0f,
            11, null)
        val arrangement = androidx.compose.foundation.layout.k.a
        val rowPolicy: z0 = t3.b(arrangement.j(), rowAlignment, composer, 48)
        val rowKeyHash = m.b(composer, 0).hashCode()
        val rowLocalMap: f0 = composer.t()
        val rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier)
        val nodeCompanion = androidx.compose.ui.node.t.P0
        val rowFactory = nodeCompanion.k()
        if (composer.k() == null) {
            m.d()
        }
        composer.J()
        if (composer.f()) {
            composer.M(rowFactory)
        } else {
            composer.u()
        }
        val rowUpdater = b6.c(composer)
        b6.g(rowUpdater, rowPolicy, nodeCompanion.m())
        b6.g(rowUpdater, rowLocalMap, nodeCompanion.o())
        b6.g(rowUpdater, rowKeyHash, nodeCompanion.l())
        b6.f(rowUpdater, nodeCompanion.j())
        b6.g(rowUpdater, rowMaterialized, nodeCompanion.n())
        val rowScope = x3.a_5
        // backIcon receives onBackPressed straight from the screen's caller, not the view model's
        // back handler.
        backIcon(onBackPressed, null, composer, 0, 2)
        val fieldAlignment = alignmentCompanion.i()
        // The inner row gets the surface colour so the field area stands out from the card's
        // toolbar background.
        val fieldRowModifier = androidx.compose.foundation.j.d(modifierCompanion,
            (composer.p(SaltThemeKt.getLocalColors()) as SaltColors).surface.value.toLong(), null, 2, null)
        val fieldRowPolicy: z0 = t3.b(arrangement.j(), fieldAlignment, composer, 48)
        val fieldRowKeyHash = m.b(composer, 0).hashCode()
        val fieldRowLocalMap: f0 = composer.t()
        val fieldRowMaterialized = androidx.compose.ui.m.h(composer, fieldRowModifier)
        val fieldRowFactory = nodeCompanion.k()
        if (composer.k() == null) {
            m.d()
        }
        composer.J()
        if (composer.f()) {
            composer.M(fieldRowFactory)
        } else {
            composer.u()
        }
        val fieldRowUpdater = b6.c(composer)
        b6.g(fieldRowUpdater, fieldRowPolicy, nodeCompanion.m())
        b6.g(fieldRowUpdater, fieldRowLocalMap, nodeCompanion.o())
        b6.g(fieldRowUpdater, fieldRowKeyHash, nodeCompanion.l())
        b6.f(fieldRowUpdater, nodeCompanion.j())
        b6.g(fieldRowUpdater, fieldRowMaterialized, nodeCompanion.n())
        val searchIcon = androidx.compose.ui.res.d.c(R.drawable.ic_search, composer, 0)
        val searchIconModifier = e3.q(modifierCompanion, (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).medium.value, 0.0f, 0.0f, 0.0f,
            14, null)
        val searchIconTint = (composer.p(SaltThemeKt.getLocalColors()) as SaltColors).onSurface.value.toLong()
        val painterStability = androidx.compose.ui.graphics.painter.d.g_3
        // The search icon is tinted onSurface and described as "Search". The value
        // painterStability or 0x30 goes in the flags argument.
        n6.d(searchIcon, "Search", searchIconModifier, searchIconTint, composer, painterStability or 0x30, 0)
        // The text field modifier adds, in order, a 1.0f factor from rowScope, the
        // R.dimen.search_field_padding dimension, medium spacing, the shared focusRequester and
        // the tag autocomplete_search_search_input. The focusRequester is what eventListener's
        // focus effect targets.
        customTextField(searchInput, searchHint, onSearchTermEntered,
            v6.a(androidx.compose.ui.focus.l0.a(e3.o(e3.o(androidx.compose.foundation.layout.w3.c(rowScope,
                modifierCompanion, 1.0f, false, 2, null),
                androidx.compose.ui.res.e.b(R.dimen.search_field_padding, composer, 0),
                0.0f, 2, null), 0.0f, (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).medium.value, 1, null), focusRequester),
                "autocomplete_search_search_input"), composer, 0)
        // The clear button exists only while searchInput is non-empty. An empty string removes it
        // on the next recomposition.
        if (searchInput.length > 0) {
            composer.X(-2013983923)
            val clearIcon = androidx.compose.ui.res.d.c(R.drawable.baseline_clear_24, composer, 0)
            val clearIconTint = (composer.p(SaltThemeKt.getLocalColors()) as SaltColors).onSurface.value.toLong()
            val clearDescription = androidx.compose.ui.res.h.c(R.string.button_clear, composer, 0)
            val callbackChanged = composer.W(onSearchTermEntered)
            var onClear: Any? = composer.E()
            // The clear lambda is rebuilt only when composer.W(onSearchTermEntered) is true or the
            // slot is still empty.
            if (callbackChanged || onClear == Composer.Empty) {
                onClear = { clearSearch(onSearchTermEntered) }
                composer.v(onClear)
            }
            n6.d(clearIcon, clearDescription,
                e3.q(androidx.compose.foundation.g0.o(modifierCompanion, false, null, null,
                    null, onClear as () -> Unit, 15, null), 0.0f, 0.0f, (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).medium.value, 0.0f,
                    11, null), clearIconTint, composer, painterStability, 0)
            composer.R()
        } else {
            // The empty else group keeps the group keys matched with the clear-button branch.
            composer.X(-2013400038)
            composer.R()
        }
        // Two x calls close the inner row and then the outer row, matching the two J calls above.
        composer.x()
        composer.x()
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
}

/**
 * Builds the text field's decoration through ad.a.d, using the plain transformation from
 * h1.a_5.b() and small spacing as content padding. The placeholder and container slots are filled
 * by placeholderText and textFieldContainer.
 */
fun textFieldDecoration(
    value: String,
    enabled: Boolean,
    singleLine: Boolean,
    interactionSource: androidx.compose.foundation.interaction.m,
    isError: Boolean,
    placeholder: String,
    innerTextField: (r, Int) -> Unit,
    composer: r,
    changed: Int
) {
    var dirty = changed
    // innerTextField is the only tracked parameter. Its field gets 4 or 2 depending on composer.G.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.G(innerTextField)) 4 else 2)
    }
    if (composer.r((dirty and 0x13) != 18, dirty and 1)) {
        if (t.j()) {
            t.m(-336144977, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.CustomTextField.<anonymous> (AutocompleteSearchScreen.kt:261)")
        }
        val textFieldDefaults = ad.a
        val visualTransformation = androidx.compose.ui.text.input.h1.a_5.b()
        val contentPadding = e3.e((composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).small.value)
        textFieldDefaults.d(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource,
            isError, null,
            p.d(1900688247, true,
                { placeholderComposer: r, placeholderChanged: Int ->
                    placeholderText(placeholder, placeholderComposer, placeholderChanged)
                }, composer, 54), null, null, null, null,
            null, null, null, contentPadding,
            p.d(542645217, true,
                { containerComposer: r, containerChanged: Int ->
                    textFieldContainer(enabled, isError, interactionSource, containerComposer, containerChanged)
                }, composer, 54), composer,
            ((dirty shl 3) and 0x70) or 0x61b6d80, 113246208, 65152)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
}

/**
 * Screen content inside the theme. It wires lifecycle and back handling to the view model, sets up
 * the shared focus requester and eventListener, and passes the current view state and view model
 * method references into searchScaffold.
 */
fun searchScreenContent(
    viewModel: AddressSearchViewModel,
    onAddressSelected: (AutoCompleteResult, String) -> Unit,
    onBackPressed: () -> Unit,
    composer: r,
    changed: Int
) {
    if (composer.r((changed and 3) != 2, changed and 1)) {
        if (t.j()) {
            t.m(1676405392, changed, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchScreen.<anonymous> (AutocompleteSearchScreen.kt:74)")
        }
        // The resume callback is remembered with the view model as its key and runs onResume on
        // each ON_RESUME event.
        val resumeEvent = Lifecycle.Event.ON_RESUME
        val resumeChanged = composer.G(viewModel)
        var onResumeCallback: Any? = composer.E()
        if (resumeChanged || onResumeCallback == Composer.Empty) {
            onResumeCallback = { onResume(viewModel) }
            composer.v(onResumeCallback)
        }
        androidx.lifecycle.compose.o.n(resumeEvent, null, onResumeCallback as () -> Unit, composer, 6, 2)
        val backChanged = composer.G(viewModel)
        var onBackCallback: Any? = composer.E()
        if (backChanged || onBackCallback == Composer.Empty) {
            onBackCallback = { com.renmero.mobile.android.feature.address.search.ui.onBackPressed(viewModel) }
            composer.v(onBackCallback)
        }
        // The back callback calls the view model's onBackPressed, not the caller's callback.
        androidx.activity.compose.m.g(false, onBackCallback as () -> Unit, composer, 0, 1)
        // Both the state and the actions holders come from the view model's state and actions
        // properties and are read later through viewStateOf and eventStateOf.
        val viewState: u5<*> = androidx.lifecycle.compose.a.c(viewModel.state, null, null, null, composer, 0, 7)
        // The focus requester is created once and kept for the life of this composition. The
        // toolbar field and eventListener must share the same instance for the focus request to
        // land.
        var rememberedFocusRequester: Any? = composer.E()
        val composerCompanion = r.a_5
        if (rememberedFocusRequester == Composer.Empty) {
            rememberedFocusRequester = androidx.compose.ui.focus.j0()
            composer.v(rememberedFocusRequester)
        }
        val focusRequester = rememberedFocusRequester as androidx.compose.ui.focus.j0
        // Changed value 48 fills the focusRequester field (0x30), so eventListener skips its own
        // check for it.
        eventListener(eventStateOf(androidx.lifecycle.compose.a.c(viewModel.actions, null, null, null, composer, 0, 7)),
            focusRequester, onAddressSelected, onBackPressed, composer, 48)
        // The state value is read four times, once per field. toSearchResult() turns the view
        // state into the SearchResultState that autocompleteContent switches on.
        val resultState = viewStateOf(viewState).toSearchResult()
        val searchInput = viewStateOf(viewState).searchInput
        val searchHint = viewStateOf(viewState).searchHint
        val alertErrorMsg = viewStateOf(viewState).alertErrorMsg
        // Each method reference is remembered with the view model as its key, so the lambdas
        // passed down stay the same object across recompositions with one view model.
        val addressSelectedChanged = composer.G(viewModel)
        var addressSelectedRef: Any? = composer.E()
        if (addressSelectedChanged || addressSelectedRef == Composer.Empty) {
            addressSelectedRef = viewModel::selectAddress
            composer.v(addressSelectedRef)
        }
        val onItemSelected = addressSelectedRef as KFunction2<AutoCompleteResult, Int, Unit>
        val searchTermChanged = composer.G(viewModel)
        var searchTermRef: Any? = composer.E()
        if (searchTermChanged || searchTermRef == Composer.Empty) {
            searchTermRef = viewModel::onSearchInputChanged
            composer.v(searchTermRef)
        }
        val onSearchTermEntered = searchTermRef as KFunction1<String, Unit>
        val dismissChanged = composer.G(viewModel)
        var dismissRef: Any? = composer.E()
        if (dismissChanged || dismissRef == Composer.Empty) {
            dismissRef = viewModel::clearAlertError
            composer.v(dismissRef)
        }
        // Flag 0x6000 fills the focusRequester field of searchScaffold. A row tap reaches
        // viewModel.selectAddress with an index; the caller's onAddressSelected is only reached
        // later, through an OnAddressSelected event.
        searchScaffold(resultState, searchInput, searchHint, alertErrorMsg, focusRequester, onItemSelected,
            onBackPressed, onSearchTermEntered, dismissRef as KFunction0<Unit>, composer,
            0 or 0x6000)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
}

/**
 * Column inside the scaffold, offset by paddingValues. It holds the toolbar, the result area and,
 * when alertErrorMsg is non-null, an alert dialog.
 */
fun searchScaffoldContent(
    searchInput: String,
    searchHint: String,
    focusRequester: androidx.compose.ui.focus.j0,
    onBackPressed: () -> Unit,
    onSearchTermEntered: (String) -> Unit,
    resultState: AutocompleteSearchViewState.SearchResultState,
    onAddressSelected: (AutoCompleteResult, Int) -> Unit,
    alertErrorMsg: String?,
    onAlertDialogDismissed: () -> Unit,
    paddingValues: androidx.compose.foundation.layout.h3,
    composer: r,
    changed: Int
) {
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.W(paddingValues)) 4 else 2)
    }
    // Only paddingValues has a field here (0x6). 0x13 with 18 checks bit 0, that field's lower bit
    // and bit 4.
    if (composer.r((dirty and 0x13) != 18, dirty and 1)) {
        if (t.j()) {
            t.m(-1655041566, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchScaffold.<anonymous> (AutocompleteSearchScreen.kt:147)")
        }
        val columnModifier = e3.l(androidx.compose.ui.r.M0, paddingValues)
        val measurePolicy: z0 = androidx.compose.foundation.layout.g0.a(androidx.compose.foundation.layout.k.a.k(),
            c.a_5.k(), composer,
            0)
        val compositeKeyHash = m.b(composer, 0).hashCode()
        val localMap: f0 = composer.t()
        val materializedModifier = androidx.compose.ui.m.h(composer, columnModifier)
        val nodeCompanion = androidx.compose.ui.node.t.P0
        val nodeFactory = nodeCompanion.k()
        if (composer.k() == null) {
            m.d()
        }
        composer.J()
        if (composer.f()) {
            composer.M(nodeFactory)
        } else {
            composer.u()
        }
        val updater = b6.c(composer)
        b6.g(updater, measurePolicy, nodeCompanion.m())
        b6.g(updater, localMap, nodeCompanion.o())
        b6.g(updater, compositeKeyHash, nodeCompanion.l())
        b6.f(updater, nodeCompanion.j())
        b6.g(updater, materializedModifier, nodeCompanion.n())
        val columnScope = androidx.compose.foundation.layout.k0.a_5
        // Toolbar first, then results, so the results sit below the search bar in the column.
        searchToolbar(searchInput, searchHint, focusRequester, onBackPressed, onSearchTermEntered, composer, 0)
        autocompleteContent(resultState, onAddressSelected, composer, 0)
        // A non-null alertErrorMsg shows a dialog. Both its dismiss request and its confirm button
        // call onAlertDialogDismissed, which in this screen is clearAlertError, and a null message
        // removes the dialog.
        if (alertErrorMsg != null) {
            composer.X(-1571009559)
            androidx.compose.material3.j.b(onAlertDialogDismissed,
                p.d(-810968391, true,
                    { buttonComposer: r, buttonChanged: Int ->
                        alertConfirmButton(onAlertDialogDismissed, buttonComposer, buttonChanged)
                    }, composer, 54), null, null,
                null, null,
                p.d(-1504895426, true,
                    { textComposer: r, textChanged: Int ->
                        alertText(alertErrorMsg, textComposer, textChanged)
                    }, composer, 54), null,
                0L, 0L, 0L, 0L, 0.0f, null, composer, 1572912, 0, 16316)
            composer.R()
        } else {
            composer.X(-1570597290)
            composer.R()
        }
        composer.x()
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
}

/**
 * Picks what to show from the result state: a list for Success, a message for Error, or
 * loadingContent for Loading.
 */
fun autocompleteContent(
    resultState: AutocompleteSearchViewState.SearchResultState,
    onAddressSelected: (AutoCompleteResult, Int) -> Unit,
    parentComposer: r,
    changed: Int
) {
    val composer = parentComposer.h(-602460420)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.W(resultState) else composer.G(resultState)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.G(onAddressSelected)) 32 else 16)
    }
    if (composer.r((dirty and 0x13) != 18, dirty and 1)) {
        if (t.j()) {
            t.m(-602460420, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteContent (AutocompleteSearchScreen.kt:292)")
        }
        if (resultState is AutocompleteSearchViewState.SearchResultState.Success) {
            composer.X(770208773)
            val addresses = resultState.searchResults as List<AutoCompleteResult>?
            if (addresses == null) {
                composer.X(770208772)
                composer.R()
            } else {
                composer.X(770208773)
                val showFooter = resultState.shouldShowGoogleLogo
                // The forwarding lambda is rebuilt only when the onAddressSelected field is
                // exactly 32.
                val callbackChanged = (dirty and 0x70) == 32
                var onItemSelected: Any? = composer.E()
                if (callbackChanged || onItemSelected == Composer.Empty) {
                    onItemSelected = { address: AutoCompleteResult, index: Int ->
                        selectAddress(onAddressSelected, address, index)
                    }
                    composer.v(onItemSelected)
                }
                successContent(addresses, showFooter, onItemSelected as (AutoCompleteResult, Int) -> Unit, composer, 0)
                composer.R()
            }
            composer.R()
        } else if (resultState is AutocompleteSearchViewState.SearchResultState.Error) {
            composer.X(770615462)
            errorContent(resultState.errorMsg, composer, 0)
            composer.R()
        } else {
            // Any state other than Success, Error or Loading closes its group and then throws
            // NoWhenBranchMatchedException.
            if (resultState != AutocompleteSearchViewState.SearchResultState.Loading) {
                composer.X(856126394)
                composer.R()
                throw NoWhenBranchMatchedException()
            }
            composer.X(770733138)
            loadingContent(composer, 0)
            composer.R()
        }
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    val scope: s4? = composer.l()
    if (scope != null) {
        scope.a { restartComposer: r, _: Int ->
            autocompleteContent(resultState, onAddressSelected, restartComposer,
                androidx.compose.runtime.w3.a(changed or 1))
        }
    }
}

/**
 * Forwards a row tap unchanged: same address, same index.
 */
fun selectAddress(onAddressSelected: (AutoCompleteResult, Int) -> Unit, address: AutoCompleteResult, index: Int) {
    onAddressSelected(address, index)
}

/**
 * Error message for a failed search. It goes through EmptyOrError with large spacing at the sides
 * and extraLarge at the top.
 */
fun errorContent(message: String, parentComposer: r, changed: Int) {
    var dirty = changed
    val composer = parentComposer.h(-733877724)
    if ((changed and 6) == 0) {
        dirty = (if (composer.W(message)) 4 else 2) or changed
    }
    if (composer.r((dirty and 3) != 2, dirty and 1)) {
        if (t.j()) {
            t.m(-733877724, dirty, -1,
                "com.renmero.mobile.android.feature.address.search.ui.AutocompleteErrorContent (AutocompleteSearchScreen.kt:381)")
        }
        val fullWidthModifier = a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null)
        val theme = SaltTheme
        val startPadding = (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).large.value
        val endPadding = (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).large.value
        // The tag autocomplete_search_error_message is set on the modifier. dirty and 0xe passes
        // the message field to EmptyOrError.
        EmptyOrError(message,
            v6.a(e3.q(fullWidthModifier, startPadding, (composer.p(SaltThemeKt.getLocalSpacing()) as SaltSpacing).extraLarge.value, endPadding, 0.0f,
                8, null),
                "autocomplete_search_error_message"), null, 0L, null, null, null, null, null, false, composer,
            dirty and 0xe,
            1020)
        if (t.j()) {
            t.l()
        }
    } else {
        composer.N()
    }
    val scope: s4? = composer.l()
    if (scope != null) {
        scope.a { restartComposer: r, _: Int ->
            errorContent(message, restartComposer, androidx.compose.runtime.w3.a(changed or 1))
        }
    }
}
