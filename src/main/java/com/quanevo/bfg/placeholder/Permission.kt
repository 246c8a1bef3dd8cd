/*
 * Asks the user for runtime permissions, choosing for each permission between the system dialog
 * and the app's settings screen. getPermission stores the callback and checks which permissions
 * are not yet granted. If any are missing, requestPermissions sorts them using the rationale flag
 * and a per-permission marker kept in private preferences, then calls the system request. The
 * activity must forward its results to onRequestPermissionsResult, which repeats the check with
 * the stored callback. Callback answers decide whether a refused permission is requested again.
 */
package com.quanevo.bfg.placeholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import com.safedk.android.utils.Logger

class Permission(private val activity: Activity) {
    companion object {
        /**
         * Request code for the system dialog; onRequestPermissionsResult ignores results that
         * carry any other code.
         */
        private const val REQUEST_CODE_PERMISSIONS = 200
        /**
         * Request code for the settings screen; no code in this class reads its result.
         */
        private const val REQUEST_CODE_SETTINGS = 1

        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            intent: Intent?,
            requestCode: Int
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            // A null intent is dropped after logging, and nothing is started.
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * Callback from the latest getPermission call; each call replaces it, and it is reused when
     * results arrive.
     */
    private var callback: PermissionCallback? = null
    /**
     * Private preference file with one boolean per permission name; true or absent means never
     * asked, false means asked before.
     */
    private val preferences: AsyncPreferences = AsyncPreferences(activity, "Permissions", Context.MODE_PRIVATE)

    fun getPermission(permission: String, callback: PermissionCallback) {
        getPermissions(arrayListOf(permission), callback)
    }

    private fun getPermissions(permissions: List<String>, callback: PermissionCallback) {
        this.callback = callback
        // Keeps only ungranted permissions; with two permissions of which one is granted, one
        // remains.
        val permissionsToRequest = permissions.filter { permission ->
            PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED
        }

        if (permissionsToRequest.isEmpty()) {
            callback.onPermissionsGranted()
        } else {
            requestPermissions(permissions, callback)
        }
    }

    private fun requestPermissions(permissions: List<String>, callback: PermissionCallback) {
        val permissionsToRequest = mutableListOf<String>()
        val permissionsNeedingRationale = mutableListOf<String>()
        // Set once the callback accepts the settings screen for any permanently refused
        // permission.
        var openSettings = false

        for (permission in permissions) {
            // True after an earlier denial that was not permanent; the callback decides whether to
            // ask again.
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                if (callback.onPermissionPreviouslyDenied(permission)) {
                    permissionsNeedingRationale.add(permission)
                }
            } else {
                // Either never asked or refused permanently; the stored marker below tells these
                // two cases apart.
                permissionsToRequest.add(permission)
            }
        }

        // A stored value of false means the permission was already requested once
        preferences.getBooleanValues(permissionsToRequest, true) { results ->

            for (permission in permissionsToRequest) {
                // A missing result counts as a first request, matching the default of true.
                val isFirstTime = results[permission] ?: true

                if (isFirstTime) {
                    permissionsNeedingRationale.add(permission)
                    // Marks the permission as asked, so that a later refusal without a rationale
                    // is treated as permanent.
                    preferences.putBoolean(permission, false)
                } else {
                    // Permanent refusal: if the callback agrees, the settings screen opens and the
                    // permission is also requested again.
                    if (callback.onPermissionDisabled(permission)) {
                        openSettings = true
                        permissionsNeedingRationale.add(permission)
                    }
                }
            }

            // The settings screen is started before the system request is made.
            if (openSettings) {
                openAppSettings()
            }

            // Nothing is requested when the callbacks declined every permission.
            if (permissionsNeedingRationale.isNotEmpty()) {
                requestSystemPermissions(permissionsNeedingRationale)
            }
        }
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Empty results mean the request was interrupted, which Android counts as a cancellation.
        if (requestCode == REQUEST_CODE_PERMISSIONS && grantResults.isNotEmpty()) {
            // No callback is stored until a request has been made, so earlier results are ignored.
            // A granted answer reaches onPermissionsGranted; any other is handled as a new request.
            callback?.let {
                getPermissions(permissions.toList(), it)
            }
        }
    }

    /**
     * Answers return through the activity to onRequestPermissionsResult with
     * REQUEST_CODE_PERMISSIONS.
     */
    private fun requestSystemPermissions(permissions: List<String>) {
        ActivityCompat.requestPermissions(
            activity,
            permissions.toTypedArray(),
            REQUEST_CODE_PERMISSIONS
        )
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's details page.
            data = Uri.parse("package:${activity.packageName}")
        }
        // Goes through the companion wrapper, which logs before it starts the activity.
        startActivityForResult(activity, intent, REQUEST_CODE_SETTINGS)
    }

}
