/*
 * Walks a folder and its subfolders depth-first, keeping every file whose name ends in a known
 * audio extension, case-insensitively. Each kept file becomes an Audio holding its path, name,
 * byte size and duration.
 */
package com.solrinor.masterhlrecord.util;

import com.solrinor.masterhlrecord.bean.Audio;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the audio files in a folder and its subfolders.
 */
public class Audiomanager {
    private static final String[] SUFFIXES = {".mp3", ".wav", ".m4a", ".aac", ".amr", ".flac", ".ogg", ".pcm"};

    public List<Audio> getPlayList(String dir) {
        List<Audio> list = new ArrayList<>();
        collect(new File(dir), list);
        return list;
    }

    private void collect(File dir, List<Audio> list) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing folder, a plain file or an unreadable one, so that
        // branch adds nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, list);
            } else if (isAudio(file.getName())) {
                list.add(toAudio(file));
            }
        }
    }

    static boolean isAudio(String name) {
        // Locale.ROOT makes the lower-casing independent of the device language, so "SONG.MP3"
        // matches ".mp3".
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    static Audio toAudio(File file) {
        Audio audio = new Audio();
        audio.setUrl(file.getAbsolutePath());
        audio.setName(file.getName());
        audio.setSize(file.length());
        // The duration comes from Tool.getAudioFileVoiceTime on the absolute path, while the size
        // is the file's length in bytes.
        audio.setDuration(Tool.getAudioFileVoiceTime(file.getAbsolutePath()));
        return audio;
    }
}
