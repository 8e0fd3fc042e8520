/*
 * Shared activity base that applies the injected locale to resources on creation, binds the
 * toolbar through the injected binder, and sends the home button to an overridable up action that
 * finishes by default.
 */
package com.renmero.mobile.android.core.common.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.LocaleUpdater
import javax.inject.Inject

@Suppress("LeakingThis")
abstract class BaseActivity : LocalizedAppCompatActivity() {

    @Inject
    lateinit var toolbarBinder: ToolbarWithActionBinder

    @Inject
    lateinit var localeProvider: LocaleProvider

    fun bindToolbar(
        activity: AppCompatActivity,
        title: String,
        showUpButton: Boolean,
        @DrawableRes iconResId: Int? = null,
        rightIconContent: @Composable () -> Unit = {},
    ) {
        // Wraps rightIconContent in a new lambda for the binder; the activity passed in may differ
        // from this one.
        toolbarBinder.bindToActivity(activity, title, showUpButton, iconResId, content = { rightIconContent() })
    }

    open fun onUpNavigation() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so localeProvider must be injected by then or reading the
        // lateinit throws.
        LocaleUpdater.applyLocale(resources, localeProvider)
    }

    override fun onNewIntent(intent: Intent) {
        // Stored before super so that getIntent returns this new intent afterwards.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onUpNavigation()
            true
        }
        else -> false
    }

    /**
     * A value of -1 gives an empty title instead of a resource lookup.
     */
    override fun setTitle(titleId: Int) = setTitle(if (titleId != -1) getString(titleId) else "")

    companion object {
        /** The request code the add-address screens are started for a result with. */
        const val ADD_ADDRESS_REQUEST_CODE = 10
    }
}
