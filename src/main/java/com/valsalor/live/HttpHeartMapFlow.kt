package com.valsalor.live

import com.valsalor.live.common.net.UIResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow wrapper that collects its upstream through an HttpHeartMapCollector around the caller's
 * collector, so each upstream value is logged and delayed ten seconds before it arrives
 * downstream.
 */
internal class HttpHeartMapFlow(private val upstream: Flow<UIResult<*>>) : Flow<UIResult<*>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<UIResult<*>>) {
        upstream
            .collect(HttpHeartMapCollector(collector))
    }
}
