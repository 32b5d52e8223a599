/*
 * A time and content pair for a system message, fixed at construction. Unlike the response beans,
 * it has a constructor and no code or msg fields.
 */
package com.bratatro.wukong.ui.main.model;

public class SystemMessageBean implements java.io.Serializable {
    private String time;
    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public SystemMessageBean(String time, String content) {
        this.time = time;
        this.content = content;
    }
}
