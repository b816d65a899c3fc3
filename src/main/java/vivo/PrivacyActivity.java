/*
 * Builds the privacy text as one scrolling page: the first Constants part, the app name from
 * resources, the second part, a blank line, then the short description. textPage is shared with
 * UserAgreeActivity, and LaunchScreenTest reads the text back through this exact nesting.
 */
package vivo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnetia.dlse.vivo.R;

/**
 * The privacy policy page, opened from the privacy dialog and from the game.
 */
public class PrivacyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(textPage(this, Constants.privacy_big_description1 + getString(R.string.app_name)
                + Constants.privacy_big_description2 + "\n\n" + Constants.privacy_small_description));
    }

    /**
     * A scrolling page of plain text.
     */
    static ScrollView textPage(Activity activity, CharSequence text) {
        TextView textView = new TextView(activity);
        // Converts 16 dp to pixels; the cast truncates, so density 2.0 gives 32 px and 1.33 gives
        // 21 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(textView);
        return scrollView;
    }
}
