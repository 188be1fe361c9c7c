/*
 * Implements all three TabLayout tab callbacks as empty methods, so subclasses override only those
 * they need.
 */
package app.ui;

import com.google.android.material.tabs.TabLayout;

public abstract class OnTabSelectedAdapter implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public void onTabSelected(TabLayout.Tab tab) {}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
}
