/*
 * Holds the assessment form for one training. It has two lists of rated questions, one about the
 * course and one about the teacher, plus a list of suggested free remarks for each. The rated
 * questions carry their own id, so an answer can be matched back to its question. All values are
 * read-only and come from parsing.
 */
package com.bj.subway.bean.trainbean;

import com.bj.subway.bean.BaseData;

import java.util.List;

/**
 * Reply of the questions for assessing a course and its teacher.
 */
public class TrainAssessData extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The rated questions and the suggested free remarks, for the course and for the teacher.
     */
    public static class DataBean {

        private List<CourseAppraiseListBean> courseAppraiseList;
        private List<TeacherAppraiseListBean> teacherAppraiseList;
        /**
         * Suggested remarks are plain strings with no id, unlike the rated questions, so any
         * reference to one is by its text.
         */
        private List<String> courseOther;
        private List<String> teacherOther;

        public List<CourseAppraiseListBean> getCourseAppraiseList() {
            return courseAppraiseList;
        }

        public List<TeacherAppraiseListBean> getTeacherAppraiseList() {
            return teacherAppraiseList;
        }

        public List<String> getCourseOther() {
            return courseOther;
        }

        public List<String> getTeacherOther() {
            return teacherOther;
        }

        /**
         * A rated question about the course: its id, text and the highest score.
         */
        public static class CourseAppraiseListBean {

            private String appraiseId;
            private String content;
            /**
             * The highest score as a string; parse it to get the top of the rating scale, e.g. "5"
             * parses to 5.
             */
            private String score;

            public String getAppraiseId() {
                return appraiseId;
            }

            public String getContent() {
                return content;
            }

            public String getScore() {
                return score;
            }
        }

        /**
         * A rated question about the teacher: its id, text and the highest score.
         */
        public static class TeacherAppraiseListBean {

            /**
             * Same fields as the course question but a separate type, so the two lists can't be
             * mixed without conversion.
             */
            private String appraiseId;
            private String content;
            private String score;

            public String getAppraiseId() {
                return appraiseId;
            }

            public String getContent() {
                return content;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
