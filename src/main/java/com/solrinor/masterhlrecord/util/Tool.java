/*
 * Static helpers used across the app: they start screens and share sheets, measure audio length,
 * show and hide the keyboard, load and save images, set ringtones, copy and delete files, build
 * the home-page recording presets and draw QR codes. shareAudio and setRing both find their file
 * through localPath, which accepts a local path or a preference that maps a URL to a downloaded
 * copy. Both share-sheet methods end in startChooser. getAudioFileVoiceTime asks the platform
 * first and reads a WAV header only as a fallback. saveImage and saveGally both write through
 * savePng, and getMaction labels the custom preset from the same preference flags, in the same
 * order, as ModelRecordConfig.getConfig.
 */
package com.solrinor.masterhlrecord.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.SharedPreferencesUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solrinor.masterhlrecord.HlRecordApplication;
import com.solrinor.masterhlrecord.R;
import com.solrinor.masterhlrecord.bean.Audio;
import com.solrinor.masterhlrecord.bean.Maction;
import com.solrinor.masterhlrecord.ui.activity.LoginAuthActivity;
import com.solrinor.masterhlrecord.util.http.HttpCallback;
import com.solrinor.masterhlrecord.util.http.HttpClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Tool {

    /**
     * Opens the one-click login screen (which leads on to SMS login).
     */
    public static void gologin(Context context) {
        Intent intent = new Intent(context, LoginAuthActivity.class);
        // A non-activity context has no task to start into, so without this flag startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, which truncates to 28
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * "?k=v&k2=v2" with URL-encoded values; entries whose value is null are left out, and an
     * empty map gives "".
     */
    public static String getParamsStr(Map<String, ?> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            // Only the first emitted pair gets '?' and the rest get '&', so a null first value
            // leaves no stray '&': {a=null, b="x y"} gives "?b=x+y". Pairs follow the map's
            // iteration order.
            sb.append(sb.length() == 0 ? "?" : "&").append(e.getKey()).append("=");
            try {
                sb.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // Every Java platform is required to support UTF-8, so this branch only wraps the
                // checked exception.
                throw new IllegalStateException(ex);
            }
        }
        return sb.toString();
    }

    /**
     * The length of an audio file in ms, 0 when it can't be read. WAV files are also measured
     * from their header when the platform's retriever gives no duration.
     */
    public static long getAudioFileVoiceTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // An unreadable source makes setDataSource throw; the catch sends that case, like a
            // null duration, on to the WAV header reader.
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                return Long.parseLong(duration);
            }
        } catch (RuntimeException ignored) {
        } finally {
            try {
                // Runs on every path so the native retriever is freed; any exception from release
                // is ignored.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return wavDuration(path);
    }

    /**
     * Checks the RIFF/WAVE header, then walks the chunks, taking the byte rate from "fmt " and the
     * length from "data". Duration is data bytes × 1000 / byte rate: at 44100 Hz, 2 channels and
     * 16 bit the byte rate is 176400, so 1,764,000 data bytes give 10000 ms. A non-WAV file, a
     * data chunk seen before any fmt chunk, or a read error gives 0.
     */
    private static long wavDuration(String path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            byte[] h = new byte[12];
            f.readFully(h);
            if (!new String(h, 0, 4, "US-ASCII").equals("RIFF") || !new String(h, 8, 4, "US-ASCII").equals("WAVE")) {
                return 0;
            }
            long byteRate = 0;
            byte[] c = new byte[8];
            // Stops once fewer than 8 bytes remain for a chunk header; reaching the end without a
            // data chunk returns 0.
            while (f.getFilePointer() + 8 <= f.length()) {
                f.readFully(c);
                String id = new String(c, 0, 4, "US-ASCII");
                // The chunk size is a little-endian unsigned 32-bit value; the top byte is widened
                // to long so sizes of 2 GB and above stay positive.
                long size = (c[4] & 0xff) | (c[5] & 0xff) << 8 | (c[6] & 0xff) << 16 | (long) (c[7] & 0xff) << 24;
                if (id.equals("fmt ")) {
                    byte[] fmt = new byte[12];
                    f.readFully(fmt);
                    // The byte rate sits at offset 8 of the fmt body, after the 2-byte format tag,
                    // the 2-byte channel count and the 4-byte sample rate.
                    byteRate = (fmt[8] & 0xff) | (fmt[9] & 0xff) << 8 | (fmt[10] & 0xff) << 16 | (long) (fmt[11] & 0xff) << 24;
                    // Skips the rest of the fmt body, counting from its start 12 bytes back.
                    f.seek(f.getFilePointer() - 12 + size);
                } else if (id.equals("data")) {
                    // A size of 0 counts as running to the end of the file, and any size is capped
                    // at the bytes actually left.
                    long data = Math.min(size == 0 ? Long.MAX_VALUE : size, f.length() - f.getFilePointer());
                    return byteRate == 0 ? 0 : data * 1000 / byteRate;
                } else {
                    // RIFF chunks are padded to an even length, so an odd size skips one extra
                    // byte.
                    f.seek(f.getFilePointer() + size + (size & 1));
                }
            }
        } catch (IOException ignored) {
        }
        return 0;
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies a window token for the hide
            // call.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showInputMethod(Activity activity, EditText editText) {
        // Focus comes first because showSoftInput acts on the view that holds input focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Where url redirects to (blocking; call it off the main thread), or url itself when it does
     * not redirect or can't be reached.
     */
    public static String getRedirectUrl(String url) {
        // The derived client keeps the base client's settings but stops at the first 3xx response,
        // so the Location header can be read instead of followed.
        OkHttpClient client = HttpClient.getClient().newBuilder().followRedirects(false).followSslRedirects(false).build();
        // try-with-resources closes the response body on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            String location = response.header("Location");
            if (response.isRedirect() && location != null) {
                // Location may be relative; resolving it against the request URL turns "/b" into
                // an absolute address on the same host.
                return response.request().url().resolve(location).toString();
            }
        } catch (Exception ignored) {
        }
        return url;
    }

    /**
     * The activity in front (resumed last and not yet destroyed), or null.
     */
    public static Activity getCurrentActivity() {
        HlRecordApplication app = HlRecordApplication.get();
        return app == null ? null : app.getCurrentActivity();
    }

    public static void CopyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * Offers a local file to other apps through the share sheet.
     */
    public static void shareFile(Context context, String path) {
        File file = new File(path);
        // The content URI lets the receiving app read a private file; getUriForFile throws
        // IllegalArgumentException when the file lies outside the paths set up for this authority.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type == null ? "*/*" : type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    /**
     * Shares an audio: the file when url is a local path or a remote URL with a local copy,
     * else the link as text.
     */
    public static void shareAudio(Context context, String url) {
        // A local file is shared as a stream; with no local copy, the link itself goes out as
        // text.
        String path = localPath(url);
        if (path != null) {
            shareFile(context, path);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startChooser(context, intent);
    }

    private static void startChooser(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, "分享");
        // The same rule as gologin: a chooser started from a non-activity context needs a new
        // task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * The local file of an audio url: the path itself, or the copy stored under the URL (pref
     * url -> path); null when there is none.
     */
    private static String localPath(String url) {
        if (url == null) {
            return null;
        }
        // A plain local path is used as it stands.
        if (new File(url).isFile()) {
            return url;
        }
        // Otherwise the preferences may hold a downloaded copy under the URL as key; the copy
        // counts only while that file still exists.
        String cached = SharedPreferencesUtil.getString(url, "");
        return !cached.isEmpty() && new File(cached).isFile() ? cached : null;
    }

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whether s is a mainland mobile number (11 digits starting with 13-19).
     */
    public static boolean isMobiles(String s) {
        // Null gives false; a string starting "12" fails because the second digit must be 3 to 9,
        // and anything other than 11 digits fails.
        return s != null && MOBILE.matcher(s).matches();
    }

    public static void imgResrcous(Context context, int resId, ImageView imageView) {
        imageView.setImageResource(resId);
    }

    /**
     * Loads a remote image into imageView; on an empty URL or a failed load the view keeps what
     * it shows.
     */
    public static void imgbyurl(Context context, String url, ImageView imageView) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Tagging the view with its URL before the asynchronous load lets the callback tell
        // whether the view still wants this image.
        imageView.setTag(R.id.image_url, url);
        HttpClient.getBitmap(url, new HttpCallback<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A recycled row may have been given another URL meanwhile.
                if (url.equals(imageView.getTag(R.id.image_url))) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    public static void imgBitmap(Context context, Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(bitmap);
    }

    /**
     * The versionCode of an installed package, -1 when it can't be read.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    /**
     * Draws a view into a new bitmap (laying it out first when it has no size yet).
     */
    public static Bitmap activityScreenShotView(View view) {
        // A view that has not been laid out has zero size; measuring it unconstrained gives its
        // natural size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // Math.max keeps the bitmap at least 1×1, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void toPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public static void deleteDirWihtFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles returns null for a plain file, so only directories recurse; children go first
        // because a directory is only deleted once it is empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirWihtFile(child);
            }
        }
        file.delete();
    }

    public static void copyfile(File src, File dst) {
        // Creates any missing parent folders so the output stream can be opened.
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // An IOException is only printed: the method returns normally, and dst may be partial
            // or absent.
            e.printStackTrace();
        }
    }

    /**
     * JPEG bytes of bmp, at the best quality that stays within maxKb kilobytes (WeChat's
     * thumbnail limit is 32 KB).
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Steps the quality down by 10 from 100 until the JPEG fits within maxKb × 1024 bytes
        // (32768 for maxKb 32). At quality 10 it stops even when the result is still too large, so
        // it can exceed the limit.
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            // reset drops the previous attempt so the size check sees only the new encoding.
            out.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    public static void setMyRingtone(Activity activity, Audio audio) {
        setRing(activity, audio, RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.AudioColumns.IS_RINGTONE);
    }

    /**
     * Sets the audio as the alarm sound.
     */
    public static void setMyRingNl(Activity activity, Audio audio) {
        setRing(activity, audio, RingtoneManager.TYPE_ALARM, MediaStore.Audio.AudioColumns.IS_ALARM);
    }

    private static void setRing(Activity activity, Audio audio, int type, String column) {
        // Only a file on the device can be set; a remote URL needs a downloaded copy that
        // localPath can find.
        String path = localPath(audio.getUrl());
        if (path == null) {
            Toast.makeText(activity, "文件不存在!", Toast.LENGTH_SHORT).show();
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, path);
        values.put(MediaStore.MediaColumns.TITLE, audio.getName() == null ? new File(path).getName() : audio.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
        values.put(column, true);
        Uri uri = null;
        try {
            // Registers the file in MediaStore with the ringtone or alarm column set; when the
            // insert throws or returns null, the plain file URI is set instead.
            uri = activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(path), values);
        } catch (RuntimeException ignored) {
        }
        RingtoneManager.setActualDefaultRingtoneUri(activity, type, uri != null ? uri : Uri.fromFile(new File(path)));
        Toast.makeText(activity, "设置成功!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes bmp as a PNG file dir/name.
     */
    public static void saveImage(Bitmap bmp, String dir, String name) {
        savePng(bmp, new File(dir, name));
    }

    /**
     * Writes bmp as a PNG file at path and adds it to the gallery.
     */
    public static void saveGally(Bitmap bmp, String path, Context context) {
        if (savePng(bmp, new File(path))) {
            ScanFile.scanFIle(context, path);
        }
    }

    /**
     * Returns compress's result, or false on an IOException; saveGally scans the file only when
     * this is true.
     */
    private static boolean savePng(Bitmap bmp, File file) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The recording presets of the Home tab; index 4 is the custom one, labelled from the
     * settings stored by the parameter sheet (in the order that startRecord reads them).
     */
    public static List<Maction> getMaction() {
        List<Maction> list = new ArrayList<>();
        list.add(maction(R.mipmap.record_standard, "标准录音", "单声道最高音质录音,高质量声音效果!", "单声道", "44100HZ", "16BIT"));
        list.add(maction(R.mipmap.record_music, "音乐录音", "为音乐创作者准备,录下你的idea!", "双声道", "44100HZ", "16BIT"));
        list.add(maction(R.mipmap.record_meeting, "会议录音", "上课开会必备!远距离录音。", "单声道", "44100HZ", "16BIT"));
        list.add(maction(R.mipmap.record_evidence, "取证录音", "调查取证录音,全方位收听录音。", "双声道", "44100HZ", "16BIT"));
        // Defaults used when none of the flags is set: 16BIT, 单声道, 44100HZ.
        String bit = "16BIT";
        String channel = "单声道";
        String hz = "44100HZ";
        // Later flags win: with both ebit and sbit set the label is 16BIT, and with three and
        // foreight both set it is 48000HZ. getConfig reads the flags in the same order, so the
        // label matches what is recorded.
        if (SharedPreferencesUtil.getBoolean("ebit", false)) bit = "8BIT";
        if (SharedPreferencesUtil.getBoolean("sbit", false)) bit = "16BIT";
        if (SharedPreferencesUtil.getBoolean("single", false)) channel = "单声道";
        if (SharedPreferencesUtil.getBoolean("double", false)) channel = "双声道";
        if (SharedPreferencesUtil.getBoolean("three", false)) hz = "32000HZ";
        if (SharedPreferencesUtil.getBoolean("forone", false)) hz = "44100HZ";
        if (SharedPreferencesUtil.getBoolean("foreight", false)) hz = "48000HZ";
        list.add(maction(R.mipmap.record_custom, "自定录音", "您可主动配置您的录音需求。", channel, hz, bit));
        return list;
    }

    private static Maction maction(int res, String title, String des, String channel, String hz, String bit) {
        Maction m = new Maction();
        m.setRes(res);
        m.setTitle(title);
        m.setDes(des);
        m.setChannel(channel);
        m.setHz(hz);
        m.setBit(bit);
        return m;
    }

    public static String getFileSize(long size) {
        return FileUtil.FormetFileSize(size);
    }

    /**
     * A QR code of content, width x height pixels; charset, error correction level ("L", "M",
     * "Q", "H") and margin (in modules) as zxing takes them; null when it can't be made.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset, String errorLevel,
                                            String margin, int colorBlack, int colorWhite) {
        // Empty content or a non-positive size returns null without calling zxing.
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // Only the hints that were supplied are set, so zxing's defaults apply to the rest.
            if (charset != null && !charset.isEmpty()) hints.put(EncodeHintType.CHARACTER_SET, charset);
            if (errorLevel != null && !errorLevel.isEmpty()) hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            if (margin != null && !margin.isEmpty()) hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major layout: pixel (x, y) sits at y × width + x; each set module becomes
            // colorBlack and each unset one colorWhite.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
