/*
 * Runs audio jobs that have no screen of their own: separation, denoising, format conversion,
 * transcription, speech synthesis and audio extraction. Each job either does a local step first or
 * goes straight to a request object, overrides its onSucceed and onFails, and calls execute().
 * Results reach the caller through toasts, the task-done dialog, or a View.OnClickListener whose
 * clicked View carries the result object in its tag. The context set by init is read on failure
 * and result paths, so init must run before any job. Every request's onFails treats the error
 * "size fail" by calling show_cloud_buy.
 */
package com.solrinor.masterhlrecord.util;

import static com.solrinor.masterhlrecord.util.DialogAlert.showToastTopFail;
import static com.solrinor.masterhlrecord.util.DialogAlert.showToastTopSuccess;
import static com.solrinor.masterhlrecord.util.DialogAlert.showToastTopSuccessActivity;
import static com.solrinor.masterhlrecord.util.DialogAlert.show_cloud_buy;
import static com.solrinor.masterhlrecord.util.DialogAlert.show_transfer_buy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.solrinor.masterhlrecord.bean.AudioGet;
import com.solrinor.masterhlrecord.bean.Dnoise;
import com.solrinor.masterhlrecord.bean.Separate;
import com.solrinor.masterhlrecord.bean.Transformat;
import com.solrinor.masterhlrecord.bean.VoiceTask;
import com.solrinor.masterhlrecord.bean.hc;
import com.solrinor.masterhlrecord.executor.audioget.PostAudioGetLocal;
import com.solrinor.masterhlrecord.executor.jz.PostAudioDnoise;
import com.solrinor.masterhlrecord.executor.mainrecord.MainRecordTransfer;
import com.solrinor.masterhlrecord.executor.separate.AddSeparation;
import com.solrinor.masterhlrecord.executor.transfer.PostAudioTransfer;
import com.solrinor.masterhlrecord.executor.transformat.PostAudioTransformat;
import com.solrinor.masterhlrecord.executor.tts.GenerateSpeech;
import com.huawei.hms.audioeditor.sdk.AudioSeparationCallBack;
import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton reached through get(); it keeps only the context, and job state lives in
 * the static pending fields.
 */
public class NoUiTask {

    /**
     * Set to null on each way out of Separation: local cancel, local failure, and upload success
     * or failure.
     */
    public static Separate pendingSeparate = null;

    public static AudioGet pendingAudioGet = null;
    public static Dnoise pendingDnoise = null;
    public static Transformat pendingTransformat = null;

    public static VoiceTask pendingVoiceTask = null;

    private static NoUiTask instance = null;

    private NoUiTask() {
    }

    /**
     * Null until init is called; failure dialogs and the result-carrying Views are built from it,
     * not from the job's activity.
     */
    public Context context;

