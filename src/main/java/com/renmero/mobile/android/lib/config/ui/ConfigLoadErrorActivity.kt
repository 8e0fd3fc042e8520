/*
 * Shows a config-load error screen in its own task with a retry button that re-runs the
 * application's Initializer and closes the screen. Back closes the whole task, and debug builds
 * can also dismiss the screen by long-pressing the image.
 */
package com.renmero.mobile.android.lib.config.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.renmero.mobile.android.core.BuildConfigProvider
import com.renmero.mobile.android.lib.common.startup.init.Initializer
import com.renmero.mobile.android.lib.config.databinding.ActivityConfigLoadErrorBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shown when loading the config failed. It is started in a new task; pressing back closes the whole task,
 * the button re-runs the application initialization.
 */
@AndroidEntryPoint
class ConfigLoadErrorActivity : Hilt_ConfigLoadErrorActivity() {

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    private lateinit var binding: ActivityConfigLoadErrorBinding

    companion object {
        /**
         * Callers pass an application context, which has no task, so FLAG_ACTIVITY_NEW_TASK is
         * required. SINGLE_TOP reuses this screen if it is already on top rather than stacking
         * another copy.
         */
        fun start(appContext: Context) {
            appContext.startActivity(
                Intent(appContext, ConfigLoadErrorActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfigLoadErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.button.setOnClickListener {
            (application as Initializer).initialize()
            finish()
        }
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, not just this screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishAffinity()
        })
        setupLongClickListener()
    }

    private fun setupLongClickListener() {
        // takeIf gives null for non-debug builds, so the long-press listener is attached only in
        // debug builds.
        buildConfigProvider.takeIf { it.isDebugBuild }?.let {
            binding.imageView.setOnLongClickListener {
                finish()
                return@setOnLongClickListener true
            }
        }
    }
}
