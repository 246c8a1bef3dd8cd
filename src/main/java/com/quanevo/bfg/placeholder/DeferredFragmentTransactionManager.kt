/*
 * Delays fragment transactions until the host is resumed, so that commits only run between
 * onResume and onPause. commit builds a task and either runs it at once or queues it. onResume
 * replays the queue in order and then empties it.
 */
package com.quanevo.bfg.placeholder

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.quanevo.bfg.placeholder.billing.ActivityObserver

class DeferredFragmentTransactionManager(private val fragmentManager: FragmentManager) : ActivityObserver() {

    private val pendingTransactions = mutableListOf<() -> Unit>()
    private var isResumed = false

    override fun onResume() {
        isResumed = true
        applyPendingTransactions()
    }

    override fun onPause() {
        isResumed = false
    }

    fun commit(transaction: FragmentTransaction.() -> Unit, postCommit: (() -> Unit)? = null) {
        val commitTask: () -> Unit = {
            fragmentManager.beginTransaction().apply {
                transaction()
                // postCommit runs right after commit() schedules the transaction, before the
                // fragment manager executes it.
                commit()
                postCommit?.invoke()
            }
        }

        if (isResumed) {
            commitTask()
        } else {
            pendingTransactions.add(commitTask)
        }
    }

    private fun applyPendingTransactions() {
        pendingTransactions.forEach { it() }
        pendingTransactions.clear()
    }
}
