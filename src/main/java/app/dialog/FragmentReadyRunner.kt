package app.dialog

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.api.ServerTimeApi
import app.di.AppComponent
import app.model.ServerTime
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import model.OrderRequest

/**
 * 서버 시간을 받아 주문 정보에 기록한 뒤 onReady 를 실행한다.
 * 주문 정보가 없거나 프래그먼트가 붙어 있지 않으면 바로 실행한다.
 */
object FragmentReadyRunner {

    @JvmStatic
    fun runWhenReady(fragment: Fragment, orderRequest: OrderRequest?, onReady: Runnable) {
        // With no order to stamp, or with the fragment detached, onReady runs at once on the
        // caller's thread.
        if (orderRequest == null || !fragment.isAdded) {
            onReady.run()
            return
        }

        fragment.lifecycleScope.launch {
            runCatching {
                val applicationContext = fragment.requireContext().applicationContext
                val appComponent = EntryPointAccessors.fromApplication(applicationContext, AppComponent::class.java)
                val serverTimeApi: ServerTimeApi = appComponent.serverTimeApi()
                val data: ServerTime = serverTimeApi.getServerTime()
                orderRequest.setRequestTime(
                    "${data.year}-${data.month}-${data.day} ${data.hour}:${data.minute}:${data.second}"
                )
            }.onFailure { e ->
                Log.w("FragmentReadyRunner", "Server time request failed", e)
            }
            // onReady is skipped once the lifecycle scope is cancelled; on failure it runs
            // without a request time.
            if (isActive) {
                onReady.run()
            }
        }
    }
}
