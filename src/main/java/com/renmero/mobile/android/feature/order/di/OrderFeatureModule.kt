/*
 * Declares a Hilt module, with no bindings, installed in the view-model component.
 */
package com.renmero.mobile.android.feature.order.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@InstallIn(ViewModelComponent::class)
@dagger.Module
internal abstract class OrderFeatureModule
