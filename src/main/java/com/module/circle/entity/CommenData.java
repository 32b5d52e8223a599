package com.module.circle.entity;

/**
 * One comment line of a hot-list row: who wrote it, what, and its type (0 = a comment, shown
 * "name:content"; otherwise a reply, whose name already carries the reply target).
 */
public class CommenData {
    private int type;
    private String name;
    private String content;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
