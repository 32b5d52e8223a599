/*
 * Holds the server base addresses for each deployment stage, fixed addresses for the WeChat API,
 * sharing and app download, and relative paths such as the upload endpoint. The base addresses end
 * in a slash, so relative paths like UPLOAD_FILE can be appended to them directly.
 */
package com.module.base.url

object UrisServerDefine {

    /**
     * 线上环境地址
     */
    const val BASE_URL_ONLINE = "https://gateway.example/"

    /**
     * 预发布环境地址
     */
    const val BASE_URL_PRE = "https://gateway-pre.example/"

    /**
     * 测试环境地址
     */
    const val BASE_URL_TEST = "http://gateway-test.example/"

    /**
     * 开发环境地址
     */
    const val BASE_URL_DEV = "http://10.0.0.199:8080/"

    /**
     * 微信请求公共地址
     */
    const val WX_BASE_URL = "https://api.weixin.qq.com/"

    /**
     * 分享的地址
     */
    const val SHARE_BASE_URL = "https://share.example/"

    /**
     * 上传接口地址
     */
    const val UPLOAD_FILE = "mivatra-api/api/oss/upload"

    /**
     * 下载链接
     */
    const val SHARE_US_URL = "https://auth.example/downloadapp"

    const val API_NORMAL_SUFFIX = "dbs.php"

    const val API_EC_URL = "http://api.example:8080/api.php"

    const val CODE_ID = "final_test"
}
