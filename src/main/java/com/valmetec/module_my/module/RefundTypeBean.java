/*
 * Holds the choices for a refund form as two string lists, reasons and types, each null unless the
 * response sets it.
 */
package com.valmetec.module_my.module;

import java.util.List;

public class RefundTypeBean {

    public static class DataBean {
        private List<String> reason;
        private List<String> type;

        public List<String> getReason() {
            return reason;
        }

        public List<String> getType() {
            return type;
        }
    }
}
