/*
 * Hosts the chat screen. On creation it inflates the layout and styles the toolbar and back button
 * from the configured chat styles. It reads any error extras from the launching intent into
 * errorType and errorMessage. It then adds a ChatFragment tagged "ChatFragment" that carries them
 * as arguments, unless one already exists. A new intent re-reads the extras and swaps in a fresh
 * fragment. The back key and up navigation pop the back stack or finish, and an EmailFragment's
 * presenter handles back itself. Starting through the companion only happens while UjetChatService
 * is running.
 */
package co.lorbemex.android.app.chat

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar

import co.lorbemex.android.R
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.clean.presentation.email.EmailFragment
import co.lorbemex.android.common.util.ServiceUtil
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.service.UjetChatService
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.util.StyleUtil

import java.net.HttpURLConnection
import java.util.Locale

class UjetChatActivity : UjetBaseActivity() {
    /**
     * Set to true only for an HTTP 409 conflict code with a non-empty message; it is passed to
     * ChatFragment as "error_type".
     */
    private var errorType = false
    /**
     * Passed to ChatFragment as "error_message"; it stays null until an intent carrying
     * "error_code" is handled.
     */
    private var errorMessage: String? = null

    /**
     * When WebView is unavailable this only logs a warning and shows an error; setup is not
     * stopped.
     */
    override fun setupContent() {
        val context = applicationContext
        if (WebViewUtil.isWebViewUnavailable(context)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(context)
        }
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ujet_activity_chat)

        setTheme(R.style.Theme_UjetButton_GroupedQuickReplyListButton)
        setupInsetsListener(R.id.bottom_sheet_container,R.id.toolbar)


        val toolbar =
            findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(style.colorPrimary)
        setSupportActionBar(toolbar)
        val context = applicationContext
        if (context != null) {

            val configurationEntryPoint =
                EntryPointFactory.provideEntryPoint(Configuration::class.java)
            val ujetStyle = UjetStyle.getInstance(context, configurationEntryPoint)
            val chatStyles = ujetStyle.customStylesOptions?.chatStyles
            val back = chatStyles?.backButton
            // The back button stays visible unless the chat styles set it explicitly; a missing
            // style or field defaults to true.
            val backVisibility = back?.visible ?: true
            val backIcon = back?.image
            val resId = StyleUtil.getDrawableResIdByName(context, backIcon)
            val ab = supportActionBar
            if (ab != null) {
                ab.setTitle(getString(R.string.ujet_chat_title).uppercase(Locale.ROOT))
                ab.setDisplayHomeAsUpEnabled(backVisibility)
                // A resource id of 0 means no drawable was resolved, so the default up indicator
                // is kept.
                if (resId != 0) {
                    // The icon is scaled to a 50x50 bitmap. If the drawable is not a
                    // BitmapDrawable, or is null, the exception is caught and the resource is set
                    // unscaled instead.
                    try {
                        val drawable = AppCompatResources.getDrawable(context, resId)
                        val bitmap = (drawable as BitmapDrawable?)!!.bitmap
                        ab.setHomeAsUpIndicator(
                            BitmapDrawable(
                                resources,
                                Bitmap.createScaledBitmap(bitmap, 50, 50, true)
                            )
                        )
                    } catch (e: Exception) {
                        ab.setHomeAsUpIndicator(resId)
                    }
                }
            }
        }
        // This must run before the fragment is built, because the fragment's arguments copy
        // errorMessage and errorType.
        handleErrorIntent(intent)

        val fm = supportFragmentManager
        // After recreation the fragment manager restores the tagged fragment, so one is only added
        // on a first launch.
        if (fm.findFragmentByTag("ChatFragment") == null) {
            val chatFragment = ChatFragment()
            chatFragment.arguments = Bundle().apply {
                putString("error_message", errorMessage)
                putBoolean("error_type", errorType)
            }
            fm.beginTransaction()
                .setCustomAnimations(R.anim.ujet_anim_slide_out_left, R.anim.ujet_anim_slide_in_right)
                .add(
                    R.id.fragment_container,
                    chatFragment,
                    "ChatFragment"
                )
                .commit()
        }
    }

    /**
     * Only an intent with "error_code" changes the fields; otherwise earlier values stay. For
     * example, code 409 with message "Busy" gives errorType true and "Busy". Code 500, or 409 with
     * an empty message, gives false and the generic connect-failure string.
     */
    fun handleErrorIntent(intent: Intent?) {
        if (intent != null && intent.hasExtra("error_code")) {
            val errorCode = intent.getIntExtra("error_code", NO_ERROR)

            val errorMessage = if (intent.hasExtra("error_message")) {
                intent.getStringExtra("error_message")
            } else {
                null
            }

            if (errorCode == HttpURLConnection.HTTP_CONFLICT && errorMessage != null && errorMessage.isNotEmpty()) {
                errorType = true
                this.errorMessage = errorMessage
            } else {
                errorType = false
                this.errorMessage = getString(R.string.ujet_error_chat_connect_fail_android)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first event of a held key is handled, and it is always consumed; repeats and
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            val emailFragment =
                supportFragmentManager.findFragmentByTag("EmailFragment")

            if (emailFragment is EmailFragment) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    emailFragment.presenter?.handleBack()
                }
            } else {
                val fm = supportFragmentManager
                // With one or no back stack entries the activity finishes instead of emptying the
                // container.
                if (fm.backStackEntryCount > 1) {
                    fm.popBackStack()
                } else {
                    finish()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Logger.debug("Started the chat activity with new intent")
        // We need to update error intent data
        handleErrorIntent(intent)

        // A fresh fragment is always built. Any existing "ChatFragment" is removed in the same
        // transaction, so only one stays attached and it carries the new error state.
        val newChatFragment = ChatFragment()
        newChatFragment.arguments = Bundle().apply {
            putString("error_message", errorMessage)
            putBoolean("error_type", errorType)
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.ujet_anim_slide_out_left, R.anim.ujet_anim_slide_in_right)
            .apply {
                val chatFragment =
                    supportFragmentManager.findFragmentByTag("ChatFragment")
                if (chatFragment != null) {
                    remove(chatFragment)
                }
            }
            .add(
                R.id.fragment_container,
                newChatFragment,
                "ChatFragment"
            )
            .commit()
    }

    /**
     * Same rule as the back key, except that no EmailFragment is checked here.
     */
    override fun onSupportNavigateUp(): Boolean {
        val fm = supportFragmentManager

        if (fm.backStackEntryCount > 1) {
            fm.popBackStack()
        } else {
            finish()
        }
        return true
    }

    companion object {
        const val NO_ERROR = 0

        fun startChatActivity(context: Context) {
            val chatServiceClass = UjetChatService::class.java
            val hasChatService = ServiceUtil.isServiceRunning(context, chatServiceClass)

            // Launching without the service only logs a warning and returns.
            if (!hasChatService) {
                Logger.warning("Try to start chat activity without chat service")
                return
            }

            val intent = Intent(context, UjetChatActivity::class.java)
            // NEW_TASK allows starting from a non-activity context. REORDER_TO_FRONT brings an
            // existing instance forward, and that instance receives the intent in onNewIntent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }
    }
}
