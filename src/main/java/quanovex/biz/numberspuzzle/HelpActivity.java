/*
 * Shows the help layout and installs that layout's toolbar as the action bar, with up navigation
 * enabled on it.
 */
package quanovex.biz.numberspuzzle;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.ui.BaseActivity;

/**
 * How to play, under a toolbar with an up button.
 */
public class HelpActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        setSupportActionBar((Toolbar) findViewById(R.id.toolBar));
        // Relies on the preceding setSupportActionBar call having installed the toolbar; without
        // it the action bar could be absent here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
