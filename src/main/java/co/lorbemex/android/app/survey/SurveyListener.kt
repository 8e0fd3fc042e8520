package co.lorbemex.android.app.survey

/**
 * The activity that hosts the survey screens: it leaves the survey flow.
 */
interface SurveyListener {
    fun exitSurvey()
    fun closeSurvey()
}
