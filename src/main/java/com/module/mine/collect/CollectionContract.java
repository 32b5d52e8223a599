/*
 * Defines the presenter and view pair shared by the three collection fragments. The presenter has
 * one paging load for each kind of collection, and the view has a matching success callback for
 * each. Each fragment implements all three callbacks but fills in only the one for the load it
 * calls.
 */
package com.module.mine.collect;

import com.module.base.ui.BasePresenter;
import com.module.base.ui.BaseView;
import com.module.library.type.PagingBean;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.mine.entity.newbean.MyShopListBean;
import com.module.mine.entity.newbean.MyWikipediaDataBean;

public class CollectionContract {

    /**
     * Each load takes the calling fragment's own PagingBean, whose refresh flag and page index are
     * set before the call.
     */
    public interface CollectionPresenterView extends BasePresenter<CollectionView> {
         //加载---病例收藏
        void loadCollectionData(PagingBean bean);
        //知识库收藏
        void loadCollectionBaiKeData(PagingBean bean);
        //商品收藏
        void loadCollectionGoodsData(PagingBean bean);
    }

    public interface CollectionView extends BaseView {

        void loadCollectionDataSuccess(MyCaseBean bean);
        void loadCollectionGoodsDataSuccess(MyShopListBean bean);
        void loadCollectionBaiKeSuccess(MyWikipediaDataBean bean);

    }
}
