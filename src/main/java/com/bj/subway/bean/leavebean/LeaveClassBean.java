/*
 * Holds one response whose data is a single DataBean record, not a list. LeaveClassBean extends
 * BaseData and adds only that data object. In DataBean, userId, type, startDate, endDate and
 * number are String and every other field is Object, whose runtime type depends on what set it.
 * Every accessor is a plain read or write with no parsing, checks or derived values, so each field
 * holds exactly what was last stored.
 */
package com.bj.subway.bean.leavebean;

import com.bj.subway.bean.BaseData;

public class LeaveClassBean extends BaseData {

    /**
     * One record, not a list; null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {


        private Object flowId;
        /**
         * Stored apart from type; setting type does not update typeName, so the two can disagree.
         */
        private Object typeName;
        /**
         * The String fields here need no cast; the Object fields around them must be type-checked
         * before use.
         */
        private String userId;
        private String type;
        /**
         * startDate and endDate are plain strings; nothing parses them or checks that the start is
         * not after the end, and number is stored on its own, not computed from them.
         */
        private String startDate;
        private String endDate;
        private String number;
        private Object reason;

        /**
         * These accessors appear before the imageUrls field they use; Java lets a method body
         * refer to a field declared later in the class, so the order has no effect.
         */
        public Object getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(Object imageUrls) {
            this.imageUrls = imageUrls;
        }

        private Object expandInfo;
        /**
         * result and resultType are set independently; neither is derived from the other.
         */
        private Object result;
        private Object oldValue;
        private Object leaveRules;
        /**
         * Typed Object, so a nested record stored here must be cast before its members can be
         * read.
         */
        private Object user;
        private Object noteId;
        private Object resultType;
        private Object applyTime;
        private Object appointNoteId;
        private Object appointUserId;
        private Object passTime;
        private Object checkMan;
        private Object refuseReason;
        /**
         * yearAndMonth and dates are not derived from startDate or endDate; each is set on its own
         * and can disagree with them.
         */
        private Object yearAndMonth;
        private Object dates;
        /**
         * id and leaveId are separate fields with separate accessors; neither is copied to the
         * other.
         */
        private Object id;
        private Object imageUrls;
        private Object leaveId;

        public Object getLeaveId() {
            return leaveId;
        }

        public void setLeaveId(Object leaveId) {
            this.leaveId = leaveId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getFlowId() {
            return flowId;
        }

        public void setFlowId(Object flowId) {
            this.flowId = flowId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public Object getExpandInfo() {
            return expandInfo;
        }

        public void setExpandInfo(Object expandInfo) {
            this.expandInfo = expandInfo;
        }

        public Object getResult() {
            return result;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public Object getOldValue() {
            return oldValue;
        }

        public void setOldValue(Object oldValue) {
            this.oldValue = oldValue;
        }

        public Object getTypeName() {
            return typeName;
        }

        public void setTypeName(Object typeName) {
            this.typeName = typeName;
        }

        public Object getLeaveRules() {
            return leaveRules;
        }

        public void setLeaveRules(Object leaveRules) {
            this.leaveRules = leaveRules;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }

        public Object getNoteId() {
            return noteId;
        }

        public void setNoteId(Object noteId) {
            this.noteId = noteId;
        }

        public Object getResultType() {
            return resultType;
        }

        public void setResultType(Object resultType) {
            this.resultType = resultType;
        }

        public Object getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(Object applyTime) {
            this.applyTime = applyTime;
        }

        public Object getAppointNoteId() {
            return appointNoteId;
        }

        public void setAppointNoteId(Object appointNoteId) {
            this.appointNoteId = appointNoteId;
        }

        public Object getAppointUserId() {
            return appointUserId;
        }

        public void setAppointUserId(Object appointUserId) {
            this.appointUserId = appointUserId;
        }

        public Object getPassTime() {
            return passTime;
        }

        public void setPassTime(Object passTime) {
            this.passTime = passTime;
        }

        public Object getCheckMan() {
            return checkMan;
        }

        public void setCheckMan(Object checkMan) {
            this.checkMan = checkMan;
        }

        public Object getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(Object refuseReason) {
            this.refuseReason = refuseReason;
        }

        public Object getYearAndMonth() {
            return yearAndMonth;
        }

        public void setYearAndMonth(Object yearAndMonth) {
            this.yearAndMonth = yearAndMonth;
        }

        public Object getDates() {
            return dates;
        }

        public void setDates(Object dates) {
            this.dates = dates;
        }

        /**
         * Returns Object; compare ids with equals, since == tests reference identity.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }
    }
}
