/*
 * Holder with one public organId string, null until assigned.
 */
package com.module.mine.entity;

public class sysOrganInfoDtoBean {
    public String organId;
}
