package app.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * Empty bodies for all three callbacks, so subclasses override only what they need.
 */
public abstract class OnTabSelectedAdapter implements TabLayout.d_2 {
    @Override
    public void a(TabLayout.Tab tab) {}

    @Override
    public void b(TabLayout.Tab tab) {}

    @Override
    public void c(TabLayout.Tab tab) {}
}
