// Stand-in for the Hyphenate helpdesk SDK's VisitorInfo: who the visitor is, sent with a chat.
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class VisitorInfo implements Serializable {
    public String name, nickName, phone;

    public VisitorInfo name(String name) { this.name = name; return this; }
    public VisitorInfo nickName(String nickName) { this.nickName = nickName; return this; }
    public VisitorInfo phone(String phone) { this.phone = phone; return this; }
}
