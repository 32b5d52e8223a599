// Stand-in for China UMS pay's UnifyPayRequest: the channel ("01" WeChat, "04" Alipay) and the server's pay data.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
