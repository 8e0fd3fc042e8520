/*
 * Exercises ProductReviewsState's copy-style transitions directly on plain objects, with no
 * Android runner or view model.
 */
package com.renmero.mobile.android.feature.product.reviews.viewmodel.state

import com.renmero.mobile.android.feature.product.reviews.domain.model.ProductReviewHelpfulness
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reviews screen state: error/loading overlays and helpfulness votes. */
class ProductReviewsStateTest {

    /**
     * Reviews with equal ids are equal models, which the list comparisons rely on; each starts at
     * one helpful vote, so the later update to 7 is visible.
     */
    private fun review(id: String) = ProductReviewUiModel(id, 5, "title $id", null, "date", "nick", helpfulVotes = 1)

    @Test
    fun `an idle screen keeps its reviews under the error overlay, a loading one is replaced by the error state`() {
        val idle = ProductReviewsState(reviews = listOf(review("a")))

        val overlaid = idle.withShowError()
        assertTrue(overlaid.showError)
        assertEquals(listOf(review("a")), overlaid.reviews)

        // Starting from the loading state, the error replaces the screen: error is set, loading is
        // cleared and the reviews are dropped even though one was present.
        val replaced = ProductReviewsState.getLoadingState().copy(reviews = listOf(review("a"))).withShowError()
        assertTrue(replaced.error)
        assertFalse(replaced.loading)
        assertTrue(replaced.reviews.isEmpty())
    }

    @Test
    fun `a helpfulness vote marks the review pending, then updates the matching review in both lists`() {
        // Review "a" sits in both lists and "b" only in reviews, so the update has to reach both
        // copies of "a" and leave "b" alone.
        val state = ProductReviewsState(
            reviews = listOf(review("a"), review("b")),
            reviewsWithImages = listOf(review("a")),
        ).withReviewFlagged("a")
        assertTrue(state.reviews.first().helpfulnessLoading)

        val updated = state.withUpdatedReview(ProductReviewHelpfulness("a", helpfulVotes = 7, customerFoundReviewHelpful = true))

        listOf(updated.reviews.first(), updated.reviewsWithImages.first()).forEach {
            assertEquals(7, it.helpfulVotes)
            assertTrue(it.customerFoundReviewHelpful)
            assertFalse(it.helpfulnessLoading)
        }
        assertEquals(review("b"), updated.reviews[1])
    }
}
