/*
 * Runs audio playback through the shared RewindMediaPlayerJ player and keeps one media
 * notification in step with it, while other components follow changes through broadcasts. Commands
 * arrive three ways: play/pause intents from the notification's own action button, direct calls
 * from bound clients via the binder, and state callbacks from the player. Each path rebuilds the
 * notification with the opposite control, showing Pause while playing and Play while idle, and
 * then broadcasts the new state. The state read for notification text and broadcast extras is the
 * held playbackState, set through setRewindPlaybackState or startPlayback, while the network logic
 * reads the RewindPlaybackState singleton. A connectivity receiver pauses non-local media when the
 * network drops and starts a five-minute countdown; if the network returns first, playback is
 * resumed or restarted, otherwise it is stopped and the notification removed.
 */
package za.co.immedia.alchemy.service;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import timber.log.Timber;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.rewind.RewindMediaPlayerJ;
import za.co.immedia.alchemy.rewind.listeners.RewindPlayerStateListener;
import za.co.immedia.alchemy.rewind.model.RewindPlaybackState;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.helperkit.utils.FabrikConnectivityManager;
import za.co.immedia.helperkit.utils.NetworkUtils;

/**
 * Implements the player listener so that playback changes made inside the player also refresh the
 * notification; the registration happens in onCreate.
 */
public class RewindMediaPlayerService extends Service implements RewindPlayerStateListener {

    /**
     * Hands bound clients this service instance, so they can call startPlayback, pausePlayback and
     * the other public methods directly.
     */
    private final MediaPlayerServiceBinder mediaPlayerServiceBinder = new MediaPlayerServiceBinder();
    private NetworkStateChangeBroadcastReceiver networkStateChangeReceiver;
    /**
     * 300000 ms is five minutes, the grace period after a network loss before playback is
     * abandoned.
     */
    private static final int NETWORK_STATE_COUNT_DOWN_TIMER = 300000;
    private CountDownTimer countDownTimer;
    /**
     * Set only when the countdown finishes; the network receiver checks it so that a network
     * return after the five minutes does not restore playback.
     */
    private boolean isCountDownOver = false;
    /**
     * Null until setRewindPlaybackState or startPlayback runs, and every use of it checks for null
     * first.
     */
    private RewindPlaybackState playbackState;

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this registration the onStartPlayback, onPausePlayback and similar callbacks
        // below would never be called.
        RewindMediaPlayerJ.getInstance().setPlayerStateListenerService(this);

