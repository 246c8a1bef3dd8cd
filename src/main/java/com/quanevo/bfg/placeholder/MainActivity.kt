/*
 * Builds the preference store, permission helper and fragment-transaction queue once in onCreate.
 * It then forwards resume, pause and destroy to the store and the queue, each after the
 * framework's own step, and hands permission results to the permission helper.
 */
package com.quanevo.bfg.placeholder

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * The launcher activity: creates the app's helpers and hands them its lifecycle and permission
 * results.
 */
class MainActivity : FragmentActivity() {
    lateinit var preferences: AsyncPreferences
    lateinit var permission: Permission
    lateinit var transactions: DeferredFragmentTransactionManager

    /**
     * A getter, so the list is rebuilt on each call, and using it before onCreate throws
     * UninitializedPropertyAccessException. The permission helper is left out of it.
     */
    private val observers get() = listOf(preferences, transactions)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = AsyncPreferences(this)
        permission = Permission(this)
        transactions = DeferredFragmentTransactionManager(supportFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        observers.forEach { it.onResume() }
    }

    override fun onPause() {
        super.onPause()
        observers.forEach { it.onPause() }
    }

    override fun onDestroy() {
        super.onDestroy()
        observers.forEach { it.onDestroy() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permission.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
