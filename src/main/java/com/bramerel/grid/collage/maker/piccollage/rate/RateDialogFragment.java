/*
 * Shows a rating dialog with a GIF banner, five tappable stars, and close, feedback and submit
 * buttons. A star tap lights the stars up to it with a fade and then delayed tasks posted on a
 * shared Handler. It then reveals the submit button for one to four stars, or the feedback button
 * for five. Feedback and submit notify the listener, call RateController.openStore or
 * MarketLauncher.launch, record the flag in RatePrefs and dismiss. Any click first hides the
 * banner, setUseAltIcon only counts if called before the view is built, and onDestroy cancels star
 * tasks still pending.
 */
package com.bramerel.grid.collage.maker.piccollage.rate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bramerel.grid.collage.maker.piccollage.R;

public class RateDialogFragment extends DialogFragment implements View.OnClickListener {
    private Listener listener;
    private ImageView closeButton;
    private View rateContainer;
    private TextView feedbackButton;
    private TextView submitButton;
    private TextView titleText;

    private ImageView iconImage;

    private ImageView bannerImage;

    /**
     * Filled in onCreateView so that index i holds the star for a rating of i + 1; until then the
     * slots are null, so every star method needs the view to exist.
     */
    ImageView[] stars = new ImageView[5];
    /**
     * Index 0 is the unlit drawable and index 1 the lit one; resetStars uses the first and
     * animateStar the second.
     */
    private int[] starDrawables = new int[]{R.drawable.ic_holo_star_off, R.drawable.ic_holo_star_on};

    private int currentStars = 0;


    /**
     * Read only in onCreateView, so changing it after the view is built has no effect.
     */
    private boolean useAltIcon;

    private Handler handler = new Handler();

    /**
     * Held as fields so onDestroy can remove these exact instances; removeCallbacks matches a
     * Runnable by identity, so new objects would never be found in the queue.
     */
    private Runnable starTask1 = new FirstStarLightTask(this);
    private Runnable starTask2 = new SecondStarLightTask(this);
    private Runnable starTask3 = new ThirdStarLightTask(this);
    private Runnable starTask4 = new FourthStarLightTask(this);
    private Runnable starTask5 = new FifthStarLightTask(this);

    /**
     * onClose fires after the dialog is dismissed, while onFeedback and onRate fire before the
     * store call is attempted.
     */
    public interface Listener {
        void onRate();
        void onFeedback();
        void onClose();
    }

    /**
     * Called at the start of every click, so the banner goes away on the first interaction; GONE
     * also gives its layout space to the rest of the dialog.
     */
    private void hideBanner() {
        if (bannerImage != null && bannerImage.getVisibility() == View.VISIBLE) {
            bannerImage.setVisibility(View.GONE);
        }
    }

    // Turns off every star from the given index onwards.
    private void resetStars(int currSar) {
        // Example: resetStars(3) turns off stars[3] and stars[4] (ratings four and five) and
        // leaves the first three to the fade and the delayed tasks; with 5 the loop does nothing.
        for (int i = currSar; i < stars.length; i++) {
            stars[i].setImageResource(starDrawables[0]);
        }
    }

    /**
     * Swaps the feedback button for the submit button; the slide-in only runs when submit is not
     * already visible, so repeated taps don't restart it.
     */
    private void showSubmitButton() {
        if (feedbackButton.getVisibility() != View.GONE) {
            feedbackButton.setVisibility(View.GONE);
        }
        if (submitButton.getVisibility() != View.VISIBLE) {
            slideInView(submitButton);
        }
    }

    private void selectStars(int count) {
        animateStars(count);
    }

