/*
 * A response wrapper with code, message and a list of orders. Each order has an int type, status,
 * evaluation flag and id, plus string times, amount and activity title. It also holds a list of
 * service items with string prices and an evaluation of four int ratings. orderStatus is the only
 * order field with a setter, so it is the one value that can change after loading.
 */
package com.bratatro.wukong.ui.usercenter.model;

import java.util.List;

public class MyConsumptionBean implements java.io.Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        private int orderType;
        private List<OrderItemsBean> orderItems;
        private String createTime;
        /**
         * actualAmount and each item's price are strings, so sums or comparisons must parse them
         * first.
         */
        private String actualAmount;
        private int orderStatus;
        /**
         * isEvaluate is an int, not a boolean, and getIsEvaluate returns it unchanged.
         */
        private int isEvaluate;
        private EvaluationBean evaluation;
        private String activityTitle;
        private int id;
        private String endTime;
    
        public int getOrderType() {
            return orderType;
        }
    
        public List<OrderItemsBean> getOrderItems() {
            return orderItems;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public String getActualAmount() {
            return actualAmount;
        }
    
        public int getOrderStatus() {
            return orderStatus;
        }
    
        public int getIsEvaluate() {
            return isEvaluate;
        }
    
        public EvaluationBean getEvaluation() {
            return evaluation;
        }
    
        public String getActivityTitle() {
            return activityTitle;
        }
    
        public int getId() {
            return id;
        }
    
        public String getEndTime() {
            return endTime;
        }
    
        /**
         * The only setter on an order, so a status can be updated in place on an order already
         * held in a list.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public static class OrderItemsBean implements java.io.Serializable {
            private String serviceName;
            private String price;
        
            public String getServiceName() {
                return serviceName;
            }
        
            public String getPrice() {
                return price;
            }
        }

        /**
         * Four int ratings, one each for attitude, environment, technique and effect; no range is
         * enforced here.
         */
        public static class EvaluationBean implements java.io.Serializable {
            private int serviceAttitude;
            private int diagnosisEnvironment;
            private int serviceTechnique;
            private int treatmentEffect;
        
            public int getServiceAttitude() {
                return serviceAttitude;
            }
        
            public int getDiagnosisEnvironment() {
                return diagnosisEnvironment;
            }
        
            public int getServiceTechnique() {
                return serviceTechnique;
            }
        
            public int getTreatmentEffect() {
                return treatmentEffect;
            }
        }
    }
}
