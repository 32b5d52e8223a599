/*
 * Backs one policy image item and holds its contract id, signed flag and image url taken from
 * MyPolicyBean.D. confirmDialog asks the user to agree. On confirm it shows the activity's dialog
 * and calls confirm, which posts the id. A success marks the item signed and refreshes the
 * activity's view model. A null body, a failure status or an error shows a message and dismisses
 * the activity's dialog. openImage opens the url in a photo viewer.
 */
package com.bratatro.wukong.ui.policy

import android.databinding.BaseObservable
import android.databinding.ObservableBoolean
import android.text.TextUtils
import android.view.View

import cn.evrevex.core.data.entity.LCommon_BaseBean
import cn.evrevex.core.data.net.RxService
import cn.evrevex.core.utils.helper.RxUtil

import com.bratatro.wukong.api.MainApi
import com.bratatro.wukong.mvp.BaseSubscriber
import com.bratatro.wukong.ui.baitai.view.PhotoViewActivity
import com.bratatro.wukong.ui.main.model.MyPolicyBean
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog

class MyPolicyItemImageViewModel(val activity: MyPolicyAct, val data: MyPolicyBean.D?) :
    BaseObservable() {

    var confirmId = ""
    val signed = ObservableBoolean()
    var url = ""

    init {
        // Starts true, so an item built from null data counts as signed.
        signed.set(true)
        if (data != null) {
            confirmId = data.contract_id ?: ""
            // Only status "2" counts as signed; any other value, or null, gives false.
            signed.set("2" == data.status)
            url = data.url ?: ""
        }
    }

    /**
     * Created on first use and reused by later calls.
     */
    private var dialog: PromptDialog? = null

    fun confirmDialog() {
        if (dialog == null) {
            dialog = PromptDialog(activity)
        }
        dialog?.show()
        dialog?.setTitle("我已了解《祛痘效果协议》是否\n确认协议生效")
        // A new listener is set on every call and replaces the one before it.
        dialog?.setOnDialogClickListener(object : PromptDialog.OnDialogClickListenerImpl() {
            override fun onConfirm(view: View) {
                super.onConfirm(view)
                // An empty id shows a toast and sends no request.
                if (confirmId.isNotEmpty()) {
                    activity.showDialog()
                    confirm(confirmId)
                } else {
                    activity.showToast("服务协议id空")
                }
            }
        })
    }

    fun confirm(id: String) {
        RxService.createApi(MainApi::class.java, "http://api.example/erp/")
            .service_agreement_confirm("service_agreement_confirm", id)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(object : BaseSubscriber<LCommon_BaseBean>() {
                // Unlike the null and failure paths, the success path does not dismiss the
                // activity's dialog here.
                override fun onNext(bean: LCommon_BaseBean?) {
                    if (bean == null) {
                        activity.showToast("数据获取失败")
                        activity.dialogDismiss()
                        return
                    }
                    // Status "1" is the only success; anything else goes to the error message
                    // branch.
                    if ("1" == bean.status) {
                        signed.set(true)
                        activity.vm.refresh()
                    } else {
                        // Uses a fixed message when the server gives no error_msg.
                        if (TextUtils.isEmpty(bean.error_msg)) {
                            activity.showToast("状态码错误")
                        } else {
                            activity.showToast(bean.error_msg)
                        }
                        activity.dialogDismiss()
                    }
                }

                // The superclass handling runs first, and then the dialog is dismissed.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    activity.dialogDismiss()
                }
            })
    }

    fun openImage(){
        // The url is empty when data or its url field was null.
        if (url.isEmpty()){
            activity.showToast("url空")
        }else{
            PhotoViewActivity.startActivityWithPath(activity,url)
        }
    }
}
