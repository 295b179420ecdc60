/*
 * Full-screen material settings screen whose pager has one MaterialFragment page per
 * MaterialLibraryActivity.MaterialEnum value, with the tab strip hidden. The close icon, the back
 * key and a child result of 1640 all leave through exitActivity, which finishes without setting a
 * result. Analytics sessions are paused and resumed along with the activity.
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

import com.bramerel.grid.collage.maker.piccollage.res.material.sticker.MaterialFragment;
import com.umeng.analytics.MobclickAgent;

public class MaterialSettingActivity extends AppCompatActivity {
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1640 ends this screen; any other result code, including 1641, leaves it open.
        if (resultCode == 1640) {
            exitActivity();
        }
    }

    @Override public void onBackPressed() {
        // exitActivity finishes first; the super call then applies the default back handling to an
        // activity that is already finishing.
        exitActivity();
        super.onBackPressed();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(2131492926);

        TabLayout tabLayout = (TabLayout) findViewById(2131297698);
        ViewPager viewPager = (ViewPager) findViewById(2131297868);
        SettingPagerAdapter adapter =
                new SettingPagerAdapter(getSupportFragmentManager(), MaterialSettingActivity.this);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        findViewById(2131297264).setOnClickListener(new CloseSettingClickListener(this));
        // The tabs are linked to the pager but hidden, so pages carry no visible titles.
        tabLayout.setVisibility(View.GONE);
    }

    @Override protected void onPause() {
        super.onPause();
        // The analytics session pause is paired with the resume call in onResume.
        MobclickAgent.onPause(this);
    }

    @Override protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    void exitActivity() {
        finish();
    }

    /**
     * Built like the library's adapter, but it creates MaterialFragment pages and keeps its own
     * copy of the enum values, since a static class cannot read the library's field.
     */
    private static class SettingPagerAdapter extends FragmentPagerAdapter {
        MaterialLibraryActivity.MaterialEnum[] materialTypes =
                MaterialLibraryActivity.MaterialEnum.values();
        private Context context;

        public SettingPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override public int getCount() {
            return materialTypes.length;
        }

        @Override public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (materialTypes[position]) {
                case STICKER:
                    // The fragment is created with no arguments, and unlike the library adapter no
                    // target category is set on it.
                    fragment = Fragment.instantiate(context, MaterialFragment.class.getName());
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
            return "";
        }
    }
}
