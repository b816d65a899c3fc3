/*
 * Base screen that sets its layout and then calls initView and initAdParams, in that order, during
 * onCreate. Subclasses supply the layout id and the ad parameters, and they may override the empty
 * click, view and ad hooks.
 */
package vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView, so a subclass can build its views in initView
        // instead.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }
        initView();
        initAdParams();
    }

    protected void startActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    protected void showTip(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }

    protected void initView() {

    }



    protected abstract void initAdParams();

    protected void loadAd() {

    }

    protected void showAd() {

    }

    /**
     * 得到布局文件id
     *
     * @return 布局文件id
     */
    protected abstract int getLayoutRes();

}
