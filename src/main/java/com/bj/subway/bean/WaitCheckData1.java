/*
 * Mirrors WaitCheckData's response in a slimmer shape. The class extends nothing, so code, msg and
 * data are all declared here, and its DataBean holds only sumMap and list, with no totalRows or
 * rows.
 */
package com.bj.subway.bean;

import java.util.List;

public class WaitCheckData1 {
    /**
     * An int that reads 0 when unset, so a 0 code cannot be told apart from a missing one.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SumMapBean sumMap;
        /**
         * Null when not set, so callers iterating it need a null check; the List returned by
         * getList() is the same object stored here.
         */
        private List<ListBean> list;

        public SumMapBean getSumMap() {
            return sumMap;
        }

        public void setSumMap(SumMapBean sumMap) {
            this.sumMap = sumMap;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Has the same three int fields as WaitCheckData's SumMapBean but is a distinct type, so
         * one cannot be assigned to the other without copying each field.
         */
        public static class SumMapBean {

            private int tsum;
            private int bsum;
            private int dsum;

            public int getTsum() {
                return tsum;
            }

            public void setTsum(int tsum) {
                this.tsum = tsum;
            }

            public int getBsum() {
                return bsum;
            }

            public void setBsum(int bsum) {
                this.bsum = bsum;
            }

            public int getDsum() {
                return dsum;
            }

            public void setDsum(int dsum) {
                this.dsum = dsum;
            }
        }

        /**
         * This ListBean carries only six of the fields of WaitCheckData's ListBean and defines no
         * toString, so it prints with the default Object form.
         */
        public static class ListBean {

            private String applyType;
            private int resultType;
            private int askForId;
            /**
             * applyTime is text here, as it is in WaitCheckData, so ordering records by time needs
             * parsing first.
             */
            private String applyTime;
            private String applyTitle;
            private String applyUserId;

            public String getApplyType() {
                return applyType;
            }

            public void setApplyType(String applyType) {
                this.applyType = applyType;
            }

            public int getAskForId() {
                return askForId;
            }

            public void setAskForId(int askForId) {
                this.askForId = askForId;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public int getResultType() {
                return resultType;
            }

            public void setResultType(int resultType) {
                this.resultType = resultType;
            }

            public String getApplyTitle() {
                return applyTitle;
            }

            public void setApplyTitle(String applyTitle) {
                this.applyTitle = applyTitle;
            }

            public String getApplyUserId() {
                return applyUserId;
            }
        }
    }
}
