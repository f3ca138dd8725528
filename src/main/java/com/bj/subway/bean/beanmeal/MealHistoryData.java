/*
 * Holds a page of past meal orders as a tree: the reply's DataBean holds groups, one per date and
 * meal, and each group holds the dishes ordered in it. The group fields say when and which meal,
 * and the dish fields say what and how many. Everything is read-only and filled when the reply is
 * read.
 */
package com.bj.subway.bean.beanmeal;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of a page of past meal orders.
 */
public class MealHistoryData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The orders grouped by date and meal.
     */
    public static class DataBean {

        private List<ExpandDatasBean> expandDatas;

        public List<ExpandDatasBean> getExpandDatas() {
            return expandDatas;
        }

        /**
         * The dishes ordered for one date and meal (mealType "1" breakfast, "2" lunch, "3" supper).
         */
        public static class ExpandDatasBean {

            private String mealTime;
            /**
             * Kept as text, so "1", "2" and "3" must be matched as strings; null or any other
             * value falls outside the three meals.
             */
            private String mealType;
            private List<MenuOrderListBean> menuOrderList;

            public String getMealTime() {
                return mealTime;
            }

            public String getMealType() {
                return mealType;
            }

            public List<MenuOrderListBean> getMenuOrderList() {
                return menuOrderList;
            }

            /**
             * One ordered dish: name, description, portions, price and picture.
             */
            public static class MenuOrderListBean {

                private String menuName;
                private String content;
                /**
                 * Primitive int, so a dish without a count reads as 0 portions.
                 */
                private int menuNo;
                /**
                 * The price stays text; parse it before adding prices up.
                 */
                private String orderPrice;
                private String imageUrl;

                public String getMenuName() {
                    return menuName;
                }

                public String getContent() {
                    return content;
                }

                public int getMenuNo() {
                    return menuNo;
                }

                public String getOrderPrice() {
                    return orderPrice;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
