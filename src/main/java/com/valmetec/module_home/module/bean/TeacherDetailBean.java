/*
 * Models a teacher's detail: the user's name and avatar, level text, course and student counts as
 * strings, an introduction, and the teacher's courses. Each course has an id, name, image and
 * description.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

public class TeacherDetailBean {

    public static class DataBean {
        private UserBean user;
        private String level_text;
        /**
         * course_num and stu_num are Strings, shown as received rather than counted from the
         * course list.
         */
        private String course_num;
        private String stu_num;
        private String introduction;
        private List<CourseBean> course;

        public UserBean getUser() {
            return user;
        }

        public String getLevel_text() {
            return level_text;
        }

        public String getCourse_num() {
            return course_num;
        }

        public String getStu_num() {
            return stu_num;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<CourseBean> getCourse() {
            return course;
        }

        /**
         * Also reused as the user field of TeacherListBean rows, so changing it affects both the
         * list and the detail screens.
         */
        public static class UserBean {
            private String truename;
            private String avatar;

            public String getTruename() {
                return truename;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Same course fields as the course list entries, but without look_num.
         */
        public static class CourseBean {
            private int course_id;
            private String course_name;
            private String course_img;
            private String course_desc;

            /**
             * Matches the course id used for the "course_id" extra when opening the course detail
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
        }
    }
}
