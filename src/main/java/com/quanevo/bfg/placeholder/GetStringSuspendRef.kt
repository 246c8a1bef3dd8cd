/*
 * Forwards key and default to the receiver's getStringSuspend, whose result is nullable even with
 * a non-null default.
 */
package com.quanevo.bfg.placeholder

internal class GetStringSuspendRef(private val receiver: AsyncPreferences) {
    suspend operator fun invoke(key: String, defaultValue: String): String? =
        receiver.getStringSuspend(key, defaultValue)
}