        networkStateChangeReceiver = new NetworkStateChangeBroadcastReceiver();
        // From API 33 the overload that takes an export flag is used, and the receiver is marked
        // exported.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(networkStateChangeReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),RECEIVER_EXPORTED);
        }else {
            registerReceiver(networkStateChangeReceiver,new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public int onStartCommand(Intent intentS, int flags, int startId) {
        // Streamed media with no network ignores the command entirely, so the notification buttons
        // do nothing while offline; both returns ask the system not to recreate the service if it
        // is killed.
        if (!RewindPlaybackState.getInstance().isLocalMedia() && !NetworkUtils.isOnline(getApplicationContext())) {
            return START_NOT_STICKY;
        }
        processOnStartCommandIntent(intentS);

        return START_NOT_STICKY;
    }

    private void processOnStartCommandIntent(Intent intentS) {
        // A start with no action, such as a plain startService call, only posts a Play
        // notification and does not go foreground.
        if ((intentS == null) || (intentS.getAction() == null)) {
            buildNotification(
                    createAction(
                            android.R.drawable.ic_media_play,
                            "Play",
                            ACTION_PLAY),
                    false);
            return;
        }

        final String action = intentS.getAction();

        if (ACTION_PLAY.equals(action)) {
            // A position of 0 or less means a fresh start from the held state, for example after
            // stopPlayback has reset it; a positive position such as 42000 means the player was
            // paused mid-stream, so it resumes. With no held state, Play does nothing.
            if ((playbackState == null) || (playbackState.getPlaybackPosition() <= 0)) {
                if (playbackState != null) {
                    // The singleton's PLAYING state is later read by the network receiver to
                    // choose between restarting and resuming.
                    RewindPlaybackState.getInstance().setStreamState(RewindPlaybackState.State.PLAYING);
                    startPlayback(playbackState);
                }
            } else {
                resumePlayback();
            }
        } else if (ACTION_PAUSE.equals(action)) {
            if (playbackState != null) {
                // A live stream is stopped rather than paused, which resets its position to 0, so
                // the next Play goes through startPlayback again.
                if (playbackState.getStreamType() == RewindPlaybackState.StreamType.LIVESTREAM) {
                    stopPlayback();
                } else {
                    pausePlayback();
                }
            }
        }
    }

    /**
     * Must be called before a Play intent can start playback, because processOnStartCommandIntent
     * only reads this field.
     */
    public void setRewindPlaybackState(RewindPlaybackState rewindPlaybackState) {
        this.playbackState = rewindPlaybackState;
    }

    @Override
    public void onStartPlayback() {
        // Shows Pause and runs in the foreground; the playing callbacks do this and the idle
        // callbacks post a Play notification instead.
        buildNotification(createAction(
                android.R.drawable.ic_media_pause,
                "Pause", ACTION_PAUSE),
                true);
    }

    @Override
    public void onStopPlayback() {
        buildNotification(createAction(
                android.R.drawable.ic_media_play,
                "Play", ACTION_PLAY),
                false);
    }

    /**
     * Errors leave the notification and broadcasts unchanged.
     */
    @Override
    public void onPlaybackError() {

    }

    @Override
    public void onResumePlayback() {
        buildNotification(createAction(
                android.R.drawable.ic_media_pause,
                "Pause", ACTION_PAUSE),
                true);
    }

    @Override
    public void onPausePlayback() {
        buildNotification(createAction(
                android.R.drawable.ic_media_play,
                "Play", ACTION_PLAY),
                false);
    }




    public void broadcastPlaybackEnded(String url, boolean playbackSwitched) {
        // playbackSwitched picks the stopped action over the ended one; both carry the URL as an
        // extra.
        Intent intent = new Intent(playbackSwitched ? ACTION_PLAYBACK_STOPPED : ACTION_PLAYBACK_ENDED);

        intent.putExtra(EXTRA_PLAYBACK_ENDED_URL, url);
        sendBroadcast(intent);
    }

    private void broadcastPlaybackStarted() {
        // Nothing is sent while no playback state is held; when it is, receivers are also told to
        // request audio focus.
        Intent intent = new Intent(ACTION_PLAYBACK_STARTED);

        if (this.playbackState != null) {
            intent.putExtra(EXTRA_PLAYBACK_PODCAST_STREAM_TYPE, playbackState.getStreamType());
            intent.putExtra(EXTRA_PLAYBACK_PODCAST_ID, this.playbackState.getPlaybackID());
            intent.putExtra(REQUEST_AUDIO_FOCUS, true);
            sendBroadcast(intent);
        }
    }


    private void broadcastPlaybackPaused() {
        // Reuses the pause command string as the broadcast action; the stream type falls back to
        // the singleton when no state is held, so a pause or stop is always announced.
        Intent intent = new Intent(ACTION_PAUSE);

        if(this.playbackState != null){
        intent.putExtra(EXTRA_PLAYBACK_PODCAST_STREAM_TYPE,playbackState.getStreamType());
        }else{
            intent.putExtra(EXTRA_PLAYBACK_PODCAST_STREAM_TYPE, RewindPlaybackState.getInstance().getStreamType());
        }

        sendBroadcast(intent);
    }

    private void broadcastPlaybackResumed() {
        Intent intent = new Intent(ACTION_RESUME);

        // Nothing is broadcast when no playback state is held, as for the start broadcast.
        if (this.playbackState != null) {
            intent.putExtra(EXTRA_PLAYBACK_PODCAST_STREAM_TYPE, playbackState.getStreamType());
            intent.putExtra(EXTRA_PLAYBACK_PODCAST_ID, playbackState.getPlaybackID());
            sendBroadcast(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mediaPlayerServiceBinder;
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and the timer cancelled so that neither can act on the
        // destroyed service.
        super.onDestroy();
        if (networkStateChangeReceiver != null) {
            unregisterReceiver(networkStateChangeReceiver);
            networkStateChangeReceiver = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        removeNotification();
    }

    @Override
    public boolean checkForStreamData(RewindPlaybackState.StreamType streamType) {
        return false;
    }

    public void stopPlayback() {
        if (playbackState != null) {
            // Resetting the position to 0 makes the next Play intent start afresh instead of
            // resuming.
            playbackState.setPlaybackPosition(0);
        }
        RewindMediaPlayerJ.getInstance().stop();
        buildNotification(
                createAction(
                        android.R.drawable.ic_media_play,
                        "Play",
                        ACTION_PLAY),
                false);
        broadcastPlaybackPaused();

    }

    public void pausePlayback() {
        RewindMediaPlayerJ.getInstance().pause();
        buildNotification(
                createAction(
                        android.R.drawable.ic_media_play,
                        "Play",
                        ACTION_PLAY),
                false);
        broadcastPlaybackPaused();

    }

    public void startPlayback(RewindPlaybackState playbackState) {
        // The field is assigned first because buildNotification and broadcastPlaybackStarted read
        // their title and type from it.
        this.playbackState = playbackState;
        RewindMediaPlayerJ.getInstance().initExoPlayer(getApplicationContext());
        RewindMediaPlayerJ.getInstance().play(playbackState);

        buildNotification(
                createAction(
                        android.R.drawable.ic_media_pause,
                        "Pause",
                        ACTION_PAUSE),
                true);
        broadcastPlaybackStarted();
        Timber.d("Service Start Playback");
    }

    public void resumePlayback() {
        RewindMediaPlayerJ.getInstance().resume();

        buildNotification(createAction(
                android.R.drawable.ic_media_pause,
                "Pause", ACTION_PAUSE),
                true);
        broadcastPlaybackResumed();
    }


    /**
     * notify and startForeground both use this ID, so each rebuild replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 233;

    /**
     * These action strings serve both as command actions for this service and as broadcast actions
     * sent by it.
     */
    static final String ACTION_PLAY = "za.co.immedia.fabrik.thevoiceofthecape.action_play";
    static final String ACTION_PAUSE = "za.co.immedia.fabrik.thevoiceofthecape.action_pause";
    static final String ACTION_RESUME = "za.co.immedia.fabrik.thevoiceofthecape.action_resume";
    static final String ACTION_PLAYBACK_STARTED =
            "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.started";
    static final String ACTION_PLAYBACK_ENDED =
            "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.ended";
    static final String ACTION_PLAYBACK_STOPPED =
            "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.action.playback.stopped";
    static final String EXTRA_PLAYBACK_ENDED_URL =
            "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.ended.url";
    static final String EXTRA_PLAYBACK_PODCAST_ID =
            "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.podcast.id";

    static final String EXTRA_PLAYBACK_PODCAST_STREAM_TYPE =
            "za.co.immedia.fabrik.thevoiceofthecape.service.MediaPlayerService.extra.playback.podcast.streamtype";

    public static final String REQUEST_AUDIO_FOCUS = "REQUEST_AUDIO_FOCUS";


    static final String CHANNEL_ID = "DEFAULT_CHANNEL";

    /**
     * Title and body follow the stream type: PODCAST gives the rewind string and the podcast
     * title, ADVERT gives the advert string and the advert title, LIVESTREAM gives the artist and
     * the podcast title, and no state or no type gives the app name and the playing string.
     */
    private void buildNotification(NotificationCompat.Action action, final boolean startForeground) {
        // Create a new Notification
        String notificationTitle = "";
        String notificationBody = "";

        if ((this.playbackState != null) && (this.playbackState.getStreamType() != null)) {
            switch (this.playbackState.getStreamType()) {
                case PODCAST:
                    notificationTitle = "";
                    notificationBody = "";

                    if (this.playbackState != null) {
                        notificationTitle = getString(R.string.rewind);
                        if (!TextUtils.isEmpty(this.playbackState.getPodcastTitle())) {
                            notificationBody = this.playbackState.getPodcastTitle();
                        }
                    }

                    break;

                case ADVERT:
                    notificationTitle = "";
                    notificationBody = "";

                    if (this.playbackState != null) {
                        notificationTitle = getString(R.string.advert);
                        if (!TextUtils.isEmpty(this.playbackState.getAdvertTitle())) {
                            notificationBody = this.playbackState.getAdvertTitle();
                        }
                    }

                    break;

                // A live stream with no artist keeps an empty title, and one with no podcast title
                // keeps an empty body.
                case LIVESTREAM:
                    notificationTitle = "";
                    notificationBody = "";

                    if (this.playbackState != null) {
                        notificationBody = "";
                        if (!TextUtils.isEmpty(this.playbackState.getPodcastTitle())) {
                            notificationBody = this.playbackState.getPodcastTitle();
                        }
                        if (!TextUtils.isEmpty(this.playbackState.getPodcastArtist())) {
                            notificationTitle = this.playbackState.getPodcastArtist();
                        }
                    }

                    break;

                default:
                    // Any other stream type leaves both title and body null.
                    notificationTitle = null;
                    notificationBody = null;
                    break;
            }
        } else {
            notificationTitle = getString(R.string.app_name);
            notificationBody = getString(R.string.playing);
        }

        final NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setChannelId(CHANNEL_ID)
                .setVisibility(
                        NotificationCompat.VISIBILITY_PUBLIC
                );

        //Set notification intent (intent that opens activities)
        Intent intentMain = new Intent(getApplicationContext(), HomeActivity.class);
        PendingIntent pendingIntentMain;
        // From API 31 a pending intent must declare its mutability, so it is made immutable; older
        // versions update any existing intent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentMain = PendingIntent.getActivity(getApplicationContext(), 0, intentMain, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentMain = PendingIntent.getActivity(getApplicationContext(), 0, intentMain, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        notification.setContentIntent(pendingIntentMain);
        notification.addAction(action);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Notification channels are required from Android O upwards
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Re-creating a channel that already exists keeps its importance and only refreshes
            // its name and description, so it can run on every rebuild.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Fabrik-Push-Notifications",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(notificationBody);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

        } else {
            notification.setPriority(NotificationCompat.PRIORITY_HIGH);

        }

        // The action title decides the mode: a Play button means playback is idle, so the
        // notification is only posted and the service is not made foreground, while a Pause button
        // promotes the service to the foreground.
        if ("Play".equalsIgnoreCase(String.valueOf(action.getTitle()))) {

            if (notificationManager != null) {
                notificationManager.notify(NOTIFICATION_ID, notification.build());
            }
        } else {
            // From API 33 the media-playback foreground type is passed; any exception is
            // swallowed, and only the background-start refusal is logged.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    startForeground(NOTIFICATION_ID, notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                } else {
                    startForeground(NOTIFICATION_ID, notification.build());
                }
            } catch (Exception ex) {
                // App is in the background
                // From API 31 upwards we cannot start services from the background
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && (ex instanceof ForegroundServiceStartNotAllowedException)) {
                    FileLog.e("Cannot start RewindMediaPlayerService. App is in background.");
                }
            }
        }
    }

    private NotificationCompat.Action createAction(int icon, String title, String intentAction) {
        // The action string is what makes the play and pause pending intents distinct, since they
        // share this component and request code 0; the service receives the action back in
        // onStartCommand.
        Intent actionIntent = new Intent(getApplicationContext(), RewindMediaPlayerService.class);
        PendingIntent actionPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            actionIntent.setAction(intentAction);
            actionPendingIntent = PendingIntent.getService(getApplicationContext(), 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            actionIntent.setAction(intentAction);
            actionPendingIntent = PendingIntent.getService(getApplicationContext(), 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        }
        return new NotificationCompat.Action.Builder(icon, title, actionPendingIntent)
                .build();
    }


    /**
     * Bound clients call getService to reach the outer instance.
     */
    public class MediaPlayerServiceBinder extends Binder {

        public RewindMediaPlayerService getService() {
            return RewindMediaPlayerService.this;
        }

    }

    public void removeNotification() {
        // Stops the player first, then cancels every notification posted by the app, not only this
        // service's.
        RewindMediaPlayerJ.getInstance().stop();
        NotificationManager manager = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        manager.cancelAll();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 only foreground status and the notification are dropped, and the service
            // stays alive; older versions stop the service itself.
            stopForeground(true);
        } else {
            stopSelf();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app away from recent tasks stops playback and clears the notification.
        removeNotification();
    }

    public class NetworkStateChangeBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Only streamed media reacts to a loss; the player is paused and the countdown
            // restarted.
            if (!RewindPlaybackState.getInstance().isLocalMedia() && !FabrikConnectivityManager.isNetworkAvailable(context)) {
                // Connectivity changed, network unavailable here
                Toast.makeText(getApplicationContext(), R.string.network_connectivity_error, Toast.LENGTH_SHORT).show();
                buildNotification(createAction(
                        android.R.drawable.ic_media_play,
                        "Play", ACTION_PLAY), false);
                pausePlayback();
                countDownNetworkState();
            } else {

                // Network is back, can be used now
                // Only a loss started the countdown, so other broadcasts leave playback as it is.
                if (RewindPlaybackState.getInstance().getStreamState() != null && countDownTimer != null && !isCountDownOver) {
                    if (RewindPlaybackState.getInstance().getStreamState() != RewindPlaybackState.State.STOPPED) {
                        // PAUSED resumes, any other state except STOPPED restarts from the
                        // singleton state, replacing the held state, and STOPPED only clears the
                        // timer.
                        if (RewindPlaybackState.getInstance().getStreamState() == RewindPlaybackState.State.PAUSED) {
                            resumePlayback();
                        } else {
                            startPlayback(RewindPlaybackState.getInstance());
                        }
                    }
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                }
            }
        }
    }

    private void countDownNetworkState() {
        // Each new loss replaces a running timer, so the five minutes count from the latest loss.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks every minute with no action; only onFinish matters.
        countDownTimer = new CountDownTimer(NETWORK_STATE_COUNT_DOWN_TIMER, 1000 * 60) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // After five minutes offline, playback is stopped, the notification is removed,
                // and the flag blocks a later restore.
                isCountDownOver = true;
                stopPlayback();
                removeNotification();
            }
        }.start();
    }
}
