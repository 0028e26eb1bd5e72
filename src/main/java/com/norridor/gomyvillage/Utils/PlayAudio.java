package com.norridor.gomyvillage.Utils;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

/**
 * One player per screen. mediaPlayer is never released, so isPlaying() stays valid after stop().
 */
public class PlayAudio {

    public MediaPlayer mediaPlayer;

    public PlayAudio() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
    }

    /**
     * Plays the URL from its start, whatever played before.
     */
    public void playUrl(String url) {
        mediaPlayer.reset();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        mediaPlayer.reset();
    }
}
