/*
 * Plain data holder: the outer bean wraps a single nested bean, and the nested bean stores eight
 * readings as Strings with matching getters and setters. No parsing, validation or conversion
 * happens here, so each value comes back exactly as it was set, and is null until set.
 */
package com.dorrivik.trjc.entity;

public class DataBean {

    /**
     * Stays null until the setter is called, so callers reading nested values must check it first.
     */
    private 土壤七合一Bean 土壤七合一;

    public 土壤七合一Bean get土壤七合一() {
        return 土壤七合一;
    }

    public void set土壤七合一(土壤七合一Bean 土壤七合一) {
        this.土壤七合一 = 土壤七合一;
    }

    public static class 土壤七合一Bean {

        /**
         * Every reading is a String, so any numeric comparison or arithmetic needs parsing by the
         * caller.
         */
        private String 温度;
        private String 湿度;
        private String 电导率;
        private String 土壤PH;
        private String 土壤氮;
        private String 土壤磷;
        private String 土壤钾;
        private String 土壤肥力;

        public String get温度() {
            return 温度;
        }

        public void set温度(String 温度) {
            this.温度 = 温度;
        }

        public String get湿度() {
            return 湿度;
        }

        public void set湿度(String 湿度) {
            this.湿度 = 湿度;
        }

        public String get电导率() {
            return 电导率;
        }

        public void set电导率(String 电导率) {
            this.电导率 = 电导率;
        }

        public String get土壤PH() {
            return 土壤PH;
        }

        public void set土壤PH(String 土壤PH) {
            this.土壤PH = 土壤PH;
        }

        public String get土壤氮() {
            return 土壤氮;
        }

        public void set土壤氮(String 土壤氮) {
            this.土壤氮 = 土壤氮;
        }

        public String get土壤磷() {
            return 土壤磷;
        }

        public void set土壤磷(String 土壤磷) {
            this.土壤磷 = 土壤磷;
        }

        public String get土壤钾() {
            return 土壤钾;
        }

        public void set土壤钾(String 土壤钾) {
            this.土壤钾 = 土壤钾;
        }

        public String get土壤肥力() {
            return 土壤肥力;
        }

        public void set土壤肥力(String 土壤肥力) {
            this.土壤肥力 = 土壤肥力;
        }
    }
}
