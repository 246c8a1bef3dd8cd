/*
 * Holds an Int and, when invoked, passes it to the stored callback.
 */
package com.quanevo.bfg.placeholder

internal class GetIntCallback(
    private val callback: (Int) -> Unit,
    private val value: Int
) {
    suspend operator fun invoke() { callback(value) }
}
