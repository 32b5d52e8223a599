// Stand-in for the Hyphenate helpdesk SDK's OfficialAccount: the service account's name.
package com.hyphenate.helpdesk.model;

public class OfficialAccount {
    private final String name;

    public OfficialAccount(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
