package com.valmetec.module_my.module;

public class MyEvaluationBean {

    public static class DataBean {
        private int inserted;

        public int getInserted() {
            return inserted;
        }
    }
}
