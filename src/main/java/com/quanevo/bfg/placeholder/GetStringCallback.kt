/*
 * Holds a String and, when invoked, passes it to the stored callback.
 */
package com.quanevo.bfg.placeholder

internal class GetStringCallback(
    private val callback: (String) -> Unit,
    private val value: String
) {
    suspend operator fun invoke() { callback(value) }
}
