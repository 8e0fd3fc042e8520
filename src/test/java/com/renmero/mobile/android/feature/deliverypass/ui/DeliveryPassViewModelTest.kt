/*
 * Drives DeliveryPassViewModel on a StandardTestDispatcher installed as Main, so the work it
 * launches runs only when the test steps the scheduler. Notifications go to a
 * java.lang.reflect.Proxy handler that keeps the first two arguments of each addNotification call.
 * The test checks state before and after a 2001 ms advance of virtual time, then checks the
 * notification and the action that follow a selection.
 */
package com.renmero.mobile.android.feature.deliverypass.ui

import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.lang.reflect.Proxy

/** The delivery pass screen's view model: the passes load after the wait, and taking one goes home. */
@OptIn(ExperimentalCoroutinesApi::class)
class DeliveryPassViewModelTest {

    /**
     * Queues coroutines instead of running them, so the test decides when the view model's work
     * happens.
     */
    private val dispatcher = StandardTestDispatcher()
    /**
     * Each entry pairs the first two arguments of one addNotification call.
     */
    private val notifications = mutableListOf<Pair<Any?, Any?>>()

    /**
     * Only addNotification is recorded; every other NotificationHandler call is ignored and
     * answers null.
     */
    private val handler = Proxy.newProxyInstance(
        NotificationHandler::class.java.classLoader,
        arrayOf(NotificationHandler::class.java),
    ) { _, method, args -> if (method.name == "addNotification") notifications += args[0] to args[1]; null } as NotificationHandler

    /**
     * Must run before the view model is built, so work it sends to Main lands on the test
     * scheduler.
     */
    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun `passes show after loading, and taking one notifies and goes home`() {
        val viewModel = DeliveryPassViewModel(handler)
        // Runs only the tasks due at virtual time zero, and loading must still be true after them.
        dispatcher.scheduler.runCurrent()
        assertTrue(viewModel.state.value.loading)

        // Moves the virtual clock to 2001 ms, just past 2000 ms; runCurrent then runs the tasks
        // that became due.
        dispatcher.scheduler.advanceTimeBy(2001L)
        dispatcher.scheduler.runCurrent()
        val state = viewModel.state.value
        assertEquals(false, state.loading)
        assertEquals(listOf("Monthly Pass", "Annual Pass", "Free Pass"), state.passes.map { it.title })

        viewModel.onPassSelected(state.passes.last())
        // single() fails on zero or several notifications, so exactly one must have been sent.
        assertEquals(NotificationStatus.SUCCESS, notifications.single().first)
        assertEquals(DeliveryPassAction.DeliveryPassGotoHomeScreen, (viewModel.actions.value as EventState<*>).value)
    }
}
