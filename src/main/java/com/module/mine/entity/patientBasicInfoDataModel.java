/*
 * Pairs a patientId with a nested sysOrganInfoDtoBean holding the organId.
 */
package com.module.mine.entity;

public class patientBasicInfoDataModel {
    public String patientId;
    public sysOrganInfoDtoBean sysOrganInfoDto;
}
