/*
 * Models the course-list response: a data wrapper whose list holds one entry per course, with its
 * id, name, image, description and look_num as returned.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

public class CourseListBean {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int course_id;
            private String course_name;
            private String course_img;
            private String course_desc;
            /**
             * look_num is a String, so callers show it as received and do no arithmetic on it.
             */
            private String look_num;

            /**
             * CourseActivity puts this id into the "course_id" extra to open the course detail
             * screen.
             */
            public int getCourse_id() {
                return course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCourse_img() {
                return course_img;
            }

            public String getCourse_desc() {
                return course_desc;
            }

            public String getLook_num() {
                return look_num;
            }
        }
    }
}
