/*
 * Shows one magazine resource, passed in as the serializable "magres" extra, with its name and a
 * Glide-loaded image, and lets the user download it. Tapping download hides the button, shows the
 * progress layout and hands the work to MagResManager.downloadMag with a DownloadActivityCallback.
 * finishWithResult then leaves the screen one of two ways, chosen by the "theme_activity" extra:
 * return the resource as a result, or start ThemeActivity with it.
 */
package com.bramerel.grid.collage.maker.piccollage.activity.mag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrara.squaremaker.mag.res.mag.MagRes;
import com.umeng.analytics.MobclickAgent;

import org.galmerix.lib.util.PreferenceHelper;

import java.util.Timer;
import java.util.TimerTask;

public class DownloadActivity extends AppCompatActivity implements
        View.OnClickListener {

    /**
     * Set from the "theme_activity" extra; false makes finishWithResult start ThemeActivity itself
     * instead of returning a result.
     */
    private boolean fromThemeActivity = false;
    // Mag 资源关闭和锁添加Layout
    private FrameLayout lockLayout;
    // 下载大标题
    private TextView nameText;
    // 返回按钮
    ImageView closeButton;
    ImageView thumbnailView;
    private ImageView downloadButton;

    private RelativeLayout progressLayout;
    int downloadStep = 0;
    Handler progressHandler;
    Timer progressTimer;
    TimerTask progressTask;

    boolean downloading;

    // 圆形下载进度条
    CircleProgressView progressView;

    MagRes magRes;
    MagResManager resDownloader;
    ImageView iconView;

    public DownloadActivity() {
        downloading = false;
        // Built in the constructor, so the handler binds to the constructing thread, and both the
        // handler and the timer task keep a reference to this activity.
        progressHandler = new DownloadProgressHandler(this);
        progressTimer = new Timer();
        progressTask = new ProgressTimerTask(this);
    }

    // 判断用户是否有购买
    private boolean isUnlocked() {
        // Only the exact stored value buy_success counts as bought; null or any other value means
        // not bought.
        String state = PreferenceHelper.get(this, "filter_islock", "filter_inappbilling_lock");
        if (state != null && state.equals("buy_success"))
            return true;
        return false;
    }

    // 初始化控件
    private void initViews() {
        downloadButton = (ImageView) findViewById(2131297027);
        downloadButton.setOnClickListener(this);

        progressView = (CircleProgressView) findViewById(2131296493);
        progressView.setOnClickListener(this);

        progressLayout = (RelativeLayout) findViewById(2131297412);
        thumbnailView = (ImageView) findViewById(2131297028);
        lockLayout = (FrameLayout) findViewById(2131296659);

        nameText = (TextView) findViewById(2131297740);
        iconView = (ImageView) findViewById(2131297038);
        closeButton = (ImageView) findViewById(2131296875);
        Intent intent = getIntent();
        magRes = (MagRes) intent.getSerializableExtra("magres");
        fromThemeActivity = intent.getBooleanExtra("theme_activity", false);
        // With no resource the activity finishes, and the return skips creating resDownloader, the
        // image load and the back listener, though onCreate still runs to its end.
        if (magRes == null) {
            // Can't open download activity.eixt now
            finish();
            return;
        }
        resDownloader = new MagResManager(this);

        nameText.setText(magRes.getResName());

        new RequestOptions();
        {
            // The placeholder shows until the image arrives, and the loaded drawable goes to a
            // DrawableTarget bound to this activity.
            Glide
                    .with(this)
                    .load(magRes.getImage())
                    .apply(new RequestOptions().placeholder(
                            2131232021))
                    .into(new DrawableTarget(this));
        }

        if (isUnlocked()) {
            lockLayout.setVisibility(View.VISIBLE);
        } else {
            if (magRes.isPay()) {
                // 付费 需要显示锁
                lockLayout.setVisibility(View.VISIBLE);
            } else {
                lockLayout.setVisibility(View.VISIBLE);
            }
        }
        findViewById(2131297706).setOnClickListener(new DownloadBackClickListener(this));
    }

    /**
     * 返回结果
     */
    final void finishWithResult() {
        // If the resource is not cached, setResult is never called, so the caller gets
        // RESULT_CANCELED with no data.
        if (fromThemeActivity) {
            if (resDownloader.isMagCached(magRes)) {
                // downloaded
                final Intent data = new Intent();
                data.putExtra("magres", this.magRes);
                setResult(RESULT_OK, data);
            }
            finish();
        } else {
            if (resDownloader.isMagCached(magRes)) {
                // downloaded
                final Intent intent = new Intent(this, ThemeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("magres", magRes);
                startActivity(intent);
            }
            finish();
        }
    }

    // 点击按钮
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the download button starts a download; taps on the progress view, which shares this
        // listener, do nothing. Hiding the button stops the same download from being started from
        // it again.
        if (id != 2131296493 && id == 2131297027) {
            downloadButton.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);
            resDownloader.downloadMag(this, this.magRes, new DownloadActivityCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // feature is requested after content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131492909);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
        ViewGroup homeView = (ViewGroup) findViewById(2131297215);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MobclickAgent pause and resume calls are paired, so the analytics session covers
        // only the time this screen is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
