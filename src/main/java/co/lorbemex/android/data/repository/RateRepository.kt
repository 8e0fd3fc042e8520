/*
 * Keeps the state of a post-communication rating and survey in SharedPreferences, and stores the
 * last call or chat as JSON through Uson. The offer methods record which communication can be
 * rated and clear the already-rated flag. canRate and hasPendingRating read those keys back, and
 * communication decodes the stored call first, then the chat. Survey answers, sign-off text and
 * the unanswered flag are stored together until clearPendingSurvey or clear removes them.
 */
package co.lorbemex.android.data.repository

import android.content.SharedPreferences
import co.lorbemex.android.api.request.SurveyRequest
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.data.model.Call
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.data.model.Communication

class RateRepository(
    val preferences: SharedPreferences,
    val uson: Uson
) {

  /**
   * Removes the rating, survey and post-session keys in one editor and one apply, so readers never
   * see only some of them removed.
   */
  fun clear() {
    preferences.edit()
        .remove(PREF_RATE_CALL)
        .remove(PREF_RATE_CHAT)
        .remove(PREF_RATE_POSSIBLE)
        .remove(PREF_RATE_ALREADY_RATE)
        .remove(PREF_SURVEY_UNANSWERED)
        .remove(PREF_SURVEY_ANSWERS)
        .remove(PREF_SURVEY_SIGN_OFF_TEXT)
        .remove(PREF_POST_SESSION_REQUIRED)
        .remove(PREF_POST_SESSION_OPT_IN_REQUIRED)
        .apply()
  }

  /**
   * All three checks must pass. A missing communication or missing csat setting makes the last
   * check false, so nothing can be rated.
   */
  fun canRate(): Boolean {
    return preferences.getBoolean(PREF_RATE_POSSIBLE, false) &&
        !preferences.getBoolean(PREF_RATE_ALREADY_RATE, false) &&
        communication?.csatSetting()?.isEnabled ?: false
  }

  /**
   * The JSON is decoded again on every access. If both keys were somehow present, the call would
   * win. It is null when neither key is stored or decoding gives null.
   */
  val communication: Communication? get() {
    uson.fromJson(preferences.getString(PREF_RATE_CALL, null), Call::class.java)?.let {
      return it
    }

    uson.fromJson(preferences.getString(PREF_RATE_CHAT, null), Chat::class.java)?.let {
      return it
    }

    return null
  }

  /**
   * This reads the same as communication, so each access decodes the JSON again.
   */
  val currentCommunication: Communication? get() = communication

  /**
   * A rating is pending while rating is marked possible and a communication is stored.
   */
  fun hasPendingRating(): Boolean =
      preferences.getBoolean(PREF_RATE_POSSIBLE, false) && communication != null

  fun pendingCommunication(): Communication? = communication

  /**
   * A survey that failed to send is kept (answers, sign-off message, unanswered flag) until it is
   * sent or dropped.
   */
  fun storePendingSurvey(answers: SurveyRequest?) {
    // The answers and the flag are written by two separate apply calls.
    saveSurveyAnswers(answers)
    markSurveyUnanswered()
  }

  fun storePendingMessage(message: String?) = setSignOffText(message)

  fun clearPendingSurvey() {
    preferences.edit()
        .remove(PREF_SURVEY_UNANSWERED)
        .remove(PREF_SURVEY_ANSWERS)
        .remove(PREF_SURVEY_SIGN_OFF_TEXT)
        .apply()
  }

  fun markSurveyUnanswered() {
    preferences.edit().putBoolean(PREF_SURVEY_UNANSWERED, true).apply()
  }

  fun setPostSessionRequired(required: Boolean) {
    preferences.edit().putBoolean(PREF_POST_SESSION_REQUIRED, required).apply()
  }

  fun setSignOffText(signOffText: String?) {
    preferences.edit().putString(PREF_SURVEY_SIGN_OFF_TEXT, signOffText).apply()
  }

  /**
   * The chat key is removed so that communication returns this call. The rate-possible flag is not
   * touched here.
   */
  fun saveCall(call: Call?) {
    preferences.edit()
        .remove(PREF_RATE_CHAT)
        .putString(PREF_RATE_CALL, uson.toJson(call, Call::class.java))
        .apply()
  }

  fun setRatePossible(ratePossible: Boolean) {
    preferences.edit().putBoolean(PREF_RATE_POSSIBLE, ratePossible).apply()
  }

  fun saveChat(chat: Chat?) {
    preferences.edit()
        .remove(PREF_RATE_CALL)
        .putString(PREF_RATE_CHAT, uson.toJson(chat, Chat::class.java))
        .apply()
  }

  fun setFeedback(feedback: String?) {
    preferences.edit().putString(PREF_RATE_FEEDBACK, feedback).apply()
  }

  fun setOptInRequired(optInRequired: Boolean) {
    preferences.edit().putBoolean(PREF_POST_SESSION_OPT_IN_REQUIRED, optInRequired).apply()
  }

  /**
   * An editor applies removals before puts, so rate-possible ends up true, the already-rated flag
   * is cleared, and any stored chat is replaced by this call.
   */
  fun offerCallRating(call: Call?) {
    preferences.edit()
        .remove(PREF_RATE_CHAT)
        .remove(PREF_RATE_POSSIBLE)
        .remove(PREF_RATE_ALREADY_RATE)
        .putBoolean(PREF_RATE_POSSIBLE, true)
        .putString(PREF_RATE_CALL, uson.toJson(call, Call::class.java))
        .apply()
  }

  /**
   * This mirrors offerCallRating. Removing the call key makes the chat the communication that gets
   * rated.
   */
  fun offerChatRating(chat: Chat?) {
    preferences.edit()
        .remove(PREF_RATE_CALL)
        .remove(PREF_RATE_POSSIBLE)
        .remove(PREF_RATE_ALREADY_RATE)
        .putBoolean(PREF_RATE_POSSIBLE, true)
        .putString(PREF_RATE_CHAT, uson.toJson(chat, Chat::class.java))
        .apply()
  }

  fun setRating(rating: Int) {
    preferences.edit().putInt(PREF_RATE_RATING, rating).apply()
  }

  /**
   * Stored as SurveyRequest JSON and kept until clearPendingSurvey or clear removes it.
   */
  fun saveSurveyAnswers(answers: SurveyRequest?) {
    preferences.edit()
        .putString(PREF_SURVEY_ANSWERS, uson.toJson(answers, SurveyRequest::class.java))
        .apply()
  }

  companion object {

    /**
     * The keys share a package-style prefix so they stay apart from other entries in the same
     * preferences file.
     */
    private const val PREF_RATE_POSSIBLE = "co.lorbemex.android.rate.possible"
    private const val PREF_RATE_ALREADY_RATE = "co.lorbemex.android.rate.already_rate"
    private const val PREF_RATE_FEEDBACK = "co.lorbemex.android.rate.feedback"
    private const val PREF_RATE_CALL = "co.lorbemex.android.rate.call"
    private const val PREF_RATE_CHAT = "co.lorbemex.android.rate.chat"
    private const val PREF_RATE_RATING = "co.lorbemex.android.rate.rating"
    private const val PREF_SURVEY_SIGN_OFF_TEXT = "co.lorbemex.android.survey.sign_off_text"
    private const val PREF_POST_SESSION_REQUIRED = "co.lorbemex.android.post_session.required"
    private const val PREF_POST_SESSION_OPT_IN_REQUIRED =
        "co.lorbemex.android.post_session.opt_in_required"
    private const val PREF_SURVEY_UNANSWERED = "co.lorbemex.android.survey.unanswered"
    private const val PREF_SURVEY_ANSWERS = "co.lorbemex.android.survey.answers"
  }
}
