/*
 * Turns one optional contract record into display state for a single page: a signed-date field, a
 * signature image URL, and three lists of label/value rows grouped into sections. All the work
 * happens in the init block, so the lists are fixed once the object is built. With a null record
 * every list stays empty and the fields keep their defaults. Each section list starts with a
 * heading row, and the two layout ids are added whether or not a record exists.
 */
package com.bratatro.wukong.ui.policy

import android.databinding.BaseObservable
import android.databinding.ObservableField
import android.text.TextUtils

import com.bratatro.wukong.R
import com.bratatro.wukong.ui.main.model.MyPolicyBean

class MyPolicyItemViewModel(
        val activity: MyPolicyAct
        ,val data: MyPolicyBean.D?
   ,val url: String): BaseObservable() {
    /**
     * Contract id copied from the record, or empty when the record or its id is null.
     */
    var confirmId = ""

    /**
     * Empty when the record has no timestamp. Otherwise it is a label plus the timestamp with
     * dashes turned into dots, so "12-34" becomes "12.34".
     */
    val signedTime = ObservableField<String>()
    var signedImageUrl = ""

    /**
     * Two layout resource ids in a fixed order, added in init for every instance.
     */
    val layout = mutableListOf<Int>()

    var data1 = mutableListOf<MyPolicyBean.Data>()
    var data2 = mutableListOf<MyPolicyBean.Data>()
    var data3 = mutableListOf<MyPolicyBean.Data>()

    init {
        layout.add(R.layout.item_rv_policy_tvtv)
        layout.add(R.layout.item_rv_policy_img)
        // A null record skips everything below, leaving the three row lists empty.
        if (data != null) {
            confirmId = data.contract_id?: ""
            signedImageUrl = data.autograph_url?: ""

            if (TextUtils.isEmpty(data.timestamp))
                signedTime.set("")
            else
                signedTime.set("签约日期 : " + (data.timestamp?.replace("-", ".") ?: ""))

            data1.clear()
            data1.add(MyPolicyBean.Data("基本信息"))
            data1.add(MyPolicyBean.Data("姓        名 : ", data.patient_name ?: ""))
            data1.add(MyPolicyBean.Data("联系电话 : ", data.mobile ?: ""))
            data1.add(MyPolicyBean.Data("身份证号 : ", data.IDcard ?: ""))
            data1.add(MyPolicyBean.Data("相关信息"))
            data1.add(MyPolicyBean.Data("痤疮评级 : ", data.acne_grade ?: ""))
            data1.add(MyPolicyBean.Data("皮肤类型 : ", data.skin_type ?: ""))
            data1.add(MyPolicyBean.Data("痤疮类型 : ", data.acne_type ?: ""))
            data1.add(MyPolicyBean.Data("痤疮位置 : ", data.acne_position ?: ""))
            data1.add(MyPolicyBean.Data("面部实际情况 : ", ""))

            // A row with no label that carries only the face image URL, set through setImage.
            data1.add(MyPolicyBean.Data().setImage(data.face_url))

            data2.clear()
            data2.add(MyPolicyBean.Data("祛痘方案"))
            data2.add(MyPolicyBean.Data("签约类目 : ", data.s_name ?: ""))
            data2.add(MyPolicyBean.Data("祛痘费用 : ", activity.resources.getString(R.string.qd_fy).format(data.actual_sum ?: "")))

            // Each end has its dashes turned into dots before the two are joined with "-". A
            // missing start therefore leaves a leading dash and a missing end a trailing dash.
            // Both missing gives just "-", which also hits the check below.
            val underwritingTime = ((data.underwriting_start_time?.replace("-", ".") ?: "")
                    + "-" + (data.underwriting_end_time?.replace("-", ".") ?: ""))
            // A range missing either end is shown as empty
            data2.add(MyPolicyBean.Data("祛痘时间 : ",
                    if (underwritingTime.startsWith("-") || underwritingTime.endsWith("-")) "" else underwritingTime))

            data3.clear()
            data3.add(MyPolicyBean.Data("赠送服务"))
            data3.add(MyPolicyBean.Data("青禾祛痘全国连锁机构维护", ""))

            val maintainTime = ((data.maintain_start_time?.replace("-", ".") ?: "")
                    + "-" + (data.maintain_end_time?.replace("-", ".") ?: ""))

            // The visit count defaults to "0". The period follows the same
            // empty-if-either-end-missing rule as the treatment range above.
            data3.add(MyPolicyBean.Data("痘肌维养 : ", activity.resources.getString(R.string.qd_zs).
                    format((data.maintain_num?: "0")
                            , if(maintainTime.startsWith("-") || maintainTime.endsWith("-")) "" else maintainTime)))

            // Gift entries of type "1" and "2" become rows under two different labels, each
            // showing name * count. Any other type is skipped, and a null or empty list adds
            // nothing.
            data.give_good?.let { list ->
                if (list.size > 0) {
                    list.forEach {
                        if ("1".equals(it.type))
                            data3.add(MyPolicyBean.Data("赠送单品 : ", ((it.good_name?: "") + " * " + (it.num ?: ""))))
                        else if ("2".equals(it.type))
                            data3.add(MyPolicyBean.Data("赠送套盒 : ", ((it.good_name?: "") + " * " + (it.num ?: ""))))
                    }
                }
            }
        }
    }
}
