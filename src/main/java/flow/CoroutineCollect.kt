@file:JvmName("CoroutineCollectKt")

package flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Collects the flow while the owner is at least started, handing each value to block. */
fun <T> collect(owner: LifecycleOwner, flow: Flow<T>, block: suspend (T) -> Any?) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { block(it) }
        }
    }
}

/** Hands the flow's first value to block, once, while the owner lives. */
fun <T> collectFirst(owner: LifecycleOwner, flow: Flow<T>, block: (T) -> Any?) {
    owner.lifecycleScope.launch {
        block(flow.first())
    }
}