    /**
     * For a count n from 1 to 5, this turns off the stars above n and fades the first n over 186
     * ms. It then posts the first n star tasks 62 ms apart from 186 ms, so the first fires as the
     * fade ends. Example: count 3 posts tasks at 186, 248 and 310 ms. Any other count changes
     * nothing.
     */
    private void animateStars(int count) {
        if (count == 1) {
            resetStars(count);
            fadeStars(186, stars[0]);
            handler.postDelayed(starTask1, 186);
        } else if (count == 2) {
            resetStars(count);
            fadeStars(186, stars[0], stars[1]);
            handler.postDelayed(starTask1, 186);
            handler.postDelayed(starTask2, 248);
        } else if (count == 3) {
            resetStars(count);
            fadeStars(186, stars[0], stars[1], stars[2]);
            handler.postDelayed(starTask1, 186);
            handler.postDelayed(starTask2, 248);
            handler.postDelayed(starTask3, 310);
        } else if (count == 4) {
            resetStars(count);
            fadeStars(186, stars[0], stars[1], stars[2], stars[3]);
            handler.postDelayed(starTask1, 186);
            handler.postDelayed(starTask2, 248);
            handler.postDelayed(starTask3, 310);
            handler.postDelayed(starTask4, 372);
        } else if (count == 5) {
            resetStars(count);
            fadeStars(186, stars[0], stars[1], stars[2], stars[3], stars[4]);
            handler.postDelayed(starTask1, 186);
            handler.postDelayed(starTask2, 248);
            handler.postDelayed(starTask3, 310);
            handler.postDelayed(starTask4, 372);
            handler.postDelayed(starTask5, 434);
        }
    }

    // Lets the delayed star tasks pulse a star.
    static void pulse(RateDialogFragment fragment, ImageView star, long fadeTime) {
        fragment.animateStar(star, fadeTime);
    }

