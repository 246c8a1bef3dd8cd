/*
 * Stores a string under a key by awaiting the preferences' putStringSuspend.
 */
package com.quanevo.bfg.placeholder

private suspend fun AsyncPreferences.putStringValue(key: String, value: String) {
    putStringSuspend(key, value)
}
