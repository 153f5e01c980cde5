/*
 * Reads the bundled background-music catalogue from assets and parses it with Gson, afresh on
 * every call, with no caching.
 */
package com.solrinor.masterhlrecord.util;

import android.content.Context;

import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.BackAudio;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Data shipped in the app's assets.
 */
public class Assert {

    /**
     * The background music catalogue, assets/back.json.
     */
    public static BackAudio getBack(Context context) {
        // try-with-resources closes the asset stream whether parsing succeeds or throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open("back.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, BackAudio.class);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers need no
            // catch.
            throw new IllegalStateException("assets/back.json", e);
        }
    }
}
