package com.solrinor.masterhlrecord.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the archives that Zip.compress makes.
 */
public class ZipUtil {

    /**
     * Unpacks zip into outDir, keeping the entries' paths (a folder zipped by Zip.compress comes
     * back as outDir/folder/...).
     */
    public static void decompress(String zip, String outDir) throws Exception {
        File dir = new File(outDir);
        byte[] buf = new byte[8192];
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
