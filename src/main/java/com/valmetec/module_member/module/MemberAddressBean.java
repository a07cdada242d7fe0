package com.valmetec.module_member.module;

/**
 * Declares no fields, so no content of an address can be read through it.
 */
public class MemberAddressBean {

    /** No field of it is read. */
    public static class DataBean {
    }
}
