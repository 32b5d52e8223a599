/*
 * Holds the chosen courier company's name and type code, posted on submit as expCompany and
 * expCompanyCode.
 */
package com.module.shop.order.after;

public class ShipParamsModel {

    public String expCompany = "";

    public String expCompanyCode = "";

    public ShipParamsModel(String expCompany, String expCompanyCode) {
        this.expCompany = expCompany;
        this.expCompanyCode = expCompanyCode;
    }
}
