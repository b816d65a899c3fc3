/*
 * Wraps one private preferences file. put picks the typed setter from the value's runtime class,
 * and getSharedPreference picks the typed getter from the default's class. A key must therefore be
 * read with a default of the same type it was written with.
 */
package vivo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, read and written by the value's type: Boolean, String, Integer,
 * Long or Float.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Every other type, null included, is stored as String.valueOf text: null becomes
            // "null" and a Double 1.5 becomes "1.5".
            editor.putString(key, String.valueOf(value));
        }
        // apply updates memory at once and writes to disk in the background, so a read right after
        // in the same process already sees the value.
        editor.apply();
    }

    /**
     * A default whose type differs from the stored one makes SharedPreferences throw
     * ClassCastException; an Integer written with put and read with the default 0L is one example.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        }
        // A default outside the four types must be a String or null; any other object fails this
        // cast, and a null default for an absent key returns null.
        return sharedPreferences.getString(key, (String) defaultValue);
    }
}
