/*
 * An empty serializable outer class whose nested ItemBean pairs a service name with its price,
 * both strings and readable only through getters.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class CommentHelperBean implements java.io.Serializable {

    public static class ItemBean implements java.io.Serializable {
        private String serviceName;
        private String serviePrice;
    
        public String getServiceName() {
            return serviceName;
        }
    
        public String getServiePrice() {
            return serviePrice;
        }
    }
}
