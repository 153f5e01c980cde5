package com.solrinor.masterhlrecord.recorderlib.recorder.wav;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Canonical 44-byte RIFF/WAVE header (PCM) for raw little-endian PCM data.
 */
public class WavUtils {

    /**
     * @param pcmByteLen length of the PCM data in bytes (the "data" chunk)
     * @param sampleRate samples per second, e.g. 16000
     * @param channels   1 = mono, 2 = stereo
     * @param bits       bits per sample, 8 or 16
     */
    public static byte[] generateWavFileHeader(int pcmByteLen, int sampleRate, int channels, int bits) {
        int byteRate = sampleRate * channels * bits / 8;
        int blockAlign = channels * bits / 8;
        byte[] header = new byte[44];
        putString(header, 0, "RIFF");
        putInt(header, 4, 36 + pcmByteLen);
        putString(header, 8, "WAVE");
        putString(header, 12, "fmt ");
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        putShort(header, 32, blockAlign);
        putShort(header, 34, bits);
        putString(header, 36, "data");
        putInt(header, 40, pcmByteLen);
        return header;
    }

    /**
     * Puts the header in front of the raw PCM the file holds, so the file becomes a WAV file.
     */
    public static void writeHeader(File file, byte[] header) {
        File tmp = new File(file.getAbsolutePath() + ".tmp");
        try (InputStream in = new BufferedInputStream(new FileInputStream(file));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(tmp))) {
            out.write(header);
            byte[] buffer = new byte[8192];
            int c;
            while ((c = in.read(buffer)) != -1) {
                out.write(buffer, 0, c);
            }
        } catch (IOException e) {
            tmp.delete();
            return;
        }
        file.delete();
        tmp.renameTo(file);
    }

    private static void putString(byte[] b, int off, String s) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }
}
