/*
 * Reads three values from content providers whose URIs come from a shared string table, and keeps
 * them current with one content observer per value. c() queries all three, falling back to i()
 * when the third is empty. Every query, successful or not, registers its type's observer in a
 * finally block, at most once per type. When an observer fires, it queries the same URI again and
 * passes the result to a(String), b(String) or c(String) for types 0, 2 and 1. h() returns true
 * only when the system property named by the string table reads "1".
 */
package com.mob.commons.b;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class l extends f {

	private a c_3 = null;
	private a d = null;
	private a e = null;
	private String f;

	public l(Context context) {
		super(context);
		// This suffix is appended to the URIs for types 1 and 2 only.
		f = "11154";
	}

	@Override
	public synchronized boolean h() {
		return "1".equals(a(com.mob.commons.l.a(94), "0"));
	}

	/**
	 * Get System Properties <br>
	 * Callouts:
	 * android.os.SystemProperties.get(String key, String defValue )
	 * 
	 * @param key The key of the properties to query
	 * @param defValue The value returned when the lookup fails
	 * @return String value of this properties, "unknown" if the key isn't
	 *         set, or the default value if the lookup fails
	 */
	private String a(String key, String defValue) {
		String ret = defValue;
		try {
			Class clzSysProp = Class.forName("android.os.SystemProperties");
			Method methodGet = clzSysProp.getMethod("get", String.class, String.class);
			// The static get is called with "unknown" as its own default, so defValue is returned
			// only when the reflective call throws; an unset property yields "unknown", which
			// makes h() false.
			ret = (String) methodGet.invoke(clzSysProp, key, "unknown");
		} catch (Throwable t) {
			com.mob.commons.b.c.a().a(t);
		}
		return ret;
	}

	@Override
	protected f.c c() {
		f.c ret = new f.c();
		ret.b = a(0);
		ret.e = a(1);
		ret.c = a(2);
        if (TextUtils.isEmpty(ret.c)) {
            ret.c = i();
        }
		return ret;
	}

	public String a(int type) {
		String key = null;
		String uriStr = b(type);
		// A type other than 0, 1 or 2 returns null without querying or registering an observer.
		if (uriStr == null) {
			return null;
		}
		Cursor cursor = null;
		try {
			Uri uri = Uri.parse(uriStr);
			cursor = a_3.getContentResolver().query(uri, null, null, null, null);
			if (cursor != null && cursor.moveToNext()) {
				// Only the "value" column of the first row is read; an empty cursor falls through
				// to null.
				key = cursor.getString(cursor.getColumnIndex("value"));
				return key;
			}
		} catch (Throwable t) {
			com.mob.commons.b.c.a().a(t);
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Throwable t) {}
			}
			try {
				// Registration runs even after a failed query, so a value that appears later is
				// still picked up by the observer.
				c(type);
			} catch (Throwable t) {}
		}
		return null;
	}

	private String b(int type) {
		String uriStr = null;
		switch (type) {
			case 0 :
				uriStr = com.mob.commons.l.a(95);
				break;
			case 1 :
				uriStr = com.mob.commons.l.a(96) + f;
				break;
			case 2 :
				uriStr = com.mob.commons.l.a(97) + f;
				break;
		}
		return uriStr;
	}

	private void a(boolean selfChange, int observerType) {
		try {
			String newValue = a(observerType);
			if (observerType == 0) {
				a(newValue);
			} else if (observerType == 2) {
				b(newValue);
			} else if (observerType == 1) {
				c(newValue);
			}
		} catch (Throwable e) {
		}
	}

	private void c(int type) {
		switch (type) {
			case 0 :
				if (c_3 == null) {
					c_3 = new a(this, 0);
					// Only the type 0 observer also listens for changes under descendant URIs;
					// types 1 and 2 watch the exact URI.
					a_3.getContentResolver().registerContentObserver(Uri.parse(b(0)), true, c_3);
				}
				break;
			case 1 :
				if (d == null) {
					d = new a(this, 1);
					a_3.getContentResolver().registerContentObserver(Uri.parse(b(1)), false, d);
				}
				break;
			case 2 :
				if (e == null) {
					e = new a(this, 2);
					a_3.getContentResolver().registerContentObserver(Uri.parse(b(2)), false, e);
				}
				break;
		}
	}

	/** 系统设置变化监听器 */
	private static class a extends ContentObserver {

		private int a;
		private l b;

		public a(l owner, int observerType) {
			// No handler is given, so onChange is not posted to the main thread.
			super(null);
			this.a = observerType;
			this.b = owner;
		}

		@Override
		public void onChange(boolean selfChange) {
			if (b != null) {
				b.a(selfChange, a);
			}
		}
	}
}
