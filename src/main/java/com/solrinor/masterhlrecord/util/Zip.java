/*
 * Writes a file or a whole directory tree into a single zip archive. compress opens the output and
 * passes the source to compressbyType, which sends files to compressFile and directories to
 * compressDir. compressDir calls compressbyType again for each child, adding the folder name to
 * the entry prefix each time. Entry names are relative to the source's parent, so zipping folder a
 * that holds b.txt gives the entry a/b.txt, with File.separator between the parts.
 */
package com.solrinor.masterhlrecord.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Zip {

    /**
     * Short alias that only forwards to compress.
     */
    public static void Z(String sourcePath, String destPath) {
        Zip.compress(sourcePath, destPath);
    }

    /**
     * 压缩功能
     *
     * @param srcPath  压缩的文件路径
     * @param destPath 压缩后的文件路径
     */
    public static void compress(String srcPath, String destPath) {
        File srcFile = new File(srcPath);
        // 对输入文件做存在验证
        if (!srcFile.exists()) {
            // A missing source throws, with the path as the message, before the destination file
            // is created.
            throw new RuntimeException(srcPath);
        }
        File destFile = new File(destPath);
        //结束时关闭输出流
        try (FileOutputStream fileOutputStream = new FileOutputStream(destFile);
             ZipOutputStream zos = new ZipOutputStream(fileOutputStream)) {
            // The empty prefix makes the source's own name the top-level entry.
            Zip.compressbyType(srcFile, zos, "");
        } catch (Exception e) {
            // Failures after this point are only printed, so callers get no signal and the
            // destination may hold a partial archive.
            e.printStackTrace();
        }
    }

    /**
     * 根据源文件类型控制文件压缩
     *
     * @param srcFile 源文件类型
     * @param zos     压缩输出路径
     * @param basedir 解压路径
     */
    private static void compressbyType(File srcFile, ZipOutputStream zos, String basedir) {
        if (!srcFile.exists()) {
            return;
        }
        //判断文件是否是文件
        System.out.println(basedir + srcFile.getName());
        // A path that is neither a regular file nor a directory adds no entry.
        if (srcFile.isFile()) {
            //是文件 调用压缩方法
            compressFile(srcFile, zos, basedir);
            //判断是否是目录
        } else if (srcFile.isDirectory()) {
            //方法递归调用，直到找到文件，再压缩
            Zip.compressDir(srcFile, zos, basedir);
        }
    }

    /**
     * 压缩文件
     *
     * @param file    压缩路径
     * @param zos     输出路径
     * @param basedir 解压路径
     */
    private static void compressFile(File file, ZipOutputStream zos, String basedir) {
        // Read or write errors for one file are dropped without a report, so that file may be
        // missing or cut short in the archive while the rest continues.
        if (!file.exists()) {
            return;
        }
        //结束时关闭输入流
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file))) {
            // 对指定文件进行一个标记
            ZipEntry entry = new ZipEntry(basedir + file.getName());
            // 给输出流上一个封套标记
            zos.putNextEntry(entry);
            int count;
            // Copies in 1024-byte chunks. The entry is not closed here, because the next
            // putNextEntry or the stream's close ends it.
            byte[] data = new byte[1024];
            while ((count = bis.read(data)) != -1) {
                // 指定文件输出
                zos.write(data, 0, count);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 文件夹压缩
     *
     * @param dir     文件夹路径
     * @param zos     压缩输出路径
     * @param basedir 文件夹解压路径
     */
    private static void compressDir(File dir, ZipOutputStream zos, String basedir) {
        if (!dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        // An empty directory gets an explicit entry ending in the separator. With no children, the
        // loop below would add nothing and the folder would be lost from the archive.
        if (files.length == 0) {
            try {
                zos.putNextEntry(new ZipEntry(basedir + dir.getName() + File.separator));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Each child receives the prefix plus this directory's name, so the entry path keeps the
        // nesting depth.
        for (File file : files) {
            // 递归压缩根目录下的文件或目录
            Zip.compressbyType(file, zos, basedir + dir.getName() + File.separator);
        }
    }
}
