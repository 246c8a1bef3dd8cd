/*
 * When invoked, hands a results map to the stored callback.
 */
package com.quanevo.bfg.placeholder

internal class GetValuesCallback(
    private val callback: (Map<String, Any?>) -> Unit,
    private val results: Map<String, Any?>
) {
    suspend operator fun invoke() { callback(results) }
}
