/*
 * Drives SaltNotificationManager, built from a coroutine dispatcher and a Long-returning lambda,
 * both directly and through a class that implements NotificationHandler by delegation. State is
 * read back from observeNotifications as a NotificationList. The first two tests use Unconfined,
 * so work runs at once. The third uses a StandardTestDispatcher, so time-driven hiding happens
 * only when its scheduler is advanced.
 */
package com.renmero.mobile.android.salt.components.notifications

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A screen hands its notifications to the injected handler by delegation, as the app's view models do. */
class NotificationHandlerTest {

    /**
     * Every NotificationHandler call forwards to the given handler, so reading the handler shows
     * what the view model did.
     */
    private class ScreenViewModel(handler: NotificationHandler) : NotificationHandler by handler

    /**
     * Casts the current value and fails if the state is not a NotificationList.
     */
    private fun items(handler: NotificationHandler) = (handler.observeNotifications().value as NotificationList).items

    @Test
    fun sameStatusAndTextRefreshesTheEntryAndClearEmptiesTheList() {
        val handler = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
        val viewModel = ScreenViewModel(handler)

        viewModel.addNotification(NotificationStatus.ERROR, "failed")
        val first = items(handler).single()
        // A second entry with the same status and text replaces the first under a new id instead
        // of adding a row.
        viewModel.addNotification(status = NotificationStatus.ERROR, text = "failed")
        val refreshed = items(handler).single()
        assertNotEquals(first.id, refreshed.id)

        viewModel.addNotification(NotificationStatus.SUCCESS, "saved")
        // A different status and text adds a second entry after the first.
        assertEquals(listOf(NotificationStatus.ERROR, NotificationStatus.SUCCESS), items(handler).map { it.status })

        viewModel.clear()
        assertTrue(items(handler).isEmpty())
    }

    @Test
    fun closingHidesTheEntryAndRunsTheCallersActionUntilRemoved() {
        val handler = SaltNotificationManager(Dispatchers.Unconfined) { 0L }
        var closed = false
        handler.addNotification(NotificationStatus.INFO, "info") { closed = true }
        val entry = items(handler).single()

        // Closing only hides the entry and runs the action passed to addNotification. The entry
        // stays in the list until removeNotification.
        entry.closeAction(entry.id)
        assertTrue(closed)
        assertFalse(items(handler).single().targetVisibleState)

        handler.removeNotification(entry.id)
        assertTrue(items(handler).isEmpty())
    }

    @Test
    fun aRefreshedEntryStaysWhileDraggedAndHidesByItselfAfterTheDrag() {
        val dispatcher = StandardTestDispatcher()
        // Here the lambda returns 1000, and each step below advances the scheduler by 2000 ms.
        val handler = SaltNotificationManager(dispatcher) { 1_000L }
        handler.addNotification(NotificationStatus.ERROR, "failed") {}
        handler.addNotification(NotificationStatus.ERROR, "failed") {}
        val refreshed = items(handler).single()

        // While dragged, the entry stays visible even after 2000 ms of virtual time.
        refreshed.dragStarted()
        dispatcher.scheduler.advanceTimeBy(2_000L)
        // runCurrent runs tasks due at exactly the new time, which advanceTimeBy leaves pending.
        dispatcher.scheduler.runCurrent()
        assertTrue(items(handler).single().targetVisibleState)

        refreshed.dragStopped()
        dispatcher.scheduler.advanceTimeBy(2_000L)
        dispatcher.scheduler.runCurrent()
        // Once the drag stops, the same wait hides the entry without any close call.
        assertFalse(items(handler).single().targetVisibleState)
    }
}
