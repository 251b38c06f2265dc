/*
 * Plays one of eighteen numbered alert sounds, optionally with vibration. init must run first: it
 * stores the Context and Vibrator, builds a single-stream SoundPool and loads the raw clips in a
 * fixed order so that the nth load matches sound number n. play hands some numbers to
 * SoundPlayUtils1 and skips the 14/15 clips unless Config.weilanyuyin is set. Other sounds go
 * through a fresh MediaPlayer when Shuju.useMedia is true, or through the SoundPool, with
 * vibration, when it is false. Every field is static, so all callers share one player, pool and
 * counter.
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

public class SoundPlayUtils {


    public static SoundPlayUtils soundPlayUtils;
    /**
     * Pool built at class load with one stream; init releases it and replaces it, so the clips are
     * loaded only into the pool init creates.
     */
    public static SoundPool mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
    static Context mContext;
    static Vibrator vibrator;
    static MediaPlayer mediaPlayer;
    /**
     * Last sound number accepted by play, or -1 before any; it stays unchanged for forwarded
     * numbers and for 14/15 when they are skipped.
     */
    static int currMusicId = -1;

    public static int getCurrMusicId() {
        return currMusicId;
    }

    /**
     * Calling init again releases the previous SoundPool before building a new one; the returned
     * instance is a lazily created singleton that holds no state of its own.
     */
    public static SoundPlayUtils init(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mediaPlayer = new MediaPlayer();
        if (mSoundPlayer != null) {
            mSoundPlayer.release();
        }
        // API 21+ uses the Builder, older releases the constructor on the system stream; both
        // allow one stream, so a new sound cuts off the one playing.
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            mSoundPlayer = builder.build();
        } else {
            mSoundPlayer = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        }
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext = context;
        // Order matters: play passes its number directly to SoundPool.play as the sample ID,
        // relying on the nth load returning ID n as the trailing numbers note; quxiao is loaded
        // twice, as 7 and 16.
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
     * Replay counter for the MediaPlayer completion listener; reset to 1 before each new sound and
     * after the last replay.
     */
    static int count = 1;

    //提醒播放
    public static void play(final int soundID) {



        // These seven numbers are handled entirely by SoundPlayUtils1, so this class's players,
        // counter and currMusicId are not touched for them.
        if(soundID==4||soundID==8||soundID==7||(soundID==5)||soundID==16||soundID==17||soundID==18){

            SoundPlayUtils1.play(soundID);
            return;
        }


        // The empty branch makes 14 and 15 silent no-ops while Config.weilanyuyin is false.
        if ((soundID==14||soundID==15)&&!Config.weilanyuyin){

        }else{
            currMusicId = soundID;


            if (Shuju.useMedia) {
                count = 1;
                // Any previous MediaPlayer is stopped if playing and then released, so this class
                // never keeps two players at once.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }

                // Keeps the blank player so it can be released once create() replaces it; for a
                // number outside 1–18 no case matches and the blank player stays current.
                final MediaPlayer blankPlayer = mediaPlayer;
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
                if (mediaPlayer != blankPlayer) {
                    blankPlayer.release();
                }

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
                // Replays restart the same player: number 4 replays once (count 1 to 2, two plays
                // in all) and number 7 while count is below 4 (three restarts, four plays);
                // otherwise the player is released, the field cleared and count reset.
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
                // create() returns an already prepared player, so it is started directly; the
                // blank player left for an unknown number is never started.
                if (mediaPlayer != blankPlayer) {
                    mediaPlayer.start();
                }
            } else {
                // Vibration settings apply only on the SoundPool path, and only when the device
                // reports a vibrator.
                if (Config.zhendong) {//震动

                    if (vibrator.hasVibrator()) {
                        if (soundID == 4) {
                            // The pattern has one 1000 ms entry per whole second of
                            // Time.xiangdanTime, read as alternating off and on times; e.g. 15000
                            // ms gives 15 entries, about 15 s of one-second pulses. Repeat -1
                            // plays it once. Any other number cancels a running vibration.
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
                        // SoundPool loop count: extra repeats per 15 s of xiangdanTime, e.g. 30000
                        // ms gives 30/15 - 1 = 1, two plays; 45000 ms gives 2, three plays.
                        i = ((int) (Time.xiangdanTime / 1000)) / 15 - 1;
                    } catch (Exception e) {
                    }

                    // Below 15 s the result is -1, which SoundPool treats as loop forever, so it
                    // is mapped to 0 for a single play.
                    i = i == -1 ? 0 : i;

                    mSoundPlayer.play(soundID, 1.0F, 1f, 0, i, 1f);
                } else if (soundID == 7) {
                    // Loop 2 plays number 7 three times; every other number plays once, at full
                    // volume, priority 0 and normal rate.
                    mSoundPlayer.play(soundID, 1.0F, 1f, 0, 2, 1f);
                } else {
                    mSoundPlayer.play(soundID, 1.0F, 1f, 0, 0, 1f);
                }
            }
        }
    }

}
