/*
 * Drives the preference store of a launched, fully set-up MainActivity under Robolectric. Values
 * are written and read back through callbacks, suspend calls and returned Jobs. Each test waits
 * with waitFor, which idles the main looper so that main-thread callbacks can run. A lock taken
 * from getMutexForKey holds back work on one key. This shows which calls wait on that key and what
 * destroying the activity does to pending and later work.
 */
package com.quanevo.bfg.placeholder

import android.content.Context.MODE_PRIVATE
import android.os.Looper
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AsyncPreferencesTest {
    /**
     * setup() runs create, start and resume, so the activity has already resumed its observers
     * before any test body runs.
     */
    private val controller = launch().setup()
    private val activity = controller.get()
    private val preferences = activity.preferences

    private fun Job.await() = waitFor { isCompleted }

    private fun onMain() = Looper.myLooper() == Looper.getMainLooper()

    @Test
    fun singleValuesAreStoredInTheActivitysOwnPreferencesAndReadOnTheChosenThread() {
        preferences.putInt("count", 3).await()
        preferences.putBoolean("flag", true, callbackOnMain = false).await()
        runBlocking { preferences.putStringSuspend("name", "ann") }

        val heard = mutableListOf<Any?>()
        preferences.getInt("count") { heard.addAll(listOf(it, onMain())) }.await()
        preferences.getBoolean("flag", callbackOnMain = false) { heard.addAll(listOf(it, onMain())) }.await()
        preferences.getString("name") { heard += it }.await()
        preferences.getString("missing", "none") { heard += it }.await()
        // Traced: count reads 3 on main, flag reads true off main (callbackOnMain = false), name
        // reads ann, and the missing key yields the given default none.
        assertEquals(listOf(3, true, true, false, "ann", "none"), heard)
        runBlocking {
            assertEquals(7, preferences.getIntSuspend("missing", 7))
            assertTrue(preferences.getBooleanSuspend("flag", false))
            assertNull(preferences.getStringSuspend("missing", null))
        }
        assertEquals(3, activity.getPreferences(MODE_PRIVATE).getInt("count", 0))
    }

    @Test
    fun putIntAndCommitCallsBackOnceTheValueIsOnDisk() {
        var onDisk = ""
        preferences.putIntAndCommit("score", 9) {
            // Reads the XML that Activity.getPreferences writes, named after the activity class,
            // so the callback is shown to come after the commit reached disk.
            onDisk = File(activity.applicationInfo.dataDir, "shared_prefs/MainActivity.xml").readText()
        }
        waitFor { onDisk.isNotEmpty() }
        assertTrue(onDisk, onDisk.contains("<int name=\"score\" value=\"9\" />"))
    }

    @Test
    fun manyValuesAreWrittenAndReadWithOneCallbackAfterAllKeys() {
        val heard = mutableListOf<Any?>()
        val lock = preferences.getMutexForKey("b")
        // Holding the lock on b keeps the int batch, which includes b, from finishing, while the
        // boolean and string batches go through.
        runBlocking { lock.lock() }
        preferences.putIntValues(mapOf("a" to 1, "b" to 2)) { heard += "ints" }
        preferences.putBooleanValues(mapOf("c" to true), callbackOnMain = false) { heard += "booleans" }
        preferences.putStringValues(mapOf("d" to "x", "e" to "y")) { heard += "strings" }
        waitFor { heard.size == 2 }
        preferences.getIntValues(listOf("a", "b", "missing"), -1) { heard += it }
        // The sleep and idle give blocked work a chance to run, showing that the read of a and b
        // also waits behind the held key.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("booleans", "strings"), heard.toSet())
        lock.unlock()
        waitFor { heard.size == 4 }

        preferences.getBooleanValues(listOf("c", "missing")) { heard += it }
        waitFor { heard.size == 5 }
        preferences.getStringValues(listOf("d", "e", "missing"), "?", callbackOnMain = false) { heard += it }
        waitFor { heard.size == 6 }
        preferences.getIntValues(emptyList()) { heard += it }
        waitFor { heard.size == 7 }
        assertEquals(setOf("ints", "booleans", "strings"), heard.filterIsInstance<String>().toSet())
        // Missing keys take the default: -1 as passed for ints, false for booleans when none is
        // passed, and ? for strings; an empty key list gives an empty map.
        assertEquals(
            listOf(mapOf("a" to 1, "b" to 2, "missing" to -1), mapOf("c" to true, "missing" to false),
                mapOf("d" to "x", "e" to "y", "missing" to "?"), emptyMap<String, Int>()),
            heard.filterIsInstance<Map<*, *>>()
        )

        // Enough keys that parallel reads meet while the result map grows.
        val keys = (1..20000).map { "key$it" }
        preferences.getIntValues(keys) { heard += it.size }
        waitFor { heard.size == 8 }
        assertEquals(keys.size, heard.last())
    }

    @Test
    fun destroyingTheActivityEndsPendingWorkAndLaterCalls() {
        val lock = preferences.getMutexForKey("count")
        runBlocking { lock.lock() }
        var called = false
        val pending = preferences.getInt("count") { called = true }
        controller.pause().stop().destroy()
        lock.unlock()
        waitFor { pending.isCompleted }
        val later = preferences.putInt("count", 5) { called = true }
        waitFor { later.isCompleted }
        // Destroy cancels the read still waiting on the lock, and a put made after destroy is
        // cancelled too, so neither callback runs and nothing is written.
        assertTrue(pending.isCancelled && later.isCancelled)
        assertFalse(called)
        assertFalse(activity.getPreferences(MODE_PRIVATE).contains("count"))
    }
}
