/*
 * Response model for goods awaiting submission, grouped by type. data holds a goodTypeList; each
 * group has a name, a selection flag and its goods. Each goods item reports goodsType as its list
 * item type and can carry nested dynamic data about signing and products. Every nested class is
 * Serializable so the whole tree can be passed between screens.
 */
package com.module.mine.entity.newbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 待提交的商品 (按类型分组)
 */
public class ShopListBean extends BaseResponse {
    public DataBean data;

    /**
     * Serializable down to the deepest nested class, because Java serialization of this object
     * fails if any reachable field type is not.
     */
    public static class DataBean implements Serializable {
        public List<GoodTypeListBean> goodTypeList;

        public static class GoodTypeListBean implements Serializable {
            public String goodsTypeName;
            /**
             * Selection state of a whole group; each goods item keeps its own flags separately.
             */
            public boolean isSelect;
            public List<GoodsListBean> goodsList;

            public static class GoodsListBean implements MultiItemEntity, Serializable {
                public String id;
                public String goodsName;
                public String goodsUrl;
                public int goodsType;//1:产品 2:项目 3:道具
                public int status;
                public int signFlag;
                public boolean isSelect;
                /**
                 * String flag that starts as "N", kept alongside the boolean isSelect; the two
                 * fields are independent and are not synced here.
                 */
                public String blnIsSelected = "N";
                /**
                 * Boxed Doubles, so either price can be null when the server omits it.
                 */
                public Double originUnitPrice;
                public Double toPayAmount;
                public DynamicDataBean dynamicData;

                /**
                 * Returning goodsType lets a multi-type adapter pick a layout per item: products,
                 * projects and props (1, 2, 3) each map to the layout registered for that number,
                 * and an unregistered value has none.
                 */
                @Override
                public int getItemType() {
                    return goodsType;
                }

                public static class DynamicDataBean implements Serializable {
                    /**
                     * cacheList may be absent, so dynamicData and cacheList both need null checks
                     * before productList or signInfoList is read.
                     */
                    public CacheListBean cacheList;

                    public static class CacheListBean implements Serializable {
                        public String signingTime;
                        public List<ProductListBean> productList;
                        public List<SignInfoListBean> signInfoList;

                        public static class ProductListBean implements Serializable {
                            public String projectName;
                            public Double price;
                            public int num;
                        }

                        public static class SignInfoListBean implements Serializable {
                            public String projectName;
                            public int level;
                            public Double price;
                            public int skinCareLimit;
                            /**
                             * Boxed Integers, so either processing count can be null; unbox them
                             * only after a null check.
                             */
                            public Integer disposeNum;
                            public Integer currDisposeNum;
                        }
                    }
                }
            }
        }
    }
}
