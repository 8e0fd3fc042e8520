/*
 * Each case builds a new view model around a one-off use case that either returns the store id it
 * is given or throws the given failure, then reads the state as soon as selectStore returns.
 * Before each test the main dispatcher is replaced with an unconfined test dispatcher, and it is
 * restored afterwards, so work the view model starts on Main runs eagerly and no waiting is
 * needed.
 */
package com.renmero.mobile.android.lib.storeselector.ui

import com.renmero.mobile.android.lib.storeselector.domain.StoreSelectorAction
import com.renmero.mobile.android.lib.storeselector.domain.exception.StoreSelectorException
import com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectStoreUseCase
import com.renmero.mobile.android.testing.FakePageViewTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** A store link's outcome: each store selection failure becomes the action the link entry acts on. */
class StoreSelectorViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * storeId defaults to "20", the id that every expected action below carries.
     */
    private fun outcome(failure: Throwable?, storeId: String = "20"): StoreSelectorAction {
        val viewModel = StoreSelectorViewModel(
            object : SelectStoreUseCase {
                // The confirmation flag is ignored here: a null failure means success and returns
                // the id, and anything else is thrown.
                override suspend fun execute(storeId: String, isExplicitConfirmation: Boolean): String =
                    if (failure == null) storeId else throw failure
            },
            FakePageViewTracker(),
        )
        viewModel.selectStore(storeId)
        // The selection has already finished, because the unconfined dispatcher runs the launched
        // work before this line.
        return viewModel.state.value
    }

    @Test
    fun eachSelectionResultBecomesItsAction() {
        assertEquals(StoreSelectorAction.StoreChanged("20"), outcome(null))
        // StoreNotFoundError asks the user to confirm the change, StoreUnavailableError reports
        // the id as already present, and a verification error dismisses. Success gives
        // StoreChanged with the returned id.
        assertEquals(StoreSelectorAction.StoreIdChangeRequireUserConfirmation("20"), outcome(StoreSelectorException.StoreNotFoundError("20")))
        assertEquals(StoreSelectorAction.StoreIdAlreadyPresent("20"), outcome(StoreSelectorException.StoreUnavailableError("20")))
        assertEquals(StoreSelectorAction.Dismissed, outcome(StoreSelectorException.StoreIdVerificationError("20")))
    }
}
