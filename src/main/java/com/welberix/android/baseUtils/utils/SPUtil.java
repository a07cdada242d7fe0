/*
 * Keeps session values in the private preferences file sp_data. put and get handle simple values
 * and keep int, boolean, long and float types, while writeObject and readObject round-trip whole
 * objects. Both pairs share one key space, so a key must be read with the pair that wrote it.
 */
package com.welberix.android.baseUtils.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Session values in one SharedPreferences file. Objects are stored as Base64 of their Java
 * serialization.
 */
public final class SPUtil {

    private static final String FILE_NAME = "sp_data";

    private SPUtil() {
    }

    private static SharedPreferences sp(Context context) {
        // Going through the application context lets any Context be passed, including a
        // short-lived Activity.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // A null value deletes the key, so a later get returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Everything else, including Double and String, is stored through toString, so
            // put(key, 2.5) reads back as the String "2.5".
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /** Returns the stored value as it was put, or defaultValue when the key is absent. */
    public static Object get(Context context, String key, Object defaultValue) {
        // getAll returns each value with the type it was put with, so put(key, 5) comes back as
        // Integer 5 whatever defaultValue's type is.
        Object value = sp(context).getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void writeObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            // If the object is not serializable, writeObject throws before this line and any
            // earlier value under the key stays.
            sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Returns the stored object, or null when none was written or it can't be read back. */
    public static Object readObject(Context context, String key) {
        String data = sp(context).getString(key, null);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)));
            try {
                // A value written by put, or a class changed since writing, makes decoding fail,
                // and the method returns null.
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
