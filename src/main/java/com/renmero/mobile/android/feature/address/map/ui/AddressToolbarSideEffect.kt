@file:JvmName("AddressToolbarSideEffectSource")

package com.renmero.mobile.android.feature.address.map.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The source form of [AddressToolbarSideEffectKt.AddressToolbarSideEffect], for Kotlin composables. */
@Composable
fun AddressToolbarSideEffect(
    title: String,
    onEnter: () -> Unit,
    updateTitle: (String) -> Unit,
    setFlag: (Boolean) -> Unit,
    onExit: () -> Unit,
) = AddressToolbarSideEffectKt.AddressToolbarSideEffect(title, onEnter, updateTitle, setFlag, onExit, currentComposer, 0)
