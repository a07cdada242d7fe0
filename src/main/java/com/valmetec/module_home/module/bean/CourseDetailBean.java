/*
 * Holds the course detail response: the course's own fields, its lecturer and its lesson list, all
 * read through getters. LessonListAdapter turns a buyed value and each lesson's watched and total
 * seconds into the state text of a row.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * Serves only as a container for the nested types; HomeService returns DataBean wrapped in
 * BaseResponse.
 */
public class CourseDetailBean {

    public static class DataBean {
        /**
         * Field names are kept in snake_case, the same style as the request keys in HomeService.
         */
        private int course_id;
        private String course_name;
        private String course_img;
        private String course_content;
        private String course_desc;
        private String look_num;
        private String open_level;  // group levels that may add the course, e.g. "1,3"
        /**
         * For rows that are not playing, LessonListAdapter locks every lesson at 2, marks trial at
         * 0 and shows the watched share for any other value.
         */
        private int buyed;  // 0 upgrade needed, 1 added, 2 not added yet
        /**
         * This is the course-level value; each lesson has its own length_time.
         */
        private int length_time;  // trial seconds
        private LectureDetailBean lecture_detail;
        private List<LessonListBean> lesson_list;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_img() {
            return course_img;
        }

        public String getCourse_content() {
            return course_content;
        }

        public String getCourse_desc() {
            return course_desc;
        }

        public String getLook_num() {
            return look_num;
        }

        public String getOpen_level() {
            return open_level;
        }

        public int getBuyed() {
            return buyed;
        }

        public int getLength_time() {
            return length_time;
        }

        public LectureDetailBean getLecture_detail() {
            return lecture_detail;
        }

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public static class LectureDetailBean {
            private int lecture_id;
            private String lecture_name;
            private String avatar;
            private String introduction;

            public int getLecture_id() {
                return lecture_id;
            }

            public String getLecture_name() {
                return lecture_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getIntroduction() {
                return introduction;
            }
        }

        public static class LessonListBean {
            private int lesson_id;
            private String lesson_name;
            private String media_url;
            private int lesson_type;
            private int study_length;  // seconds watched by the user
            /**
             * LessonListAdapter shows min(100, study_length * 100 / max(1, length_time)) percent.
             * For example, 90 of 300 seconds gives 30, and a length of 0 is taken as 1.
             */
            private int length_time;  // seconds of the lesson

            public int getLesson_id() {
                return lesson_id;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public String getMedia_url() {
                return media_url;
            }

            public int getLesson_type() {
                return lesson_type;
            }

            public int getStudy_length() {
                return study_length;
            }

            /**
             * The only setter in the bean; a changed value shows up in the lesson's percentage the
             * next time its row is bound.
             */
            public void setStudy_length(int study_length) {
                this.study_length = study_length;
            }

            public int getLength_time() {
                return length_time;
            }
        }
    }
}
