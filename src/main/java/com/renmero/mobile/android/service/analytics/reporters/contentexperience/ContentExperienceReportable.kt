package com.renmero.mobile.android.service.analytics.reporters.contentexperience

/**
 * Marks an event that the content experience reporter may report. No member of it is called in
 * the tree, so it carries none, like the other marker Reportable types.
 */
interface ContentExperienceReportable
