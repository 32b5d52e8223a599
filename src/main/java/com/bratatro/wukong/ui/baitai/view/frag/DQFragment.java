/*
 * Shows a two-column staggered grid of cards for cases (flag 0), BaiKe entries (flag 1) or notes
 * (flag 2), either as a plain category tab or as the results of a search typed in the hosting
 * SearchActivity. Requests go through DQSearchPresenter from loadData, search and the list's
 * refresh and load-more callback, and come back through result or showError, with isRefresh
 * deciding whether a page replaces or extends the list. Each card's praise button calls
 * PraisePresenter, whose praiseResult and disPraiseResult update that row in place. Praise changes
 * made on a detail screen return as RxManager events and are matched to rows through positionMap
 * (by id) or detailPositon (by last clicked row).
 */
package com.bratatro.wukong.ui.baitai.view.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseFragment;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.bratatro.wukong.R;
import com.bratatro.wukong.mvp.PraisePresenter;
import com.bratatro.wukong.mvp.PraiseView;
import com.bratatro.wukong.ui.PraiseAndCollectEntry;
import com.bratatro.wukong.ui.baike.view.ImageTextDetailActivity;
import com.bratatro.wukong.ui.baike.view.VideoPlayActivity;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.BaiTaiBean;
import com.bratatro.wukong.ui.baitai.model.DQSearchModel;
import com.bratatro.wukong.ui.baitai.presenter.DQSearchPresenter;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.baitai.view.SearchActivity;
import com.bratatro.wukong.ui.caseanalysis.view.CaseVideoPlayActivity;
import com.bratatro.wukong.utils.AnimUtils;
import com.bratatro.wukong.utils.ChatUtils;
import com.bratatro.wukong.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 *
 * @explain 大全搜索完成后，请求到的页面
 * 
 * @注意 本fragment即可以作为大全搜索以后的显示页面、也可以作为 案例、百科、笔记三个分流页面
 * 
 */
