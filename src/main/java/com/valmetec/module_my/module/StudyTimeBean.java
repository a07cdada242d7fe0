/*
 * Holds study statistics of mixed types: today's figure and the lesson count are ints, while the
 * accumulated time and the day count are strings that need parsing for arithmetic.
 */
package com.valmetec.module_my.module;

/**
 * 学习时长：今日秒数、累计小时、连续天数、学过的课程数
 */
public class StudyTimeBean {

    public static class DataBean {
        private int today_study_time;
        private String study_time;
        private String study_days;
        private int total_lesson;

        public int getToday_study_time() {
            return today_study_time;
        }

        public String getStudy_time() {
            return study_time;
        }

        public String getStudy_days() {
            return study_days;
        }

        public int getTotal_lesson() {
            return total_lesson;
        }
    }
}
