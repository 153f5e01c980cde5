/*
 * Runs the recorder library on its own, without the app's screens. A stereo, 16-bit, 16 kHz config
 * writes into a temporary folder, and the test starts, pauses, resumes and stops a recording. It
 * then checks the whole WAV header against that format. The result listener receives the finished
 * file later, so the test polls until it arrives.
 */
package com.solrinor.masterhlrecord.recorderlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solrinor.masterhlrecord.recorderlib.recorder.RecordConfig;
import com.solrinor.masterhlrecord.recorderlib.recorder.RecordHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecordManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pausedRecordingStopsIntoWavOfItsFormat() throws Exception {
        RecordManager manager = RecordManager.getInstance();
        manager.changeRecordConfig(new RecordConfig(16000, 2, 16, tmp.getRoot().getAbsolutePath()));
        File[] result = new File[1];
        manager.setRecordResultListener(file -> result[0] = file);

        // start returns the path the file will get; it must match the file the listener later
        // reports.
        String path = manager.start("标准录音");
        assertNotNull(path);
        idle(200);
        manager.pause();
        idle(600);
        manager.resume();
        idle(200);
        manager.stop();
        // Polls up to 200 times at 10 ms each, about two seconds of looper time, for the listener
        // to fire.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            idle(10);
        }

        assertEquals(new File(path), result[0]);
        assertEquals(RecordHelper.RecordState.FINISH, manager.getState());
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(result[0].toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // dataLen is the file size minus the 44-byte header; at 64000 bytes a second the bounds
        // below, 12800 and 48000, are 0.2 s and 0.75 s, and % 4 keeps whole frames of 2 channels ×
        // 2 bytes.
        int dataLen = wav.capacity() - 44;
        assertEquals("RIFF", new String(wav.array(), 0, 4, "US-ASCII"));
        assertEquals(36 + dataLen, wav.getInt(4));
        assertEquals("WAVEfmt ", new String(wav.array(), 8, 8, "US-ASCII"));
        assertEquals(2, wav.getShort(22));
        assertEquals(16000, wav.getInt(24));
        // The byte rate is rate × channels × bytes per sample: 16000 × 2 × 2 = 64000.
        assertEquals(16000 * 2 * 2, wav.getInt(28));
        assertEquals(16, wav.getShort(34));
        assertEquals("data", new String(wav.array(), 36, 4, "US-ASCII"));
        assertEquals(dataLen, wav.getInt(40));
        // About 0.4 s of sound at 64000 bytes a second; the 0.6 s pause adds none.
        assertTrue("data " + dataLen, dataLen > 12800 && dataLen < 48000 && dataLen % 4 == 0);
    }

    /**
     * Sleeps in real time so work off the main thread can run, then advances the main looper's
     * clock by the same amount so posted callbacks run too.
     */
    private static void idle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
