/*
 * Forwards key and value to the receiver's putBooleanSuspend and returns its result.
 */
package com.quanevo.bfg.placeholder

internal class PutBooleanSuspendRef(private val receiver: AsyncPreferences) {
    suspend operator fun invoke(key: String, value: Boolean) =
        receiver.putBooleanSuspend(key, value)
}
