// Stand-in for Hyphenate EaseUI's EaseUser: a contact, with the name, job and avatar the app shows.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    public String name;
    public String job_name;
    public String img;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
