/*
 * Shows a native video ad inside an inflated layout, playing the ad's video in its own VideoView
 * and reporting playback events back to the ad object. bindAd is the entry point: it stores the
 * ad, starts playVideo inside the media view, registers the click views with the ad and fills the
 * title and description. The pause, resume and release overrides then act on the videoView and
 * nativeAd fields that bindAd and playVideo set, so they have nothing to act on before bindAd
 * runs. The close button clears the parent's children and then calls the close callback held by
 * the base view.
 */
package ads.nativead.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeCustomVideoReporter;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import ads.config.LayoutIds;
import ads.config.ResourceIds;
import app.autostart.util.Strings;

public final class NativeVideoAdView extends BaseNativeAdView {
    /**
     * Container the ad is registered on in bindAd; registration is skipped while this is null.
     */
    public TTNativeAdView adView;

    /**
     * Set by bindAd and cleared by releaseVideo; pause and resume report through it only while it
     * is non-null.
     */
    public GMNativeAd nativeAd;

    public TTMediaView mediaView;

    public TextView titleView;

    public TextView descriptionView;

    public RelativeLayout logoLayout;

    /**
     * Player created by playVideo; each call replaces it, so the lifecycle overrides act only on
     * the newest one.
     */
    public VideoView videoView;

    public ImageView closeButton;

