package stubserver;

// Stand-in backend, tasks. No speech recognition, translation, separation, denoise, demuxing or
// speech synthesis runs here: a task's result is derived from its input (a copy of the uploaded
// audio, a text naming the file and its length, the text echoed with the target language, a silent
// WAV as long as the text takes to read). State codes as the screens read them: transcription start
// 0 done / 2 running; conversion state 0 done / 1 running; denoise and separation state 0 done /
// 2 running; extraction state 0 done / 1 running.

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.*;

import stubserver.Backend.Blob;
import stubserver.Backend.Fail;
import stubserver.Backend.Item;
import stubserver.Backend.User;

final class Tasks {

    static final String[][] LANGS = {{"自动检测", "auto"}, {"中文", "zh"}, {"英文", "en"}, {"日语", "jp"}, {"韩语", "kor"}, {"法语", "fra"}, {"德语", "de"}, {"俄语", "ru"}, {"西班牙语", "spa"}};

    static String text(String name, long ms) {
        return name + " 时长" + ms / 1000 + "秒";
    }

    static void routes(Backend b) {
        b.on("voice/audioTransfer", r -> {
            Blob f = r.file();
            long ms = Backend.ms(f.data);
            b.room(r.u, f.data.length);
            b.voice(r.u, ms);
            Item t = b.add("voice", r.u, "name", f.name, "duration", ms, "time", Backend.now(), "start", 2);
            String id = b.store(t, f.name, f.data);
            t.done = () -> {
                String res = Backend.GSON.toJson(Collections.singletonList(text(f.name, ms)));
                t.f.put("start", 0);
                t.f.put("result", res);
                t.f.put("url", b.url(id));
                Records.main(b, r.u, 8, f.name, id, 0).f.put("result", res);
            };
            return t.f;
        });
        b.on("voice/getAudioTransfer voice/getAudioTransferState", r -> b.list("voice", r.u));
        b.on("voice/getAudioTransferStateItem", r -> b.get("voice", r.u, r.need("uid")).f);
        b.on("voice/deleteTransferList voice/deleteTransfer", r -> b.drop("voice", r));

        b.on("audio/addTransformat", r -> {
            Item t = upload(b, r.u, "transformat", r.file(), "state", 1);
            t.f.put("duration", Backend.ms(r.file().data) / 1000);
            t.out = b.store(t, r.file().name, r.file().data);
            t.f.put("result", b.url(t.out));
            t.done = () -> t.f.put("state", 0);
            return t.f;
        });
        b.on("audio/getTransformat", r -> b.list("transformat", r.u));
        b.on("audio/deleteTransformatList", r -> b.drop("transformat", r));

        b.on("audio/denoise", r -> {
            Blob f = r.file();
            int type = r.p("type").matches("[0-2]") ? Integer.parseInt(r.p("type")) : 0;
            Item t = upload(b, r.u, "dnoise", f, "state", 2, "cause", "", "type", type);
            t.f.put("originalFile", b.url(b.store(t, f.name, f.data)));
            t.done = () -> {
                t.out = b.store(t, new String[]{"denoise-gain-", "denoise-", "gain-"}[type] + f.name, f.data);
                t.f.put("resultUrl", b.url(t.out));
                t.f.put("state", 0);
            };
            return t.f;
        });
        b.on("audio/getDnoise", r -> b.list("dnoise", r.u));
        b.on("audio/getDnoiseUid", r -> b.get("dnoise", r.u, r.need("uid")).f);
        b.on("audio/deleteDnoiseList audio/deleteDnoise", r -> b.drop("dnoise", r));

        // The separation runs on the device; the zip of its tracks is kept and handed back.
        b.on("audio/addSeparation audio/Separation", r -> {
            Blob f = r.file();
            Item t = upload(b, r.u, "separate", f, "state", 2, "cause", "", "instrument", r.p("type"), "compressnamelist", r.p("namelist"));
            t.f.put("duration", r.p("duration"));
            if (!r.p("size").isEmpty()) t.f.put("size", r.p("size"));
            t.done = () -> {
                t.out = b.store(t, f.name, f.data);
                t.f.put("resultUrl", b.url(t.out));
                t.f.put("state", 0);
            };
            return t.f;
        });
        b.on("audio/getSeparation", r -> b.list("separate", r.u));
        b.on("audio/getSeparationUid", r -> b.get("separate", r.u, r.need("uid")).f);
        b.on("audio/deleteSeparationList audio/deleteSeparation", r -> b.drop("separate", r));

        b.on("audio/getVideoWav", r -> audioGet(b, r.u, r.file(), 0));
        b.on("audio/getVideoWavFromUrl", r -> {
            String url = r.need("url"), name = url.replaceAll("[?#].*", "").replaceAll(".*/", "");
            return audioGet(b, r.u, new Blob(name.isEmpty() ? "audio" : Backend.dec(name), fetch(b, url)), 1);
        });
        b.on("audio/getAudioGet", r -> b.list("audioget", r.u));
        b.on("audio/deleteAudioGetList audio/deleteAudioGet", r -> b.drop("audioget", r));

        b.on("text/speech", r -> {
            String text = r.need("text"), name = "语音合成" + System.currentTimeMillis() + ".wav";
            long ms = Math.min(60_000, Math.max(1000, 250L * text.length()));
            byte[] d = Backend.wav(ms);
            b.room(r.u, d.length);
            Item h = b.add("hc", r.u, "name", name, "text", text, "spearName", r.p("spearName"), "speed", r.p("speed"), "volume", r.p("volume"), "pitch", r.p("pitch"),
                    "duration", ms, "time", Backend.now(), "state", 0);
            String id = b.store(h, name, d);
            h.f.put("url", b.url(id));
            Records.main(b, r.u, 5, name, id, 0).f.put("result", text);
            return h.f;
        });
        b.on("text/getSpeech", r -> b.list("hc", r.u));
        b.on("text/deleteSpeech", r -> b.drop("hc", r));

        // Real-time sessions: time is charged at the stop, up to what is left.
        b.on("voice/realTimeStart voice/realTimeTransferStart", r -> {
            if (r.u.useVoice >= r.u.voiceLimit) throw new Fail("duration");
            return b.add("realtime", r.u, "name", "实时语音" + Backend.now(), "time", Backend.now(), "start", 2, "duration", 0L).f;
        });
        b.on("voice/realTimeStop voice/realTimeTransferStop", r -> {
            Item t = b.get("realtime", r.u, r.need("uid"));
            if (Integer.valueOf(2).equals(t.f.get("start"))) {
                long ms = Math.min(System.currentTimeMillis() - t.at, Math.max(0, r.u.voiceLimit - r.u.useVoice));
                r.u.useVoice += ms;
                t.f.put("duration", ms);
                t.f.put("start", 0);
                t.f.put("result", r.p("text"));
            }
            return t.f;
        });
        // The list goes out as JSON text, since the screen parses ""+data.
        b.open("transfer/getSupportLanguageList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String[] x : LANGS) l.add(Accounts.map("what", x[0], "value", x[1]));
            return Backend.GSON.toJson(l);
        });
        // No target language (or "auto") gives no data: the screen asks to pick the languages again.
        b.on("transfer/atb", r -> {
            for (String[] x : LANGS) if (!x[1].equals("auto") && x[1].equals(r.p("to"))) return "[" + x[1] + "] " + r.p("text");
            return null;
        });
    }

    static Item upload(Backend b, User u, String kind, Blob f, Object... kv) {
        b.room(u, f.data.length);
        Item t = b.add(kind, u, "name", f.name, "duration", String.valueOf(Backend.ms(f.data) / 1000), "size", Backend.size(f.data.length), "suffix", Backend.suffix(f.name), "time", Backend.now());
        for (int k = 0; k < kv.length; k += 2) t.f.put((String) kv[k], kv[k + 1]);
        return t;
    }

    static Object audioGet(Backend b, User u, Blob f, int type) {
        Item t = upload(b, u, "audioget", f, "state", 1, "type", type);
        t.out = b.store(t, f.name, f.data);
        t.f.put("resultUrl", b.url(t.out));
        t.done = () -> t.f.put("state", 0);
        return t.f;
    }

    /** The bytes behind a URL: a file of this server, or else fetched. */
    static byte[] fetch(Backend b, String url) {
        try {
            String[] path = new URL(url).getPath().split("/");
            if (path.length > 2 && path[1].equals("files") && b.blobs.containsKey(path[2])) return b.blobs.get(path[2]).data;
            URLConnection c = new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (Exception e) {
            throw new Fail("url fail: " + e.getMessage());
        }
    }
}
