/*
 * Holds the role reply. roleId is a string compared by content, and the role note treats null like
 * "1", so a null-safe "1".equals(roleId) check covers both plain-member cases.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

/**
 * Reply of the role lookup that decides which statistics screen is shown.
 */
public class JueSe extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The role; null or "1" is a plain member.
     */
    public static class DataBean {

        private String roleId;

        public String getRoleId() {
            return roleId;
        }
    }
}
