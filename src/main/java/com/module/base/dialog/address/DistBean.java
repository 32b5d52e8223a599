package com.module.base.dialog.address;

/**
 * A district of the area data.
 */
public class DistBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
