/*
 * Runs a developer dialog for subscribing and unsubscribing push topics by name, keeping a set of
 * subscribed topics in the preference store in step with calls to the push module. onCreateDialog
 * inflates the view, wires the topic list, text input and toggle button, and keeps the view in
 * cachedView, which the other methods read through null-safe calls. A toggle runs the push call
 * and the store write on the io scheduler, then reloads the list and status on the main thread and
 * relabels the button.
 */
package com.renmero.mobile.android.feature.settings.ui.developer.push

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.settings.R
import com.renmero.mobile.android.service.push.PublicPushModuleApi
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Dialog fragment that allows to manage topics subscribed by publicpush module.
 *
 * Using this we can make sure that we are subscribed for correct push notifications.
 */
@AndroidEntryPoint
class PushNotificationTestingDialogFragment : Hilt_PushNotificationTestingDialogFragment(),
    PushNotificationTopicListAdapter.OnTopicClickListener {
  /**
   * The three injected fields are lateinit and set by Hilt, so reading any of them before
   * injection throws.
   */
  @Inject
  lateinit var preferenceStore: PreferenceStore

  @Inject
  lateinit var appSchedulers: AppSchedulers

  @Inject
  lateinit var pushModuleApi: PublicPushModuleApi

  private val disposables = CompositeDisposable()

  /**
   * Set in onCreateDialog and cleared in onDestroyView; while it is null, every lookup below
   * yields null and its update is skipped.
   */
  private var cachedView: View? = null

  /**
   * Handles clicks on one of the topic entry in RecyclerView, fills text field with selected topic name.
   */
  override fun onTopicClick(topic: CharSequence) {
    // Filling the field fires the TextWatcher added in onCreateDialog, so updateButton relabels
    // the button for the chosen topic, usually to unsubscribe since listed topics come from the
    // store.
    cachedView?.findViewById<EditText>(R.id.topic_input)?.setText(topic, TextView.BufferType.EDITABLE)
  }

  /**
   * Gets current topic name.
   */
  private fun currentTopic() = cachedView?.findViewById<TextView>(R.id.topic_input)?.text?.let {
    // Whitespace-only input counts as no topic, but non-blank text is not trimmed, so " news" and
    // "news" are treated as different topics.
    if (it.isBlank()) null else it.toString()
  }

  /**
   * Updates subscribe button state based on the current topic name.
   */
  private fun updateButton() {
    cachedView?.findViewById<TextView>(R.id.toggle_topic_button)?.let {
      val currentTopic = currentTopic()
      it.isEnabled = currentTopic != null
      // For example, empty input gives a null topic, a disabled button at alpha 0.1 and the
      // enter-topic label; "news" already in the stored set gives the unsubscribe label.
      it.alpha = if (it.isEnabled) 1f else 0.1f
      it.text = getText(
        when (currentTopic) {
          null -> R.string.push_notification_enter_topic
          in preferenceStore.getSubscribedPushTopics() -> R.string.push_notification_unsubscribe
          else -> R.string.push_notification_subscribe
        }
      )
    }
  }

  /**
   * Gets list of current subscriptions from store and updates the topic list and status text.
   */
  private fun refreshTopics() = disposables.b(
    Single.create<Set<String>> { it.onSuccess(preferenceStore.getSubscribedPushTopics()) }
      .subscribeOn(appSchedulers.io()).observeOn(
      appSchedulers.mainThread()
    ).subscribe { list ->
      val set = list.orEmpty()
      (cachedView?.findViewById<RecyclerView>(R.id.topic_list)?.adapter as? PushNotificationTopicListAdapter)?.submitList(
        set.toList()
      )
      // The status reads subscribed whenever the stored set holds at least one topic, whatever is
      // typed in the input.
      cachedView?.findViewById<TextView>(R.id.subscription_status)?.text =
        getString(
          R.string.push_notification_status,
          getText(
            if (set.isNotEmpty()) R.string.push_notification_status_subscribed
            else R.string.push_notification_status_not_subscribed
          )
        )
    }
  )

  /**
   * Handles both subscription and unsubscription. Updates internal store state.
   *
   * @param topic topic to be subscribed or unsubscribed
   */
  private fun toggleTopic(topic: String) =
    Completable.create { emitter ->
      try {
        // The store is written only after the push call returns, so if that call throws, the
        // stored set is not changed and the exception goes to onError.
        if (topic in preferenceStore.getSubscribedPushTopics()) {
          pushModuleApi.unsubscribeFromTopic(topic)
          preferenceStore.setSubscribedPushTopics(preferenceStore.getSubscribedPushTopics() - topic)
        } else {
          pushModuleApi.subscribeToTopic(topic)
          preferenceStore.setSubscribedPushTopics(preferenceStore.getSubscribedPushTopics() + topic)
        }
      } catch (e: Exception) {
        emitter.onError(e)
        return@create
      }
      emitter.onComplete()
    }.doOnSubscribe {
      // Because subscribeOn comes after doOnSubscribe, this callback runs on an io thread, so the
      // view work is posted to the UI thread.
      cachedView?.post {
        cachedView?.findViewById<EditText>(R.id.topic_input)?.run {
          // Clearing the input fires afterTextChanged, which disables the button until new text is
          // typed.
          text?.clear()
          // Focus moves to the root view so the input no longer holds it when the keyboard is
          // hidden.
          cachedView?.requestFocus()
          (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            cachedView?.windowToken,
            0
          )
        }
      }
    }.subscribeOn(appSchedulers.io()).observeOn(appSchedulers.mainThread()).subscribe({
      // Reloading from the store picks up the set just written, and updateButton then relabels
      // against it.
      refreshTopics()
      updateButton()
    }, {
      // Failures from the push call or the store write are shown as a long toast of the exception
      // message.
      Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
    }).also { disposables.b(it) }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Inflated without a parent because the view is handed to the AlertDialog through setView
    // below.
    cachedView = (context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
      R.layout.dialog_push_notification_testing, null
    ).apply {
      findViewById<RecyclerView>(R.id.topic_list)?.apply {
        adapter = PushNotificationTopicListAdapter(this@PushNotificationTestingDialogFragment)
        layoutManager = LinearLayoutManager(context)
      }
      findViewById<TextView>(R.id.topic_input)?.addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
          updateButton()
        }
      })
      findViewById<View>(R.id.toggle_topic_button)?.setOnClickListener { _ ->
        currentTopic()?.let { topic ->
          toggleTopic(topic)
        }
      }
      // Runs before the inflated view is cached.
      refreshTopics()
      updateButton()
    }
    // cachedView was assigned just above, so the non-null assertion holds here.
    return AlertDialog.Builder(requireContext()).setView(cachedView!!).setTitle(R.string.push_notification_testing_title).create()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposables.d()
    // Once this is null, posted runnables and late subscription results find no view and do
    // nothing.
    cachedView = null
  }
}