    void animateStar(ImageView star, long fadeTime) {
        // Keyframes 0.9, 1.2 and 1 give a pop that settles back at normal size over fadeTime.
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(star, "scaleX", 0.9f, 1.2f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(star, "scaleY", 0.9f, 1.2f, 1f);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.playTogether(scaleDownX, scaleDownY);

        scaleDown.setDuration(fadeTime);
        scaleDown.start();

        // Set right after the animation starts, so the star is lit and fully opaque while it
        // scales; this undoes the alpha that fadeStars left.
        star.setImageResource(starDrawables[1]);
        star.setAlpha(1f);
    }

    /**
     * The parameter shadows the field, hence this.stars when singling out the first star. The
     * first star fades out and back in (1, 0, 1); the others stay at alpha 0 until animateStar
     * sets them back to 1.
     */
    private void fadeStars(long fadeTime, ImageView... stars) {
        if (stars == null || stars.length == 0) return;
        for (ImageView star : stars) {
            if (star == this.stars[0]) {
                ObjectAnimator.ofFloat(star, "alpha", 1f, 0f, 1f).setDuration(fadeTime).start();
            } else {
                ObjectAnimator.ofFloat(star, "alpha", 1f, 0f).setDuration(fadeTime).start();
            }
        }
    }

    /**
     * Mirror of showSubmitButton for a five-star rating: hides submit and slides in feedback
     * unless it is already showing.
     */
    private void showFeedbackButton() {
        if(submitButton.getVisibility() != View.GONE) {
            submitButton.setVisibility(View.GONE);
        }
        if (feedbackButton.getVisibility() != View.VISIBLE) {
            slideInView(feedbackButton);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog gets its content, which is why
        // it comes before inflating. The transparent window lets the layout's own background show,
        // and touches outside no longer cancel the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        final View view = inflater.inflate(R.layout.layout_rate_dialog, container, false);
        closeButton = (ImageView) view.findViewById(R.id.close_button);
        rateContainer = view.findViewById(R.id.layout_bottom);
        feedbackButton = (TextView)view.findViewById(R.id.feedback_button);
        submitButton = (TextView)view.findViewById(R.id.submit_button);
        iconImage = (ImageView)view.findViewById(R.id.icon);
        if (useAltIcon) {
            iconImage.setImageResource(R.drawable.ic_more_apps);
        }
        titleText = (TextView)view.findViewById(R.id.bottom_title);
        // Stored in rating order; animateStars and fadeStars rely on stars[0] being the first
        // star.
        stars[0] = (ImageView)view.findViewById(R.id.rate_star_1);
        stars[1] = (ImageView)view.findViewById(R.id.rate_star_2);
        stars[2] = (ImageView)view.findViewById(R.id.rate_star_3);
        stars[3]=(ImageView)view.findViewById(R.id.rate_star_4);
        stars[4] = (ImageView)view.findViewById(R.id.rate_star_5);
        closeButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        stars[0].setOnClickListener(this);
        stars[1].setOnClickListener(this);
        stars[2].setOnClickListener(this);
        stars[3].setOnClickListener(this);
        stars[4].setOnClickListener(this);

        bannerImage = (ImageView)view.findViewById(R.id.rate_image);

        // Loads the banner resource as an animated GIF bound to this fragment's lifecycle;
        // ImageLoadListener receives the load outcome.
        RequestBuilder<GifDrawable> builder = Glide.with(this).asGif()
                .load(Integer.valueOf(R.drawable.dialog_rate_banner));
        builder.listener(new ImageLoadListener(this));
        builder.into(bannerImage);

        return view;
    }

    /**
     * Drops any star task still queued so none runs against the views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(starTask1);
            handler.removeCallbacks(starTask2);
            handler.removeCallbacks(starTask3);
            handler.removeCallbacks(starTask4);
            handler.removeCallbacks(starTask5);
        }
    }

    public void setUseAltIcon(boolean use) {
        this.useAltIcon = use;
    }

    /**
     * Moves the view from one view-height above its place down to its place in 500 ms at constant
     * speed. setAnimation attaches the animation, which runs when the now-visible view is next
     * drawn. A view never laid out has height 0 and simply appears.
     */
    private void slideInView(View who) {
        TranslateAnimation transAnimation = new TranslateAnimation(0, 0, -who.getHeight(), 0);
        transAnimation.setInterpolator(new LinearInterpolator());
        transAnimation.setDuration(500);
        who.setAnimation(transAnimation);
        who.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Runs for every clicked view, stars included.
        hideBanner();

        if (id == R.id.close_button) {
            // Dismisses first, then tells the listener.
            dismiss();
            if (listener != null) {
                listener.onClose();
            }
        }else if(id == R.id.feedback_button){
            if (listener != null) {
                listener.onFeedback();
            }
            // The finally block stores the flag and dismisses even when the store call throws; the
            // exception is only printed.
            try {
                RateController.openStore(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                RatePrefs.setDontShowAgain(getContext());
                dismiss();
            }

        } else if(id == R.id.submit_button){
            if (listener != null) {
                listener.onRate();
            }
            try {
                // Same pattern as feedback: a failed launch is only printed, and the dialog still
                // records the flag and closes.
                MarketLauncher ml = new MarketLauncher(getActivity());
                ml.launch();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                RatePrefs.setDontShowAgain(getContext());
                dismiss();
            }

        } else if(id == R.id.rate_star_1){
            // Stars one to four restyle the submit button with its background and white text
            // before showing it and animating that many stars.
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setBackgroundResource(R.drawable.dialog_rate_button_submit_bg);
            submitButton.setTextColor(Color.WHITE);
            showSubmitButton();
            selectStars(1);

        } else if(id == R.id.rate_star_2){
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setBackgroundResource(R.drawable.dialog_rate_button_submit_bg);
            submitButton.setTextColor(Color.WHITE);
            showSubmitButton();
            selectStars(2);

        } else if(id == R.id.rate_star_3){
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setBackgroundResource(R.drawable.dialog_rate_button_submit_bg);
            submitButton.setTextColor(Color.WHITE);
            showSubmitButton();
            selectStars(3);

        } else if(id == R.id.rate_star_4){
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setBackgroundResource(R.drawable.dialog_rate_button_submit_bg);
            submitButton.setTextColor(Color.WHITE);
            showSubmitButton();
            selectStars(4);

        } else if(id == R.id.rate_star_5){
            // Five stars offer the feedback button instead of submit.
            showFeedbackButton();
            selectStars(5);

        }
    }
}
