package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects a state flow while the fragment's view is started. */
fun <T> Fragment.collectState(flow: Flow<T>, action: suspend (T) -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }
}

/** Collects one-shot effects while the fragment's view is started. */
fun <T> Fragment.collectEffects(flow: Flow<T>, action: suspend (T) -> Unit) = collectState(flow, action)
