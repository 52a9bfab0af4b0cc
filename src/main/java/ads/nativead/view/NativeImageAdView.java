/*
 * Native ad view for image ads, built from a fixed layout holding a main image, title,
 * description, logo area, close button and an inner ad view. bindAd registers this view and its
 * present children with the ad SDK, using a view binder that maps the same resource ids. It then
 * fills the title and description and loads the ad's image into the main image through the image
 * loader. The close button empties this view's parent and then invokes the close callback.
 */
package ads.nativead.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.weldeza.image.loader.Images;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ads.config.LayoutIds;
import ads.config.ResourceIds;
import app.autostart.util.Strings;

public final class NativeImageAdView extends BaseNativeAdView {
    public ImageView mainImage;
    public ImageView closeButton;
    public TextView titleView;
    public TextView descriptionView;
    public RelativeLayout logoLayout;
    public TTNativeAdView adView;

    public NativeImageAdView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, LayoutIds.nativeAdLayout, this);
        // Each view is looked up by id and is null when the layout lacks that id; later code
        // checks each one before use.
        this.mainImage = (ImageView) findViewById(ResourceIds.mainImage);
        this.titleView = (TextView) findViewById(ResourceIds.title);
        this.descriptionView = (TextView) findViewById(ResourceIds.description);
        this.logoLayout = (RelativeLayout) findViewById(ResourceIds.logoLayout);
        ImageView imageView = (ImageView) findViewById(ResourceIds.closeButton);
        this.closeButton = imageView;
        if (imageView != null) {
            imageView.setOnClickListener(view -> handleCloseClick(NativeImageAdView.this, view));
        }

        // The inner ad view is the one passed to registerView; registration is skipped when it is
        // missing.
        this.adView = (TTNativeAdView) findViewById(ResourceIds.adView);
    }

    // Bit 2 of the mask selects a null attribute set, bit 4 a zero style.
    public NativeImageAdView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Example: mask 4 alone keeps the attribute set and passes style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    // Clears the parent container and notifies the close callback.
    public static final void handleCloseClick(NativeImageAdView imageAdView, View view) {
        ViewParent parent = imageAdView.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            // removeAllViews clears every child of the parent, not only this view, so the whole
            // slot the ad sat in is emptied.
            viewGroup.removeAllViews();
        }
        // The callback runs after the removal, so it sees the ad already gone.
        Function0<Unit> onAdCloseCallback = imageAdView.getOnAdCloseCallback();
        if (onAdCloseCallback != null) {
            onAdCloseCallback.invoke();
        }
    }

    public void bindAd(Activity activity, GMNativeAd gMNativeAd) {
        // The binder names the same layout and ids that the constructor used, so the SDK maps the
        // same views this class found.
        GMViewBinder build = new GMViewBinder.Builder(LayoutIds.nativeAdLayout).titleId(ResourceIds.title).logoLayoutId(ResourceIds.logoLayout).mainImageId(ResourceIds.mainImage).descriptionTextId(ResourceIds.description).build();
        ArrayList<View> arrayList = new ArrayList<>();
        // This view comes first among the registered views. Missing children are left out rather
        // than added as null.
        arrayList.add(this);
        ImageView imageView = this.mainImage;
        if (imageView != null) {
            arrayList.add(imageView);
        }
        TextView textView = this.titleView;
        if (textView != null) {
            arrayList.add(textView);
        }
        TextView textView2 = this.descriptionView;
        if (textView2 != null) {
            arrayList.add(textView2);
        }
        RelativeLayout relativeLayout = this.logoLayout;
        if (relativeLayout != null) {
            arrayList.add(relativeLayout);
        }
        // An empty second list is passed, so no view is registered in that role.
        ArrayList<View> arrayList2 = new ArrayList<>();
        TTNativeAdView tTNativeAdView = this.adView;
        // Registration needs both the inner ad view and an ad. Without either, the text and image
        // below are still filled.
        if (tTNativeAdView != null && gMNativeAd != null) {
            gMNativeAd.registerView(activity, tTNativeAdView, arrayList, arrayList2, build);
        }
        TextView textView3 = this.titleView;
        if (textView3 != null) {
            // A null ad sets the title to null, which a TextView shows as empty.
            textView3.setText(gMNativeAd != null ? gMNativeAd.getTitle() : null);
        }
        TextView textView4 = this.descriptionView;
        if (textView4 != null) {
            String str;
            // Falls back to the Strings.decode value when the ad or its description is null.
            if (gMNativeAd == null || (str = gMNativeAd.getDescription()) == null) {
                str = Strings.decode("");
            }
            textView4.setText(str);
        }
        // The image load is skipped for a finishing or destroyed activity. A null ad passes a null
        // URL to the image loader.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            new Images.Builder(gMNativeAd != null ? gMNativeAd.getImageUrl() : null).setView(this.mainImage).addListener(new AdImageLoadListener()).load();
        }
    }
}
