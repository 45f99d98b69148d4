/*
 * Stand-in for MobCommons' com.mob.commons.l (Mob's SDK, not served), only so that
 * com/mob/commons/b/l.java compiles. The original hands out hidden strings by number; this
 * stand-in holds none and answers null for every number.
 */
package com.mob.commons;

public class l {

    private l() {
    }

    public static String a(int index) {
        return null;
    }
}
