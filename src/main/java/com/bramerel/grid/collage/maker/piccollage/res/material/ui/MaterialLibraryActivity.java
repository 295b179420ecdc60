/*
 * Full-screen material library whose pager has one page per MaterialEnum value; each page is a
 * StickerListFragment aimed at the "sticker_name" intent extra. The intent also sets the
 * for-result flag and, for the "makeup" table, the start page index. The close icon, the back key
 * and child results 1640 or 1641 all end the screen through finishWithResult, which returns 1638.
 * A settings icon opens MaterialSettingActivity. An optional ResumeListener is called on every
 * resume.
 */
package com.bramerel.grid.collage.maker.piccollage.res.material.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bramerel.grid.collage.maker.piccollage.res.material.sticker.StickerListFragment;
import com.umeng.analytics.MobclickAgent;

public class MaterialLibraryActivity extends AppCompatActivity {

    /**
     * Intent extra key for the for-result flag; StickerMaterialDetail reads the same key to decide
     * whether an apply returns a result.
     */
    public static String FOR_RESULT_KEY = "for_result";
    private boolean forResultMode = false;

    private int initialTab = 0;

    /**
     * Drives both pager callbacks: the page count is this array's length, and each position maps
     * to a fragment and a title. The array holds only STICKER.
     */
    MaterialEnum[] materialTypes = MaterialEnum.values();

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1640 / 1641: a sticker or makeup group was applied from the detail page
        if (resultCode == 1640) {
            finishWithResult();
        } else if (resultCode == 1641) {
            finishWithResult();
        }
    }

    @Override public void onBackPressed() {
        // finishWithResult sets 1638 and finishes first, so the caller receives that code; the
        // super call then runs the default back handling on an activity that is already finishing.
        finishWithResult();
        super.onBackPressed();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131492925);
        forResultMode = getIntent().getBooleanExtra(FOR_RESULT_KEY, false);
        // Stored before the adapter is built, because getItem hands it to each new
        // StickerListFragment as its target category.
        stickerName = getIntent().getStringExtra("sticker_name");
        String showMode = getIntent().getStringExtra("table");
        // Only the "makeup" table selects page index 1; any other value or a missing extra keeps
        // page 0.
        if (null != showMode && showMode.equals("makeup")) {
            initialTab = 1;
        }

        TabLayout tabLayout = (TabLayout) findViewById(2131297698);
        ViewPager viewPager = (ViewPager) findViewById(2131297868);
        TabPagerAdapter adapter =
                new TabPagerAdapter(getSupportFragmentManager(), MaterialLibraryActivity.this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(initialTab);
        tabLayout.setupWithViewPager(viewPager);

        View iconClose = findViewById(2131297264);
        iconClose.setOnClickListener(new CloseLibraryClickListener(this));

        View iconSetting = findViewById(2131297267);
        iconSetting.setOnClickListener(new OpenSettingClickListener(this));
        // The tab strip is linked to the pager but hidden, so no titles are shown.
        tabLayout.setVisibility(View.GONE);
    }

    private String stickerName;

    @Override protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The listener is optional and only set through setResumeListener, so it may still be null
        // on the first resume.
        if (null != resumeListener) {
            resumeListener.onResumed();
        }
    }

    ResumeListener resumeListener;

    public void setResumeListener(ResumeListener listener) {
        resumeListener = listener;
    }

    public interface ResumeListener {
        void onResumed();
    }

    /**
     * Every exit that goes through here returns result code 1638: the close icon, the back key and
     * the 1640/1641 child results.
     */
    void finishWithResult() {
        setResult(1638);
        finish();
    }

    public boolean isForResultMode() {
        return forResultMode;
    }

    public enum MaterialEnum {
        STICKER
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        private Context context;

        @Override public int getCount() {
            return materialTypes.length;
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment for the position yet. The
         * target category is set on the new instance before the pager attaches it.
         */
        @Override public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (materialTypes[position]) {
                case STICKER:
                    fragment = Fragment.instantiate(context, StickerListFragment.class.getName());
                    ((StickerListFragment) fragment).setTargetCategory(stickerName);
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override public CharSequence getPageTitle(int position) {
            switch (materialTypes[position]) {
                case STICKER:
                    return context.getString(2131755128);
            }
            // A position whose type has no case gets an empty title.
            return "";
        }
    }
}
