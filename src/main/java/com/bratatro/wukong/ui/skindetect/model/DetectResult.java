/*
 * Holds the reply to the skin analysis upload: a top-level Code, Message and T, plus a nested
 * DataBean with the per-face measurements. SkinModel produces it and SkinPresenter hands it to the
 * view unchanged. Every field has a plain getter and setter with no checks. Both toString methods
 * print all fields, and the inner one adds Chinese labels and the meaning of each level scale.
 */
package com.bratatro.wukong.ui.skindetect.model;

import java.util.List;

public class DetectResult {

    /**
     * Status of the whole response; SkinPresenter does not test it, so a non-zero Code still
     * reaches the view's result.
     */
    private int Code;
    private String Message;
    private DataBean Data;
    private long T;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public long getT() {
        return T;
    }

    public void setT(long T) {
        this.T = T;
    }

    @Override
    public String toString() {
        return "DetectResult{" +
                "Code=" + Code +
                ", Message='" + Message + '\'' +
                ", Data=" + Data +
                ", T=" + T +
                '}';
    }

    /**
     * Measurements from one analysis; the scales noted below come from the legends printed by
     * toString.
     */
    public static class DataBean {

        private long detect_time;
        /**
         * toString prints 0 as male and any other value as female, so both 1 and 2 read as female.
         */
        private int gender;
        private int age;
        /**
         * Skin tone level from 0 to 7, where a smaller number means fairer skin.
         */
        private int color_level;
        /**
         * Hue level from 0 to 2: cool, neutral, warm.
         */
        private int hue_level;
        /**
         * Oil readings for cheek, T-zone and chin, kept as doubles; oil_level holds the overall
         * verdict.
         */
        private double oil_cheeck;
        private double oil_t_area;
        private double oil_chin;
        /**
         * Overall oiliness from 0 to 5: dry, slightly dry, neutral, combination oily, slightly
         * oily, oily.
         */
        private int oil_level;
        /**
         * Smoothness level from 0 to 3, where smaller means smoother.
         */
        private int smooth_level;
        /**
         * Acne severity: 0 means none, and 1 to 3 mean mild, moderate and severe.
         */
        private int acne_level;
        /**
         * Pore size from 0 to 2: fine, coarser, coarse.
         */
        private int pore_level;
        /**
         * A plain count, unlike black_level below, which uses the same 0 to 3 severity scale as
         * acne_level.
         */
        private int blackheads;
        private int black_level;
        /**
         * Appearance score, printed as is with no stated range.
         */
        private int score;
        /**
         * Inner status, separate from DetectResult's own Code.
         */
        private int code;
        /**
         * The element type is left open, so readers can take the entries only as Object.
         */
        private List<?> acne_loc;
        private List<Integer> r_face;

        public long getDetect_time() {
            return detect_time;
        }

        public void setDetect_time(long detect_time) {
            this.detect_time = detect_time;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getColor_level() {
            return color_level;
        }

        public void setColor_level(int color_level) {
            this.color_level = color_level;
        }

        public int getHue_level() {
            return hue_level;
        }

        public void setHue_level(int hue_level) {
            this.hue_level = hue_level;
        }

        public double getOil_cheeck() {
            return oil_cheeck;
        }

        public void setOil_cheeck(double oil_cheeck) {
            this.oil_cheeck = oil_cheeck;
        }

        public double getOil_t_area() {
            return oil_t_area;
        }

        public void setOil_t_area(double oil_t_area) {
            this.oil_t_area = oil_t_area;
        }

        public double getOil_chin() {
            return oil_chin;
        }

        public void setOil_chin(double oil_chin) {
            this.oil_chin = oil_chin;
        }

        public int getOil_level() {
            return oil_level;
        }

        public void setOil_level(int oil_level) {
            this.oil_level = oil_level;
        }

        public int getSmooth_level() {
            return smooth_level;
        }

        public void setSmooth_level(int smooth_level) {
            this.smooth_level = smooth_level;
        }

        public int getAcne_level() {
            return acne_level;
        }

        public void setAcne_level(int acne_level) {
            this.acne_level = acne_level;
        }

        public int getPore_level() {
            return pore_level;
        }

        public void setPore_level(int pore_level) {
            this.pore_level = pore_level;
        }

        public int getBlackheads() {
            return blackheads;
        }

        public void setBlackheads(int blackheads) {
            this.blackheads = blackheads;
        }

        public int getBlack_level() {
            return black_level;
        }

        public void setBlack_level(int black_level) {
            this.black_level = black_level;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<?> getAcne_loc() {
            return acne_loc;
        }

        public void setAcne_loc(List<?> acne_loc) {
            this.acne_loc = acne_loc;
        }

        public List<Integer> getR_face() {
            return r_face;
        }

        public void setR_face(List<Integer> r_face) {
            this.r_face = r_face;
        }

        /**
         * Each level is followed by its legend, so an oil_level of 3 prints as 3 followed by the
         * dry-to-oily list for 0 to 5.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "检测时间：" + detect_time +
                    ", 性别：" + (gender == 0 ? "男" : "女") +
                    ", 年龄：" + age +
                    ", 肤色等级=" + color_level + ":(肤色等级，0~7，数字越小越白)" +
                    ", 色调等级=" + hue_level +"(色调等级，0~2，冷色，中性，暖色)" +
                    ", 脸颊含油=" + oil_cheeck +
                    ", T区含油=" + oil_t_area +
                    ", 下巴含油=" + oil_chin +
                    ", 总体出油情况=" + oil_level +" (0-干性，1-偏干，2-中性，3-混合油性，4-偏油，5-油性)" +
                    ", 光滑度等级=" + smooth_level + "(光滑度等级，0~3，数字越小越光滑)" +
                    ", 痘痘严重程度=" + acne_level + "(0表示没有，1~3表示轻度、中度、重度)" +
                    ", 毛孔粗细等级=" + pore_level + "(0~2 - 细致，较粗大，粗大)" +
                    ", 黑头数量=" + blackheads +
                    ", 黑头严重程度=" + black_level + "(0表示没有，1~3表示轻度、中度、重度)" +
                    ", 颜值分=" + score +
                    ", code=" + code +
                    ", acne_loc=" + acne_loc +
                    ", r_face=" + r_face +
                    '}';
        }
    }
}
