package com.renmero.mobile.android.feature.productdetails.imagedetail.ui

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The image detail screen's thumbnail strip: one thumbnail per image, in order, with only the
 * current page highlighted, and a tap reports the tapped thumbnail's position.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThumbnailControllerTest {

    @Test
    fun highlightsTheCurrentImageAndReportsTheTappedPosition() {
        val tapped = mutableListOf<Int>()
        val controller = ThumbnailController { tapped += it }

        controller.setData(ThumbnailState(listOf("a.jpg", "b.jpg", "c.jpg"), selectedItem = 1))
        shadowOf(Looper.getMainLooper()).idle()

        val models = controller.adapter.copyOfModels.map { it as ThumbnailModel }
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), models.map { it.imageUrl })
        assertEquals(listOf(false, true, false), models.map { it.selected })

        models[2].onItemClick?.invoke(models[2].position)
        assertEquals(listOf(2), tapped)
    }
}
