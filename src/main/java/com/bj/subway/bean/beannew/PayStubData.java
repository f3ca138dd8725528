/*
 * Holds one response as a chain: PayStubData extends BaseData and adds a single data object, whose
 * DataBean wraps a list of ListBean rows, and each row is a flat set of string fields. Every
 * accessor is a plain read or write with no checks or conversion, so each value stays null until
 * its setter runs, and any string, empty included, is kept as given. Reading goes getData, then
 * getList, then each row, and any step can return null because nothing is filled in by default.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:工资条
 */
public class PayStubData extends BaseData implements Serializable {


    /**
     * Null until setData runs, so callers must check it before calling getList on the result.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Middle layer between the response and its rows; it holds nothing but the row list.
     */
    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this bean; null when no list was set.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list by reference; later edits to that list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row; all eleven fields are String, so a value that looks numeric is held as text and
         * must be parsed by the caller, and nothing here rejects a malformed one.
         */
        public static class ListBean {

            /**
             * Field names use underscores, and the accessors keep them (getNian_yue,
             * getHash_code), so any code that looks these properties up by name must use the same
             * spelling.
             */
            private String no;
            private String nian_yue;
            private String hash_code;
            private String user_name;
            private String file_name;
            private String excel_value;
            private String yue;
            private String gzt_id;
            private String dept_name;
            private String nian;
            private String excel_cloumn;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getNian_yue() {
                return nian_yue;
            }

            public void setNian_yue(String nian_yue) {
                this.nian_yue = nian_yue;
            }

            public String getHash_code() {
                return hash_code;
            }

            public void setHash_code(String hash_code) {
                this.hash_code = hash_code;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getFile_name() {
                return file_name;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public String getExcel_value() {
                return excel_value;
            }

            public void setExcel_value(String excel_value) {
                this.excel_value = excel_value;
            }

            public String getYue() {
                return yue;
            }

            public void setYue(String yue) {
                this.yue = yue;
            }

            public String getGzt_id() {
                return gzt_id;
            }

            public void setGzt_id(String gzt_id) {
                this.gzt_id = gzt_id;
            }

            public String getDept_name() {
                return dept_name;
            }

            public void setDept_name(String dept_name) {
                this.dept_name = dept_name;
            }

            public String getNian() {
                return nian;
            }

            public void setNian(String nian) {
                this.nian = nian;
            }

            public String getExcel_cloumn() {
                return excel_cloumn;
            }

            public void setExcel_cloumn(String excel_cloumn) {
                this.excel_cloumn = excel_cloumn;
            }
        }
    }
}
