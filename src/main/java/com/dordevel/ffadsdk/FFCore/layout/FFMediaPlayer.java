/*
 * Runs an Android MediaPlayer entirely on one background HandlerThread: init starts the thread and
 * queues message 1, which builds and synchronously prepares the player. The public methods each
 * queue a numbered command: 2 start, 3 pause, 4 stop and release, 5 volume, 6 report position, 7
 * reload and restart. Commands run in the order queued, so a start sent right after init runs only
 * once preparation has finished. Results go back through FFMediaPlayerListener on the background
 * thread, with duration and position in whole seconds. Most commands are dropped silently until
 * init has created the handler.
 */
package com.dordevel.ffadsdk.FFCore.layout;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Surface;

import com.dordevel.ffadsdk.Common.Util.FFAdLogger;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public class FFMediaPlayer {

    private MediaPlayer mediaPlayer;
    private String path;
    private Surface surface;
    private boolean enableLooping;
    private boolean isPlaying = false;
    private HandlerThread handlerThread;
    private Handler handler;
    private FFMediaPlayerListener mediaPlayerListener;

    public void setMediaPlayerListener(FFMediaPlayerListener listener) {
        mediaPlayerListener = listener;
    }

    public void init(String path, Surface surface) {
        this.path = path;
        this.surface = surface;

        handlerThread = new HandlerThread("FFMediaPlayer");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Any exception from a command, such as a MediaPlayer call in the wrong state, is
                // reported as error code 1 rather than escaping from the looper.
                try {
                    onHandleMessage(msg);
                } catch (Exception e) {
                    if (mediaPlayerListener != null) {
                        mediaPlayerListener.onError(1, e.getMessage());
                    }
                }
            }
        };

        handler.sendEmptyMessage(1);
    }

    private void onHandleMessage(Message msg) {
        if (msg.what == 1) {
            // One PlayerListener instance receives all four player callbacks. enableLooping is
            // read here only, so setEnableLooping must be called before this message runs.
            mediaPlayer = new MediaPlayer();

            PlayerListener mListen = new PlayerListener();

            try {
                mediaPlayer.setSurface(surface);
                mediaPlayer.setDataSource(path);

                mediaPlayer.setOnInfoListener(mListen);
                mediaPlayer.setOnErrorListener(mListen);
                mediaPlayer.setOnVideoSizeChangedListener(mListen);
                mediaPlayer.setOnCompletionListener(mListen);

                mediaPlayer.setScreenOnWhilePlaying(true);

                mediaPlayer.setLooping(enableLooping);

                mediaPlayer.setVolume(1f, 1f);

                // prepare blocks the background thread, which holds back every command queued
                // behind message 1 until it returns.
                mediaPlayer.prepare();

                if (mediaPlayerListener != null) {
                    // Duration is in milliseconds and is truncated to seconds, so 15500 ms is
                    // reported as 15.
                    mediaPlayerListener.onPrepared(mediaPlayer.getDuration() / 1000);
                }

            } catch (IOException ie) {
                if (mediaPlayerListener != null) {
                    // -1004 is the value of MediaPlayer.MEDIA_ERROR_IO, so read failures match the
                    // code the player itself uses for I/O errors.
                    mediaPlayerListener.onError(-1004, ie.getMessage());
                }
                return;
            }


        } else if (msg.what == 2) {
            // If preparation failed and the player is null, this start throws and the handler
            // reports it as error 1.
            if (!isPlaying()) {
                mediaPlayer.start();
            }
            isPlaying = true;
        } else if (msg.what == 3) {
            if (isPlaying()) {
                mediaPlayer.pause();
            }
            isPlaying = false;
        } else if (msg.what == 4) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                isPlaying = false;
                mediaPlayer = null;
            }
        } else if (msg.what == 5) {
            if (mediaPlayer != null) {
                // arg1 is 1 or 0, so both channels are set to full volume or muted.
                mediaPlayer.setVolume(msg.arg1, msg.arg1);
            }
        } else if (msg.what == 6) {
            if (mediaPlayer != null) {
                if (mediaPlayerListener != null) {
                    // For example, 42900 ms is reported as 42.
                    int position = mediaPlayer.getCurrentPosition() / 1000;
                    mediaPlayerListener.notifyPosition(position);
                }
            }
        } else if (msg.what == 7) {
            try {
                // Does nothing once message 4 has released the player.
                if (mediaPlayer != null && path != null) {
                    // reset returns the player to the idle state, so the data source must be set
                    // and prepared again before start.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(path);
                    mediaPlayer.prepare();

                    if (mediaPlayerListener != null) {
                        mediaPlayerListener.onPrepared(mediaPlayer.getDuration() / 1000);
                    }
                    mediaPlayer.start();
                    isPlaying = true;
                }
            } catch (IOException ie) {
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onError(-1004, ie.getMessage());
                }
                return;
            }
        }
    }

    public void rePlay() {
        handler.sendEmptyMessage(7);
    }

    public void setEnableLooping(boolean enableLooping) {
        this.enableLooping = enableLooping;
    }

    public void getCurrentPosition() {
        // Position requests are dropped before init or after the thread has quit.
        if (handler == null || !handlerThread.isAlive()) {
            return;
        }
        handler.sendEmptyMessage(6);
    }

    public void setEnableVolume(boolean enable) {
        if (handler != null) {
            Message message = handler.obtainMessage(5);
            // The flag travels in arg1 and is used by message 5 as the volume for both channels.
            message.arg1 = enable ? 1 : 0;
            message.sendToTarget();
        }
    }

    public void pause() {
        if (handler == null || !handlerThread.isAlive()) {
            return;
        }
        handler.sendEmptyMessage(3);
    }

    /**
     * Returns the live player state and false when there is no player. The cached flag, kept by
     * the start, pause and stop commands, is returned only if the lock is not taken or querying
     * the player throws.
     */
    public boolean isPlaying() {
        ReentrantLock lock = new ReentrantLock();
        try {
            if (lock.tryLock()) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    return true;
                }
                return false;
            }
            return isPlaying;
        } catch (Exception e) {
            return isPlaying;
        } finally {
            lock.unlock();
        }
    }

    public void resume() {
        // Resuming is the same command as starting.
        start();
    }

    public void start() {
        if (handler == null || !handlerThread.isAlive()) {
            return;
        }
        handler.sendEmptyMessage(2);
    }

    public void stopAndRelease() {
        if (handler == null || !handlerThread.isAlive()) {
            return;
        }
        handler.sendEmptyMessage(4);
    }

    /**
     * Queued commands are removed, and message 4 is queued again, so the player is stopped and
     * released before the thread ends.
     */
    public void destroy() {
        try {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessage(4);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // quitSafely, available from API 18, lets the queued message 4 run before the
                // looper stops; plain quit discards pending messages without handling them.
                handlerThread.quitSafely();
            } else {
                handlerThread.quit();
            }
        } catch (Exception e) {
            FFAdLogger.e(e.getMessage());
        }
    }


    /**
     * The player delivers these callbacks on the looper of the thread that created it, which is
     * the background thread.
     */
    class PlayerListener implements MediaPlayer.OnErrorListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
            MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onError(what, "player error");
            }
            // Returning true marks the error as handled, so the player does not also call
            // onCompletion.
            return true;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onRenderingStart();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onBufferingStart();
                }
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (mediaPlayerListener != null) {
                    mediaPlayerListener.onBufferingEnd();
                }
            }
            return false;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onCompletion();
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (mediaPlayerListener != null) {
                mediaPlayerListener.onVideoSizeChanged(width, height);
            }
        }
    }
}
