/*
 * String constants naming the entries that SPUtil stores in its one preferences file.
 */
package com.welberix.android.baseUtils.utils;

/**
 * Keys of the values kept with {@link SPUtil}.
 */
public final class SPKey {

    private SPKey() {
    }

    /**
     * The constant's value, not its field name, is the stored key. Changing a value leaves data
     * saved under the old key unreachable, and two constants sharing a value would overwrite each
     * other.
     */
    public static final String SP_LOGIN_STATE = "login_state";
    /** The login token. */
    public static final String SP_DEVICES_ID = "devices_id";
    public static final String SP_USER_ID = "user_id";
    public static final String SP_TOKEN_TIME = "token_time";
    public static final String SP_PERSONAL_INFO = "personal_info";
    public static final String SP_LECTURER_LEVEL = "lecturer_level";
    public static final String SP_IS_LECTURER = "is_lecturer";
    public static final String SP_IS_SPONSOR = "is_sponsor";
    public static final String SP_IS_CERTIFICATION = "is_certification";
    public static final String SP_SPONSOR_ID = "sponsor_id";
    public static final String SP_ORDER_ID = "order_id";
    public static final String SP_ORDER_TYPE = "order_type";
}
