/*
 * Stand-in for MobCommons' com.mob.commons.b.c (Mob's SDK, not served), only so that
 * com/mob/commons/b/l.java compiles: the error log its a(Throwable) calls go to.
 */
package com.mob.commons.b;

import android.util.Log;

public class c {

    private static final c INSTANCE = new c();

    private c() {
    }

    public static c a() {
        return INSTANCE;
    }

    /** 记录异常 */
    public void a(Throwable t) {
        Log.w("MobCommons", t);
    }
}
