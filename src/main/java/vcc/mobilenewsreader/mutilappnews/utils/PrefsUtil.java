package vcc.mobilenewsreader.mutilappnews.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's SharedPreferences. getPref returns the stored value, or the default when the key is
 * absent; with a String default a value stored as another type is returned as its text. savePref
 * stores String, Boolean, Integer, Long and Float as such, any other object as its JSON, and
 * removes the key for null.
 */
public class PrefsUtil {
    private static PrefsUtil instance;
    private final SharedPreferences preferences;

    protected PrefsUtil(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized PrefsUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsUtil(context, "app_prefs");
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T getPref(String key, T defValue) {
        Object value = preferences.getAll().get(key);
        if (value == null) {
            return defValue;
        }
        if (defValue instanceof String && !(value instanceof String)) {
            return (T) String.valueOf(value);
        }
        return (T) value;
    }

    public void savePref(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    public boolean checkPrefExits(String key) {
        return preferences.contains(key);
    }
}
