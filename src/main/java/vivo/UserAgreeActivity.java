/*
 * Shows the user_agree_text string on a scrolling page built by PrivacyActivity.textPage, so both
 * pages share one layout.
 */
package vivo;

import android.app.Activity;
import android.os.Bundle;

import com.evnetia.dlse.vivo.R;

/**
 * The user agreement page, opened from the privacy dialog and from the game.
 */
public class UserAgreeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PrivacyActivity.textPage(this, getString(R.string.user_agree_text)));
    }
}
