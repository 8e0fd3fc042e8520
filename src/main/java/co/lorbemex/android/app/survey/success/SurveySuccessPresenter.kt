/*
 * Minimal presenter holding only the success view, through which the fragment routes exit actions.
 */
package co.lorbemex.android.app.survey.success

internal class SurveySuccessPresenter(val view: SurveySuccessContract.View) : SurveySuccessContract.Presenter