public class DQFragment extends CoreBaseFragment<DQSearchPresenter,DQSearchModel> 
							implements BaiTaiContract.DQSearchView,PraiseView{

	/**
	 * Views bound by DQFragment_ViewBinding; recyclerView holds the cards, and the other four are
	 * switched by the show*Layout helpers to show loading, no network or no results.
	 */
	@BindView(R.id.recyclerView)
	CoreRecyclerView recyclerView;
	@BindView(R.id.ll_search_no_data)
	LinearLayout ll_search_no_data;
	@BindView(R.id.iv_empty)
	ImageView iv_empty;
	@BindView(R.id.ll_no_network)
	LinearLayout ll_no_network;
	@BindView(R.id.fl_empty)
	FrameLayout fl_empty;
 	
	/**
	 * Last page delivered to result; showError uses it being null to tell that no page has loaded
	 * yet.
	 */
	private BaiTaiBean data;
	/**
	 * When true, load-more and pull-to-refresh send the text of SearchActivity's search box as the
	 * key; otherwise they send an empty key.
	 */
	private boolean canSearch;
	
	// 0 代表案例 | 1 代表百科 | 2 代表笔记
	private int flag;
	
	//暂存各个笔记的位置 作为更新数据时用  笔记id：位置
	private Map<Integer,Integer> positionMap = new HashMap<>();
	
	//仅仅懒加载使用 判断标志位
	private boolean isViewCreated; //控件是否创建成功
    private boolean isUIVisible;   //UI是否可见
    
    /**
     * Built in initData; handles the praise and un-praise taps from each card and reports back
     * through praiseResult or disPraiseResult.
     */
    PraisePresenter praisePresenter;
    
	/**
	 * Keeps the tab index in the arguments Bundle, so it is still readable when Android recreates
	 * the fragment from its saved state.
	 */
	public static DQFragment getDQFrag(int flag){
        //建议用Bundle来传递参数
        Bundle bundle = new Bundle();
        bundle.putInt("flag",flag);
        DQFragment fragment = new DQFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	public int getLayoutId() {
		return R.layout.frag_dq_search_layout;
	}

	@Override
	protected void initUI(View view, @Nullable Bundle savedInstanceState) {
		// Tab 0 loads at once; the other tabs wait in lazyLoad until setUserVisibleHint has also
		// marked them visible.
		flag = getArguments().getInt("flag");
		isViewCreated = true;
		if(flag == 0) loadData();
		else lazyLoad();
	}
	
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tab index is read from the arguments here, because this call may arrive before
        // initUI has set flag.
        if (isVisibleToUser&&getArguments().getInt("flag")>0) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

	/**
	 * Loads only when both the view exists and the tab is visible, then clears both flags, so each
	 * tab loads once even if it is shown again.
	 */
	private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            loadData();
            isViewCreated = false;
            isUIVisible = false;
        }
    }
	
	/**
	 * Always asks for page 1 with an empty key, so it shows the unfiltered category; also used as
	 * the retry action of the no-network layout.
	 */
	private void loadData(){ 
		showDialog();
		showLoadingLayout();
		switch (flag) {	
		case 0 :		
			mPresenter.getCase("",1);
			break;
		case 1 :
			mPresenter.getBaiKe("",1);
			break;
		case 2 :
			mPresenter.getNote("",1);
			break;
		}
	}

	@Override
	protected void initData() {
		
		praisePresenter = new PraisePresenter(this);
		
		refreshEvent();
		
		// Each column gets half the screen minus 12dp; for example a 1080px wide screen at density
		// 3 gives 540 - 36 = 504px.
		final int imgWidth = ScreenUtils.getScreenWidth(mContext)/2 - DisplayUtils.dp2px(mContext , 12);
		
		recyclerView
		.init(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
				new BaseQuickAdapter<BaiTaiBean.DataBean, BaseViewHolder>(R.layout.dq_notes_item_layout) {
					@Override
					protected void convert(BaseViewHolder helper, BaiTaiBean.DataBean item) {
						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)helper.getView(R.id.iv_img).getLayoutParams();
						params.width = imgWidth;
						try{
							// Height follows the source aspect ratio: an 800x600 image gives ratio
							// 1.333 and height 504 / 1.333 = 378.
							float srcRatio = item.getImgWidth()*1.0f/item.getImgHeight();
							params.height = (int)(imgWidth*1.0f/srcRatio);
							// Falls back to 4:3 when the size is unusable: height 0 gives an
							// infinite ratio and height 0, width 0 gives ratio 0, and both 0 give
							// NaN, which casts to 0.
							if(params.height == 0 || srcRatio == 0){
								params.height = (int)(imgWidth*1.0f/(4f/3f));
							}
							helper.getView(R.id.iv_img).setLayoutParams(params);
						}catch (Exception e){
							e.printStackTrace();
						}
						// Item type chooses both the corner icon and, below, the detail screen
						// opened: 1 note, 2 case, 3 or 4 BaiKe.
						final int type = item.getType();
						if (type == 1) {
							helper.setImageResource(R.id.iv_type,R.mipmap.icon_note);
						} else if (type == 2) {
							helper.setImageResource(R.id.iv_type,R.mipmap.icon_case);
						}else if(type == 3 || type ==4){
							helper.setImageResource(R.id.iv_type,R.mipmap.icon_baike);
						}
						Glide.with(mContext)
								.load(item.getImageUrl())
								.error(R.drawable.icon_lb_default)
								.placeholder(R.drawable.icon_lb_default)
								.into((ImageView)helper.getView(R.id.iv_img));

						Glide.with(mContext).load(item.getUserHeadImg())
								.transform(new GlideCircleTransform(mContext))
								.placeholder(R.mipmap.icon_default2)
								.error(R.mipmap.icon_default2)
								.into((ImageView)helper.getView(R.id.iv_icon));
						helper.setText(R.id.tv_author_name, item.getUserName());
						helper.setText(R.id.tv_topic,item.getTitle());
						helper.setText(R.id.tv_collectionCount,""+item.getPraiseNum());
						helper.setText(R.id.tv_create_time,item.getCreateTime());
						helper.setImageResource(R.id.iv_collection,item.getIspraised()==1? R.mipmap.icon_al_praise_selected:R.mipmap.icon_al_praise_normal);
						// throttleFirst drops repeated taps within 500 ms, so a double tap sends
						// one request; the item type is mapped to the presenter's code as 1 to 3,
						// 2 to 1, anything else to 2.
						RxView.clicks(helper.getView(R.id.ll_praise)).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> {

							if (item.getIspraised()==1){
								praisePresenter.disPraise(  (type == 1) ? 3 : (type == 2) ? 1 : 2 ,
										item.getId()+"",(ImageView) helper.getView(R.id.iv_collection), (TextView) helper.getView(R.id.tv_collectionCount),helper.getAdapterPosition());
							} else {
								praisePresenter.praise(  (type == 1) ? 3 : (type == 2) ? 1 : 2 ,
										item.getId()+"",(ImageView) helper.getView(R.id.iv_collection), (TextView) helper.getView(R.id.tv_collectionCount),helper.getAdapterPosition());
							}
						});
						
						helper.getView(R.id.ll_item).setOnClickListener( view -> {
						
							// Remembered so the dq_search_case event, which carries no id, can
							// update the row that was opened.
							detailPositon = helper.getAdapterPosition();
							if(type == 1){
								 NoteDetailActivity.startThisActivity(mContext , item.getId()+"",((ImageView)helper.getView(R.id.iv_img)), item.getImageUrl(),item.getImgWidth(),item.getImgHeight() ,"dqSearch" );
							}else if(type == 2){
								int caseId  = item.getId();
								ChatUtils.toChatActivity(getActivity() , CaseVideoPlayActivity.class ,caseId );
							 }
							else if(type == 3){
								Intent intent = new Intent(mContext, ImageTextDetailActivity.class);
								intent.putExtra("id", item.getId());
								startActivity(intent);
							}
							else if(type == 4){
								Intent intent = new Intent(mContext, VideoPlayActivity.class);
								intent.putExtra("id", item.getId());
								startActivity(intent);
							}

						} );
					}
				})
				.openRefresh()
				.openLoadMore(10, new CoreRecyclerView.addDataListener() {
					@Override
					public void addData(int page) {
						// Page 1 comes from pull-to-refresh and must replace the list in result;
						// later pages are appended.
						isRefresh = (page == 1)?true:false;
						String key = "";
						// Casts the host to SearchActivity, so canSearch must only be set while
						// this fragment lives in that activity.
						if(canSearch) key = ((SearchActivity)getActivity()).et_search.getText().toString().trim();
						switch (flag) {
						case 0 :
							mPresenter.getCase(key,page);
							break;
						case 1 :
							mPresenter.getBaiKe(key,page);
							break;
						case 2 :
							mPresenter.getNote(key,page);
							break;
						}
					}
				});
	}
	
	/**
	 * 
	 * @注意 百科、笔记按 笔记id-笔记位置 的map来更新对应item
	 * 
	 *       案例按记录的点击位置来更新item
	 * 
	 **/
	@SuppressWarnings("unchecked")
	private void refreshEvent(){
		
		// Registers a listener only for the current flag; BaiKe and note events carry a map of
		// item id to new state, the case event carries a single entry.
		if(flag == 1){
			mPresenter.mRxManager.on("dq_search_baike", (data1) -> {
				Map<Integer,PraiseAndCollectEntry> newData = (Map<Integer,PraiseAndCollectEntry>) data1;
				for (int id : newData.keySet()) {
					// Ids not present in positionMap, such as items never loaded here, are
					// skipped.
					if (positionMap.get(id) != null) {
						int position = positionMap.get(id);
						PraiseAndCollectEntry idEntry = newData.get(id);
						((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(position)).setIspraised(idEntry.isPraise());
						// Counts of 10000 or more leave the shown text as it is; only the praised
						// state changes.
						if (idEntry.getPraiseCount() < 10000) {
							((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(position)).setPraiseNum(
									idEntry.getPraiseCount() + "");
						}
						recyclerView.getAdapter().notifyItemChanged(position);
					}
				}
			});
		}else if(flag == 0){ 
			mPresenter.mRxManager.on("dq_search_case", (data1) -> {
				PraiseAndCollectEntry entry = (PraiseAndCollectEntry) data1;
				((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(detailPositon)).setIspraised( entry.isPraise());			
				if(entry.getPraiseCount()<10000){
					((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(detailPositon))
							.setPraiseNum(entry.getPraiseCount()+"");
				}
				recyclerView.getAdapter().notifyItemChanged(detailPositon);
			});
		}else if(flag == 2) {
			mPresenter.mRxManager.on("dq_search_note", (data1) -> {
				Map<Integer, PraiseAndCollectEntry> newData = (Map<Integer, PraiseAndCollectEntry>) data1;
				for (int id : newData.keySet()) {
					if (positionMap.get(id) != null) {
						
						int position = positionMap.get(id);
						
						PraiseAndCollectEntry entry = newData.get(id);
						((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(position)).setIspraised( entry.isPraise());
						if(entry.getPraiseCount()<10000){
							((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(position))
									.setPraiseNum(entry.getPraiseCount()+"");
						}
					
						recyclerView.getAdapter().notifyItemChanged(position);
					}
				}
			});
		}
	}
	
	/**
	 *
	 * @param searchKey : 搜索关键字
	 * @param flag : 0 案例 | 1 百科 | 2 笔记
	 * 
	 */
	public void search(String searchKey,int flag ){
		
		showDialog();
		
		canSearch = true;
		isRefresh = true;
		
		switch (flag) {
		case 0:
			mPresenter.getCase(searchKey,1);
			break;
		case 1:
			mPresenter.getBaiKe(searchKey,1);
			break;
		case 2:
			mPresenter.getNote(searchKey,1);
			break;
		}
	}
	
	/**
	 * After this, load-more and refresh go back to sending an empty key.
	 */
	public void resetFlag(){
		canSearch = false;
	}

	@Override
	public void showPraiseError(String errMsg) {
	}

	@Override
	public void praiseResult(CoreDataResponse<String> result, ImageView iv, TextView tv, int position) {

		// Position comes from the row's adapter position when the tap happened; the row is marked
		// praised before the count is changed.
		List<BaiTaiBean.DataBean> dataList = recyclerView.getAdapter().getData();
		dataList.get(position).setIspraised(1);
		String count = dataList.get(position).getPraiseNum();
		if(!TextUtils.isEmpty(count)){
			// Counts containing "W" or "wukong" are shown unchanged; otherwise the number is
			// parsed and raised by one, so "12" becomes "13".
			if(count.contains("W") || count.contains("wukong")){
				tv.setText(count);
				dataList.get(position).setPraiseNum(count);
			}else{
				int curCount = Integer.parseInt(dataList.get(position).getPraiseNum()) + 1;
				dataList.get(position).setPraiseNum(""+curCount);
				tv.setText(""+curCount);
			}
		}
		// Praising plays the animation, while disPraiseResult below only swaps the icon.
		AnimUtils.praiseAnim(iv , R.mipmap.icon_al_praise_selected);
	}

	@Override
	public void disPraiseResult(CoreDataResponse<String> result, ImageView iv, TextView tv, int position) {
		List<BaiTaiBean.DataBean> dataList = recyclerView.getAdapter().getData();
		dataList.get(position).setIspraised(0);
		String count = dataList.get(position).getPraiseNum();
		if(!TextUtils.isEmpty(count)){
			if(count.contains("W") || count.contains("wukong")){
				tv.setText(count);
				dataList.get(position).setPraiseNum(count);
			}else{
				// Mirror of praiseResult: a count of "13" becomes "12".
				int curCount = Integer.parseInt(dataList.get(position).getPraiseNum()) - 1;
				dataList.get(position).setPraiseNum(""+curCount);
				tv.setText(""+curCount);
			}
		}
		
		iv.setImageResource(R.mipmap.icon_al_praise_normal);
	}

	/**
	 * Starts true so the first result replaces the adapter's empty list.
	 */
	private boolean isRefresh = true;
	int detailPositon ;
	
	@Override
	public void result(BaiTaiBean data, int totalPages) {
		this.data = data;

		dialogDismiss();
		if(isRefresh){
			recyclerView.getAdapter().setNewData(data.getData());
		}
		else{
			recyclerView.getAdapter().addData(data.getData());
		}

		// The empty check uses the whole adapter list, so an empty later page still keeps the rows
		// already shown.
		List<BaiTaiBean.DataBean> dataList = recyclerView.getAdapter().getData();
		if(dataList == null || dataList.size() <= 0){
			showNoDataLayout();
		}else{
			dismissLayout();
		}
		
		//记录 id 与位置的对应关系
		for (int i = 0, len = dataList.size(); i < len; i++) {
			positionMap.put(dataList.get(i).getId(),i);
		}

		dialogDismiss();
		
	}

	@Override
	public void showError(String msg) {
		dialogDismiss();
		showToast(msg);
		// After any successful page the current list stays on screen and only the toast is shown.
		if(data == null){
			showNotNetLayout();
		}
	}

	/**
	 * The loading gif is cached on disk by its source data, so later loads of the same animation
	 * skip decoding the resource again.
	 */
	private void showLoadingLayout(){
		fl_empty.setVisibility(View.VISIBLE);
		ll_no_network.setVisibility(View.GONE);
		iv_empty.setVisibility(View.VISIBLE);
		ll_search_no_data.setVisibility(View.GONE);
		Glide.with(iv_empty).asGif().load(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.DATA).into(iv_empty);
	}

	private void showNotNetLayout(){
		fl_empty.setVisibility(View.VISIBLE);
		ll_no_network.setVisibility(View.VISIBLE);
		iv_empty.setVisibility(View.GONE);
		ll_search_no_data.setVisibility(View.GONE);
		// Tapping the no-network view retries with loadData, which reloads page 1 with an empty
		// key.
		ll_no_network.setOnClickListener(v -> {
			loadData();
		});
	}

	/**
	 * Unlike the other states, this hides fl_empty and shows only the no-results view.
	 */
	private void showNoDataLayout(){
		fl_empty.setVisibility(View.GONE);
		ll_no_network.setVisibility(View.GONE);
		iv_empty.setVisibility(View.GONE);
		ll_search_no_data.setVisibility(View.VISIBLE);
	}


	private void dismissLayout(){
		fl_empty.setVisibility(View.GONE);
		ll_no_network.setVisibility(View.GONE);
		iv_empty.setVisibility(View.GONE);
		ll_search_no_data.setVisibility(View.GONE);
	}
}
