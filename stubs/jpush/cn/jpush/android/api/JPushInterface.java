package cn.jpush.android.api;

import android.content.Context;

/**
 * A plain stand-in for the JPush SDK written for this app: there is no push service here. init
 * does nothing; the alias is kept in the SharedPreferences file "jpush_stand_in" under "alias".
 */
public final class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    /**
     * The sequence is ignored and no result is reported, unlike JPush, which returns it with the
     * alias result.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }
}
