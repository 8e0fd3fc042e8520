package com.renmero.mobile.android.feature.settings.ui.ospplugin

import androidx.compose.ui.graphics.Color
import com.mikepenz.aboutlibraries.ui.compose.ChipColors
import com.mikepenz.aboutlibraries.ui.compose.DefaultChipColors
import com.mikepenz.aboutlibraries.ui.compose.DefaultLibraryColors
import com.mikepenz.aboutlibraries.ui.compose.LibraryColors

/**
 * The library's colour classes take Color (a value class), so Java cannot call their constructors;
 * these build them from the packed colour values that the Java screen reads from SaltTheme.
 */
object OSSPluginColors {
    @JvmStatic
    fun chipColors(containerColor: Long, contentColor: Long): ChipColors =
        DefaultChipColors(Color(containerColor.toULong()), Color(contentColor.toULong()))

    @JvmStatic
    fun libraryColors(
        backgroundColor: Long,
        contentColor: Long,
        versionChipColors: ChipColors,
        licenseChipColors: ChipColors,
        fundingChipColors: ChipColors,
        dialogConfirmButtonColor: Long
    ): LibraryColors = DefaultLibraryColors(
        Color(backgroundColor.toULong()),
        Color(contentColor.toULong()),
        versionChipColors,
        licenseChipColors,
        fundingChipColors,
        Color(dialogConfirmButtonColor.toULong())
    )
}
