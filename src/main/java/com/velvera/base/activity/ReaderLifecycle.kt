package com.velvera.base.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ReaderLifecycle(provider: LifecycleOwner) : LifecycleRegistry(provider) {
    var rawStateEnabled = false

    // Unless the raw state is enabled, CREATED is reported as STARTED.
    override var currentState: Lifecycle.State
        get() {
            val current = super.currentState
            return if (rawStateEnabled) {
                current
            } else {
                // Readers of currentState, such as LiveData observers checking for STARTED, treat
                // a created-but-stopped owner as started.
                if (current == Lifecycle.State.CREATED) {
                    Lifecycle.State.STARTED
                } else {
                    current
                }
            }
        }
        set(value) {
            // The real state is stored; only reads are mapped.
            super.currentState = value
        }
}
