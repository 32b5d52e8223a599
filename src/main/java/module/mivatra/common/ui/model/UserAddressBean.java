/*
 * Serializable user address holding codes and names for province, city and region, plus a contact
 * name and phone.
 */
package module.mivatra.common.ui.model;

import java.io.Serializable;

public class UserAddressBean implements Serializable {

    public String addressId;
    public String cityCode;
    public String cityName;
    public String detailAddress;
    /**
     * defaultFlag is a boxed Integer that may be null, so compare it without unboxing.
     */
    public Integer defaultFlag;
    public String provinceCode;
    public String provinceName;
    public String regionCode;
    public String regionName;
    public String userId;
    public String userName;
    public String userPhone;

}
