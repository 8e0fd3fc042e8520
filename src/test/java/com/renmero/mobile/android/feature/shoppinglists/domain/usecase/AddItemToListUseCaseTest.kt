/*
 * Tests AddItemToListUseCase with a ShoppingListsRepository and a ConfigModel built as reflection
 * proxies that answer by method name and throw on anything else. Every saveList call is recorded
 * in saved. The validator and the use case share one config, which reports a maximum of 5 pending
 * items and no name regex, while pendingCount controls what getPendingCount returns.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase

import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.NetworkException2
import com.renmero.mobile.android.feature.shoppinglists.domain.model.CreateShoppingListResult
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AddItemToListUseCaseTest {

    private var pendingCount: Int? = null
    private val saved = mutableListOf<Pair<Any?, Any?>>()

    /**
     * Methods with no arguments pass a null args array; it is replaced with an empty one so that
     * answers can index it safely.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val repository = proxy<ShoppingListsRepository> { name, args ->
        when (name) {
            "getPendingCount" -> pendingCount
            "saveList" -> {
                // Records the name and the product list exactly as the use case passed them. The
                // returned result has id "id-1" and echoes the saved name.
                saved += args[0] to args[1]
                CreateShoppingListResult("id-1", args[0] as String, emptyList())
            }
            else -> error("not used: $name")
        }
    }

    private val config = proxy<ConfigModel> { name, _ ->
        when (name) {
            "getMaxPendingItems" -> 5
            "getListNameRegex" -> null
            else -> error("not used: $name")
        }
    }

    private val useCase = AddItemToListUseCase(ListNameValidator(config), repository, config)

    /**
     * Returns the thrown error instead of rethrowing it, so a test can check its type; returns
     * null when the block completes.
     */
    private suspend fun failure(block: suspend () -> Unit): Throwable? = try {
        block(); null
    } catch (e: Throwable) {
        e
    }

    @Test
    fun `a new list is saved under its trimmed name, with the product only when one is given`() = runTest {
        assertEquals("id-1", useCase.addItem("  Dinner ", null).listId)
        useCase.addItem("Lunch", "rp-1")

        // "  Dinner " is saved trimmed, with an empty product list, while "Lunch" is saved with
        // ["rp-1"].
        assertEquals(listOf<Pair<Any?, Any?>>("Dinner" to emptyList<String>(), "Lunch" to listOf("rp-1")), saved)
    }

    @Test
    fun `a blank name or reaching the list limit saves nothing`() = runTest {
        // A whitespace-only name is rejected with UseCaseFailure.
        assertTrue(failure { useCase.addItem("   ", null) } is UseCaseFailure)
        // 5 equals the configured maximum of 5, so the limit is reached and the next add is
        // expected to throw NetworkException2.
        pendingCount = 5
        assertTrue(failure { useCase.addItem("Dinner", null) } is NetworkException2)
        // Neither failed call reached saveList.
        assertEquals(emptyList<Any>(), saved)
    }
}