    /**
     * Lazily creates the single instance; synchronized so two threads calling get() at once cannot
     * create two.
     */
    public static synchronized NoUiTask get() {
        if (instance == null)
            instance = new NoUiTask();
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * Toasts at once, then separates audioPath into outputPath locally; onFinish zips and uploads
     * the tracks and hands the saved Separate to listener, which may be null.
     */
    public void Separation(Activity activity, String name, String audioPath, String outputPath, String outFile, List instruments, View.OnClickListener listener) {
        DialogAlert.showToastTopSuccess("分离任务已提交，请稍候查看!");
        HAudioEdit.separate(audioPath, outputPath, name, instruments, new AudioSeparationCallBack() {
            @Override
            public void onResult(SeparationBean separationBean) {

            }

            @Override
            public void onFinish(List<SeparationBean> list) {

                // Order matters. The zip and the duration read outputPath, so deleting the
                // directory has to come after both.
                File endFile = new File(FileUtil.getCacheDir(activity) + outFile + ".zip");
                Zip.compress(outputPath ,endFile.toString());

                // The file names in the order of the instruments (the previews pair them by index).
                ArrayList<String> sourceFiles = new ArrayList<>();
                // Assumes at least one separated track, since the first track is read next for the
                // duration.
                for (SeparationBean bean : list) sourceFiles.add(new File(bean.getOutAudioPath()).getName());
                File firstTrack = new File(list.get(0).getOutAudioPath());
                // The reported size is that of the zip, not of the source audio.
                String size = Tool.getFileSize(endFile.length());

                // The first track's length is divided by 1000 to give seconds; if that file is
                // missing the duration is sent as an empty string.
                String duration = firstTrack.exists() ? "" + (Tool.getAudioFileVoiceTime(firstTrack.getAbsolutePath()) / 1000) : "";
                Tool.deleteDirWihtFile(new File(outputPath));

                // instruments and the track names are sent as two JSON arrays, so the server pairs
                // them by position.
                new AddSeparation(name, endFile.getName(), endFile, new Gson().toJson(instruments), new Gson().toJson(sourceFiles), duration, size) {
                    @Override
                    public void onSucceed(Separate separate) {

                        pendingSeparate = null;
                        // The zip is deleted on success and on failure; the separated tracks are
                        // already gone, so nothing local is left after the upload.
                        endFile.delete();
                        // listener is invoked on the UI thread, so it may touch views directly.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A throwaway View exists only to carry separate in its tag for
                                // listener to read.
                                View view = new View(context);
                                view.setTag(separate);
                                if (listener != null)
                                    listener.onClick(view);
                            }
                        });

                    }

                    @Override
                    public void onFails(String error) {

                        pendingSeparate = null;
                        endFile.delete();
                        // "size fail" opens the cloud-purchase dialog; any other error is appended
                        // to the failure toast.
                        if (error.equals("size fail")) {
                            show_cloud_buy(context);
                        } else
                            showToastTopFail("分离任务已失败" + error);
                    }

                }.execute();
            }

            @Override
            public void onCancel() {
                pendingSeparate = null;
            }

            // Reached before any zip exists, so there is nothing to delete here.
            @Override
            public void onFail(int errorCode) {

                pendingSeparate = null;

                // Three numeric codes and ERROR_READ_WRITE get their own messages; any other code
                // is shown in the generic failure toast.
                if (errorCode == 8011)
                    showToastTopFail("音频时长应大于10s");
                else if (errorCode == 8015)
                    showToastTopFail("存储卡挂载异常");
                else if (errorCode == 8016)
                    showToastTopFail("请清理文件");
                else if (errorCode == HAEAudioExpansion.ERROR_READ_WRITE)
                    showToastTopFail("请检查是否有读写权限");
                else
                    showToastTopFail("分离任务已失败:" + errorCode);

            }

        });
    }

    /**
     * This variant clears pendingDnoise and calls the listener without a null check, so listener
     * must not be null.
     */
    public void httpDenoise(Activity activity, int type, String fileName, File file, View.OnClickListener listener) {
        new PostAudioDnoise(type, fileName, file) {
            @Override
            public void onFails(String error) {
                pendingDnoise = null;
                if (error.equals("size fail")) {
                    show_cloud_buy(context);
                } else
                    showToastTopFail("降噪任务已失败:" + error);
            }

            @Override
            public void onSucceed(Dnoise dnoise) {
                pendingDnoise = null;
                View view = new View(context);
                view.setTag(dnoise);
                listener.onClick(view);
                showToastTopSuccess("降噪任务已提交，请稍候查看!");
            }
        }.execute();
    }

    /**
     * The dialog variant dismisses loadingDialog on both paths and leaves pendingDnoise alone.
     */
    public void httpDenoise(Activity activity, Dialog loadingDialog, int type, String fileName, File file, View.OnClickListener listener) {
        new PostAudioDnoise(type, fileName, file) {
            @Override
            public void onFails(String error) {
                loadingDialog.dismiss();
                if (error.equals("size fail")) {
                    show_cloud_buy(context);
                } else
                    showToastTopFail("降噪任务已失败:" + error);
            }

            @Override
            public void onSucceed(Dnoise dnoise) {
                loadingDialog.dismiss();
                View view = new View(context);
                view.setTag(dnoise);
                listener.onClick(view);
                showToastTopSuccess("降噪任务已提交，请稍候查看!");
            }
        }.execute();
    }

    /**
     * Converts sourcesPath to targetPath locally, then uploads targetPath; it keeps no pending
     * state and shows no loading dialog.
     */
    public void httpTransformat(Activity activity, String sourcesPath, String targetPath, View.OnClickListener listener) {

        HAudioEdit.audioTransfer(activity, sourcesPath, targetPath, new OnTransformCallBack() {
            @Override
            public void onCancel() {
                showToastTopFail("转换任务已取消!");
            }

            @Override
            public void onFail(int errorCode) {
                // The raw error code is shown as its own toast before the generic failure toast.
                Toast.makeText(activity, errorCode + "", Toast.LENGTH_SHORT).show();
                showToastTopFail("转换任务已失败!");
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess(String resultPath) {
                // The upload reads targetPath, not the resultPath reported by the callback.
                File file = new File(targetPath);
                new PostAudioTransformat(file.getName(), file) {
                    @Override
                    public void onFails(String error) {
                        if (error.equals("size fail")) {
                            show_cloud_buy(context);
                        } else
                            showToastTopFail("转换任务已失败:" + error);
                    }

                    @Override
                    public void onSucceed(Transformat transformat) {

                        // Stores targetPath with the server result as key. This is skipped when
                        // transformat is null, and the dialog below still receives that null.
                        if (transformat != null)
                            SharedPreferencesUtil.putString(transformat.getResult(), targetPath);

                        // A destroyed activity cannot host the dialog, so a success toast is shown
                        // instead; httpHc and httpAudioGetLocal use the same fallback.
                        if (!activity.isDestroyed())
                            DialogAlert.show_task_done(activity, "查看", transformat, listener);
                        else
                            showToastTopSuccess("转换任务已成功,可前往查看!");
                    }
                }.execute();
            }

        });
    }

    /**
     * loadingDialog is dismissed only on failure; on success it stays open for the caller or
     * listener to close.
     */
    public void httpTransfer(Activity activity, Dialog loadingDialog, String fileName, File file, View.OnClickListener listener) {
        new PostAudioTransfer(fileName, file) {


            @Override
            public void onFails(String error) {
                loadingDialog.dismiss();
                if (error.equals("size fail")) {
                    show_cloud_buy(activity);
                } else if (error.equals("duration")) {
                    // The "duration" error opens a different purchase dialog than "size fail".
                    show_transfer_buy(activity);
                } else
                    showToastTopFail("转写失败!" + error);
            }

            @Override
            public void onSucceed(VoiceTask voiceTask) {
                View view = new View(activity);
                view.setTag(voiceTask);
                listener.onClick(view);
                showToastTopSuccess("转写任务已提交,请稍候查看!");
            }
        }.execute();
    }

    /**
     * listener gets the same untagged View on success and on failure, so it cannot tell the
     * outcome from the tag.
     */
    public void httpRecordTransfer(Activity activity, Dialog loadingDialog, String audioPath, View.OnClickListener listener) {
        // Created up front so both callbacks pass the same View instance.
        View view = new View(activity);

        new MainRecordTransfer(audioPath) {
            @Override
            public void onFails(String error) {
                // As in httpTransfer, only the failure path dismisses loadingDialog.
                loadingDialog.dismiss();
                if (error.equals("size fail")) {
                    show_cloud_buy(context);
                } else if (error.equals("duration")) {
                    show_transfer_buy(context);
                } else
                    showToastTopFail(error);

                listener.onClick(view);
            }

            @Override
            public void onSucceed(String s) {
                listener.onClick(view);
                showToastTopSuccess("转写任务已提交,请稍候查看!");
            }
        }.execute();

    }

    public void httpHc(Activity activity, String text, String spearName, String speed, String volume, String pitch, String outPath, View.OnClickListener listener) {
        // The toast is shown before the request starts, so it appears even if the request later
        // fails.
        showToastTopSuccessActivity(activity,"已提交云端,稍后可查看!");
        new GenerateSpeech(text, spearName, speed, volume, pitch, outPath) {
            @Override
            public void onFails(String error) {
                if (error.equals("size fail")) {
                    show_cloud_buy(context);
                } else
                    activity.runOnUiThread(()-> showToastTopFail("语音合成任务已失败:" + error));
            }

            @Override
            public void onSucceed(hc speech) {
                // The destroyed check and the dialog both run on the UI thread.
                activity.runOnUiThread(()->{
                    if (!activity.isDestroyed())
                        DialogAlert.show_task_done(activity, "查看", speech, listener);
                    else
                        showToastTopSuccess("语音合成任务已成功,可前往查看!");
                });
            }
        }.execute();
    }

    public void httpAudioGetLocal(Activity activity, String fileName, File file, View.OnClickListener listener) {
        showToastTopSuccessActivity(activity,"已提交云端,稍后可查看!");
        new PostAudioGetLocal(fileName, file) {
            @Override
            public void onFails(String error) {
                if (error.equals("size fail")) {
                    show_cloud_buy(context);
                } else
                    showToastTopFail("语音合成任务已失败:" + error);
            }

            @Override
            public void onSucceed(AudioGet audioGet) {
                if (!activity.isDestroyed())
                    DialogAlert.show_task_done(activity, "查看", audioGet, listener);
                else
                    showToastTopSuccess("音频提取任务已成功,可前往查看!");
            }
        }.execute();
    }

    public void  httpAudioGetUrl(Activity activity, String url, View.OnClickListener listener) {
        showToastTopSuccessActivity(activity,"已提交云端,稍后可查看!");
    }

}
