/*
 * Holds three content lambdas and the helpers that read and write state holders for them.
 * sheetTitleLambda lays out a row with the sheet title text and a tinted icon. listItemLambda
 * shows one shoppingListItemCompat entry driven by a Boolean holder it keeps itself.
 * listSelectorLambda keeps a ProductBottomSheetViewModel.State holder and passes its value, plus a
 * BottomSheetActions over the same holder, to shoppingListsBottomSheetContent. BottomSheetActions
 * goes through sheetStateOf and updateSheetState, which forward to getSheetState and
 * setSheetState, so every change lands in the holder's value that the content is given.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.shoppinglists.domain.model.BasicShoppingListInfo;
import com.renmero.mobile.android.salt.theme.SaltTheme;

@Suppress("MagicNumber", "LongMethod")
object ShoppingListsBottomSheetComposables {

    /**
     * Lays out a row that spaces its children by the theme's itemSpacing. The row holds the
     * sheetTitle text in titleStyle, then the sheetTitleIcon sized 24 and tinted with the theme's
     * iconColor.
     */
    @JvmField
    var sheetTitleLambda: Function3<Any?, r, Int, Any?> = p.b(
        -1383359011,
        false,
        { _: y, composer: r, i: Int ->
            if (composer.r(i and 0x11 != 16, i and 1)) {
                if (t.j()) {
                    t.m(
                        -1383359011,
                        i,
                        -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ComposableSingletons\$ShoppingListsBottomSheetScreenKt.lambda\$-1383359011.<anonymous> (ShoppingListsBottomSheetScreen.kt:223)"
                    )
                }

                val verticalAlignment = c.a_5.i()
                // The spacing is read from SaltTheme each time this runs, so a theme change alters
                // the gap between title and icon without touching this code.
                val horizontalArrangement = k.a.r(SaltTheme.getSpacing(composer, 6).itemSpacing)
                val modifier = androidx.compose.ui.r.M0
                val measurePolicy = t3.b(horizontalArrangement, verticalAlignment, composer, 48)
                val compositeKeyHash = androidx.compose.runtime.m.b(composer, 0).hashCode()
                val localMap = composer.t()
                val materializedModifier = androidx.compose.ui.m.h(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.t.P0
                val factory = nodeFactory.k()
                // Emits the row layout node and applies its properties
                if (composer.k() == null) {
                    androidx.compose.runtime.m.d()
                }
                composer.J()
                if (composer.f()) {
                    composer.M(factory)
                } else {
                    composer.u()
                }
                val updater = b6.c(composer)
                b6.g(updater, measurePolicy, nodeFactory.m())
                b6.g(updater, localMap, nodeFactory.o())
                b6.g(updater, compositeKeyHash, nodeFactory.l())
                b6.f(updater, nodeFactory.j())
                b6.g(updater, materializedModifier, nodeFactory.n())

                // The string is looked up from ResourceIds.sheetTitle on each run and drawn with
                // the theme's titleStyle.
                val text = androidx.compose.ui.res.h.c(ResourceIds.sheetTitle, composer, 0)
                val style = SaltTheme.getTypography(composer, 6).titleStyle
                val overflow = v.a.b()
                sd.h(
                    text, w3.c(x3.a_5, modifier, 1.0f, false, 2, null), 0L, null, 0L, null, null, null, 0L, null,
                    null, 0L, overflow, false, 1, 0, null, style, composer, 0, 24960, 110588
                )

                val iconModifier = a4.D(a4.q(modifier, androidx.compose.ui.unit.h.g(24.0f)), null, false, 3, null)
                n6.d(
                    androidx.compose.ui.res.d.c(DrawableIds.sheetTitleIcon, composer, 0),
                    null,
                    iconModifier,
                    SaltTheme.getColors(composer, 6).iconColor,
                    composer,
                    androidx.compose.ui.graphics.painter.d.g_3 or 0x1b0,
                    0
                )
                composer.x()

                if (t.j()) {
                    t.l()
                }
            } else {
                composer.N()
            }
        }
    )

    /**
     * Shows one shoppingListItemCompat labelled "List 1". Its checked state lives in a Boolean
     * holder kept by this lambda, not in any sheet State, so toggling it changes nothing else.
     */
    @JvmField
    var listItemLambda: Function2<r, Int, Any?> = p.b(
        -1774559414,
        false,
        { composer: r, i: Int ->
            if (composer.r(i and 3 != 2, i and 1)) {
                if (t.j()) {
                    t.m(
                        -1774559414,
                        i,
                        -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ComposableSingletons\$ShoppingListsBottomSheetScreenKt.lambda\$-1774559414.<anonymous> (ShoppingListsBottomSheetScreen.kt:302)"
                    )
                }

                val modifier = e3.m(androidx.compose.ui.r.M0, androidx.compose.ui.unit.h.g(32.0f))
                val measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false)
                val compositeKeyHash = androidx.compose.runtime.m.b(composer, 0).hashCode()
                val localMap = composer.t()
                val materializedModifier = androidx.compose.ui.m.h(composer, modifier)
                val nodeFactory = androidx.compose.ui.node.t.P0
                val factory = nodeFactory.k()
                // Emits the box layout node and applies its properties
                if (composer.k() == null) {
                    androidx.compose.runtime.m.d()
                }
                composer.J()
                if (composer.f()) {
                    composer.M(factory)
                } else {
                    composer.u()
                }
                val updater = b6.c(composer)
                b6.g(updater, measurePolicy, nodeFactory.m())
                b6.g(updater, localMap, nodeFactory.o())
                b6.g(updater, compositeKeyHash, nodeFactory.l())
                b6.f(updater, nodeFactory.j())
                b6.g(updater, materializedModifier, nodeFactory.n())

                // A holder starting at false is created and handed to composer.v only when
                // composer.E() returns r.a_5.a(). Any other returned value is cast to q2<Boolean>,
                // so this slot must keep holding that holder.
                var rememberedState = composer.E()
                val composerCompanion = r.a_5
                if (rememberedState == composerCompanion.a()) {
                    rememberedState = m5.j(false, null, 2, null)
                    composer.v(rememberedState)
                }
                @Suppress("UNCHECKED_CAST")
                val checkedState = rememberedState as q2<Boolean>
                val isChecked = isCheckedOf(checkedState)
                val isFavorite = isCheckedOf(checkedState)
                val iconOn = DrawableIds.listItemIconOn
                val iconOff = DrawableIds.listItemIconOff
                // The toggle lambda is stored the same way, so it keeps pointing at the holder
                // above. Each call flips it, for example from false to true.
                var onToggle = composer.E()
                if (onToggle == composerCompanion.a()) {
                    onToggle = { toggleChecked(checkedState) }
                    composer.v(onToggle)
                }
                @Suppress("UNCHECKED_CAST")
                shoppingListItemCompat(
                    null,
                    "List 1",
                    isChecked,
                    isFavorite,
                    iconOn,
                    iconOff,
                    onToggle as () -> Unit,
                    composer,
                    1572912,
                    1
                )
                composer.x()

                if (t.j()) {
                    t.l()
                }
            } else {
                composer.N()
            }
        }
    )

    /**
     * Renders the full sheet content over a State holder kept by this lambda.
     */
    @JvmField
    var listSelectorLambda: Function2<r, Int, Any?> = p.b(
        -1538348068,
        false,
        { composer: r, i: Int ->
            if (composer.r(i and 3 != 2, i and 1)) {
                if (t.j()) {
                    t.m(
                        -1538348068,
                        i,
                        -1,
                        "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ComposableSingletons\$ShoppingListsBottomSheetScreenKt.lambda\$-1538348068.<anonymous> (ShoppingListsBottomSheetScreen.kt:324)"
                    )
                }

                var rememberedState = composer.E()
                if (rememberedState == r.a_5.a()) {
                    // The starting State is built once from previewState() with a single list
                    // entry "ref-0" named "List @0". A first onShowAddToList therefore adds
                    // "ref-1".
                    rememberedState = m5.j(
                        ProductBottomSheetViewModel.State(
                            previewState(),
                            false,
                            listOf(
                                BasicShoppingListInfo("ref-0", "List @0", true, false)
                            ),
                            false,
                            false,
                            true
                        ), null, 2, null
                    )
                    composer.v(rememberedState)
                }
                @Suppress("UNCHECKED_CAST")
                val state = rememberedState as q2<ProductBottomSheetViewModel.State>

                // The content gets the holder's current value and a BottomSheetActions over the
                // same holder. Each action writes a new State into the holder, and that new value
                // is what getSheetState returns on the next read.
                shoppingListsBottomSheetContent(
                    getSheetState(state),
                    BottomSheetActions(state),
                    composer,
                    ProductBottomSheetViewModel.State.STABILITY_FLAG
                )

                if (t.j()) {
                    t.l()
                }
            } else {
                composer.N()
            }
        }
    )

    /**
     * sheetStateOf and updateSheetState only forward to getSheetState and setSheetState.
     * BottomSheetActions goes through these two.
     */
    @JvmStatic
    fun sheetStateOf(state: q2<ProductBottomSheetViewModel.State>): ProductBottomSheetViewModel.State =
        getSheetState(state)

    @JvmStatic
    fun updateSheetState(
        state: q2<ProductBottomSheetViewModel.State>,
        newState: ProductBottomSheetViewModel.State
    ) {
        setSheetState(state, newState)
    }

    /**
     * Reads value directly with nothing cached, so each call sees the latest write from
     * setSheetState.
     */
    @JvmStatic
    fun getSheetState(state: q2<ProductBottomSheetViewModel.State>): ProductBottomSheetViewModel.State = state.value

    /**
     * Replaces the whole value with no checks or merging, so callers pass a full copied State.
     */
    @JvmStatic
    fun setSheetState(
        state: q2<ProductBottomSheetViewModel.State>,
        newState: ProductBottomSheetViewModel.State
    ) {
        state.value = newState
    }

    @JvmStatic
    fun isCheckedOf(state: q2<Boolean>): Boolean = state.value

    @JvmStatic
    fun setChecked(state: q2<Boolean>, checked: Boolean) {
        state.value = checked
    }

    /**
     * Reads the value, then writes its negation, so true becomes false. listItemLambda's toggle
     * calls this.
     */
    @JvmStatic
    fun toggleChecked(state: q2<Boolean>) {
        setChecked(state, !isCheckedOf(state))
    }

    /**
     * Returns whatever sheetTitleLambda holds at call time, so a reassignment of the var is seen
     * here.
     */
    fun getSheetTitleLambda(): Function3<Any?, r, Int, Any?> = sheetTitleLambda
}
