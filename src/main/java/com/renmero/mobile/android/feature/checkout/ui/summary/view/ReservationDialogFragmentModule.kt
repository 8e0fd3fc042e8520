/*
 * Supplies a ReservationDialogViewModel through activity-scoped injection. A factory builds the
 * view model from PreferenceStore and feeds a ViewModelProvider bound to the activity's view model
 * store, which then hands back the view model. Because that store belongs to the activity,
 * repeated requests within one activity get the same instance for as long as the store lives.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.ReservationDialogViewModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Module
@InstallIn(ActivityComponent::class)
object ReservationDialogFragmentModule {

    @Local
    @Provides
    fun provideViewModelFactory(
        preferenceStore: PreferenceStore
    ): ViewModelFactory<ReservationDialogViewModel> = ViewModelFactory { ReservationDialogViewModel(preferenceStore) }

    /**
     * The injected Activity must be an AppCompatActivity, or this cast throws ClassCastException.
     */
    @Local
    @Provides
    fun provideViewModelProvider(
        activity: Activity,
        @Local viewModelFactory: ViewModelFactory<*>
    ): ViewModelProvider = ViewModelProvider((activity as AppCompatActivity).viewModelStore, viewModelFactory)

    @Provides
    fun provideReservationDialogViewModel(
        @Local reservationDialogViewModelProvider: ViewModelProvider
    ): ReservationDialogViewModel = reservationDialogViewModelProvider[ReservationDialogViewModel::class.java]

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Local
}
