/*
 * Shows one saved service evaluation, looked up by the skin id passed in the intent. initData
 * hands that id to the presenter, and the presenter replies through evaluationResult. That
 * callback fills the date, names, avatar, three star ratings with their labels, the tag buttons,
 * the remark and the environment tags. If the activity was opened with popwin set to 1 and any
 * score is one, a dialog appears; the tapped button goes to submitStaffChange, whose reply arrives
 * in staffChangeSubmitted.
 */
package com.belmevio.appointment.ui.activity

import android.os.Bundle
import com.business.appointment.R
import com.business.appointment.databinding.ActivityEvaluationResultBinding
import com.belmevio.appointment.entity.EvaluationResultBean
import com.belmevio.appointment.mvp.contract.EvaluationResultContract
import com.belmevio.appointment.mvp.presenter.EvaluationResultPresenter
import com.module.base.dialog.PromptAlertUpdateDialog
import com.module.base.ui.BaseMVPActivity
import com.module.library.utils.AlertUtil
import com.module.library.utils.CheckUtil
import com.module.library.utils.DateUtil
import com.module.library.utils.ObjectUtils
import com.module.library.utils.ViewUtil
import module.mivatra.common.utils.UrlSplitUtils
import java.util.WeakHashMap

class EvaluationResultActivity : BaseMVPActivity<EvaluationResultContract.View, EvaluationResultPresenter, ActivityEvaluationResultBinding>(),EvaluationResultContract.View {

    /**
     * Read once on first use; it is null when the caller passed no skin_id extra.
     */
    private val skinId: String? by lazy {
        intent.getStringExtra("skin_id")
    }

    /**
     * Defaults to 0, so the low-score dialog stays off unless the caller passes 1.
     */
    private val popWin : Int by lazy {
        intent.getIntExtra("popwin" , 0)
    }

    override fun setContentLayoutId(): Int {
        return R.layout.activity_evaluation_result
    }

    override fun initData() {
        // The request carries the id under the key skinId, with a null value if the extra was
        // absent.
        val map = WeakHashMap<String, Any?>()
        map["skinId"] = skinId
        mPresenter.loadEvaluationData(map)
    }

