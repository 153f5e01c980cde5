package stubserver;

// Stand-in backend, relay calls (no telephony here): a bind hands out a secret number and a uid; the
// second bind poll finds the call (callid); the second call poll ends it (call_state 2) with the time
// since the call began as its duration, charged to the call minutes. A call that reaches the end of
// the call minutes is ended there, and with none left a call poll answers "call bill". Its recording,
// a silent WAV as long as the call, answers 404 until it is generated (record_state 0 -> 1, from the
// next request on), then is also saved as a main record of type 4; with the cloud space full it is
// dropped (record_state 3).

import java.util.List;
import java.util.Map;

import stubserver.Backend.Fail;
import stubserver.Backend.Item;
import stubserver.Backend.User;

final class Calls {

    static void routes(Backend b) {
        b.on("phone/call", r -> {
            if (r.u.useCall >= r.u.callLimit) throw new Fail("call bill");
            return b.add("bind", r.u, "secertNo", String.format("170%08d", Backend.RND.nextInt(100_000_000)), "callid", "", "phone", r.p("phone"), "target", r.need("target")).f;
        });
        b.on("phone/getBind", r -> {
            Item k = b.get("bind", r.u, r.need("uid"));
            if ("".equals(k.f.get("callid")) && ++k.polls >= 2) {
                Item c = b.add("call", r.u, "call_time", Backend.now(), "called", k.f.get("target"), "duration", 0L, "call_state", 1, "record_state", 0, "record_url", "");
                c.f.put("call_id", c.f.get("uid"));
                k.f.put("callid", c.f.get("uid"));
            }
            return k.f;
        });
        b.on("call/getCall", r -> {
            String id = r.need("callid");
            for (Item k : b.items("bind", r.u.username)) if (id.equals(k.f.get("uid")) && !"".equals(k.f.get("callid"))) id = (String) k.f.get("callid");
            Item c = b.get("call", r.u, id);
            if (!Integer.valueOf(2).equals(c.f.get("call_state")) && (++c.polls >= 2 || r.u.useCall + System.currentTimeMillis() - c.at >= r.u.callLimit)) end(b, r.u, c);
            if (r.u.useCall >= r.u.callLimit) throw new Fail("call bill");
            return c.f;
        });
        b.on("phone/clearBind", r -> {
            b.items.removeIf(i -> i.kind.equals("bind") && r.u.username.equals(i.owner));
            return "ok";
        });
        b.on("call/getRecord phone/detail", r -> {
            List<Map<String, Object>> l = b.list("call", r.u);
            l.removeIf(c -> !Integer.valueOf(2).equals(c.get("call_state")));
            return l;
        });
        b.on("call/deleteCall", r -> b.drop("call", r));
    }

    static void end(Backend b, User u, Item c) {
        long ms = Math.min(Math.max(1000, System.currentTimeMillis() - c.at), Math.max(0, u.callLimit - u.useCall));
        u.useCall += ms;
        c.f.put("duration", ms);
        c.f.put("call_state", 2);
        c.out = b.store(c, "通话录音" + c.f.get("called") + "-" + c.f.get("uid") + ".wav", Backend.wav(ms));
        b.blobs.get(c.out).ready = false;
        c.f.put("record_url", b.url(c.out));
        c.done = () -> {
            if (b.useSpace(u) > u.spaceLimit) {
                c.blobs.clear();
                c.f.put("record_state", 3);
                return;
            }
            b.blobs.get(c.out).ready = true;
            c.f.put("record_state", 1);
            Records.main(b, u, 4, b.blobs.get(c.out).name, c.out, 3);
        };
    }
}
