package com.renmero.mobile.android.feature.contactdetails.dynamic

import com.renmero.mobile.android.feature.contactdetails.domain.repository.ContactDetailsRepository

/**
 * The source a form activity loads its dynamic form from and submits it to: a form repository, which the built
 * ContactDetailsDynamicViewModel loads and submits through (ContactDetailsSaver, ContactDetailsUpdater).
 */
interface DynamicFormProvider : ContactDetailsRepository
