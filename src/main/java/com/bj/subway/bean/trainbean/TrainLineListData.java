/*
 * Holds a list of training courses as plain nested data: the outer object carries one DataBean,
 * which pairs a boolean flag with a list of CoursesBean records. Every member is a bare field with
 * a getter and setter and no checks, so nothing here builds, sorts or validates the content.
 * Callers walk getData(), then getCourses(), then each course's fields. They must expect null at
 * every step, since no field has a default other than the boolean's false.
 */
package com.bj.subway.bean.trainbean;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Adds only the data payload to whatever BaseData already defines.
 */
public class TrainLineListData extends BaseData {

    /**
     * Null until setData is called; getData hands back the same reference it was given, so changes
     * made through it are seen by every holder of this object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer TrainLineListData instance.
     */
    public static class DataBean {

        /**
         * Defaults to false when never set.
         */
        private boolean isTrainTeacher;
        /**
         * Stored by reference and never copied here; it may be null or empty, and any element may
         * itself be null.
         */
        private List<CoursesBean> courses;

        /**
         * The doubled "Is" comes from prefixing "is" to the field name. JavaBeans introspection
         * therefore derives the property name isTrainTeacher from this getter and from
         * setIsTrainTeacher.
         */
        public boolean isIsTrainTeacher() {
            return isTrainTeacher;
        }

        public void setIsTrainTeacher(boolean isTrainTeacher) {
            this.isTrainTeacher = isTrainTeacher;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        /**
         * One course entry. The String fields hold text, while the Object fields accept any type,
         * so a reader must check the runtime type before casting; a cast to the wrong type throws
         * ClassCastException.
         */
        public static class CoursesBean {

            private String courseId;
            private String courseName;
            /**
             * This and the other Object fields keep whatever value is stored, null included, with
             * no conversion.
             */
            private Object addrId;
            private Object score;
            private Object teacherId;
            private Object endTime;
            private Object refreshTime;
            private Object settleTime;
            private Object brief;
            /**
             * userId, trainTime and the other String fields hold text exactly as given; a time
             * kept as a String is not parsed here, so comparing or sorting times is left to
             * callers.
             */
            private String userId;
            private String trainTime;
            private String teacherName;
            private String appraise;
            /**
             * A single String, not a collection, despite the plural name.
             */
            private String signStates;
            private String trainName;
            private String trainId;
            private Object startTime;
            private Object courseHour;
            /**
             * A list stored here comes back typed as Object and must be cast by the caller.
             */
            private Object signList;
            private Object teacherAppraise;
            private Object courseAppraise;
            private Object appraiseIdList;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public Object getAddrId() {
                return addrId;
            }

            public void setAddrId(Object addrId) {
                this.addrId = addrId;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public Object getTeacherId() {
                return teacherId;
            }

            public void setTeacherId(Object teacherId) {
                this.teacherId = teacherId;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public Object getRefreshTime() {
                return refreshTime;
            }

            public void setRefreshTime(Object refreshTime) {
                this.refreshTime = refreshTime;
            }

            public Object getSettleTime() {
                return settleTime;
            }

            public void setSettleTime(Object settleTime) {
                this.settleTime = settleTime;
            }

            public Object getBrief() {
                return brief;
            }

            public void setBrief(Object brief) {
                this.brief = brief;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getTrainTime() {
                return trainTime;
            }

            public void setTrainTime(String trainTime) {
                this.trainTime = trainTime;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getAppraise() {
                return appraise;
            }

            public void setAppraise(String appraise) {
                this.appraise = appraise;
            }

            public String getSignStates() {
                return signStates;
            }

            public void setSignStates(String signStates) {
                this.signStates = signStates;
            }

            public String getTrainName() {
                return trainName;
            }

            public void setTrainName(String trainName) {
                this.trainName = trainName;
            }

            public String getTrainId() {
                return trainId;
            }

            public void setTrainId(String trainId) {
                this.trainId = trainId;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public Object getCourseHour() {
                return courseHour;
            }

            public void setCourseHour(Object courseHour) {
                this.courseHour = courseHour;
            }

            public Object getSignList() {
                return signList;
            }

            public void setSignList(Object signList) {
                this.signList = signList;
            }

            public Object getTeacherAppraise() {
                return teacherAppraise;
            }

            public void setTeacherAppraise(Object teacherAppraise) {
                this.teacherAppraise = teacherAppraise;
            }

            public Object getCourseAppraise() {
                return courseAppraise;
            }

            public void setCourseAppraise(Object courseAppraise) {
                this.courseAppraise = courseAppraise;
            }

            /**
             * Like every getter in this class, it returns the stored value unchanged, including
             * null.
             */
            public Object getAppraiseIdList() {
                return appraiseIdList;
            }

            public void setAppraiseIdList(Object appraiseIdList) {
                this.appraiseIdList = appraiseIdList;
            }
        }
    }
}
