/*
 * Checks NumberFormatter's compact form and FileUtil's path helpers against fixed expected strings
 * and files.
 */
package com.draleza.project

import org.robolectric.RuntimeEnvironment
import com.draleza.project.util.FileUtil
import com.draleza.project.util.NumberFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    @Test
    fun compactNumbersShortenOnlyAboveOneThousand() {
        assertEquals("1000", NumberFormatter.formatCompact(1000))
        assertEquals("1K", NumberFormatter.formatCompact(1050))
        // The expected values show at most one decimal, dropped when it rounds to zero: 1050 gives
        // 1K and 1250 gives 1.3K.
        assertEquals("1.3K", NumberFormatter.formatCompact(1250))
    }

    @Test
    fun filePathsSplitIntoParentAndName() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(File(app.filesDir, "mods.json"), FileUtil.getInternalFile(App.instance, "mods.json"))
        assertEquals("c.txt", FileUtil.getFileName("a/b/c.txt"))
        assertEquals("a/b/", FileUtil.getParentPath("a/b/c.txt"))
        // A null path yields an empty name rather than throwing.
        assertEquals("", FileUtil.getFileName(null))
    }
}
