package com.renmero.mobile.android.feature.basket.analytics.event
