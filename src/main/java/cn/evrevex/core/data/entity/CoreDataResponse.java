package cn.evrevex.core.data.entity;

/** Envelope of every answer of the older API: code 0 is success, msg the server's message. */
public class CoreDataResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
