/*
 * Loads the user's service agreements and shows them as swipeable pages in the activity's
 * ViewPager. refresh shows a dialog, clears the shared list and detaches the adapter, then
 * requests agreements with the business id, the mobile number and a derived key. On status "1"
 * with records it refills the list and reattaches the adapter; otherwise it shows a toast. The
 * adapter holds that same list instance and builds each page from contract_type. Every path
 * through onNext and onError dismisses the dialog.
 */
package com.bratatro.wukong.ui.policy

import android.content.Intent
import android.databinding.BaseObservable
import android.databinding.DataBindingUtil
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.evrevex.core.data.net.RxService
import cn.evrevex.core.utils.helper.RxUtil

import com.bratatro.wukong.R
import com.bratatro.wukong.api.MainApi
import com.bratatro.wukong.databinding.FragmentPolicyBinding
import com.bratatro.wukong.databinding.FragmentPolicyImageBinding
import com.bratatro.wukong.im.util.ImageCache
import com.bratatro.wukong.mvp.BaseSubscriber
import com.bratatro.wukong.ui.ImageAgreementActivity
import com.bratatro.wukong.ui.main.model.MyPolicyBean
import com.bratatro.wukong.utils.Utils

class MyPolicyViewModel(val activity: MyPolicyAct): BaseObservable() {
    /**
     * Created on the first successful load and reused afterwards, so it keeps the web_url from
     * that first response.
     */
    var myPagerAdapter: MyPagerAdapter? = null

    /**
     * Starts true and is cleared only when a load returns records. A non-"1" status leaves it
     * unchanged.
     */
    val empty = ObservableBoolean()

    var data = mutableListOf<MyPolicyBean.D>()

    /**
     * Text in the form current/total, e.g. "1/3" for three records. It is set only when more than
     * one record loads, and otherwise keeps its previous value.
     */
    val curPage = ObservableField<String>()

    init {
        empty.set(true)
        curPage.set("")
    }

    /**
     * Parses the number before the slash, so "2/5" gives 2.
     */
    fun getPage(): Int {
        val pageStr = curPage.get()
        return pageStr!!.split("/")[0].toInt()
    }

    /**
     * Key sent with the request: the ImageCache.hashKeyForDisk result for the business id followed
     * by the mobile number.
     */
    fun secret_key(): String {
        return ImageCache.hashKeyForDisk(Utils.getBId() + Utils.getMobile())
    }

    fun refresh() {
        activity.showDialog()
        data.clear()

        val vp = activity.findViewById<ViewPager>(R.id.vp)
        // The pager has no adapter until a successful response reattaches one, since the shared
        // list was just emptied.
        vp!!.adapter = null

        RxService.createApi(MainApi::class.java, "http://policy-erp.example/erp/")
                .service_agreement_info("service_agreement_info"
                        , Utils.getBId(), Utils.getMobile(), secret_key())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(object : BaseSubscriber<MyPolicyBean>(){
                    override fun onNext(t: MyPolicyBean?) {
                        if (t == null) {
                            activity.showToast("数据获取失败")
                            activity.dialogDismiss()
                            return
                        }
                        if ("1".equals(t.status)) {
                            // Status "1" with a null or empty list counts as no agreements: the
                            // empty flag is set and a toast is shown.
                            if(t.data == null || t.data!!.size < 1) {
                                empty.set(true)
                                activity.showToast("暂无服务协议")
                            } else {
                                // Appends into the list the adapter already holds, so a reused
                                // adapter sees the new records after notifyDataSetChanged.
                                data.addAll(t.data!!)
                                if (myPagerAdapter == null)
                                   myPagerAdapter = MyPagerAdapter(activity, data, t.web_url)
                                myPagerAdapter?.notifyDataSetChanged()

                                // Reattaches the adapter that refresh removed.
                                activity.findViewById<ViewPager>(R.id.vp)!!.adapter = myPagerAdapter
                                empty.set(false)


                                if (data.size > 1)
                                    curPage.set("1/" + data.size)
                            }
                        } else {
                            // Any other status shows the server's error_msg, or a generic message
                            // when that is null or empty.
                            if (TextUtils.isEmpty(t.error_msg))
                                activity.showToast("状态码错误")
                            else
                                activity.showToast(t.error_msg)
                        }
                        activity.dialogDismiss()
                    }

                    // The base handling runs first, then the dialog opened in refresh is closed.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        activity.dialogDismiss()
                    }
                })
    }

    /**
     * Starts ImageAgreementActivity with no extras.
     */
    fun open1() {
        val intent = Intent(activity, ImageAgreementActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Pages map one-to-one to records. The list passed in is the view model's mutable list, so the
     * page count follows its current size.
     */
    class MyPagerAdapter(
                        val activity: MyPolicyAct,
                         val data: List<MyPolicyBean.D>,
                         val url: String): PagerAdapter() {

        val inflater = LayoutInflater.from(activity)

        override fun getCount(): Int {
            return data.size
        }

        /**
         * Each page is inflated without a parent and then added to the container. Its root view is
         * returned as the page key, which isViewFromObject compares by equality.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = data[position]
            if ("0".equals(item.contract_type)) {
                val binding = DataBindingUtil.inflate<FragmentPolicyImageBinding>(inflater, R.layout.fragment_policy_image, null, false)
                binding.vm = MyPolicyItemImageViewModel(activity, item)
                container?.addView(binding.root)
                return binding.root
            } else if ("1".equals(item.contract_type)) {
                val binding = DataBindingUtil.inflate<FragmentPolicyBinding>(inflater, R.layout.fragment_policy, null, false)
                binding.vm = MyPolicyItemViewModel(activity, item, url)
                container?.addView(binding.root)
                return binding.root
            }
            // A record with any other contract_type gets a bare View that is returned but never
            // added to the container.
            return View(activity)
        }

        /**
         * Removes the root view that instantiateItem returned for this position.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container?.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }
}
