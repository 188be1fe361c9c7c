/*
 * Passes screen pause and resume calls, and changes to the sound preference, to a single
 * MusicListener; it plays no audio itself. The constructor resolves the sound key from resources
 * and registers a listener on the default shared preferences that reacts only to that key.
 */
package sound;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import quanovex.biz.numberspuzzle.R;

/**
 * Follows the screen (pause, resume) and the sound preference, and tells its listener.
 */
public final class BackgroundMusicController {
    public interface MusicListener {
        void onPlayerPaused();

        void onPlayerResumed();

        void onSoundPrefChanged();
    }

    private final MusicListener listener;
    // Kept here: the preferences hold their listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    public BackgroundMusicController(Context context, MusicListener listener) {
        this.listener = listener;
        String soundKey = context.getString(R.string.pref_play_sound);
        // Changes to every other key are ignored. Calling equals on soundKey also copes with a
        // null key, which newer Android versions pass when the preferences are cleared.
        prefListener = (prefs, key) -> {
            if (soundKey.equals(key)) {
                listener.onSoundPrefChanged();
            }
        };
        // Nothing here unregisters the listener, so it stays active for as long as this
        // controller, which holds it, is reachable.
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(prefListener);
    }

    public void pause() {
        listener.onPlayerPaused();
    }

    public void resume() {
        listener.onPlayerResumed();
    }
}
