/*
 * Reports the int inserted from a submit; it is 0 when never set.
 */
package com.valmetec.module_my.module;

/**
 * 评价提交结果
 */
public class MyEvaluationBean {

    public static class DataBean {
        private int inserted;

        public int getInserted() {
            return inserted;
        }
    }
}
