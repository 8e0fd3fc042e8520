/*
 * Base dialog fragment that, when started, finds the title, description, header bar and exit
 * button in the dialog by id, styles them from ujetStyle and fills them from the title and
 * description fields. ujetStyle and apiManager are taken from the host activity in onAttach,
 * onCreate and onResume. Each view is looked up and styled only while its cached reference is
 * null. onDestroyView clears those references, so the next onStart works against the new views.
 * The exit button and the back key both end in dismissDialog, unless flags asks the exit button to
 * finish the activity instead.
 */
package co.lorbemex.android.app.common

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.common.util.CustomizableLinkUtil
import co.lorbemex.android.common.util.DialogUtil
import co.lorbemex.android.common.util.StringUtil
import co.lorbemex.android.common.util.TextViewUtil
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil

import cx.ujet.android.markdown.widgets.MarkdownTextView

import java.util.Locale

/**
 * onStart, onStop and onCancel are final. Subclasses change behaviour through closeDialog,
 * dismissDialog, updateHeaderVisibility and buildContentDescription, and set title and description
 * before onStart or call updateTitle and updateDescription again.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * A null title hides the title view. Otherwise the text is uppercased in the default locale
     * and parsed as HTML.
     */
    var title: String? = null
    /**
     * While this is null, updateDescription styles the description view but leaves its text as it
     * is.
     */
    var description: String? = null

    /**
     * These view references are null until the dialog exists and onStart has looked them up. They
     * are cleared again in onDestroyView.
     */
    var titleTextView: TextView? = null
    var descriptionTextView: TextView? = null
    var markdownDescriptionView: MarkdownTextView? = null
    var exitButton: View? = null
    var bodyView: View? = null
    var headerBar: View? = null
    var container: ViewGroup? = null

    // Pass this flag to use the dialog text color and the accessible font size for the description
    var useDialogTextColor = false

    /**
     * Both lateinit fields are assigned only when activity is non-null, so reading them before
     * onAttach throws.
     */
    lateinit var apiManager: ApiManager
    lateinit var ujetStyle: UjetStyle

    /** The style as the screens read it (style.xxx). */
    val style: UjetStyle
        get() = ujetStyle

    /**
     * This is a bit mask tested by onExitClicked. Only FLAG_FINISH_ACTIVITY_ON_EXIT is defined.
     */
    var flags = 0

    /**
     * The UjetContext returned by provideUjetContext is not kept here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            ujetStyle = UjetStyle.getInstance(it, EntryPointFactory.provideEntryPoint(Configuration::class.java))
            apiManager = Injection.provideApiManager(it)
            Injection.provideUjetContext(it)
        } ?: return
    }

    /**
     * Cancelling finishes the whole host activity. The back key does not take this path while
     * keyListener consumes it.
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity?.finish()
        Logger.discard("onCancel %s", javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            ujetStyle = UjetStyle.getInstance(it, EntryPointFactory.provideEntryPoint(Configuration::class.java))
            apiManager = Injection.provideApiManager(it)
            Injection.provideUjetContext(it)
        }
        Logger.discard("onCreate %s", javaClass.simpleName)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.discard("onDestroy %s", javaClass.simpleName)
    }

    /**
     * Clearing these references lets the null-guarded lookups in updateTitle, updateDescription
     * and setupExitButton run again on the next onStart.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titleTextView = null
        descriptionTextView = null
        markdownDescriptionView = null
        headerBar = null
        exitButton = null
        bodyView = null
        container = null
        Logger.discard("onDestroyView %s", javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        Logger.discard("onPause %s", javaClass.simpleName)
    }

    /**
     * The key listener is set again on each resume, so back-key handling applies to the current
     * dialog.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            ujetStyle = UjetStyle.getInstance(it, EntryPointFactory.provideEntryPoint(Configuration::class.java))
            apiManager = Injection.provideApiManager(it)
            Injection.provideUjetContext(it)
        }
        dialog?.setOnKeyListener(keyListener)
        Logger.discard("onResume %s", javaClass.simpleName)
    }

    /**
     * The title and the exit button are both set up before the header is last evaluated, since
     * each of them calls updateHeaderVisibility.
     */
    final override fun onStart() {
        super.onStart()
        updateTitle()
        updateDescription()
        setupExitButton()
        Logger.discard("onStart %s", javaClass.simpleName)
    }

    final override fun onStop() {
        super.onStop()
        Logger.discard("onStop %s", javaClass.simpleName)
    }

    open fun closeDialog() {
        dismiss()
    }

    /**
     * The back key and the exit button call this method, so an override changes both paths.
     */
    protected open fun dismissDialog() {
        dismiss()
    }

    /**
     * The lookup happens once per view lifetime. If the layout has no R.id.exit, the reference
     * stays null and the lookup is tried again on the next start.
     */
    private fun setupExitButton() {
        if (exitButton == null && dialog != null) {
            exitButton = dialog?.findViewById(R.id.exit)
            exitButton?.let { view ->
                view.setOnClickListener {
                    onExitClicked(this, it)
                }
            }
            updateHeaderVisibility()
        }
    }

    fun updateDescription() {
        // R.id.description is first read as a MarkdownTextView. If it is a plain TextView, the
        // typed assignment throws ClassCastException and the catch stores it in
        // descriptionTextView, so only one of the two references gets set.
        if (descriptionTextView == null && markdownDescriptionView == null && dialog != null) {
            try {
                markdownDescriptionView = dialog?.findViewById(R.id.description)
                markdownDescriptionView?.let { view ->
                    view.typeface = ujetStyle.typeFace
                    context?.let { context ->
                        view.setTextColor(
                            if (useDialogTextColor) ujetStyle.dialogTextColor
                            else ujetStyle.textSecondaryColor,
                        )

                        // adjust for large text accessibility
                        if (useDialogTextColor) {
                            // textSize is read in px, converted to sp and multiplied by the
                            // accessibility factor. For example, 16 sp with a factor of 1.5
                            // becomes 24 sp. This runs only at lookup, so the size does not grow
                            // on each start.
                            val currentFontSize = DesignUtil.pxToSp(context, view.textSize)
                            view.textSize = currentFontSize *
                                ResizeTextAccessibilityUtil.getMaxFontSize(context)
                        }
                    }
                }
            } catch (cce: ClassCastException) {
                descriptionTextView = dialog?.findViewById(R.id.description)
                descriptionTextView?.let { view ->
                    view.typeface = ujetStyle.typeFace
                    context?.let { context ->
                        view.setTextColor(
                            if (useDialogTextColor) ujetStyle.dialogTextColor
                            else ujetStyle.textSecondaryColor,
                        )

                        // adjust for large text accessibility
                        if (useDialogTextColor) {
                            val currentFontSize = DesignUtil.pxToSp(context, view.textSize)
                            view.textSize = currentFontSize *
                                ResizeTextAccessibilityUtil.getMaxFontSize(context)
                        }
                    }
                }
            }
        }
        // The plain TextView is preferred. The space clears any earlier text before the new text
        // is formatted.
        val descriptionView: TextView? = descriptionTextView ?: markdownDescriptionView
        description?.let { description ->
            descriptionView?.text = " "
            activity?.let { activity ->
                descriptionTextView?.let { descriptionView ->
                    if (CustomizableLinkUtil.containsCustomizableLinkTag(description)) {
                        val parsedText =
                            CustomizableLinkUtil.parseCustomizableLinks(
                                description,
                                activity,
                                "after_hours",
                            )
                        descriptionView.text = parsedText
                        descriptionView.isClickable = true
                        descriptionView.movementMethod = LinkMovementMethod.getInstance()
                    } else if (StringUtil.containsWebUrl(description)) {
                        // Linkify web URLs in the description
                        TextViewUtil.linkifyText(
                            descriptionView,
                            description,
                            "after_hours",
                        )
                    } else {
                        // Default handling
                        descriptionView.text =
                            MarkdownUtil.fromHtml(description)
                    }
                    // The content description is built from the rendered text, not the raw markup.
                    descriptionView.contentDescription = buildContentDescription(
                        activity.applicationContext,
                        descriptionView.text.toString(),
                    )
                }

                // The markdown view takes the remote chat text and link styling before its
                // markdown is set.
                markdownDescriptionView?.let { markdownDescriptionView ->
                    UjetViewStyler.styleRemoteChatText(ujetStyle, markdownDescriptionView)
                    UjetViewStyler.styleRemoteChatLinkText(ujetStyle, markdownDescriptionView)

                    MarkdownUtil.setMarkdownText(
                        activity.applicationContext,
                        markdownDescriptionView,
                        description,
                        "after_hours",
                    )
                    val descriptionText = markdownDescriptionView.text.toString()
                    markdownDescriptionView.contentDescription = buildContentDescription(
                        activity.applicationContext,
                        descriptionText,
                    )
                }
            }
        }
    }

    /**
     * The header stays visible while either the title or the exit button is not GONE. A view that
     * was never found counts as GONE.
     */
    protected open fun updateHeaderVisibility() {
        // Find the header bar once the dialog view is ready
        if (headerBar == null && dialog != null) {
            headerBar = dialog?.findViewById(R.id.header_bar)
        }

        headerBar?.let {
            when {
                (titleTextView?.visibility ?: View.GONE) != View.GONE -> it.visibility = View.VISIBLE
                (exitButton?.visibility ?: View.GONE) != View.GONE -> it.visibility = View.VISIBLE
                else -> it.visibility = View.GONE
            }
        }
    }

    /**
     * When the title is null or blank, the alert prefix is added. For example, with no title,
     * "Closed" becomes the prefix, a space, then "Closed".
     */
    protected open fun buildContentDescription(context: Context, textDesc: String): String {
        return if (title?.isNotBlank() == true) {
            textDesc
        } else {
            "${DialogUtil.getAlertPrefix(context)} $textDesc"
        }
    }

    /**
     * Lookup, styling and the accessible description use the title as it is at first lookup. The
     * text and visibility below are updated on every call.
     */
    fun updateTitle() {
        if (titleTextView == null && dialog != null) {
            titleTextView = dialog?.findViewById(R.id.titleTextView)
            titleTextView?.let { titleTextView ->
                titleTextView.isAllCaps = true
                titleTextView.setTypeface(ujetStyle.typeFace, Typeface.BOLD)
                titleTextView.setTextColor(ujetStyle.textPrimaryColor)
                DialogUtil.setAccessibleDescription(title, titleTextView)
            }
        }
        // update data
        if (title == null && titleTextView != null) {
            titleTextView?.visibility = View.GONE
        } else if (title != null && titleTextView != null) {
            // For example, "after hours" is shown as "AFTER HOURS".
            titleTextView?.text =
                MarkdownUtil.fromHtml(title!!.uppercase(Locale.getDefault()))
            titleTextView?.visibility = View.VISIBLE
        }
        updateHeaderVisibility()
    }

    open fun isActive(): Boolean {
        return isAdded
    }

    /**
     * Back dismisses only on a key-up that follows a consumed key-down, both with repeatCount 0.
     * Repeated long-press events return false.
     */
    private val keyListener = object : DialogInterface.OnKeyListener {

        private var keyDownPending = false
        override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    keyDownPending = true
                    return true
                } else if (event.action == KeyEvent.ACTION_UP && keyDownPending) {
                    dismissDialog()
                    keyDownPending = false
                    return true
                }
            }
            return false
        }
    }

    companion object {
        /**
         * Bit value 1, checked with a bitwise and.
         */
        const val FLAG_FINISH_ACTIVITY_ON_EXIT = 1 // 0b01

        /**
         * With flags 1, the host activity finishes. With flags 0, dismissDialog runs.
         */
        fun onExitClicked(instance: BaseDialogFragment, view: View?) {
            if ((instance.flags and FLAG_FINISH_ACTIVITY_ON_EXIT) > 0) {
                instance.activity?.finish()
            } else {
                instance.dismissDialog()
            }
        }
    }
}
