package com.renmero.mobile.android.feature.user.analytics