    /**
     * Inflates the ad layout into this view and looks up the child views by id; an id missing from
     * the layout leaves its field null, which later methods check before use.
     */
    public NativeVideoAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        inflate(context, LayoutIds.nativeVideoAd, this);
        this.mediaView = (TTMediaView) findViewById(ResourceIds.mediaViewId);
        this.titleView = (TextView) findViewById(ResourceIds.title);
        this.descriptionView = (TextView) findViewById(ResourceIds.description);
        this.logoLayout = (RelativeLayout) findViewById(ResourceIds.logoLayout);
        ImageView imageView = (ImageView) findViewById(ResourceIds.closeButton);
        this.closeButton = imageView;
        // Click handling is attached only if the layout contains a close button.
        if (imageView != null) {
            imageView.setOnClickListener(new OnClickListener() {
                public final void onClick(View clicked) {
                    NativeVideoAdView.closeAd(NativeVideoAdView.this, clicked);
                }
            });
        }
        this.adView = (TTNativeAdView) findViewById(ResourceIds.adView);
    }

    /**
     * Removes every child of the parent view, not only this one, and then runs the close callback
     * if one is set; with no ViewGroup parent only the callback runs.
     */
    public static final void closeAd(NativeVideoAdView nativeVideoAdView, View clicked) {
        Intrinsics.checkNotNullParameter(nativeVideoAdView, Strings.decode(""));
        ViewGroup viewGroup = null;
        ViewParent parent = nativeVideoAdView.getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }

        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }

        Function0<Unit> onAdCloseCallback = nativeVideoAdView.getOnAdCloseCallback();
        if (onAdCloseCallback != null) {
            onAdCloseCallback.invoke();
        }

    }

    /**
     * Builds a new VideoView for the URL, adds it centered at wrap-content size to the container
     * and reports a start through the ad's video reporter when there is one; a null ad only means
     * nothing is reported.
     */
    public final void playVideo(Activity activity, GMNativeAd nativeAd, ViewGroup container, String videoUrl) {
        GMNativeCustomVideoReporter customVideoReporter;
        if (nativeAd != null) {
            customVideoReporter = nativeAd.getGMNativeCustomVideoReporter();
        } else {
            customVideoReporter = null;
        }

        VideoView videoView = new VideoView(activity);
        // Draws the video surface above the window so other views do not hide it.
        videoView.setZOrderOnTop(true);
        videoView.setVideoURI(Uri.parse(videoUrl));
        // Reports the error with the current position, then stops playback; returning true marks
        // the error handled, so the player does not go on to call the completion listener.
        videoView.setOnErrorListener((player, what, extra) -> {
            reportVideoError(customVideoReporter, videoView, player, what, extra);
            return stopVideoOnError(videoView, player, what, extra);
        });
        // Looping is set in the prepared callback because that is where the underlying MediaPlayer
        // becomes available, as VideoView does not expose it.
        videoView.setOnPreparedListener(NativeVideoAdView::enableLooping);
        videoView.setOnCompletionListener(player -> reportVideoCompletion(customVideoReporter, player));
        try {
            videoView.start();
        } catch (Exception e) {
            // a failed start is ignored
        }
        this.videoView = videoView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        container.addView(videoView, layoutParams);
        if (customVideoReporter != null) {
            customVideoReporter.reportVideoStart();
        }

    }

    public static final void enableLooping(MediaPlayer player) {
        player.setLooping(true);
    }

    /**
     * Stores the ad, then plays its video, registers the views and fills the texts in that order;
     * a null ad still plays an empty URL in the media view and clears the title.
     */
    public void bindAd(Activity activity, GMNativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        this.nativeAd = nativeAd;
        GMViewBinder viewBinder = (new GMViewBinder.Builder(LayoutIds.nativeVideoAd)).titleId(ResourceIds.title).logoLayoutId(ResourceIds.logoLayout).mediaViewIdId(ResourceIds.mediaViewId).descriptionTextId(ResourceIds.description).build();
        Intrinsics.checkNotNullExpressionValue(viewBinder, Strings.decode(""));
        if (nativeAd != null) {
            // Marks the ad as using a custom video player, matching the VideoView above and the
            // reports made by hand through its video reporter.
            nativeAd.setUseCustomVideo(true);
        }

        // The whole view plus each child view found in the layout is passed to the ad as
        // clickable.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(this);
        if (this.mediaView != null) {
            clickViews.add(this.mediaView);
        }

        if (this.titleView != null) {
            clickViews.add(this.titleView);
        }

        if (this.descriptionView != null) {
            clickViews.add(this.descriptionView);
        }

        if (this.logoLayout != null) {
            clickViews.add(this.logoLayout);
        }

        ArrayList<View> creativeViews = new ArrayList<>();
        if (this.mediaView != null) {
            ViewGroup videoContainer = this.mediaView;
            String videoUrl;
            if (nativeAd != null) {
                videoUrl = nativeAd.getVideoUrl();
            } else {
                videoUrl = null;
            }

            // A missing URL becomes an empty string, so playVideo always receives a non-null value
            // to parse.
            if (videoUrl != null) {
                Intrinsics.checkNotNullExpressionValue(videoUrl, Strings.decode(""));
            } else {
                videoUrl = "";
            }

            this.playVideo(activity, nativeAd, videoContainer, videoUrl);
        }

        // Registration needs both the container and an ad; the creative view list is passed empty.
        if (this.adView != null && nativeAd != null) {
            nativeAd.registerView(activity, this.adView, clickViews, creativeViews, viewBinder);
        }

        if (this.titleView != null) {
            String title = null;
            if (nativeAd != null) {
                title = nativeAd.getTitle();
            }

            this.titleView.setText(title);
        }

        // The description falls back to a fixed default text when the ad is missing or has none.
        if (this.descriptionView != null) {
            String description;
            if (nativeAd != null) {
                description = nativeAd.getDescription();
                if (description == null) {
                    description = Strings.decode("");
                }
            } else {
                description = Strings.decode("");
            }

            this.descriptionView.setText(description);
        }

    }

    /**
     * Pauses only when the player says it can, then reports the position read after pausing; for
     * example, a pause at 4500 ms is reported as 4500.
     */
    @Override
    public void pauseVideo() {
        super.pauseVideo();
        boolean canPause = false;
        VideoView currentVideo = this.videoView;
        if (currentVideo != null) {
            if (currentVideo.canPause()) {
                canPause = true;
            }
        }

        if (canPause) {
            if (this.videoView != null) {
                this.videoView.pause();
            }

            long position = this.videoView != null ? this.videoView.getCurrentPosition() : 0L;
            GMNativeAd currentAd = this.nativeAd;
            if (currentAd != null) {
                GMNativeCustomVideoReporter videoReporter = currentAd.getGMNativeCustomVideoReporter();
                if (videoReporter != null) {
                    videoReporter.reportVideoPause(position);
                }
            }
        }

    }

    /**
     * The position is read before stopPlayback so the break report carries where playback stood;
     * clearing nativeAd afterwards keeps later pause and resume calls from reporting.
     */
    @Override
    public void releaseVideo() {
        super.releaseVideo();
        long position = this.videoView != null ? this.videoView.getCurrentPosition() : 0L;
        GMNativeAd currentAd = this.nativeAd;
        if (currentAd != null) {
            GMNativeCustomVideoReporter videoReporter = currentAd.getGMNativeCustomVideoReporter();
            if (videoReporter != null) {
                videoReporter.reportVideoBreak(position);
            }
        }

        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }

        this.nativeAd = null;
    }

    /**
     * Restarts the player only when it is not playing and reports that position as a continue; the
     * ad's own resume call runs whether or not the video was restarted.
     */
    @Override
    public void resumeVideo() {
        super.resumeVideo();
        boolean isPaused = false;
        VideoView currentVideo = this.videoView;
        if (currentVideo != null) {
            if (!currentVideo.isPlaying()) {
                isPaused = true;
            }
        }

        if (isPaused) {
            if (this.videoView != null) {
                this.videoView.start();
            }

            long position = this.videoView != null ? this.videoView.getCurrentPosition() : 0L;
            GMNativeAd currentAd = this.nativeAd;
            if (currentAd != null) {
                GMNativeCustomVideoReporter videoReporter = currentAd.getGMNativeCustomVideoReporter();
                if (videoReporter != null) {
                    videoReporter.reportVideoContinue(position);
                }
            }
        }

        GMNativeAd currentAd = this.nativeAd;
        if (currentAd != null) {
            currentAd.resume();
        }

    }

    /**
     * Finish is reported only when the ad supplied a reporter.
     */
    public static final void reportVideoCompletion(GMNativeCustomVideoReporter reporter, MediaPlayer player) {
        if (reporter != null) {
            reporter.reportVideoFinish();
        }

    }

    /**
     * Returns false, but the error listener in playVideo discards this result and returns the
     * value from stopVideoOnError instead.
     */
    public static final boolean reportVideoError(GMNativeCustomVideoReporter reporter, VideoView videoView,
            MediaPlayer player, int what, int extra) {
        Intrinsics.checkNotNullParameter(videoView, Strings.decode(""));
        if (reporter != null) {
            reporter.reportVideoError(videoView.getCurrentPosition(), what, extra);
        }

        return false;
    }

    /**
     * Returns true, which the error listener passes back to the player to mark the error as
     * handled.
     */
    public static final boolean stopVideoOnError(VideoView videoView, MediaPlayer player, int what, int extra) {
        Intrinsics.checkNotNullParameter(videoView, Strings.decode(""));
        videoView.stopPlayback();
        return true;
    }
}
