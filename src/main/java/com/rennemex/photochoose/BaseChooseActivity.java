/*
 * Base for photo-choosing screens: it makes the window full screen without a title and routes the
 * back key to exitOnBack. It also reports pause and resume to the analytics agent and can tear
 * down a loading dialog fragment. Its nested ClickGuard throttles repeated taps by storing the
 * last accepted click time in a view tag. Subclasses adjust the window through setupWindow, called
 * at the end of onCreate, and the exit behaviour through exitOnBack.
 */
package com.rennemex.photochoose;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bramerel.grid.collage.maker.piccollage.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseChooseActivity extends FragmentActivity {

    /**
     * dismissLoading sets this back to null, so a second call does nothing.
     */
    protected LoadingFragment loadingFragment;

    private int counter = 0;

    public static class ClickGuard {
        public static boolean isClickAllowed(@NonNull View view) {
            return !isRepeatClick(view, 1000);
        }

        public static boolean isRepeatClick(@NonNull View view, @IntRange(from = 0) long interval) {
            long now = System.currentTimeMillis();
            // The tag holds the time of the last accepted click and a rejected click leaves it
            // unchanged: with a 1000 ms interval, clicks at 0, 600 and 1100 ms pass, fail, then
            // pass.
            Object obj = view.getTag(R.id.c2);
            if (obj == null) {
                view.setTag(R.id.c2, now);
                return false;
            }
            boolean guard = ((now - ((long) obj)) < interval);
            if (!guard) {
                view.setTag(R.id.c2, now);
            }
            return guard;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupWindow();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.exitOnBack();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void dismissLoading() {
        // Any exception from dismissing or committing is swallowed, so this never throws to the
        // caller.
        try {
            if (loadingFragment != null) {
                loadingFragment.dismissAllowingStateLoss();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (loadingFragment != null) {
                    transaction.remove(loadingFragment);
                    transaction.commit();
                }
                loadingFragment = null;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public void exitOnBack() {
        finish();
    }

    public void setupWindow() {
    }

}
