/*
 * Builds the body of a new order: one SubmitBean per date and meal, holding a list of MealDetails,
 * one per dish with its portions. All values are set once in the constructors and there are no
 * getters, so they are only read when the object is written out.
 */
package com.bj.subway.bean.beanmeal;

import java.util.List;

/**
 * The dishes ordered for one date and meal, sent in a new order; Gson writes the fields under their
 * names.
 */
public class SubmitBean {

    private String date;
    private String mealTime;
    private List<MealDetails> mealDetails;

    public SubmitBean(String date, String mealTime, List<MealDetails> mealDetails) {
        this.date = date;
        this.mealTime = mealTime;
        this.mealDetails = mealDetails;
    }

    /**
     * One ordered dish and its portions.
     */
    public static class MealDetails {

        private String menuId;
        private String name;
        private String price;
        private String imageUrl;
        private String content;
        private int num;

        public MealDetails(String menuId, String name, String price, String imageUrl,
                String content, int num) {
            this.menuId = menuId;
            this.name = name;
            this.price = price;
            this.imageUrl = imageUrl;
            this.content = content;
            this.num = num;
        }
    }
}
