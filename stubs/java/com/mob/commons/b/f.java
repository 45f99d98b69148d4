/*
 * Stand-in for MobCommons' com.mob.commons.b.f (Mob's SDK, not served), only so that
 * com/mob/commons/b/l.java compiles: the base of the device-value readers. A subclass reads its
 * values in c() and reports later changes through a/b/c(String), which this base keeps.
 */
package com.mob.commons.b;

import android.content.Context;

public abstract class f {

    protected Context a_3;
    private c values;

    public f(Context context) {
        a_3 = context;
    }

    public abstract boolean h();

    protected abstract c c();

    /** 第三个值读不到时的替代值；替身没有 */
    protected String i() {
        return null;
    }

    /** 第一个值变化 */
    protected void a(String value) {
        current().b = value;
    }

    /** 第三个值变化 */
    protected void b(String value) {
        current().c = value;
    }

    /** 第二个值变化 */
    protected void c(String value) {
        current().e = value;
    }

    private synchronized c current() {
        if (values == null) {
            values = c();
        }
        return values;
    }

    /** 读到的值 */
    public static class c {
        public String b;
        public String c;
        public String e;
    }
}
