/*
 * Holds the delivery-place reply: a list of first-level places to pick from and the caller's
 * default place. Both sit under one DataBean and are read only through getters, and either may be
 * null when its key is absent.
 */
package com.bj.subway.bean.beanmeal;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the delivery places: the first level of places and the caller's default place.
 */
public class AddressBean extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The places. The key defultAddr is spelt so by the server.
     */
    public static class DataBean {

        private List<MenuAddrsBean> menuAddrs;
        private DefultAddrBean defultAddr;

        public List<MenuAddrsBean> getMenuAddrs() {
            return menuAddrs;
        }

        public DefultAddrBean getDefultAddr() {
            return defultAddr;
        }

        /**
         * A first-level place.
         */
        public static class MenuAddrsBean {

            private String addrId;
            private String addrName;

            public String getAddrId() {
                return addrId;
            }

            public String getAddrName() {
                return addrName;
            }
        }

        /**
         * The default place.
         */
        public static class DefultAddrBean {

            /**
             * The default place uses the keys locationId and locationName, not the addrId and
             * addrName of the list entries, so matching it to an entry means comparing the id
             * values across differently named fields.
             */
            private String locationId;
            private String locationName;

            public String getLocationId() {
                return locationId;
            }

            public String getLocationName() {
                return locationName;
            }
        }
    }
}
