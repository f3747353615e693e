/*
 * Copies one file's bytes to another path with streams and passes any IOException on to the
 * caller.
 */
package com.brinolor.shoppingguide.ui.widget.popshare.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCopier {

    /**
     * 文件分隔符
     */
    public static String separator = "\\";

    /**
     * 从源地址复制文件到目的地址
     *
     * @param targetUrl
     *            从此地址复制文件
     * @param desc
     *            复制至此地址
     * @throws IOException
     */
    public static void copyFile(String targetUrl, String desc) throws IOException {
        FileInputStream ins = null;
        FileOutputStream ous = null;
        // Reads up to 4096 bytes per pass and stops when read returns -1 at end of file.
        // FileOutputStream truncates an existing destination first.
        byte[] buffer = new byte[4096];
        try {
            ins = new FileInputStream(targetUrl);
            ous = new FileOutputStream(desc);
            int len;
            while ((len = ins.read(buffer)) > 0) {
                ous.write(buffer, 0, len);
            }
        } finally {
            // Both streams are closed, output before input, whether or not the copy finished.
            if (ous != null) {
                ous.close();
            }
            if (ins != null) {
                ins.close();
            }
        }
    }

}
