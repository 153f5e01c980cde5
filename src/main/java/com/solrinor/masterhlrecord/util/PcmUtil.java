/*
 * Joins raw PCM files end to end into one output file, then deletes the inputs once the output has
 * been written and closed. Raw PCM has no header, so plain byte concatenation in list order gives
 * one continuous stream. A null output or an empty list returns false before anything is written.
 * On any read or write error it returns false and leaves the input files and the list untouched,
 * while the output may hold a partial copy.
 */
package com.solrinor.masterhlrecord.util;

import com.solrinor.masterhlrecord.recorderlib.utils.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PcmUtil {

    /**
     * @param outFile        合并后的文件
     * @param autoDeleteFile 要合并的文件列表，合并成功后这些文件会被删除
     * @return 是否合并成功
     */
    public static boolean mergePcmFiles(File outFile, List<File> autoDeleteFile) {
        if (outFile == null) {
            return false;
        }
        if (autoDeleteFile == null || autoDeleteFile.size() <= 0) {
            return false;
        }
        FileOutputStream fos = null;
        BufferedOutputStream outputStream = null;
        // Copies in 1024-byte chunks and writes only the count read, so a 2500-byte file goes out
        // as 1024, 1024 and 452 bytes.
        byte[] buffer = new byte[1024];
        try {
            fos = new FileOutputStream(outFile);
            outputStream = new BufferedOutputStream(fos);
            for (int i = 0; i < autoDeleteFile.size(); i++) {
                // Each input stream is closed before the next file is opened; an unreadable file
                // jumps to the catch and returns false.
                try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(autoDeleteFile.get(i)))) {
                    int c;
                    while ((c = in.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, c);
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e, "TAG", e.getMessage());
            return false;
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The last buffered bytes were not written, so the output is incomplete.
                return false;
            }
        }

        // Reached only after the output closed without error; the list is then cleared so the
        // caller holds no references to deleted files.
        for (int i = 0; i < autoDeleteFile.size(); i++) {
            autoDeleteFile.get(i).delete();
        }
        autoDeleteFile.clear();

        return true;
    }
}
