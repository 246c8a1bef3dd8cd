/*
 * Holds a Boolean and, when invoked, passes it to the stored callback.
 */
package com.quanevo.bfg.placeholder

internal class GetBooleanCallback(
    private val callback: (Boolean) -> Unit,
    private val value: Boolean
) {
    suspend operator fun invoke() { callback(value) }
}
