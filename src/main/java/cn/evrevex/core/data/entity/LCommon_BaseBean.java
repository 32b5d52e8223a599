package cn.evrevex.core.data.entity;

/** Envelope of the PHP interface: status "1" is success, error_msg the server's message. */
public class LCommon_BaseBean {
    public String status;
    public String error_msg;
}
