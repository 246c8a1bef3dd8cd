/*
 * Wraps an AsyncPreferences receiver so that invoking it forwards key and default to
 * getBooleanSuspend.
 */
package com.quanevo.bfg.placeholder

internal class GetBooleanSuspendRef(private val receiver: AsyncPreferences) {
    suspend operator fun invoke(key: String, defaultValue: Boolean): Boolean =
        receiver.getBooleanSuspend(key, defaultValue)
}
