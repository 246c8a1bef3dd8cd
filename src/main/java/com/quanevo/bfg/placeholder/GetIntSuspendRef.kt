/*
 * Wraps an AsyncPreferences receiver so that invoking it forwards key and default to
 * getIntSuspend.
 */
package com.quanevo.bfg.placeholder

internal class GetIntSuspendRef(private val receiver: AsyncPreferences) {
    suspend operator fun invoke(key: String, defaultValue: Int): Int =
        receiver.getIntSuspend(key, defaultValue)
}
