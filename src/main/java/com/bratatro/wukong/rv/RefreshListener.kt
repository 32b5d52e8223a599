package com.bratatro.wukong.rv

/**
 * 刷新回调
 */
interface RefreshListener {
    /**
     * Set on XcQuickAdapter through setListener by the rv_init binding adapters.
     */
    fun refresh()
}
