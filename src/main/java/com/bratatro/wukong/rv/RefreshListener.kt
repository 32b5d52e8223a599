package com.bratatro.wukong.rv

/**
 * 刷新回调
 */
interface RefreshListener {
    /**
     * Set as XcQuickAdapter.listener by the rv_init binding adapters.
     */
    fun refresh()
}
