package com.renmero.mobile.android.core.common.analytics

/**
 * Holds the id of the page view on screen, injected into the analytics manager. No caller in the
 * tree reads a member of it directly.
 */
interface PageViewIdHolder
