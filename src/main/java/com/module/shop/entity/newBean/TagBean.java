/*
 * Serializable pair of a tag id and a tag name.
 */
package com.module.shop.entity.newBean;

import java.io.Serializable;

public class TagBean implements Serializable {
    public String tagId;
    public String tagName;
}
