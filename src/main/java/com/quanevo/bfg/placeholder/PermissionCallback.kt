package com.quanevo.bfg.placeholder

/**
 * Told how a request made through [Permission] goes. The two Boolean answers decide whether the
 * permission is requested again (and, for a disabled one, whether the app's settings open).
 */
interface PermissionCallback {
    fun onPermissionsGranted()

    fun onPermissionPreviouslyDenied(permission: String): Boolean

    fun onPermissionDisabled(permission: String): Boolean
}
