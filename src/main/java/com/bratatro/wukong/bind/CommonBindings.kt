/*
 * Binding adapters that let layouts set a view's enabled state, Glide images, an agreement status
 * background, a WebView URL and text through binding: attributes.
 */
package com.bratatro.wukong.bind

import android.databinding.BindingAdapter
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import cn.evrevex.core.widget.GlideRoundTransform

import com.bumptech.glide.Glide
import com.bratatro.wukong.R
import com.bratatro.wukong.utils.WebViewUtil

import kotlin.jvm.JvmStatic

object CommonBindings {
    @BindingAdapter(value = ["binding:enabled"])
    @JvmStatic
    fun viewEnable(view: View, boolean: Boolean) {
        view.isEnabled = boolean;
    }

    @BindingAdapter(value = ["binding:iv_src"])
    @JvmStatic
    fun setIvSrc(view: ImageView?, url: String) {
        // A null view loads nothing. Unlike iv_src_normal, this passes the image through
        // GlideRoundTransform.
        view?.apply {
            Glide.with(view.context)
                .load(url)
                    .transform(GlideRoundTransform(view.context))
                .into(view)
        }
    }

    @BindingAdapter("binding:iv_src_normal")
    @JvmStatic
    fun setIvSrcNormal(view: ImageView?, url: String) {
        view?.apply { Glide.with(view.context).load(url).into(view) }
    }

    @BindingAdapter("binding:iv_confirm")
    @JvmStatic
    fun setProIvConfirm(view: ImageView?, confirm: String?) {
        view?.apply {
            // Only the string "2" picks the take-effect label; null and every other value pick the
            // invalid one.
            if ("2" == confirm) {
                setBackgroundResource(R.drawable.agreement_label_takeeffect)
            } else {
                setBackgroundResource(R.drawable.agreement_label_invalid)
            }
        }
    }

    @BindingAdapter("binding:load_url")
    @JvmStatic
    fun loadUrl(view: WebView, url: String?) {
        WebViewUtil.loadUrl(view, url)
    }

    @BindingAdapter("binding:text")
    @JvmStatic
    fun setBindText(view: TextView, str: String? = "") {
        // Null or empty input clears the text. A value starting with "<font", such as "<font
        // color='red'>Due</font>", is parsed as HTML. Anything else, including other HTML tags, is
        // shown literally.
        if (TextUtils.isEmpty(str)) view.text = "" else {
            if (str!!.startsWith("<font")) {
                view.text = Html.fromHtml(str)
            } else view.text = str
        }
    }
}
