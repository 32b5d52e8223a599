// Stand-in for the helpdesk demo's Preferences (com.example.julong.kefu): the customer-service account
// (IM service number) chats go to; the app's own chats use "douboshivip".
package com.example.julong.kefu;

public class Preferences {
    private static final Preferences INSTANCE = new Preferences();
    private String customerAccount = "douboshivip";

    public static Preferences getInstance() {
        return INSTANCE;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }
}