    override fun evaluationResult(model: EvaluationResultBean?) {
        // A null model leaves every view as the layout defined it.
        if (model != null) {
            // A missing scoreDate shows empty text instead of reaching the formatter.
            mBinding.tvDateOrder.text = if(model.scoreDate == null) "" else DateUtil.yearDateFormatterWithTime.format(model.scoreDate)
            mBinding.tvName.text = model.institutionName
            // An empty therapist name is replaced by a fixed placeholder text.
            mBinding.mTextAcneName.text = if(ObjectUtils.isNotEmpty(model?.therapistName)) model.therapistName else "待分配"
            mBinding.tvProject.text = model.projectName
            module.mivatra.common.utils.CaptureImageLoader.displayUserCapture(model.therapistUrl,mBinding.mAcneAvatar)
            // The label beside each rating comes from starTractionContent, so a score of 4 shows
            // the fourth label.
            mBinding.mServiceRatingBar.setStar(model.attitudeScore)
            mBinding.tvServiceDescribe.text = starTractionContent(model.attitudeScore)
            // Any one-star score prompts the user when opened with popwin == 1
            if ((model.attitudeScore == 1 ||  model.techniqueScore == 1 ||  model.effectScore == 1) && popWin == 1){
                PromptAlertUpdateDialog.alertWithCancel(
                    supportFragmentManager,
                    object : PromptAlertUpdateDialog.DialogCallback {
                        override fun onButtonClicked(which: Int) {
                            // The tapped button index goes to the presenter unchanged. Its reply
                            // comes back through staffChangeSubmitted.
                            mPresenter.submitStaffChange(which)
                        }
                    },
                    "您对本次服务的评分较低"
                )
            }
            // The tag row is shown only for non-empty text. Each button inside it is shown only
            // when the text contains that button's fixed tag, and then its label is set to that
            // tag.
            ViewUtil.setVisibility(mBinding.llServiceButton, ObjectUtils.isNotEmpty(model.attitudeText))
            if (ObjectUtils.isNotEmpty(model.attitudeText)){
                ViewUtil.setVisibility(mBinding.btnService1, model.attitudeText.contains("服务敷衍"))
                if (model.attitudeText.contains("服务敷衍")) mBinding.btnService1.text = "服务敷衍"
                ViewUtil.setVisibility(mBinding.btnService2, model.attitudeText.contains("态度冷漠"))
                if (model.attitudeText.contains("态度冷漠")) mBinding.btnService2.text = "态度冷漠"
            }
            mBinding.mTechnicalRatingBar.setStar(model.techniqueScore)
            mBinding.tvTechnicalDescribe.text = starTractionContent(model.techniqueScore)
            ViewUtil.setVisibility(mBinding.llTechnicalButton, ObjectUtils.isNotEmpty(model.techniqueText))
            if (ObjectUtils.isNotEmpty(model.techniqueText)){
                ViewUtil.setVisibility(mBinding.btnTechnical1, model.techniqueText.contains("手法太重"))
                if (model.techniqueText.contains("手法太重")) mBinding.btnTechnical1.text = "手法太重"
                ViewUtil.setVisibility(mBinding.btnTechnical2, model.techniqueText.contains("手法生疏"))
                if (model.techniqueText.contains("手法生疏")) mBinding.btnTechnical2.text = "手法生疏"
            }
            mBinding.mEffectRatingBar.setStar(model.effectScore)
            mBinding.tvEffectDescribe.text = starTractionContent(model.effectScore)
            ViewUtil.setVisibility(mBinding.llEffectButton, ObjectUtils.isNotEmpty(model.effectText))
            if (ObjectUtils.isNotEmpty(model.effectText)){
                ViewUtil.setVisibility(mBinding.btnEffect1, model.effectText.contains("加重了"))
                if (model.effectText.contains("加重了")) mBinding.btnEffect1.text = "加重了"
                ViewUtil.setVisibility(mBinding.btnEffect2, model.effectText.contains("过敏了"))
                if (model.effectText.contains("过敏了")) mBinding.btnEffect2.text = "过敏了"
            }
            // The remark block is hidden for empty remarks, and its text falls back to empty.
            ViewUtil.setVisibility(mBinding.llFeed, !CheckUtil.isEmpty(model.remarkText))
            mBinding.tvFeedDescribe.text = if(ObjectUtils.isNotEmpty(model.remarkText)) model.remarkText else ""
            ViewUtil.setVisibility(mBinding.llEnvBtn, ObjectUtils.isNotEmpty(model.serviceText))
            if (ObjectUtils.isNotEmpty(model.serviceText)){
                // With a comma, only the first two split entries are shown. For example, "a,b,c"
                // fills the buttons with a and b and drops c.
                if (model.serviceText.contains(",")){
                    val split = UrlSplitUtils.split(model.serviceText, ",")
                    ViewUtil.setVisibility(mBinding.btnEnv1, true)
                    ViewUtil.setVisibility(mBinding.btnEnv2, true)
                    mBinding.btnEnv1.text = split[0]
                    mBinding.btnEnv2.text = split[1]
                }else{
                    // Without a comma, the whole text goes on the first button and the second
                    // button is hidden.
                    ViewUtil.setVisibility(mBinding.btnEnv1, true)
                    ViewUtil.setVisibility(mBinding.btnEnv2, false)
                    mBinding.btnEnv1.text = model.serviceText
                }
            }
        }
    }

    /**
     * Converts a score of 1 to 5 into its fixed label. Any other value, such as 0 for an unset
     * score, gives an empty string.
     */
    private fun starTractionContent(grade: Int): String {
        return when (grade) {
            1 -> {
                "非常差"
            }
            2 -> {
                "差"
            }
            3 -> {
                "一般"
            }
            4 -> {
                "满意"
            }
            5 -> {
                "非常满意"
            }
            else -> ""
        }
    }

    /**
     * Only a successful reply shows the toast and hides loading; on false, nothing happens here.
     */
    override fun staffChangeSubmitted(isSuccess: Boolean) {
        if (isSuccess) {
            AlertUtil.showShort("提交成功")
            hideLoading()
        }
    }

    /**
     * Left empty because the views are filled only when evaluationResult arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {

    }

}
