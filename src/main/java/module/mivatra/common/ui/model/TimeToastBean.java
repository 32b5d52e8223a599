/*
 * Holds a list of short notice entries, each naming a person, shop, item, time and type as text.
 */
package module.mivatra.common.ui.model;

import java.util.List;

public class TimeToastBean {
    public List<DataBean> data;

    public static class DataBean {
        public String headImgUrl;
        public String itemName;
        public String name;
        public String shopName;
        public String time;
        public String type;
    }
}
