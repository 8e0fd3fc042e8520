package co.lorbemex.android.app.survey.error

/**
 * Why the survey error screen is shown; passed to it by name.
 */
enum class SurveyErrorType {
    NONE,
    NETWORK,
    UNHAPPY,
    RE_TRY_GET_SURVEY_DATA,
    RE_TRY_SEND_SURVEY_DATA
}
