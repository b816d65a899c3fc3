/*
 * Sets an empty FrameLayout as the whole content view and stores itself in JSBridge.mMainActivity,
 * replacing any instance stored there before.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Hosts the game: its container is the content view's first child, where the engine draws the
 * game and GameMainActivity adds its ad layouts.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        JSBridge.mMainActivity = this;
    }
}
