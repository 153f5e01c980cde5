// Part of the HMS Audio Editor SDK stand-in (not served by any registry): reads and writes 16-bit PCM
// WAV, the one format this stand-in decodes and encodes (no MP3/FLAC codec is at hand).
package com.huawei.hms.audioeditor.sdk;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

final class Wav {
    final int sampleRate;
    final int channels;
    /** Interleaved 16-bit samples. */
    final short[] samples;

    Wav(int sampleRate, int channels, short[] samples) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.samples = samples;
    }

    interface Progress {
        /** Returns false to stop writing. */
        boolean written(long samplesDone, long samplesTotal);
    }

    /** {sampleRate, channels, bits, format, dataOffset, dataLength}, or null when f is no RIFF/WAVE file. */
    private static long[] header(RandomAccessFile f) throws IOException {
        byte[] b = new byte[12];
        if (f.length() < 12 || f.read(b) != 12 || !new String(b, 0, 4, "US-ASCII").equals("RIFF")
                || !new String(b, 8, 4, "US-ASCII").equals("WAVE")) {
            return null;
        }
        long[] h = new long[6];
        long pos = 12;
        while (pos + 8 <= f.length()) {
            f.seek(pos);
            byte[] c = new byte[8];
            f.readFully(c);
            String id = new String(c, 0, 4, "US-ASCII");
            long size = le(c, 4, 4);
            if (id.equals("fmt ")) {
                byte[] fmt = new byte[16];
                f.readFully(fmt);
                h[3] = le(fmt, 0, 2);
                h[1] = le(fmt, 2, 2);
                h[0] = le(fmt, 4, 4);
                h[2] = le(fmt, 14, 2);
            } else if (id.equals("data")) {
                h[4] = pos + 8;
                // Writers that stream often leave the size 0 or too large: the file's end bounds it.
                h[5] = (size == 0 || pos + 8 + size > f.length()) ? f.length() - pos - 8 : size;
                return h[0] > 0 ? h : null;
            }
            pos += 8 + size + (size & 1);
        }
        return null;
    }

    private static long le(byte[] b, int off, int n) {
        long v = 0;
        for (int i = n - 1; i >= 0; i--) {
            v = (v << 8) | (b[off + i] & 0xff);
        }
        return v;
    }

    static boolean isWav(File file) {
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            return header(f) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** Length in ms of a WAV file, -1 when it is none. */
    static long durationMs(File file) {
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            long[] h = header(f);
            if (h == null || h[1] == 0 || h[2] == 0) {
                return -1;
            }
            return h[5] * 1000 / (h[0] * h[1] * (h[2] / 8));
        } catch (IOException e) {
            return -1;
        }
    }

    /** Decodes a 16-bit PCM WAV file; null when the file is anything else. */
    static Wav read(File file) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
            long[] h = header(f);
            // format 1 is PCM, 0xFFFE the extensible header around it
            if (h == null || h[2] != 16 || (h[3] != 1 && h[3] != 0xFFFE) || h[1] < 1) {
                return null;
            }
            byte[] data = new byte[(int) (h[5] & ~1L)];
            f.seek(h[4]);
            f.readFully(data);
            short[] s = new short[data.length / 2];
            for (int i = 0; i < s.length; i++) {
                s[i] = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
            }
            return new Wav((int) h[0], (int) h[1], s);
        }
    }

    /** The same sound at another rate (linear interpolation) and channel count. */
    Wav convert(int rate, int ch) {
        if (rate == sampleRate && ch == channels) {
            return this;
        }
        int frames = samples.length / channels;
        int outFrames = (int) ((long) frames * rate / sampleRate);
        short[] out = new short[outFrames * ch];
        for (int i = 0; i < outFrames; i++) {
            double pos = (double) i * sampleRate / rate;
            int i0 = (int) pos;
            int i1 = Math.min(i0 + 1, frames - 1);
            for (int c = 0; c < ch; c++) {
                double v0 = frame(i0, c, ch);
                out[i * ch + c] = (short) Math.round(v0 + (frame(i1, c, ch) - v0) * (pos - i0));
            }
        }
        return new Wav(rate, ch, out);
    }

    /** Sample of target channel c: mono output averages the source channels, more channels repeat the last. */
    private double frame(int i, int c, int targetChannels) {
        if (targetChannels == 1) {
            double sum = 0;
            for (int k = 0; k < channels; k++) {
                sum += samples[i * channels + k];
            }
            return sum / channels;
        }
        return samples[i * channels + Math.min(c, channels - 1)];
    }

    /** Writes the samples as a WAV file; false when progress asked to stop. */
    boolean write(File file, Progress progress) throws IOException {
        long dataBytes = samples.length * 2L;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            out.write("RIFF".getBytes("US-ASCII"));
            writeLe(out, 36 + dataBytes, 4);
            out.write("WAVEfmt ".getBytes("US-ASCII"));
            writeLe(out, 16, 4);
            writeLe(out, 1, 2);
            writeLe(out, channels, 2);
            writeLe(out, sampleRate, 4);
            writeLe(out, sampleRate * channels * 2L, 4);
            writeLe(out, channels * 2, 2);
            writeLe(out, 16, 2);
            out.write("data".getBytes("US-ASCII"));
            writeLe(out, dataBytes, 4);
            int chunk = Math.max(sampleRate * channels / 10, 1);
            byte[] buf = new byte[chunk * 2];
            for (int off = 0; off < samples.length; off += chunk) {
                int n = Math.min(chunk, samples.length - off);
                for (int i = 0; i < n; i++) {
                    buf[2 * i] = (byte) samples[off + i];
                    buf[2 * i + 1] = (byte) (samples[off + i] >> 8);
                }
                out.write(buf, 0, n * 2);
                if (progress != null && !progress.written(off + n, samples.length)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void writeLe(OutputStream out, long v, int n) throws IOException {
        for (int i = 0; i < n; i++) {
            out.write((int) (v >> (8 * i)) & 0xff);
        }
    }
}
