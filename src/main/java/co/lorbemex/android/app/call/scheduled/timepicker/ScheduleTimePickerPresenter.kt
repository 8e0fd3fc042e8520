/*
 * Drives the schedule time picker screen: loadInitialData starts two lookups, the selected menu id
 * on the main thread and the language in the background, and each completion calls loadTimeSlots,
 * which goes on only once both values are known. Slots then come from one of three sources:
 * preselected slots shown after a short delay when a preselected index above 0 is given,
 * preselected slots shown at once, or a time_slots request whose raw results are formatted for
 * display. View calls inside the use-case and API callbacks check view.isActive first.
 */
package co.lorbemex.android.app.call.scheduled.timepicker

import android.annotation.SuppressLint
import android.content.Context
import co.lorbemex.android.R
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.api.constant.HttpMethod
import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.lib.ApiResponse
import co.lorbemex.android.api.lib.HttpRequest
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.clean.domain.menu.usecase.GetSelectedMenuId
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.commons.util.TimeUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.data.UjetContext
import java.util.Date
import java.util.Locale

class ScheduleTimePickerPresenter constructor(
    @field:SuppressLint("StaticFieldLeak")
    private val context: Context,
    private val ujetContext: UjetContext,
    private val apiManager: ApiManager,
    private val localRepository: LocalRepository,
    @field:SuppressLint("StaticFieldLeak")
    val view: ScheduleTimePickerContract.View,
    private val useCaseHandler: UseCaseHandler,
    private val getSelectedMenuIdUseCase: GetSelectedMenuId,
    private val chooseLanguageUseCase: ChooseLanguage,
    private val preselectedTimeSlots: Array<String>,
    private val preselectedTimeSlotIndex: Int
) : ScheduleTimePickerContract.Presenter {

    /**
     * Raw slot strings from the last time_slots response. It is assigned before the null check, so
     * a null response also clears it, and its size decides whether Next is enabled.
     */
    var cachedTimeSlots: Array<String>? = null
    /**
     * Index handed to the view as the initially selected slot; stays 0 unless a preselected index
     * above 0 is supplied.
     */
    var selectedTimeSlotIndex = 0
    private var menuId = 0
    /**
     * menuId alone cannot tell "not loaded yet" from a loaded 0, so this flag records that the
     * lookup finished; a loaded 0 then leads to an error instead of further waiting.
     */
    private var menuIdLoaded = false
    /**
     * Null until the language lookup succeeds, and loadTimeSlots waits on it.
     */
    private var language: String? = null

    /** Leaving the screen may still offer the rating of the last communication. */
    fun onBackPressed() = maybeShowRatePrompt()

    /**
     * Acts only when the stored rate-possible preference is true. A communication with the survey
     * enabled takes precedence: the flag is set false through setRatePossible and the survey
     * marked unanswered before the survey screen opens. Otherwise the CSAT screen opens if canRate
     * allows, and the flag is left untouched.
     */
    fun maybeShowRatePrompt() {
        val rateRepository = localRepository.rateRepository
        val ratePossible = rateRepository.preferences
            .getBoolean("co.lorbemex.android.rate.possible", false)
        if (ratePossible) {
            val communication = rateRepository.communication
            if (communication?.surveyEnabled() == true) {
                rateRepository.setRatePossible(false)
                rateRepository.markSurveyUnanswered()
                view.openSurveyScreen()
            } else if (rateRepository.canRate()) {
                view.openCsatScreen()
            }
        }
    }

    /**
     * Both lookups are started back to back without waiting for each other; failure of either
     * shows an error, and both must succeed before slots load.
     */
    fun loadInitialData() {
        if (view.isActive) {
            view.showLoading()
        }
        useCaseHandler.executeOnMainThread(
            getSelectedMenuIdUseCase,
            GetSelectedMenuId.RequestValues(ujetContext.companyKey),
            object : UseCase.UseCaseCallback<GetSelectedMenuId.ResponseValue> {
                override fun onSuccess(response: GetSelectedMenuId.ResponseValue) {
                    menuId = response.menuId
                    menuIdLoaded = true
                    loadTimeSlots()
                }

                override fun onError() {
                    if (view.isActive) {
                        view.showError()
                    }
                }
            })
        useCaseHandler.executeInBackgroundWithCallback(
            chooseLanguageUseCase,
            ChooseLanguage.RequestValues(),
            object : UseCase.UseCaseCallback<ChooseLanguage.ResponseValue> {
                override fun onSuccess(response: ChooseLanguage.ResponseValue) {
                    language = response.language
                    loadTimeSlots()
                }

                override fun onError() {
                    if (view.isActive) {
                        view.showError()
                    }
                }
            })
    }

    /**
     * Called from both lookups in loadInitialData, which may finish in either order. It returns
     * quietly while language or the menu id is still missing, and a menuId of 0 shows an error toast instead of
     * loading.
     */
    fun loadTimeSlots() {
        val language = language ?: return
        if (!menuIdLoaded) return
        if (menuId == 0) {
            if (view.isActive) {
                view.showError()
            }
            return
        }
        // Index 0 counts as no preselection and falls through to the branches below. A positive
        // index shows preselectedTimeSlots after a 200 ms delay on the main looper.
        if (preselectedTimeSlotIndex > 0) {
            selectedTimeSlotIndex = preselectedTimeSlotIndex
            MainLooper.postDelayed(
                { showTimeSlots(this) },
                200
            )
            return
        }
        // Only an empty preselected list triggers a network fetch; a non-empty one is shown
        // unformatted and enables Next at once.
        if (preselectedTimeSlots.isEmpty()) {
            // The menu id goes in as a body parameter next to the {menuId} path template, and the
            // language as the lang query parameter.
            val httpRequest = HttpRequest.Builder(
                apiManager.baseUrl, "menus/{menuId}/time_slots", HttpMethod.Get
            )
                .addBodyParam("menuId", menuId)
                .addQueryParam("lang", language)
                .build()
            apiManager.runner.execute(
                httpRequest,
                Array<String>::class.java,
                object : ApiCallback<Array<String>?> {
                    override fun onResponse(
                        request: HttpRequest,
                        response: ApiResponse<Array<String>?>
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        val timeSlots = response.data as Array<String>?
                        cachedTimeSlots = timeSlots
                        if (timeSlots == null) {
                            if (view.isActive) {
                                view.showError()
                            }
                            return
                        }
                        // Formatting leaves nulls from the first unparsable slot onward;
                        // filterNotNull drops them before display.
                        val formattedTimeSlots = formatTimeSlots(timeSlots)
                        if (view.isActive) {
                            view.showTimeSlots(
                                formattedTimeSlots.filterNotNull().toTypedArray(),
                                selectedTimeSlotIndex
                            )
                            // Checks the raw list, not the formatted one: an empty response still
                            // shows the single "no available time" entry but leaves Next disabled.
                            if (cachedTimeSlots?.size ?: 0 > 0) {
                                view.enableNextButton()
                            }
                        }
                    }

                    override fun onFailure(request: HttpRequest, e: Throwable) {
                        if (view.isActive) {
                            view.showError()
                        }
                    }
                })
        } else {
            view.showTimeSlots(preselectedTimeSlots, selectedTimeSlotIndex)
            view.enableNextButton()
        }
    }

    /**
     * An empty input gives a one-entry array with the no-available-time text. Parsing stops at the
     * first unparsable slot, leaving it and all later entries null. Only index 0 gets a day
     * prefix: a dayDiff of 0 gives the bare time, 1 uses the tomorrow template, and 3 gives "3 ",
     * the days string, a space and then the time.
     */
    private fun formatTimeSlots(timeSlots: Array<String>): Array<String?> {
        val formttedTimeSlots = arrayOfNulls<String>(timeSlots.size)
        if (timeSlots.isEmpty()) {
            return arrayOf(context.getString(R.string.ujet_schedule_time_no_available_time))
        }
        for (i in timeSlots.indices) {
            val date = TimeUtil.parseTime(timeSlots[i]) ?: break
            val formattedTime: String
            // Only the first slot is prefixed with how many days away it is
            formattedTime = if (i == 0) {
                val dayDiff = co.lorbemex.android.common.util.TimeUtil.countDaysBetween(Date(), date)
                val time = co.lorbemex.android.common.util.TimeUtil.formatTime(date, LocaleUtil.getLocale(context))
                if (dayDiff == 0) {
                    time
                } else if (dayDiff == 1) {
                    String.format(
                        context.getString(R.string.ujet_schedule_time_tomorrow),
                        time
                    )
                } else {
                    String.format(Locale.US, "%d %s ", dayDiff, context.getString(R.string.ujet_time_days)) + time
                }
            } else {
                co.lorbemex.android.common.util.TimeUtil.formatTime(date, LocaleUtil.getLocale(context))
            }
            formttedTimeSlots[i] = formattedTime
        }
        return formttedTimeSlots
    }

    companion object {
        /**
         * Takes the presenter as a parameter so the delayed lambda in loadTimeSlots can pass
         * itself in. It shows the preselected slots and enables Next without checking
         * view.isActive.
         */
        private fun showTimeSlots(presenter: ScheduleTimePickerPresenter) {
            presenter.view.showTimeSlots(
                presenter.preselectedTimeSlots, presenter.selectedTimeSlotIndex
            )
            presenter.view.enableNextButton()
        }
    }
}
