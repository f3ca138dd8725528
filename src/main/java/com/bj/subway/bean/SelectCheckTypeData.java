/*
 * Holds the request kinds read from a reply, wrapped in DataBean's list. Only ListBean can be
 * changed, through its setters, so the filter panel can mark kinds and relabel them on the device
 * while applyType keeps the value the reply gave.
 */
package com.bj.subway.bean;

import java.util.List;

/**
 * Reply of the request kinds offered as filters on the approval lists.
 */
public class SelectCheckTypeData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The kinds.
     */
    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One kind; select is kept on the device for the filter panel.
         */
        public static class ListBean {

            private String applyType;
            private String applyTypeName;
            /**
             * Starts false for every kind read from the reply, since a missing boolean takes the
             * primitive default; only setSelect changes it.
             */
            private boolean select;

            public String getApplyType() {
                return applyType;
            }

            public String getApplyTypeName() {
                return applyTypeName;
            }

            public void setApplyTypeName(String applyTypeName) {
                this.applyTypeName = applyTypeName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
