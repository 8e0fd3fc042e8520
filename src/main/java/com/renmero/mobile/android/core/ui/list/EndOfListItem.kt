package com.renmero.mobile.android.core.ui.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The marker item that closes a product list once its last page is shown. No file gives what it
 * shows, so it is an empty full-width item.
 */
fun LazyListScope.endOfListItem() {
    item(key = "end_of_list") {
        Spacer(Modifier.fillMaxWidth().testTag("end_of_list"))
    }
}
