/*
 * Holds one leave request's detail as a single flat DataBean plus the nested asker. Shared fields
 * such as dates, reason, state and reviewer apply to every kind, while each kind fills only its
 * own group of fields. Which group applies is decided by the data, not by the class, so a reader
 * must branch on the kind and expect nulls elsewhere. Nothing is computed or checked here; all
 * fields are set when the reply is read and are read through getters.
 */
package com.bj.subway.bean.beannew;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the detail of a leave request, with the fields of every leave kind; those of other kinds
 * are null.
 */
public class AskForLeaveDetailBean extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The request. result is "1" or "2" while pending (resultType 1 when the reader is to review
     * it), "3" when passed and "4" when refused. The *Urls lists hold image addresses.
     */
    public static class DataBean {

        /**
         * Null when the reply lacks the asker; getUser does not guard against that, so check it
         * before reading the asker's fields.
         */
        private UserBean user;
        private String typeName;
        /**
         * Dates come as text in the reply's format and are not parsed here.
         */
        private String applyTime;
        private String startDate;
        private String endDate;
        /**
         * Kept as text; parse it before any arithmetic.
         */
        private String number;
        private String reason;
        /**
         * Text, so compare it with equals; null or a value outside "1" to "4" matches none of the
         * states.
         */
        private String result;
        /**
         * Primitive int, so an absent value reads as 0, not 1, and the reader is then not treated
         * as the reviewer.
         */
        private int resultType;
        private String checkMan;
        private String refuseReason;
        /**
         * Each list may be null as well as empty, so check for both before showing images.
         */
        private List<String> imageUrls;
        private String hospital;
        private List<String> diagnosisCertUrls;
        private List<String> registFormUrls;
        private List<String> recipeUrls;
        private List<String> expendReceiptUrls;
        private List<String> documentUrls;
        /**
         * Marriage, partner and birth details are plain text as the reply gives them; no field is
         * parsed or checked against another.
         */
        private String marryRegisteDate;
        private String marriageCert;
        private String marriageCertUrl;
        private String hospitalName;
        private String address;
        private String partnerName;
        private String partnerBirthday;
        private String childName;
        private String childSex;
        private String childBirthday;
        /**
         * The birth certificate comes both as a single address and as a list, while
         * marriageCertUrl is single only; read whichever the reply fills.
         */
        private String childBirthCertUrl;
        private List<String> childBirthCertUrls;
        /**
         * Text rather than a boolean; compare its value with equals.
         */
        private String dystocia;
        private String dystociaCertUrl;
        /**
         * Two text fields cover the two abortion cases; both are kept as given, and nothing here
         * checks that only one is set.
         */
        private String abortionGt4month;
        private String abortionIt4month;
        private String abortionCertUrl;
        private String deathCertUrl;

        public UserBean getUser() {
            return user;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getNumber() {
            return number;
        }

        public String getReason() {
            return reason;
        }

        public String getResult() {
            return result;
        }

        public int getResultType() {
            return resultType;
        }

        public String getCheckMan() {
            return checkMan;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public String getHospital() {
            return hospital;
        }

        public List<String> getDiagnosisCertUrls() {
            return diagnosisCertUrls;
        }

        public List<String> getRegistFormUrls() {
            return registFormUrls;
        }

        public List<String> getRecipeUrls() {
            return recipeUrls;
        }

        public List<String> getExpendReceiptUrls() {
            return expendReceiptUrls;
        }

        public List<String> getDocumentUrls() {
            return documentUrls;
        }

        public String getMarryRegisteDate() {
            return marryRegisteDate;
        }

        public String getMarriageCert() {
            return marriageCert;
        }

        public String getMarriageCertUrl() {
            return marriageCertUrl;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getAddress() {
            return address;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getPartnerBirthday() {
            return partnerBirthday;
        }

        public String getChildName() {
            return childName;
        }

        public String getChildSex() {
            return childSex;
        }

        public String getChildBirthday() {
            return childBirthday;
        }

        public String getChildBirthCertUrl() {
            return childBirthCertUrl;
        }

        public List<String> getChildBirthCertUrls() {
            return childBirthCertUrls;
        }

        public String getDystocia() {
            return dystocia;
        }

        public String getDystociaCertUrl() {
            return dystociaCertUrl;
        }

        public String getAbortionGt4month() {
            return abortionGt4month;
        }

        public String getAbortionIt4month() {
            return abortionIt4month;
        }

        public String getAbortionCertUrl() {
            return abortionCertUrl;
        }

        public String getDeathCertUrl() {
            return deathCertUrl;
        }

        /**
         * The person who asked.
         */
        public static class UserBean {

            private String username;
            private String url;
            private String iphone;
            private String deptName;
            private String stationName;
            private String cardNo;
            /**
             * The birthday is already text; no date type is involved.
             */
            private String birthdayStr;
            private String annualNo;

            public String getUsername() {
                return username;
            }

            public String getUrl() {
                return url;
            }

            public String getIphone() {
                return iphone;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getStationName() {
                return stationName;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getBirthdayStr() {
                return birthdayStr;
            }

            public String getAnnualNo() {
                return annualNo;
            }
        }
    }
}
