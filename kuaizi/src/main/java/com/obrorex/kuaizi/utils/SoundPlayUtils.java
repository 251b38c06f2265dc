/*
 * Plays short notification sounds from one shared SoundPool. init must run before play: it
 * releases the pool, creates a new one limited to one simultaneous stream, and loads thirteen raw
 * sounds in a fixed order. play then starts a sound by its SoundPool ID at full volume.
 */
package com.obrorex.kuaizi.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.obrorex.kuaizi.R;

/**
 * 音效播放
 */
public class SoundPlayUtils {
    public static SoundPlayUtils soundPlayUtils;
    public static SoundPool mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
    static Context mContext;

    @SuppressLint("NewApi")
    public static SoundPlayUtils init(Context context) {

        // Releasing first frees the pool made at class load, or the one from an earlier init, so
        // repeated init calls do not leave several pools alive.
        mSoundPlayer.release();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSoundPlayer = new SoundPool.Builder()
                    .setMaxStreams(1)//设置允许同时播放的流的最大值
                    .build();
        } else {
            mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }

        mContext = context;
        // SoundPool loads asynchronously and the returned sound IDs are discarded; a sound played
        // before its load completes may not be heard.
        mSoundPlayer.load(context, R.raw.start_accept_order, 1);
        mSoundPlayer.load(mContext, R.raw.start_service, 1);
        mSoundPlayer.load(mContext, R.raw.service_finish, 1);
        mSoundPlayer.load(mContext, R.raw.neworder15, 1);
        mSoundPlayer.load(mContext, R.raw.grap_success, 1);
        mSoundPlayer.load(mContext, R.raw.duty_off, 1);
        mSoundPlayer.load(mContext, R.raw.quxiao, 1);
        mSoundPlayer.load(mContext, R.raw.jingyin, 1);
        mSoundPlayer.load(mContext, R.raw.daiqiang, 1);
        mSoundPlayer.load(mContext, R.raw.yizhifu, 1);
        mSoundPlayer.load(mContext, R.raw.zhiding, 1);
        mSoundPlayer.load(mContext, R.raw.dingdong, 1);
        mSoundPlayer.load(mContext, R.raw.dengdai, 1);

        return soundPlayUtils;
    }

    //音效4额外循环一次
    public static void play(int soundId) {
        // A loop count of 1 plays ID 4 twice; every other ID plays once.
        if (soundId == 4) {
            mSoundPlayer.play(soundId, 1.0f, 1.0f, 0, 1, 1.0f);
        } else {
            mSoundPlayer.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

    }
}
