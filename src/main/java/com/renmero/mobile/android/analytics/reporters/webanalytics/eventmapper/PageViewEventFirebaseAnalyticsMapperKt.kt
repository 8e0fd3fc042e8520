package com.renmero.mobile.android.analytics.reporters.webanalytics.eventmapper
