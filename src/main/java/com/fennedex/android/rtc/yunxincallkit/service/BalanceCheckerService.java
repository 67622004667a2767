/*
 * Runs as a started foreground service that times one ongoing call and ends it when the account
 * balance cannot pay for another minute. onCreate builds the notification before onStartCommand
 * puts the service in the foreground with it. A single scheduler thread then runs tick once per
 * second, which refreshes the notification timer, posts the elapsed seconds to CallStateManager
 * and, two seconds before each minute ends, asks BalanceChecker for the balance. CallStateManager
 * is the shared state: the float-window flag it holds decides whether a low balance hangs up the
 * call, and stop() resets its values.
 */
package com.fennedex.android.rtc.yunxincallkit.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.fennedex.android.base.utils.AppUtils;
import com.fennedex.android.common.business.impl.user.BalanceChecker;
import com.fennedex.android.common.business.model.user.IBalanceChecker;
import com.zhouyou.http.exception.ApiException;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 账户余额检测服务
 */
public class BalanceCheckerService extends Service {

    private static final String TAG = "BalanceCheckerService";
    private static final int NOTIFY_ID = 30992;
    private String mUid;
    private int mType;
    private ScheduledExecutorService mScheduler;
    private boolean mRunning = false;
    private long mBaseTime;
    private NotificationManager mNotificationManager;
    private Notification.Builder mBuilder;

    @Override
    public void onCreate() {
        super.onCreate();
        initNotify();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A null intent leaves mUid and mType unchanged, and a later start with new extras
            // overwrites them for the next balance check.
            mUid = intent.getStringExtra("uid");
            mType = intent.getIntExtra("type", -1);
        }
        // mBuilder is set in onCreate through initNotify, so this call depends on onCreate having
        // run first.
        startForeground(NOTIFY_ID, mBuilder.build());
        // The mRunning guard keeps a repeated start from creating a second scheduler or resetting
        // the call's start time.
        if (!mRunning) {
            init();
        }
        return START_STICKY;
    }

    private void init() {
        // elapsedRealtime is monotonic and keeps counting during deep sleep, so changes to the
        // wall clock do not shift the timer.
        mBaseTime = SystemClock.elapsedRealtime();
        mRunning = true;
        mScheduler = Executors.newSingleThreadScheduledExecutor();
        // The first tick runs at once with duration 0. A single-thread fixed-rate scheduler never
        // runs two ticks at once, and because ticks run off the main thread CallStateManager posts
        // its values.
        mScheduler.scheduleAtFixedRate(this::tick, 0L, 1L, TimeUnit.SECONDS);
    }

    private void tick() {
        long now = SystemClock.elapsedRealtime();
        // Integer division truncates the elapsed time to whole seconds, so 2500 ms becomes 2.
        long duration = (now - mBaseTime) / 1000;
        setNotify(duration);
        CallStateManager.getInstance().updateDuration(duration);
        checkBalance(duration);
    }

    /**
     * 检测余额逻辑
     *
     * @param duration 秒
     */
    private void checkBalance(final long duration) {
        // This is true at seconds 58, 118, 178 and so on, so the check runs once per minute, two
        // seconds before the minute ends. A type of 0 selects the audio check and 1 the video
        // check.
        if (duration % 60 == 58) {
            if (mType == 0) {
                checkAudio(duration);
            } else if (mType == 1) {
                checkVideo(duration);
            } else {
                Log.e(TAG, "Unsupported type " + mType + " on audio call or video call!");
            }
        }
    }

    private void checkVideo(final long duration) {
        // duration is captured as final, so the reply is judged against the second the request was
        // sent, not the second it arrives.
        BalanceChecker.getInstance().checkVideoCall(mUid, new IBalanceChecker.Callback() {
            @Override
            public void onError(ApiException e) {
                Log.e(TAG, "Check account balance failed: " + e.getMessage());
            }

            @Override
            public void onSuccess(int balance, int price, double total) {
                checkBalanceAndHangup(duration, balance, price);
            }
        });
    }

    private void checkAudio(final long duration) {
        BalanceChecker.getInstance().checkAudioCall(mUid, new IBalanceChecker.Callback() {
            @Override
            public void onError(ApiException e) {
                Log.e(TAG, "Check account balance failed: " + e.getMessage());
            }

            @Override
            public void onSuccess(int balance, int price, double total) {
                checkBalanceAndHangup(duration, balance, price);
            }
        });
    }

    private void checkBalanceAndHangup(final long duration, int balance, int price) {
        // Rounds up to whole started minutes: 58 s gives (58+59)/60 = 1 and 118 s gives 2.
        long count = ((duration + 59) / 60); // 计算起始分钟也算一分钟
        // Insufficient means that after paying for count minutes less than one minute's price is
        // left. With price 10 at 118 s, a balance of 25 leaves 5 and is insufficient, while 30
        // leaves exactly 10 and is not.
        boolean insufficient = (balance - count * price) < price;
        CallStateManager.getInstance().updateBalanceStatus(insufficient);
        // The call is hung up only when the float-window value is TRUE. Otherwise only the flag is
        // posted for observers to act on.
        if (insufficient && Boolean.TRUE.equals(CallStateManager.getInstance().getFloatWindow().getValue())) {
            AppUtils.showToast(getApplicationContext(), "您的账户余额已不足，通话结束");
            CallStateManager.getInstance().hangUp();
            stop();
        }
    }


    private void initNotify() {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from API 26. The channel id reuses NOTIFY_ID as a string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(String.valueOf(NOTIFY_ID), "音视频通话", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
            // The channel makes no sound or vibration and may bypass Do Not Disturb.
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            channel.setBypassDnd(true);
            mNotificationManager.createNotificationChannel(channel);
            mBuilder = new Notification.Builder(this, String.valueOf(NOTIFY_ID))
                    .setGroup(String.valueOf(NOTIFY_ID))
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle("正在通话中")
                    .setContentText("正在通话中")
                    .setAutoCancel(false)
                    .setOngoing(true);
        } else {
            mBuilder = new Notification.Builder(this)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setContentTitle("正在通话中")
                    .setContentText("正在通话中")
                    .setAutoCancel(false)
                    .setOngoing(true);
        }
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void setNotify(long duration) {
        // Minutes do not roll over into hours: 125 s shows "02:05" and 3725 s shows "62:05".
        long m = duration / 60;
        long s = duration % 60;
        String format = String.format("%02d:%02d", m, s);
        // The same builder is changed and reposted every second under the same id, so the one
        // notification updates in place.
        mBuilder.setContentText("正在通话 " + format);
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void clearNotify() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(NOTIFY_ID);
        }
    }


    private void stop() {
        // Puts the shared state back to its idle values, removes the notification and foreground
        // status, and interrupts the scheduler before the service stops itself.
        mRunning = false;
        CallStateManager.getInstance().updateBalanceStatus(false);
        CallStateManager.getInstance().updateFloatWindow(false);
        CallStateManager.getInstance().updateDuration(0);
        clearNotify();
        stopForeground(true);
        if (mScheduler != null) {
            mScheduler.shutdownNow();
        }
        stopSelf();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The full cleanup runs only when the float window value is exactly FALSE; with null or
        // TRUE the timer still stops with the service.
        if (Boolean.FALSE.equals(CallStateManager.getInstance().getFloatWindow().getValue())) {
            stop();
        } else if (mScheduler != null) {
            mScheduler.shutdownNow();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
