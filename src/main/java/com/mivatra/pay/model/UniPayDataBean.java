package com.mivatra.pay.model;

/**
 * 优+支付 响应数据体
 */
public class UniPayDataBean {

  /**
   * 商户Id
   */
  public String mid;

  /**
   * 终端号
   */
  public String tid;


  /**
   * 商户名称
   */
  public String merName;

  /**
   * 渠道类型
   */
  public int channelType;

  /**
   * 消息ID
   */
  public String msgId;

  /**
   * 渠道响应时间
   */
  public String responseTimestamp;

  /**
   * 返回码
   */
  public String errCode;

  /**
   * 返回码信息描述
   */
  public String errMsg;

  /**
   * 交易状态
   */
  public String orderStatus;

  /**
   * 商户订单号
   */
  public String merOrderId;

  /**
   * 实际支付总金额
   */
  public String totalAmount;

  public String yxlmAmount;


  /**
   * 目标系统交易状态
   */
  public String targetStatus;

  /**
   * 二维码展示内容
   */
  public String qrCode;

  /**
   * 状态
   */
  public String status;

  /**
   * 【优+支付订单号】<br>
   */
  public String seqId;

  /**
   * 目标系统订单号
   */
  public String targetOrderId;

  public String settleRefId;

  /**
   * 收银台调用地址
   */
  public String counterUrl;

  /**
   * 目标系统标识
   */
  public String targetSys;

  /**
   * 目标系统商户号
   */
  public String targetMid;

  /**
   * 渠道通道标识
   */
  public String connectSys;

  /**
   * 保留，商户自定义返回值
   */
  public String srcReserve;


  public String prepayId;

  public PayInfo payInfo;

  public PayInfo zfbPayInfo;

  public Object appPayRequest;

  /**
   * pppay_js 包 支付字段
   */
  public String jsPayRequest;
}
