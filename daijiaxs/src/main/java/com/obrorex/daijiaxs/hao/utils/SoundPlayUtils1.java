/*
 * Plays the eighteen numbered alert sounds with the same SoundPool, MediaPlayer and vibration
 * paths as SoundPlayUtils, but forwards no number elsewhere; SoundPlayUtils hands it numbers 4, 5,
 * 7, 8, 16, 17 and 18. init must run before play to set the Context, Vibrator and loaded pool. The
 * class keeps its own static player, pool, counter and currMusicId, separate from those of
 * SoundPlayUtils.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.Time;

public class SoundPlayUtils1 {


    public static SoundPlayUtils1 soundPlayUtils;
    /**
     * Pool built when the class loads; init releases it and loads the clips only into its
     * replacement.
     */
    public static SoundPool mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
    static Context mContext;
    static Vibrator vibrator;
    static MediaPlayer mediaPlayer;
    static int currMusicId = -1;

    public static int getCurrMusicId() {
        return currMusicId;
    }

    /**
     * Calling init again releases the existing MediaPlayer and SoundPool before making new ones;
     * the returned instance is a lazily created singleton with no state of its own.
     */
    public static SoundPlayUtils1 init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
        }
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            mSoundPlayer = builder.build();
        } else {
            mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils1();
        }
        mContext = context;
        // The nth load must produce sample ID n, since play hands its number straight to
        // SoundPool.play; quxiao is loaded twice, as 7 and 16.
        mSoundPlayer.load(context, R.raw.start_accept_order, 1);//1
        mSoundPlayer.load(mContext, R.raw.start_service, 1);//2
        mSoundPlayer.load(mContext, R.raw.service_finish, 1);//3
        mSoundPlayer.load(mContext, R.raw.neworder15, 1);//4
        mSoundPlayer.load(mContext, R.raw.grap_success, 1);//5
        mSoundPlayer.load(mContext, R.raw.duty_off, 1);//6
        mSoundPlayer.load(mContext, R.raw.quxiao, 1);//7
        mSoundPlayer.load(mContext, R.raw.jingyin, 1);//8
        mSoundPlayer.load(mContext, R.raw.daiqiang, 1);//9
        mSoundPlayer.load(mContext, R.raw.yizhifu, 1);//10
        mSoundPlayer.load(mContext, R.raw.zhiding, 1);//11
        mSoundPlayer.load(mContext, R.raw.dingdong, 1);//12
        mSoundPlayer.load(mContext, R.raw.dengdai, 1);//13
        mSoundPlayer.load(mContext, R.raw.win, 1);//14
        mSoundPlayer.load(mContext, R.raw.wout, 1);//15
        mSoundPlayer.load(mContext, R.raw.quxiao, 1);//16
        mSoundPlayer.load(mContext, R.raw.daodaweizhi, 1);//17
        mSoundPlayer.load(mContext, R.raw.tengxundan, 1);//18
        return soundPlayUtils;
    }

    /**
     * Counts plays for the completion listener's replay rule; reset to 1 when a sound starts and
     * after its last replay.
     */
    static int count = 1;

    public static void play(final int soundID) {
        // Numbers 14 and 15 do nothing, and leave currMusicId unchanged, while Config.weilanyuyin
        // is false.
        if ((soundID==14||soundID==15)&&!Config.weilanyuyin){

        }else{
        currMusicId = soundID;


        if (Shuju.useMedia) {
            count = 1;
            // Only a player that is still playing is stopped and discarded here; an idle one is
            // kept as previous and released below once create() replaces it.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // For a number outside 1–18 no case matches, previous stays current, and it is neither
            // released nor started.
            final MediaPlayer previous = mediaPlayer;

            switch (soundID) {//播放音频
                case 1://开始接单
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.start_accept_order);
                    break;
                case 2:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.start_service);
                    break;
                case 3:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.service_finish);
                    break;
                case 4:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.neworder15);
                    break;
                case 5:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.grap_success);
                    break;
                case 6:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.duty_off);
                    break;
                case 7:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.quxiao);
                    break;
                case 8:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.jingyin);
                    break;
                case 9:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.daiqiang);
                    break;
                case 10:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.yizhifu);
                    break;
                case 11:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.zhiding);
                    break;
                case 12:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.dingdong);
                    break;
                case 13:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.dengdai);
                    break;
                case 14:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.win);
                    break;
                case 15:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.wout);
                    break;
                case 16:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.quxiao);
                    break;
                case 17:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.daodaweizhi);
                    break;
                case 18:
                    mediaPlayer = MediaPlayer.create(mContext, R.raw.tengxundan);
                    break;
            }
            if (previous != mediaPlayer) {
                previous.release();
            }

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            // Replays restart the same player: 4 plays twice and 7 four times as count runs up to
            // 4; otherwise the player is released, the field cleared so the next play builds a new
            // one, and count reset.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (soundID == 4 && count == 1) {
                        mediaPlayer.start();
                        count++;
                    } else if (soundID == 7 && count < 4) {
                        mediaPlayer.start();
                        count++;
                    } else {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        count = 1;
                    }
                }
            });
            // create() hands back a prepared player, so it starts right away.
            if (previous != mediaPlayer) {
                mediaPlayer.start();
            }
        } else {
            // Vibration is only considered on the SoundPool path, when Config.zhendong is set and
            // the device has a vibrator.
            if (Config.zhendong) {//震动

                if (vibrator.hasVibrator()) {
                    if (soundID == 4) {
                        // One 1000 ms entry per whole second of Time.xiangdanTime, read as
                        // alternating off and on times; e.g. 20000 ms gives 20 entries, ten
                        // one-second pulses. Repeat -1 means no loop. Other numbers cancel
                        // vibration.
                        int a = (int) (Time.xiangdanTime / 1000);
                        long[] b = new long[a];
                        for (int i = 0; i < b.length; i++) {
                            b[i]=1000;
                        }
                        vibrator.vibrate(b,-1);

                    } else {
                        vibrator.cancel();
                    }
                }
            }

            int i = 0;

            if (soundID == 4) {
                try {
                    // Extra SoundPool loops, one per 15 s after the first 15 s; e.g. 60000 ms
                    // gives 60/15 - 1 = 3, four plays in all.
                    i = ((int) (Time.xiangdanTime / 1000)) / 15 - 1;
                } catch (Exception e) {
                }

                // Under 15 s the division yields -1, SoundPool's loop-forever value, so it becomes
                // 0 and the clip plays once.
                i = i == -1 ? 0 : i;

                mSoundPlayer.play(soundID, 1.0F, 1f, 0, i, 1f);
            } else if (soundID == 7) {
                // Number 7 loops twice, three plays; all others play once at full volume, priority
                // 0 and normal rate.
                mSoundPlayer.play(soundID, 1.0F, 1f, 0, 2, 1f);
            } else {
                mSoundPlayer.play(soundID, 1.0F, 1f, 0, 0, 1f);
            }
        }
    }
    }

}
