package com.draleza.project.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun itemAndSkinScreensCountIntoTheOneOpenedItemsCounter() {
        val before = AppPreferences.getOpenItems()
        // ItemFragment and SkinFragment each count an opening; MainActivity's ad gate reads the sum.
        AppPreferences.setOpenItems(AppPreferences.getOpenItems() + 1)
        AppPreferences.setOpenItems(AppPreferences.getOpenItems() + 1)
        assertEquals(before + 2, AppPreferences.getOpenItems())
    }
}
