package com.renmero.mobile.android.feature.orderdetails.analytics.mappers
