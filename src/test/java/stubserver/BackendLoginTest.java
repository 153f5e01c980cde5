/*
 * Starts a Backend, drives its /user endpoints with plain GET requests, and checks fields of each
 * JSON answer. Gson reads each answer into untyped maps. The server is stopped in finally, so a
 * failed assertion still shuts it down.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;

import org.junit.Test;

/** The sign-in round trip over HTTP: send SMS, log in with the kept code, sync with the token. */
public class BackendLoginTest {

    @SuppressWarnings("unchecked")
    private static Map<String, Object> get(String url) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
            // Gson gives JSON objects back as maps, strings as String and every number as Double.
            return new Gson().fromJson(in, Map.class);
        }
    }

    @Test
    public void smsLoginThenSync() throws Exception {
        Backend b = Backend.start(0);
        try {
            String phone = "13800001111";
            // Before sendSms has been called for this phone, a login is expected to answer "user
            // no exit".
            assertEquals("user no exit", get(b.baseUrl() + "/user/login?username=" + phone + "&sms=1").get("msg"));
            get(b.baseUrl() + "/user/sendSms?phone=" + phone);
            assertEquals("authcode error", get(b.baseUrl() + "/user/login?username=" + phone + "&sms=x").get("msg"));
            Map<String, Object> login = get(b.baseUrl() + "/user/login?username=" + phone + "&sms=" + b.smsCode(phone));
            String token = (String) ((Map<String, Object>) login.get("data")).get("token");
            assertNotNull(token);
            Map<String, Object> user = (Map<String, Object>) get(b.baseUrl() + "/user/syncUser?username=" + phone + "&token=" + token).get("data");
            assertEquals("0", user.get("userType"));
            // A bad token is expected to give code 1, which reads back as the Double 1.0.
            assertEquals(1.0, get(b.baseUrl() + "/user/syncUser?username=" + phone + "&token=bad").get("code"));
        } finally {
            b.stop();
        }
    }
}
