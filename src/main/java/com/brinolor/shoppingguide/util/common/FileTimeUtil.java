/*
 * Writes a timestamp as decimal UTF-8 text to id.time inside the given directory, creating the
 * directory if needed and logging instead of throwing on failure.
 */
package com.brinolor.shoppingguide.util.common;

import com.brinolor.shoppingguide.util.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 记录文件的保存时间：目录下 id.time 文件保存时间戳（毫秒）
 */
public class FileTimeUtil {

    public static void saveFileTime(String id, File dir, long time) {
        // If the directory cannot be created, the write is skipped; an existing directory passes
        // without calling mkdirs.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Logger.log("FileTimeUtil_saveFileTime--mkdirs-fail->" + dir);
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, id + ".time"));
            try {
                out.write(String.valueOf(time).getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Logger.log("FileTimeUtil_saveFileTime--Exception-->" + e.toString());
        }
    }
}
