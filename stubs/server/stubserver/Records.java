package stubserver;

// Stand-in backend, records: recordings, main records (the Files tab) and exports into them, shares
// and cloud files. Uploads are kept and served back at /files/<id>/<name>.
//
// Main record types given here: 0 recording, 1 separation (zip), 2 import, 3 real-time transcript,
// 4 call recording, 5 text to speech, 6 cut, 7 denoise export, 8 transcription, 9 single separated
// track, 10 real-time translation, 11 conversion or extraction export. Durations are in seconds,
// for types 5 and 8 in ms; start 3 = not transcribed yet, 2 = transcribing, 0 = has text.

import java.util.*;

import stubserver.Backend.Blob;
import stubserver.Backend.Fail;
import stubserver.Backend.Item;
import stubserver.Backend.Req;
import stubserver.Backend.User;

final class Records {

    static void routes(Backend b) {
        b.on("record/add", r -> {
            Blob f = r.file();
            b.room(r.u, f.data.length);
            Item rec = b.add("record", r.u, "name", f.name, "duration", Backend.ms(f.data) / 1000 + "s", "size", Backend.size(f.data.length), "time", Backend.now());
            String id = b.store(rec, f.name, f.data);
            rec.f.put("result", b.url(id));
            main(b, r.u, 0, f.name, id, 3);
            return rec.f;
        });
        b.on("record/getRecord", r -> b.list("record", r.u));
        b.on("record/deleteRecord", r -> b.drop("record", r));

        b.on("main/getAll", r -> b.list("main", r.u));
        b.on("main/addImport", r -> upload(b, r, 2, 3).f);
        b.on("main/addCallRecord", r -> upload(b, r, 4, 3).f);
        b.on("main/addCut", r -> upload(b, r, 6, 3).f);
        b.on("main/addSeparationExport", r -> upload(b, r, 9, 3).f);
        b.on("main/addNTransfer main/addNTranslate", r -> {
            Item m = upload(b, r, r.path.endsWith("Transfer") ? 3 : 10, 0);
            m.f.put("result", Backend.dec(r.p("result")));
            return m.f;
        });
        b.on("main/rename", r -> {
            b.get("main", r.u, r.need("uid")).f.put("name", r.need("name"));
            return "ok";
        });
        b.on("main/delete", r -> b.drop("main", r));
        // Transcribes a main record: charged now, text from the next request on.
        b.on("main/transfer", r -> {
            Item m = b.get("main", r.u, r.need("uid"));
            if (!Integer.valueOf(3).equals(m.f.get("start"))) return "ok";
            long ms = Backend.ms(b.blobs.get(m.blobs.get(0)).data);
            b.voice(r.u, ms);
            m.f.put("start", 2);
            m.done = () -> {
                m.f.put("start", 0);
                m.f.put("result", Backend.GSON.toJson(Collections.singletonList(Tasks.text((String) m.f.get("name"), ms))));
            };
            return "ok";
        });
        b.on("voice/mainRecordTransferUpdate", r -> b.get("main", r.u, r.need("uid")).f);
        b.on("audio/exportSeparation", r -> export(b, r, "separate", 1));
        b.on("audio/exportDnoise", r -> export(b, r, "dnoise", 7));
        b.on("audio/exportTransformat", r -> export(b, r, "transformat", 11));
        b.on("audio/exportAudioGet", r -> export(b, r, "audioget", 11));

        b.on("share/addShare", r -> {
            Item s = b.add("share", r.u, "share_url", r.need("url"), "username", r.u.username, "file_name", r.p("name"), "duration", r.p("duration"));
            s.f.put("token", s.f.get("uid"));
            return b.baseUrl() + "/share?token=" + s.f.get("token");
        });
        b.open("share/getData share", r -> {
            for (Item s : b.items) if (s.kind.equals("share") && r.need("token").equals(s.f.get("token"))) return s.f;
            throw new Fail("share not found");
        });

        b.on("cloud/upload", r -> {
            Blob f = r.file();
            b.room(r.u, f.data.length);
            Item c = b.add("cloud", r.u, "name", f.name, "folder", r.p("folder"), "size", Backend.size(f.data.length), "suffix", Backend.suffix(f.name), "time", Backend.now());
            c.f.put("url", b.url(b.store(c, f.name, f.data)));
            return c.f.get("url");
        });
        b.on("cloud/list", r -> b.list("cloud", r.u));
        b.on("cloud/deleteFile", r -> b.drop("cloud", r));
    }

    static Item upload(Backend b, Req r, int type, int start) {
        Blob f = r.file();
        b.room(r.u, f.data.length);
        Item m = b.add("main", r.u);
        b.store(m, f.name, f.data);
        return main(b, r.u, type, f.name, m.blobs.get(0), start, m);
    }

    static Item main(Backend b, User u, int type, String name, String blob, int start) {
        return main(b, u, type, name, blob, start, b.add("main", u));
    }

    static Item main(Backend b, User u, int type, String name, String blob, int start, Item m) {
        Blob f = b.blobs.get(blob);
        if (!m.blobs.contains(blob)) m.blobs.add(blob);
        long ms = Backend.ms(f.data);
        m.f.put("name", name);
        m.f.put("url", b.url(blob));
        m.f.put("duration", type == 5 || type == 8 ? ms : ms / 1000);
        m.f.put("size", Backend.size(f.data.length));
        m.f.put("time", Backend.now());
        m.f.put("type", type);
        m.f.put("start", start);
        m.f.put("suffix", Backend.suffix(f.name));
        m.f.put("sort", b.items.size());
        return m;
    }

    /** Copies a finished task's result into the Files tab. */
    static Object export(Backend b, Req r, String kind, int type) {
        Item t = b.get(kind, r.u, r.need("uid"));
        if (t.out == null) throw new Fail("任务未完成");
        Item m = main(b, r.u, type, (String) t.f.get("name"), t.out, type == 1 ? 0 : 3);
        if (type == 1) {
            m.f.put("namelist", t.f.get("compressnamelist"));
            m.f.put("instrument", t.f.get("instrument"));
            if (String.valueOf(t.f.get("duration")).matches("\\d+")) m.f.put("duration", Long.parseLong((String) t.f.get("duration")));
        }
        return m.f;
    }
}
