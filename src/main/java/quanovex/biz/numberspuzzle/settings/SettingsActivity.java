/*
 * Hosts a preference fragment under a toolbar with up navigation. The fragment inflates the
 * preference screen from the XML resource, and any values it changes are stored in the default
 * shared preferences, which other code such as the music controller watches.
 */
package quanovex.biz.numberspuzzle.settings;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceFragmentCompat;

import app.ui.BaseActivity;
import quanovex.biz.numberspuzzle.R;

/**
 * The game settings: sound, vibration and the solvability check.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Adds the fragment only on first creation; after a recreation the fragment manager
        // restores the existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settingsContainer, new SettingsFragment())
                    .commit();
        }
    }

    /**
     * Static and public so the framework can recreate it through its no-argument constructor.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences, rootKey);
        }
    }
}
