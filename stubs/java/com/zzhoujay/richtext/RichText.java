/*
 * Stand-in for RichText's com.zzhoujay.richtext.RichText (not served). fromHtml(...).into(textView)
 * renders the HTML with android.text.Html: links are clickable, and each <img> is fetched on a
 * background thread (kept in the cache folder set by initCacheDir), scaled to the TextView's width
 * and shown in place once loaded. bind(tag) groups renders so clear(tag) can stop their pending
 * image loads.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RichText {

    private static final String TAG = "RichText";
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();
    private static File cacheDir;

    private final String html;
    private volatile boolean cleared;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    /** 图片缓存目录 */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    /** 停止与 tag 绑定的渲染中尚未完成的图片加载 */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list != null) {
            for (RichText richText : list) {
                richText.cleared = true;
            }
        }
    }

    public RichText bind(Object tag) {
        synchronized (BOUND) {
            List<RichText> list = BOUND.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                BOUND.put(tag, list);
            }
            list.add(this);
        }
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // The holder draws nothing until its bitmap arrives. A source that is empty, fails
                // to download or fails to decode leaves it blank and zero-sized for good, where
                // the library can show a placeholder while loading and an error image on failure.
                ImageHolder holder = new ImageHolder();
                load(source, holder, textView);
                return holder;
            }
        };
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(html, imageGetter, null);
        }
        textView.setText(spanned);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void load(final String source, final ImageHolder holder, final TextView textView) {
        if (source == null || source.isEmpty()) {
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                if (cleared) {
                    return;
                }
                final Bitmap bitmap = decode(source);
                if (bitmap == null) {
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cleared) {
                            return;
                        }
                        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        if (width <= 0) {
                            width = bitmap.getWidth();
                        }
                        int height = (int) ((long) bitmap.getHeight() * width / Math.max(1, bitmap.getWidth()));
                        holder.drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        holder.drawable.setBounds(0, 0, width, height);
                        holder.setBounds(0, 0, width, height);
                        // 重新设置文字，让图片占位按新尺寸排版
                        textView.setText(textView.getText());
                    }
                });
            }
        });
    }

    /** 读缓存，没有则下载到缓存 */
    private static Bitmap decode(String source) {
        File dir = cacheDir;
        File cached = dir == null ? null : new File(dir, Integer.toHexString(source.hashCode()) + "_" + source.length());
        if (cached != null && cached.length() > 0) {
            return BitmapFactory.decodeFile(cached.getAbsolutePath());
        }
        if (!source.startsWith("http://") && !source.startsWith("https://")) {
            return BitmapFactory.decodeFile(source);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                if (cached == null) {
                    return BitmapFactory.decodeStream(in);
                }
                try (OutputStream out = new FileOutputStream(cached)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = in.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                }
            }
            return BitmapFactory.decodeFile(cached.getAbsolutePath());
        } catch (IOException e) {
            Log.w(TAG, "image not loaded: " + source, e);
            if (cached != null) {
                cached.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** 图片占位：加载完成前为空，完成后画出图片 */
    private static class ImageHolder extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
