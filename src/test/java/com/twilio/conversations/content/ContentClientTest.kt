/*
 * Exercises createContentClient over a fake CommandsScheduler that answers each
 * GetContentTemplatesCommand from a map keyed by page token. The first test checks that pages are
 * requested in order with the given page size. It also checks that the joined list is served from
 * cache until virtual time passes, then fetched anew. The second test makes the second page throw.
 * It checks that nothing is cached and that the next call begins again at the first page.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.commands.CommandsScheduler
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ContentClientTest {
    private val first = ContentTemplate()
    private val second = ContentTemplate()
    private val third = ContentTemplate()

    /** Answers page by page from [pages], keyed by page token (null for the first page). */
    private class PagedScheduler(private val pages: Map<String?, ContentTemplatesResponse>) : CommandsScheduler {
        override val config = CommandsConfig()
        val requests = mutableListOf<GetContentTemplatesCommand>()
        // A token no page uses, so nothing fails by default. Null cannot serve as the off value
        // because null is the first page's token.
        var failOn: String? = "none"

        override suspend fun post(command: Any): Any {
            command as GetContentTemplatesCommand
            requests += command
            if (command.pageToken == failOn) throw IllegalStateException("page failed")
            // getValue throws NoSuchElementException for a token the map lacks.
            return pages.getValue(command.pageToken)
        }
    }

    /**
     * The null-token page holds one template and points to "p2". The "p2" page holds two and a
     * null next token, which ends the paging.
     */
    private fun pages() = mapOf(
        null to ContentTemplatesResponse(listOf(first), ContentTemplatesResponse.Meta("p2")),
        "p2" to ContentTemplatesResponse(listOf(second, third), ContentTemplatesResponse.Meta(null)),
    )

    @Test
    fun everyPageIsFetchedInOrderAndTheListIsCachedForItsTtl() = runTest {
        val scheduler = PagedScheduler(pages())
        // backgroundScope lets the client's cache timer run in virtual time and be cancelled when
        // the test ends.
        val client = createContentClient(backgroundScope, scheduler, "https://content", pageSize = 2)

        val templates = client.getContentTemplates()

        assertEquals(listOf(first, second, third), templates)
        assertEquals(listOf(null, "p2"), scheduler.requests.map { it.pageToken })
        assertEquals(listOf(2, 2), scheduler.requests.map { it.pageSize })

        // assertSame shows the second call returns the cached list instance without a new request.
        assertSame(templates, client.getContentTemplates())
        assertEquals(2, scheduler.requests.size)

        // After 6 virtual seconds the cache has expired, so the next call fetches both pages
        // again: 2 + 2 = 4 requests.
        advanceTimeBy(6.seconds)
        runCurrent()
        client.getContentTemplates()
        assertEquals(4, scheduler.requests.size)
    }

    @Test
    fun aFailingPageLeavesNothingCachedAndTheNextCallStartsAgain() = runTest {
        val scheduler = PagedScheduler(pages())
        scheduler.failOn = "p2"
        val client = createContentClient(backgroundScope, scheduler, "https://content")

        // The empty catch accepts the expected IllegalStateException. Any other exception type
        // still fails the test.
        try {
            client.getContentTemplates()
            fail("a failing page should throw")
        } catch (e: IllegalStateException) {
        }

        scheduler.failOn = "none"
        assertEquals(listOf(first, second, third), client.getContentTemplates())
        // The second call starts from the null token again, so no partial result from the failed
        // run was kept.
        assertEquals(listOf(null, "p2", null, "p2"), scheduler.requests.map { it.pageToken })
    }
}
