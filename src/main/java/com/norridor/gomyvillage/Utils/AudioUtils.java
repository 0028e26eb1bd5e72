package com.norridor.gomyvillage.Utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;

import java.io.IOException;

public class AudioUtils {

    public static String[] permission = {
            "android.permission.WRITE_EXTERNAL_STORAGE",//写入扩展存储，向扩展卡写入数据
            "android.permission.RECORD_AUDIO"//获取设备内录音权限
    };

    public static String appHome;//用于保存录音的文件路径

    /**
     * 权限获取（获取相应权限）
     */
    public static void getPermission(Activity activity) {
        // This is set on every call, whether or not the permissions end up granted.
        appHome = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myApp";
        //6.0权限判断
        if (Build.VERSION.SDK_INT >= 23) {
            // The first missing permission triggers one request for the whole array, with its
            // index (0 or 1) as the request code.
            for (int i = 0; i < permission.length; i++) {
                if (activity.checkSelfPermission(permission[i])
                        != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(permission, i);
                    break;
                }
            }
        }
    }

    public static MediaRecorder recorder;

    /**
     * 录音开始（保存录音内容至指定路径）
     * @path:最终结果的路径
     */
    public static void startRecordAudio(String path) {
        if (recorder == null){
            recorder = new MediaRecorder();
        }
        // MediaRecorder needs this order: source, then format, encoder and file, then prepare and
        // start.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);//配置音源为话筒
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);//设置输出格式为三代合作伙伴项目
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//音频编码
        recorder.setOutputFile(path);//输出结果的路径name
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 录音结束
     */
    public static void stopRecordAudio() {
        if (recorder != null){
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop throws when nothing was recorded (too soon, or prepare failed); the
                // recorder is released all the same.
                e.printStackTrace();
            }
            recorder.reset();
            recorder.release();
            // A released recorder can't be reused, so clearing it makes the next start build a new
            // one.
            recorder = null;
        }
    }
    

    
}
