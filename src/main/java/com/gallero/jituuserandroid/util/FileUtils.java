/*
 * Static helpers that read a whole file as a UTF-8 string and overwrite a file with a UTF-8
 * string, creating missing parent folders first. Failures come back as "" or false, never as
 * exceptions, and each stream is closed in a finally block through close(), which ignores errors
 * on closing.
 */
package com.gallero.jituuserandroid.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写工具
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 读取文件全部内容（UTF-8）
     *
     * @return 文件内容，文件不存在或读取失败时返回 ""
     */
    public static String readFile(String path) {
        if (path == null) {
            return "";
        }
        File file = new File(path);
        // isFile() is false for a missing path and for a directory, so both return "" without
        // opening a stream.
        if (!file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // Reads in 1024-byte chunks until read() returns -1 at end of file, then decodes all
            // bytes at once so multi-byte characters split across chunks stay intact.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * 写入文件（覆盖），父目录不存在时创建
     *
     * @return 是否写入成功
     */
    public static boolean writeFile(String path, String content) {
        if (path == null || content == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // mkdirs() is only tried when the parent is missing, and its failure ends the write with
        // false; a bare file name has no parent and is written relative to the working directory.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            // false selects overwrite; any existing content is replaced, not appended to.
            out = new FileOutputStream(file, false);
            out.write(content.getBytes("UTF-8"));
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
