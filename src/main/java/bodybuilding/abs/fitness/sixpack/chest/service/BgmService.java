/*
 * A bound service that owns three MediaPlayer instances: looping background music at low volume, a
 * time-up sound and a per-second tick. onCreate builds and prepares all three from raw resources.
 * Clients reach the service object through LocalBinder from onBind and call the play and pause
 * helpers directly. onDestroy stops and releases every player and nulls the fields, and because
 * each helper checks for null first, calls made after that do nothing.
 */
package bodybuilding.abs.fitness.sixpack.chest.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import bodybuilding.abs.fitness.sixpack.chest.FitnessApplication;
import bodybuilding.abs.fitness.sixpack.chest.R;

import java.io.IOException;

public class BgmService extends Service{
  public MediaPlayer bgmPlayer;
  public MediaPlayer timeUpPlayer;
  public MediaPlayer timerPlayer;
  /**
   * getService returns this instance, so a client in the same process that binds can call the
   * helpers without any messaging.
   */
  public final IBinder binder = new LocalBinder();

  public final class LocalBinder extends Binder {
      public BgmService getService() {
          return BgmService.this;
      }
  }

    public final void play(){
        // The isPlaying guard skips start while the music is already running. Otherwise start
        // resumes from the current position, so play after pause continues where the music
        // stopped.
        if(bgmPlayer!=null&&!bgmPlayer.isPlaying()){bgmPlayer.start();
        }}
    public final void pause(){
        if(bgmPlayer!=null&&bgmPlayer.isPlaying()){
            bgmPlayer.pause();
        }
}
    /**
     * Stops the music at the end of a workout and rewinds it, so the next play starts over.
     */
    public final void reset(){
        if(bgmPlayer!=null){
            if(bgmPlayer.isPlaying()){
                bgmPlayer.pause();
            }
            bgmPlayer.seekTo(0);
        }
    }
    /**
     * The time-up sound, played from its start at the end of a timed action or a rest.
     */
    public final void playCountDown(){
        if(timeUpPlayer!=null){
            timeUpPlayer.seekTo(0);
            timeUpPlayer.start();
        }
    }
    public final void pauseCountDown(){
        if(timeUpPlayer!=null&&timeUpPlayer.isPlaying()){
            timeUpPlayer.pause();
        }
    }
    /**
     * The tick sound, played from its start on each silent second of a timed action.
     */
    public final void playCountDownTime(){
        if(timerPlayer!=null){
            timerPlayer.seekTo(0);
            timerPlayer.start();
        }
    }
    public final void pauseCountDownTime(){
        if(timerPlayer!=null&&timerPlayer.isPlaying()){
            timerPlayer.pause();
        }
    }

    public BgmService() {
    }

    @Override
    public IBinder onBind(Intent intent) {  return binder;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // These checks keep any player that already exists; on a new instance all three are null
        // at this point.
        if(bgmPlayer==null) {
            bgmPlayer = new MediaPlayer();
        }  if(timeUpPlayer==null){  timeUpPlayer = new MediaPlayer();
        }if(timerPlayer==null){
            timerPlayer = new MediaPlayer();
        }

        // One try wraps all three loads, so an IOException stops at the first clip that fails and
        // leaves the players after it without a data source.
        try {
            final AssetFileDescriptor bgm = FitnessApplication.getInstance().getResources().openRawResourceFd(R.raw.backgroundmusic);
            bgmPlayer.setDataSource(bgm.getFileDescriptor(), bgm.getStartOffset(), bgm.getLength());
            // setDataSource keeps its own copy of the descriptor, so closing it here does not cut
            // off playback.
            bgm.close();
            (bgmPlayer).setVolume(0.1F,0.1F);
            bgmPlayer.setLooping(true);
            // prepare blocks until the player is ready, which has to happen before start can be
            // called on it.
            bgmPlayer.prepare();
            final AssetFileDescriptor timeUp = FitnessApplication.getInstance().getResources().openRawResourceFd(R.raw.timeup);
            timeUpPlayer.setDataSource(timeUp.getFileDescriptor(), timeUp.getStartOffset(), timeUp.getLength());
            timeUp.close();
            // Volumes are linear gains from 0 to 1, so the cue sounds at 0.9 and 1 play well above
            // the music at 0.1.
            timeUpPlayer.setVolume(0.9F,0.9F);
            timeUpPlayer.prepare();
            final AssetFileDescriptor timer = FitnessApplication.getInstance().getResources().openRawResourceFd(R.raw.etimer);
            timerPlayer.setDataSource(timer.getFileDescriptor(), timer.getStartOffset(), timer.getLength());
            timer.close();
            timerPlayer.setVolume(1F,1F);
            timerPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



    /**
     * All three players are stopped and released here.
     */
    @Override
    public void onDestroy(){
        // Each player is stopped before release, and release must come before the field is nulled
        // so the native resources are freed.
        bgmPlayer.stop();
        bgmPlayer.release();
        bgmPlayer = null;
        timeUpPlayer.stop();
        timeUpPlayer.release();
        timeUpPlayer = null;
        timerPlayer.stop();
        timerPlayer.release();
        timerPlayer = null;
        super.onDestroy();
    }
}
