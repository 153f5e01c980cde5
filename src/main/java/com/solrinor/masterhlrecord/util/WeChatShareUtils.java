/*
 * Sends text, images and web links to WeChat through its open SDK, using one shared instance that
 * holds the SDK handle and the application context. getInstance must run first, because it creates
 * and registers the IWXAPI handle that every send and isSupportWX use. Each share method fills a
 * WeChat media object and builds a WXMediaMessage with an optional title, description and
 * thumbnail. It then wraps the message in a SendMessageToWX.Req stamped with the current time and
 * returns what sendReq reports. The static helpers crop, encode or rescale bitmaps and touch no
 * instance state.
 */
package com.solrinor.masterhlrecord.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WeChatShareUtils {

    public static WeChatShareUtils weChatShareUtils = null;
    /**
     * Set only by regToWx. An instance made with the default constructor and never passed through
     * getInstance keeps this null, and every share or isSupportWX call on it throws a
     * NullPointerException.
     */
    private IWXAPI api;
    private Context context;

    /**
     * Every call, not only the first, unregisters the previous handle and registers a new one, so
     * calling this before each share repeats the registration. The application context is stored
     * instead of the given one, so the long-lived singleton does not hold an Activity.
     */
    public static WeChatShareUtils getInstance(Context context){
        if (weChatShareUtils == null) {
            weChatShareUtils = new WeChatShareUtils();
        }
        if (weChatShareUtils.api != null) {
            weChatShareUtils.api.unregisterApp();
        }
        weChatShareUtils.context = context.getApplicationContext();
        weChatShareUtils.regToWx();

        return weChatShareUtils;
    }
    //微信SDK注册
    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "", true);

        //将应用的appId注册到微信
        api.registerApp("");
    }

    /**
     * Threshold that isSupportWX compares with the support API level reported by the installed
     * WeChat app.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 654314752;
    //分享文字
    public boolean shareText(String text, int scene){
        //初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        //填写文本内容
        textObj.text = text;
        // The text object keeps the full text, but the message description gets at most its first
        // 1024 characters, so a 1500-character text gives a 1024-character description. A null
        // text fails on the length check in the private share overload.
        return share(textObj,text,scene);
    }
    public boolean sharePic(String picPath,String fileName,String description,int scene){
        //分享图片
        Bitmap bitmap =  BitmapFactory.decodeFile(picPath);
        // decodeFile returns null when the path is missing or is not a decodable image. In that
        // case the method returns false without contacting WeChat.
        if (bitmap == null) {
            return false;
        }
        //利用bitmap 缩放生成，微信分享中缩略图用
        bitmap = Bitmap.createScaledBitmap(bitmap,300,300,true);
        //初始化一个WXImageObject对象
        WXImageObject imageObj = new WXImageObject();
        //设置图片的绝对路径
        File file = new File(picPath);
        // On versions above Android 10, the image is passed as a FileProvider content URI that
        // WeChat has been granted read access to. On Android 10 and below, the raw file path is
        // passed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            //分区存储下分享本地图片需要使用uri方式
            imageObj.imagePath = getFileUri(context, file);
        }else{
            imageObj.imagePath = picPath;
        }
        //初始化WXMediaMessage消息对象
        WXMediaMessage msg = new WXMediaMessage();
        // This method builds its own message instead of going through share, so title and
        // description are assigned even when they are null.
        msg.mediaObject = imageObj;
        msg.title = fileName;
        // The thumbnail comes from the 300 by 300 copy made above, which stretches non-square
        // images to fit.
        msg.description = description;
        //设置缩略图
        msg.thumbData = Tool.bmpToByteArray(bitmap,31);

        //初始化SendMessageToWX.Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        //直接将上面设置好的消息对象赋给Req对象的message变量
        req.message = msg;
        //发送到朋友会话：SendMessageToWX.Req.WXSceneSession
        //发送到朋友圈：SendMessageToWX.Req.WXSceneTimeline
        //发送到微信收藏：SendMessageToWX.Req.WXSceneFavorite
        req.scene = scene;
        // Returns only the SDK's sendReq result. The outcome of the share itself is not reported
        // here.
        return api.sendReq(req);
    }
    /**
     * Returns null when the file is null or missing, and otherwise a content URI string for it.
     * The authority is the package name plus .fileprovider, so a matching provider must be
     * declared for the app, or getUriForFile throws.
     */
    public String getFileUri(Context context, File file) {
        String fileUri = null;
        if (file != null && file.exists()) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Read access is granted to the WeChat package by name, because the URI travels inside
            // the share request rather than in an Intent that could carry the grant flag.
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            fileUri = uri.toString();
        }
        return fileUri;
    }

    //分享网页
    public boolean shareUrl(String url,String title,Bitmap bitmap,String webdescription,int scene){
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;
        Bitmap thumb= Bitmap.createScaledBitmap(bitmap,150,150,true);
        // createScaledBitmap can return the same object when the bitmap is already 150 by 150, so
        // the source is recycled only when a new thumbnail was made. Callers must not draw their
        // bitmap after this call unless it already had that size.
        if (thumb != bitmap) {
            bitmap.recycle();
        }

        return share(webObj, title,thumb,webdescription,scene);
    }

    //创建多媒体Message用于将内容传递到微信中
    private boolean share(WXMediaMessage.IMediaObject mediaObject,Bitmap bitmap,int scene){
        // Passes a null title and description, so the message keeps the defaults WXMediaMessage
        // was created with.
        return share(mediaObject,null,bitmap,null,scene);
    }
    //创建文字Message用于将内容传递到微信中
    private boolean share(WXMediaMessage.IMediaObject mediaObject, String text,int scene){
        return share(mediaObject,null,null,text.length() >= 1024 ? text.substring(0, 1024) : text,scene);
    }
    //最终创建Message用于将内容传递到微信中
    private boolean share(WXMediaMessage.IMediaObject mediaObject,String title,Bitmap bitmap,String description,int scene){
        //初始化WXMediaMessage对象，第IMediaObject对象填对应的类如WXTextObject
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        //填写标题和描述
        if(title!=null)msg.title = title;
        // A null title or description leaves that field unset, which lets the two convenience
        // overloads omit either one.
        if(description!=null)msg.description = description;
        //如果是图文则设置缩略图
        if(bitmap!=null) {
            msg.thumbData = Tool.bmpToByteArray(bitmap,31);
        }
        //初始化SendMessageToWX.Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        //直接将上面设置好的消息对象赋给Req对象的message变量
        req.message = msg;
        //发送到朋友会话：SendMessageToWX.Req.WXSceneSession
        //发送到朋友圈：SendMessageToWX.Req.WXSceneTimeline
        //发送到微信收藏：SendMessageToWX.Req.WXSceneFavorite
        req.scene = scene;

        // The transaction is the current time in milliseconds, so two requests built in the same
        // millisecond carry the same value.
        return api.sendReq(req);
    }

    /**
     * 判断微信应用是否支持分享文章到朋友圈
     */
    public boolean isSupportWX(){
        // Needs getInstance to have run, because the handle is read directly. Returns true when
        // the reported support level is at least TIMELINE_SUPPORTED_VERSION.
        int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= TIMELINE_SUPPORTED_VERSION;
    }

    /**
     * Crops the bitmap to a square whose side is its shorter edge, taken from the top-left corner,
     * and encodes it as JPEG at quality 100. For a 400 by 300 bitmap the side is 300, and the
     * leftmost 300 by 300 block is kept. The source and destination rectangles match, so pixels
     * are copied without scaling into an RGB_565 bitmap, which has no alpha channel.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, final boolean needRecycle) {
        int imgWidth;
        int imgHeight;
        if (bmp.getHeight() > bmp.getWidth()) {
            imgWidth = bmp.getWidth();
            imgHeight = bmp.getWidth();
        } else {
            imgWidth = bmp.getHeight();
            imgHeight = bmp.getHeight();
        }
        Bitmap localBitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(localBitmap);

        while (true) {
            canvas.drawBitmap(bmp, new Rect(0, 0, imgWidth, imgHeight), new Rect(0, 0, imgWidth,
                    imgHeight), null);

            // With needRecycle set, the source is recycled once drawn, so the caller must not use
            // it afterwards.
            if (needRecycle) {
                bmp.recycle();
            }

            ByteArrayOutputStream output = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    output);
            localBitmap.recycle();

            byte[] result = output.toByteArray();
            // ByteArrayOutputStream.close has no effect, so the catch branch is not reached and
            // the loop returns after its first pass.
            try {
                output.close();
            } catch (Exception e) {
                imgWidth = bmp.getHeight();
                imgHeight = bmp.getHeight();
                continue;
            }

            return result;
        }
    }

    // 缩放图片
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // Each scale factor is the target size divided by the current size on that axis. Resizing
        // 200 by 100 to 100 by 100 gives 0.5 and 1.0, so the result is 100 by 100, and the aspect
        // ratio follows the targets rather than the source.
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
    }
}
