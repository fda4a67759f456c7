/*
 * Gson target for a JSON object whose single key holds a nested object of eight soil readings. The
 * @SerializedName annotations bind hyphenated JSON keys, which cannot be Java identifiers, to
 * these fields. A key absent from the input leaves its field null.
 */
package com.dorrivik.trjc.entity;

import com.google.gson.annotations.SerializedName;

public class DataBeanNew {

    /**
     * Gson looks up the key "SOIL-821" rather than the field name, so renaming the field does not
     * change the JSON it reads or writes.
     */
    @SerializedName("SOIL-821")
    private SOIL821Bean SOIL821;

    public SOIL821Bean getSOIL821() {
        return SOIL821;
    }

    public void setSOIL821(SOIL821Bean SOIL821) {
        this.SOIL821 = SOIL821;
    }

    /**
     * Nested object under "SOIL-821"; if that key is missing or holds JSON null, getSOIL821
     * returns null.
     */
    public static class SOIL821Bean {

        /**
         * All readings are Strings; Gson reads a JSON number here as its text, and any conversion
         * to a number is left to the caller.
         */
        @SerializedName("SOIL-TEM")
        private String SOILTEM;
        @SerializedName("SOIL-HUM")
        private String SOILHUM;
        @SerializedName("SOIL-EC")
        private String SOILEC;
        @SerializedName("SOIL-PH")
        private String SOILPH;
        @SerializedName("SOIL-N")
        private String SOILN;
        @SerializedName("SOIL-P")
        private String SOILP;
        @SerializedName("SOIL-K")
        private String SOILK;
        @SerializedName("SOIL-INPP")
        private String SOILINPP;

        public String getSOILTEM() {
            return SOILTEM;
        }

        public void setSOILTEM(String SOILTEM) {
            this.SOILTEM = SOILTEM;
        }

        public String getSOILHUM() {
            return SOILHUM;
        }

        public void setSOILHUM(String SOILHUM) {
            this.SOILHUM = SOILHUM;
        }

        public String getSOILEC() {
            return SOILEC;
        }

        public void setSOILEC(String SOILEC) {
            this.SOILEC = SOILEC;
        }

        public String getSOILPH() {
            return SOILPH;
        }

        public void setSOILPH(String SOILPH) {
            this.SOILPH = SOILPH;
        }

        public String getSOILN() {
            return SOILN;
        }

        public void setSOILN(String SOILN) {
            this.SOILN = SOILN;
        }

        public String getSOILP() {
            return SOILP;
        }

        public void setSOILP(String SOILP) {
            this.SOILP = SOILP;
        }

        public String getSOILK() {
            return SOILK;
        }

        public void setSOILK(String SOILK) {
            this.SOILK = SOILK;
        }

        public String getSOILINPP() {
            return SOILINPP;
        }

        public void setSOILINPP(String SOILINPP) {
            this.SOILINPP = SOILINPP;
        }
    }
}
