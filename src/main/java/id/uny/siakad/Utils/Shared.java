/*
 * Holds app-wide static state: a private SharedPreferences file keyed by the application id, plus
 * helpers for the login flag, string key-value pairs and decrypted server URLs. initialize must
 * run before any other method, or pref and instance stay null and every access throws
 * NullPointerException. Writes use commit, which blocks until the change is stored.
 */
package id.uny.siakad.Utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.text.DecimalFormat;

import id.uny.siakad.BuildConfig;

public final class Shared {

    private static ContextWrapper instance;
    private static SharedPreferences pref;
    private static String APP_LOGIN = "login_status";
    /**
     * Uses the default locale's symbols. For example, 1500000 gives "1,500,000" under US symbols
     * and "1.500.000" under Indonesian ones, with at most one decimal digit.
     */
    public static DecimalFormat decimalformat = new DecimalFormat("#,###.#");
    public static void initialize(Context context) {
        instance = new ContextWrapper(context);
        pref = instance.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
    }

    public static void Login(boolean login) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(APP_LOGIN, login);
        editor.commit();
    }

    public static boolean isLogin() {
        return pref.getBoolean(APP_LOGIN, false);
    }

    public static void write(String key, String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns null when the key was never written or has been cleared.
     */
    public static String read(String key) {
        return read(key, null);
    }

    public static String read(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    /**
     * Also removes the login flag, so isLogin returns false afterwards.
     */
    public static void clear() {
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    public static void clear(String key) {
        SharedPreferences.Editor editor = pref.edit();
        editor.remove(key);
        editor.commit();
    }

    public static Context getContext() {
        return  instance.getBaseContext();
    }

    /**
     * Base URLs are stored encrypted in BuildConfig and decrypted on every call. Decryption errors
     * reach the caller as Exception.
     */
    public static String getBaseUrl()throws Exception{
        return AESUtils.decrypt(BuildConfig.Base_URL);
    }

    public static String getSiakad()throws Exception{
        return AESUtils.decrypt(BuildConfig.Siakad_URL);
    }
    public static String getLogin()throws Exception{
        return AESUtils.decrypt(BuildConfig.SSO_URL);
    }
}
