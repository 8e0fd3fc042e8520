package com.renmero.mobile.android.feature.slotconfirmation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.renmero.mobile.android.feature.slotconfirmation.databinding.SlotConfirmationBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** SlotHostActivity's layout: its content container holds the NavHostFragment that the host sets its graph on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SlotHostLayoutTest {

    @Test
    fun theContentContainerHoldsANavHostFragment() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(SlotConfirmationBinding.inflate(activity.layoutInflater).root)
        assertTrue(activity.supportFragmentManager.findFragmentById(ViewIds.contentViewId) is NavHostFragment)
    }
}
