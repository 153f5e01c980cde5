package com.solrinor.masterhlrecord.util.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Every HTTP request of the app goes through this client (OkHttpUtils is handed the same
 * OkHttpClient at start). Callbacks arrive on the main thread; requests may start on any thread.
 *
 * The backend setting is read here and nowhere else: when the system property hlrecord.backend
 * is set (for example "http://127.0.0.1:8123"), requests to the app's own hosts go to that
 * scheme, host and port instead, keeping path and query. Unset, URLs stay as written.
 */
public class HttpClient {

    public static final String BACKEND_PROPERTY = "hlrecord.backend";

    private static final List<String> OWN_HOSTS = Arrays.asList("api.recorder.example",
            "service.recorder.example", "api.recorder-service.example", "www.recorder-app.example",
            "record-res.oss.example");

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl url = backendUrl(request.url());
                        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
                    })
                    .build();
        }
        return client;
    }

    /**
     * The URL a request to url really goes to (see the class comment); for code that hands a URL
     * to something other than this client, such as a media player or a WebView.
     */
    public static String backendUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : backendUrl(parsed).toString();
    }

    private static HttpUrl backendUrl(HttpUrl url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        HttpUrl base = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (base == null || !OWN_HOSTS.contains(url.host())) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    /**
     * GET url and parse the JSON body into cls.
     */
    public static <T> void HttpGet(String url, Class<T> cls, HttpCallback<T> callback) {
        get(url, false, cls, callback);
    }

    /**
     * GET url with the signed-in user's headers (username, Auth_Token) and parse the JSON body
     * into cls.
     */
    public static <T> void HttpGetWithHeader(String url, Class<T> cls, HttpCallback<T> callback) {
        get(url, true, cls, callback);
    }

    private static <T> void get(String url, boolean auth, Class<T> cls, HttpCallback<T> callback) {
        enqueue(url, auth, callback, body -> {
            T t = new Gson().fromJson(body.string(), cls);
            if (t == null) {
                throw new IOException("empty response");
            }
            return t;
        });
    }

    /**
     * Saves url as dir/name (name may start with "/"), creating dir. A reply other than 2xx fails
     * with the HTTP status code as the message.
     */
    public static void downloadFile(String url, String dir, String name, HttpCallback<File> callback) {
        File file = new File(dir, name);
        enqueue(url, false, callback, body -> {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                file.delete();
                throw e;
            }
            return file;
        });
    }

    /**
     * Loads and decodes a remote image.
     */
    public static void getBitmap(String url, HttpCallback<Bitmap> callback) {
        enqueue(url, false, callback, body -> {
            byte[] bytes = body.bytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IOException("not an image");
            }
            return bitmap;
        });
    }

    private interface BodyReader<T> {
        T read(ResponseBody body) throws Exception;
    }

    private static <T> void enqueue(String url, boolean auth, HttpCallback<T> callback, BodyReader<T> reader) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (RuntimeException e) {
            fail(callback, e);
            return;
        }
        if (auth) {
            builder.header("username", SharedPreferencesUtil.getString("username", ""));
            builder.header("Auth_Token", SharedPreferencesUtil.getString("token", ""));
        }
        getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException(String.valueOf(response.code()));
                    }
                    T t = reader.read(body);
                    MAIN.post(() -> callback.onSuccess(t));
                } catch (Exception e) {
                    fail(callback, e);
                }
            }
        });
    }

    private static void fail(HttpCallback<?> callback, Exception e) {
        MAIN.post(() -> callback.onFail(e));
    }
}
