/*
 * Holds waitFor and launch, the helpers shared by the app's Robolectric tests, and checks
 * MainActivity through them. One group shows that fragment commits queue while the activity is not
 * resumed, replay in order on resume, and run at once afterwards. The other walks the permission
 * helper through a first request with code 200 that records the permission in the Permissions
 * preferences. It then covers a cancelled result that reports nothing and a denial that reports
 * disabled, asks again and opens app settings. Last comes a grant, reported from a result or at
 * once when already held.
 */
package com.quanevo.bfg.placeholder

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper until condition holds, as callbacks on the main thread need it. */
fun waitFor(condition: () -> Boolean) {
    // A 5-second deadline; once it has passed, the assert fails the test with timed out instead of
    // looping forever.
    val end = System.currentTimeMillis() + 5000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // Idling runs what was posted to the main looper, and the short sleep lets background
        // threads move on before the condition is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(2)
    }
}

/** Starts the app as Android does: the manifest's launcher intent. */
fun launch(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // The !! makes a package without a launcher intent fail here with a NullPointerException.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    // Only the controller is built; the caller picks how far the lifecycle goes, such as setup()
    // or create().start().
    return Robolectric.buildActivity(MainActivity::class.java, intent)
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launcherIntentStartsMainActivityWhoseObserversFollowItsLifecycle() {
        val controller = launch().setup()
        assertEquals("com.quanevo.bfg.placeholder", controller.get().packageName)
        val committed = mutableListOf<String>()
        controller.pause()
        controller.get().transactions.commit({}) { committed += "after resume" }
        assertEquals(emptyList<String>(), committed)
        controller.resume()
        assertEquals(listOf("after resume"), committed)
    }

    @Test
    fun transactionsQueueUntilResumeThenReplayInOrderAndRunAtOnceWhileResumed() {
        // Created and started but never resumed, so both commits must wait.
        val controller = launch().create().start()
        val activity = controller.get()
        val committed = mutableListOf<String>()
        for (tag in listOf("first", "second")) {
            activity.transactions.commit({ add(android.R.id.content, Fragment(), tag) }) { committed += tag }
        }
        assertEquals(emptyList<String>(), committed)
        controller.resume()
        assertEquals(listOf("first", "second"), committed)
        activity.transactions.commit({ add(Fragment(), "third") }) { committed += "third" }
        assertEquals(listOf("first", "second", "third"), committed)
        // Executing pending transactions makes the added fragments visible; their tags match the
        // order of the commits.
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(listOf("first", "second", "third"), activity.supportFragmentManager.fragments.map { it.tag })
    }

    /**
     * Both the rationale and the disabled answers return askAgain, and every callback is logged in
     * heard in call order.
     */
    private class Answers(val askAgain: Boolean) : PermissionCallback {
        val heard = mutableListOf<String>()
        override fun onPermissionsGranted() { heard += "granted" }
        override fun onPermissionPreviouslyDenied(permission: String) = askAgain.also { heard += "denied before" }
        override fun onPermissionDisabled(permission: String) = askAgain.also { heard += "disabled" }
    }

    /** Delivers the user's answer to the last request the way Android does. */
    private fun MainActivity.answer(result: Int) {
        val data = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(CAMERA))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result))
        shadowOf(this).internalCallDispatchActivityResult("@android:requestPermissions:", 200, Activity.RESULT_OK, data)
    }

    @Test
    fun permissionIsAskedOnceThenSentToSettingsAndItsGrantIsReported() {
        val activity = launch().setup().get()
        val shadow = shadowOf(activity)
        val answers = Answers(askAgain = true)

        activity.permission.getPermission(CAMERA, answers)
        waitFor { shadow.lastRequestedPermission != null }
        assertEquals(200, shadow.lastRequestedPermission.requestCode)
        assertEquals(listOf(CAMERA), shadow.lastRequestedPermission.requestedPermissions.toList())
        val stored = activity.getSharedPreferences("Permissions", Context.MODE_PRIVATE)
        // The stored entry is read with true as its default, so this waits until the helper has
        // written false for CAMERA.
        waitFor { !stored.getBoolean(CAMERA, true) }

        // A cancelled result with no data reaches the helper yet produces no answer.
        shadow.internalCallDispatchActivityResult("@android:requestPermissions:", 200, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<String>(), answers.heard)
        val firstRequest = shadow.lastRequestedPermission
        activity.answer(PERMISSION_DENIED)
        // True from onPermissionDisabled leads to a second request, seen here as a new object, as
        // well as the settings screen checked below.
        waitFor { shadow.lastRequestedPermission !== firstRequest }
        assertEquals(listOf("disabled"), answers.heard)
        val started = generateSequence { shadow.nextStartedActivityForResult }.map { it.intent }
        val settings = started.single { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        // The settings intent points at this app through a package: URI.
        assertEquals("package:com.quanevo.bfg.placeholder", settings.dataString)

        shadowOf(activity.application).grantPermissions(CAMERA)
        activity.answer(PERMISSION_GRANTED)
        assertEquals(listOf("disabled", "granted"), answers.heard)
    }

    @Test
    fun grantedPermissionIsReportedAtOnceAndARefusedRationaleAsksNothing() {
        val activity = launch().setup().get()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(CAMERA, true)
        val answers = Answers(askAgain = false)
        activity.permission.getPermission(CAMERA, answers)
        // The answer may arrive after the call returns, so the test sleeps and idles the main
        // looper before checking.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("denied before"), answers.heard)
        // With askAgain false after the rationale, no request is made.
        assertNull(shadowOf(activity).lastRequestedPermission)

        shadowOf(activity.application).grantPermissions(CAMERA)
        activity.permission.getPermission(CAMERA, answers)
        // Once the permission is granted, the helper reports it before getPermission returns, with
        // no waiting.
        assertEquals(listOf("denied before", "granted"), answers.heard)
    }
}
