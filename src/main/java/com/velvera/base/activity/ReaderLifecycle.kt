/*
 * Lifecycle registry whose reported state can hide the CREATED stage by presenting it as STARTED,
 * controlled by a mutable flag.
 */
package com.velvera.base.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ReaderLifecycle(provider: LifecycleOwner) : LifecycleRegistry(provider) {
    /**
     * False by default, so masking applies from construction until a caller enables it.
     */
    var rawStateEnabled = false

    // Unless the raw state is enabled, CREATED is reported as STARTED.
    override fun getCurrentState(): Lifecycle.State {
            val current = super.getCurrentState()
            return if (rawStateEnabled) {
                current
            } else {
                // For example, after a stop moves the registry to CREATED, readers see STARTED,
                // while RESUMED and DESTROYED pass through unchanged.
                if (current == Lifecycle.State.CREATED) {
                    Lifecycle.State.STARTED
                } else {
                    current
                }
            }
        }

    /**
     * Stores the real state; only reads through getCurrentState are remapped.
     */
    override fun setCurrentState(value: Lifecycle.State) {
            super.setCurrentState(value)
        }
}
