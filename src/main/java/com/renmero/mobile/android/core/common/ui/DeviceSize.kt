@file:JvmName("DeviceSize")

package com.renmero.mobile.android.core.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The Kotlin entries of DeviceSizeQualifierKt: what kind of device and orientation the UI is drawn on. */
@Composable
fun isTablet(): Boolean = DeviceSizeQualifierKt.isTablet(currentComposer, 0)

@Composable
fun isPhone(): Boolean = DeviceSizeQualifierKt.isPhone(currentComposer, 0)

@Composable
fun isLandscape(): Boolean = DeviceSizeQualifierKt.isLandscape(currentComposer, 0)

@Composable
fun isPortrait(): Boolean = DeviceSizeQualifierKt.isPortrait(currentComposer, 0)
