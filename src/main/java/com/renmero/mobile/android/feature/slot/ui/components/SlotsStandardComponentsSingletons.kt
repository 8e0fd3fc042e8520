/*
 * Holds seven composable lambdas for the standard slot components. Six show the header, text, day,
 * time, price and footer on their own. The last shows a LazyColumn of standardSlotItems built from
 * getSections(), using fixed sample values and empty handlers.
 */
package com.renmero.mobile.android.feature.slot.ui.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object SlotsStandardComponentsSingletons {
    /**
     * Has a LazyItemScope receiver, so it can run only as the content of a lazy list item.
     */
    @JvmField
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = @Composable {
        SlotsStandardHeader()
    }

    @JvmField
    val `lambda-2`: @Composable () -> Unit = @Composable {
        SlotsStandardText(
            text = "Neque porro quisquam est qui dolorem ipsum quia dolor sit amet, consectetur, adipisci velit..."
        )
    }

    @JvmField
    val `lambda-3`: @Composable () -> Unit = @Composable {
        SlotsStandardDay(
            text = "Monday"
        )
    }

    @JvmField
    val `lambda-4`: @Composable () -> Unit = @Composable {
        SlotsStandardTime(
            text = "10:00 - 12:00",
            meta = ""
        )
    }

    @JvmField
    val `lambda-5`: @Composable () -> Unit = @Composable {
        SlotsStandardPrice(
            text = "150 EUR",
            discountedPrice = "",
            onPriceClick = {}
        )
    }

    @JvmField
    val `lambda-6`: @Composable () -> Unit = @Composable {
        SlotsStandardFooter()
    }

    @JvmField
    val `lambda-7`: @Composable () -> Unit = @Composable {
        // Calls getSections() on every composition of this lambda, before the list is built.
        val sections = getSections()
        LazyColumn {
            // The hint handler here takes one argument, not two.
            standardSlotItems(
                sections = sections,
                onSlotClick = { },
                onHintClick = { _ -> }
            )
        }
    }
}
