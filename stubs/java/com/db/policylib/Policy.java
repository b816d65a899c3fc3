package com.db.policylib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the privacy-dialog library: the rule dialog, whose 《用户协议》 and 《隐私政策》 are
 * links, and the permission check.
 */
public class Policy {
    private static final int CANCEL_RULE_DIALOG = 0;

    private static final Policy INSTANCE = new Policy();

    public interface RuleListener {
        void rule(boolean agree);

        void policyCancelClick(int dialog);
    }

    public interface PolicyClick {
        void oneClick();

        void twoClick();
    }

    public static Policy getInstance() {
        return INSTANCE;
    }

    public void showRuleDialog(Activity activity, String title, String content, int linkColorRes, final RuleListener listener) {
        SpannableString text = new SpannableString(content);
        if (listener instanceof PolicyClick) {
            final PolicyClick click = (PolicyClick) listener;
            int color = activity.getResources().getColor(linkColorRes);
            link(text, "《用户协议》", color, new Runnable() {
                @Override
                public void run() {
                    click.oneClick();
                }
            });
            link(text, "《隐私政策》", color, new Runnable() {
                @Override
                public void run() {
                    click.twoClick();
                }
            });
        }
        TextView message = new TextView(activity);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(message)
                .setPositiveButton("同意并继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rule(true);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.rule(false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.policyCancelClick(CANCEL_RULE_DIALOG);
                    }
                })
                .show();
    }

    private static void link(SpannableString text, String word, final int color, final Runnable onClick) {
        int start = text.toString().lastIndexOf(word);
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
