package com.renmero.mobile.android.testing

import android.content.ComponentName
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Host of Hilt fragments under [HiltStandInApp]: its component is the stand-in activity component. */
class HiltHostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val component by lazy { (application as HiltStandInApp).activityComponent() }

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /** Registers the activity with Robolectric's package manager and starts it. */
        fun start(): HiltHostActivity {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, HiltHostActivity::class.java))
            return Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        }
    }
}
