package com.renmero.mobile.android.lib.basket.data.mapper

import com.renmero.mobile.android.lib.basket.domain.model.BasketChange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.UUID

/**
 * A batch of basket changes is posted under the id of its latest change that carries one (basket and draft basket).
 */
class BasketUtilsTest {

    private fun change(id: UUID?) = BasketChange("r", "p", 1, false, false, id)

    @Test
    fun theBatchTakesTheLastIdThatIsSet() {
        val first = UUID.randomUUID()
        val second = UUID.randomUUID()
        assertEquals(second, BasketUtils.findLastBasketId(listOf(change(first), change(second), change(null))))
        assertNull(BasketUtils.findLastBasketId(listOf(change(null))))
        assertNull(BasketUtils.findLastBasketId(emptyList()))
    }
}
