/*
 * Android service that owns one static MediaPlayer, which onCreate creates and onDestroy releases,
 * and which static methods use to stream and toggle audio. setMediaPlayer resets the player, sets
 * a file path or URL, and prepares it asynchronously. It starts playback once preparation finishes
 * and reports success or failure to a PreparedListener. Static flags track whether preparation has
 * happened and whether playback has finished. setMediaPlayer uses the player without a null check,
 * so the service's onCreate must run before it is called.
 */
package com.module.base.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;

public class MusicService extends Service {

  public static MediaPlayer mediaPlayer;
  private static boolean isPrepared;
  private static  boolean isCompletion;

  public static void setMediaPlayer(String filePath, final PreparedListener preparedListener) {

 Log.e("TAG","------filePath=="+filePath);
    try {
      // Returns the player to the idle state so a new data source can be set even if another track
      // is playing or has finished.
      mediaPlayer.reset();
      mediaPlayer.setDataSource(filePath);
      // prepareAsync() 加载 Streaming 音频文件
      mediaPlayer.prepareAsync();

      // OnPrepared 是开启语音播放的重要 callback
      mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        // Called when async preparation finishes; playback starts at once and the listener
        // receives true.
        @Override
        public void onPrepared(MediaPlayer player) {
          mediaPlayer.start();
          isPrepared = true;
          isCompletion = false;
          if(preparedListener != null)
            preparedListener.onPrepared(true);
        }
      });

      mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          // Stays true until a new preparation, a reset while playing, or setCompletion clears it.
          isCompletion = true;
        }
      });

      mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
          // Async failures report false to the listener. Returning false below makes MediaPlayer
          // also call the completion listener, so isCompletion becomes true.
          if(preparedListener != null)
            preparedListener.onPrepared(false);
          // reset() only acts if the player is still playing.
          reset();
          //异步准备出错
          return false;
        }
      });
      updateNotification();
    } catch (IOException e) {
      Log.e("TAG","-----error===="+e.toString());
      // Failures thrown by setDataSource report false at once, and in that case none of the
      // listeners above have been registered.
      if(preparedListener != null)
        preparedListener.onPrepared(false);
      e.printStackTrace();
    }
  }

  /**
   * Pauses when playing and starts otherwise; without a player it does nothing.
   */
  public static void playMusic(){
    if(mediaPlayer != null) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      } else
        mediaPlayer.start();
      updateNotification();
    }
  }

  public static void reset(){
    // A paused or finished player is left as it is, and isCompletion is kept.
    if(mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.reset();
      isCompletion = false;
    }
  }

  public static boolean isStart(){
    return  ((mediaPlayer != null) && mediaPlayer.isPlaying());
  }
  public static boolean isCompletion() {
    return isCompletion;
  }

  public static void setCompletion(boolean completion) {
    isCompletion = completion;
  }

  public interface PreparedListener{
    void onPrepared(boolean isPrepared);
  }

  private static void updateNotification() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mediaPlayer = new MediaPlayer();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the static field afterwards makes isStart return false and playMusic do nothing
    // once the service is gone.
    if(mediaPlayer != null){
      mediaPlayer.stop();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    // Passing true also removes any notification tied to a foreground state.
    stopForeground(true);
  }

}
