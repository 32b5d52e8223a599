/*
 * Holds a policy response: a web_url plus a list of D records. The string fields of each D carry
 * contract, maintenance and underwriting periods, patient and doctor ids, personal and skin
 * details, and the gift goods attached to the contract. Data is a separate display row for a
 * multi-type adapter. It holds a title/value pair, optionally with images split from a
 * comma-separated string, and its item type picks the layout.
 */
package com.bratatro.wukong.ui.main.model;

import android.text.TextUtils;

import cn.evrevex.core.data.entity.LCommon_BaseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MyPolicyBean extends LCommon_BaseBean {

    public String web_url;

    public List<D> data;

    public static class D {

        public String actual_sum;
        public String autograph_url;
        public String url;

        public String maintain_start_time;
        public String maintain_end_time;
        public String maintain_num;
        public String underwriting_start_time;
        public String underwriting_end_time;
        public String timestamp;
        public String timestamp1;

        /**
         * Gift goods tied to this record; each GiveGoodBean repeats contract_id beside its own
         * good fields.
         */
        public List<GiveGoodBean> give_good;

        public String status;
        public String fee_sum;
        public String face_url;
        public String s_id;
        public String s_name;
        public String institution_id;
        public String doctor_id;
        public String patient_id;
        public String patient_name;
        public String contract_id;
        public String contract_type;

        /**
         * 个人信息
         */
        public String IDcard;
        public String mobile;

        /**
         * 皮肤诊断
         */
        public String skin_type;
        public String acne_grade;
        public String acne_position;
        public String acne_type;

        public static class GiveGoodBean {
            public String contract_id;
            public String good_id;
            public String good_name;
            public String num;
            public String sum;
            public String type;
        }
    }

    /**
     * A list row independent of D; getItemType switches layout on whether images were set.
     */
    public static class Data implements MultiItemEntity {
        public String title;
        public String value;
        public List<String> imgs;

        public Data() {
        }

        public Data(String value) {
            this.value = value;
        }

        public Data(String title, String value) {
            this.title = title;
            this.value = value;
        }

        /**
         * Returns this for chaining. Null or empty input leaves imgs untouched, so a fresh row
         * stays type 0. Otherwise imgs is replaced: "a.jpg,b.jpg" gives two entries and "a.jpg"
         * gives one. split keeps empty middle pieces, so "a,,b" gives three entries.
         */
        public Data setImage(String string) {
            if (TextUtils.isEmpty(string)) {
                return this;
            }
            imgs = new ArrayList<>();
            if (string.contains(",")) {
                String[] s = string.split(",");
                for (String s1 : s) {
                    imgs.add(s1);
                }
            } else {
                imgs.add(string);
            }
            return this;
        }

        @Override
        public int getItemType() {
            // Returns 0 for a text-only row and 1 once setImage has stored any image string.
            return imgs == null ? 0 : 1;
        }
    }
}
