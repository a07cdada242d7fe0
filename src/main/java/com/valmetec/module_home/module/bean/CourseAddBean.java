package com.valmetec.module_home.module.bean;

public class CourseAddBean {

    /**
     * Payload of HomeService.addCourse; only inserted is read.
     */
    public static class DataBean {
        private int inserted;  // 1 when the course was added

        public int getInserted() {
            return inserted;
        }
    }
}
