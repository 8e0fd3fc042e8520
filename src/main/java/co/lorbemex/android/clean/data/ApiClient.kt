/*
 * Lists the asynchronous REST calls behind the data layer. None returns a value; each hands its
 * parsed result to the ApiCallback it is given. The calls cover the company, menus, audible
 * messages, in-app IVR calls, surveys, deflected events and email with attachments.
 */
package co.lorbemex.android.clean.data

import co.lorbemex.android.api.lib.ApiCallback
import co.lorbemex.android.api.request.SurveyRequest
import co.lorbemex.android.clean.entity.audiblemessages.AudibleMessages
import co.lorbemex.android.clean.entity.audiblemessages.QueueLevelAudibleMessages
import co.lorbemex.android.clean.entity.company.Company
import co.lorbemex.android.clean.entity.deflectedevent.DeflectedEventRequest
import co.lorbemex.android.clean.entity.email.EmailResponse
import co.lorbemex.android.clean.entity.menu.Menu
import co.lorbemex.android.clean.entity.survey.Survey
import co.lorbemex.android.commons.domain.MediaFile

/**
 * The REST calls that the data sources make; ApiManager implements them.
 */
interface ApiClient {
    /**
     * lang, region and params may be null; the result arrives as a String.
     */
    fun createInAppIvrCall(
        phoneNumber: String,
        menuId: Int,
        lang: String?,
        region: String?,
        params: Map<String, Any>?,
        callback: ApiCallback<String>
    )

    fun getCompany(callback: ApiCallback<Company>)

    /**
     * directAccessKey may be null, while lang is required. The menus come back as an array.
     */
    fun getMenus(directAccessKey: String?, lang: String, callback: ApiCallback<Array<Menu>>)

    fun getAudibleMessages(lang: String, callback: ApiCallback<AudibleMessages>)

    /**
     * Gets the messages of one menu, as opposed to the company-wide set from getAudibleMessages.
     */
    fun getQueueAudibleMessages(lang: String, menuId: Int, callback: ApiCallback<QueueLevelAudibleMessages>)

    /**
     * commType and commId name the communication the survey belongs to. updateSurvey uses the same
     * pair to send the answers.
     */
    fun getSurvey(commType: String, commId: Int, callback: ApiCallback<Survey>)

    fun sendDeflectedEvent(request: DeflectedEventRequest, callback: ApiCallback<String>)

    fun updateSurvey(commType: String, commId: Int, request: SurveyRequest, callback: ApiCallback<String>)

    /**
     * Fields travel as string pairs and the media files as an array; contentType may be null.
     */
    fun sendEmail(
        fields: HashMap<String, String>,
        mediaFiles: Array<out MediaFile>,
        contentType: String?,
        callback: ApiCallback<EmailResponse>
    )
}
