/*
 * Holds a page of menu dishes, and the same dish type also serves as a cart line. A dish read from
 * the reply keeps num at 0 unless the reply sets it; the device changes num with setNum. The
 * copying constructor turns a dish into a cart line that carries the chosen portions and a total
 * price in place of the unit price, and because DatasBean is Serializable both forms can travel in
 * an intent.
 */
package com.bj.subway.bean.beanmeal;

import com.bj.subway.bean.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a page of the menu for one date and meal.
 */
public class MealListBean extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The dishes.
     */
    public static class DataBean {

        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        /**
         * One dish. num is the portions picked on the device; in the cart price is the total for
         * those portions. Travels in an intent.
         */
        public static class DatasBean implements Serializable {

            private String menuId;
            private String name;
            private String price;
            private String imageUrl;
            private String content;
            private int num;

            public DatasBean() {
            }

            /**
             * A cart line: a copy of the dish with the portions picked and their total price.
             */
            public DatasBean(DatasBean dish, int num, String totalPrice) {
                // Copies every field except price from the dish. The dish must not be null, since
                // its fields are read directly.
                this.menuId = dish.menuId;
                this.name = dish.name;
                this.imageUrl = dish.imageUrl;
                this.content = dish.content;
                this.num = num;
                // From here on, price holds the total for all portions: with a unit price of 12
                // and num 3 the caller passes "36". The text is stored as given and is not
                // computed here.
                this.price = totalPrice;
            }

            public String getMenuId() {
                return menuId;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getContent() {
                return content;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
