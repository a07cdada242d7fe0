/*
 * Describes one course entry with id, image, name and study time; the outer class has no list
 * field, so callers handle a list of DataBean.
 */
package com.valmetec.module_my.module;

/**
 * 我的课程，data 为列表
 */
public class MyCourseBean {

    public static class DataBean {
        private int course_id;
        private String course_img;
        private String course_name;
        /**
         * study_time is a String and is not parsed here.
         */
        private String study_time;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_img() {
            return course_img;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getStudy_time() {
            return study_time;
        }
    }
}
