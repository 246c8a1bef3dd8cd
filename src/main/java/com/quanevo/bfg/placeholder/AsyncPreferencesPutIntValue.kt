/*
 * Stores an integer under a key by awaiting the preferences' putIntSuspend.
 */
package com.quanevo.bfg.placeholder

private suspend fun AsyncPreferences.putIntValue(key: String, value: Int) {
    putIntSuspend(key, value)
}
