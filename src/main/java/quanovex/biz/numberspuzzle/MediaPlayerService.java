/*
 * Bound service whose binder gives clients the service object itself, so they call playSound
 * directly in the same process. Each call creates its own MediaPlayer for the win sound, and that
 * player releases itself when playback ends.
 */
package quanovex.biz.numberspuzzle;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that plays the game's sounds.
 */
public class MediaPlayerService extends Service {
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Plays the win sound once; the player is released when it ends.
     */
    public void playSound() {
        MediaPlayer player = MediaPlayer.create(this, R.raw.win_sound);
        // MediaPlayer.create returns null when the sound cannot be prepared; in that case nothing
        // plays and nothing is left to release.
        if (player == null) {
            return;
        }
        // Because each player releases itself on completion, no reference is kept, and calls that
        // overlap play independently.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
