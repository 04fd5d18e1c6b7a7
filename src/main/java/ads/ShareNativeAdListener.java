/*
 * Takes a loaded native ad and puts it into the share screen's TemplateView. A style with a null
 * main background colour is applied first, the text label is hidden, the template is made visible,
 * and then the ad is set.
 */
package ads;

import android.view.View;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.ShareVideoActivity;
import com.dortetra.godlyricalvideomaker.google.NativeTemplateStyle;
import com.dortetra.godlyricalvideomaker.google.TemplateView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The share screen's native-ad listener: the "advertisement" label is hidden and the template
 * shows the ad.
 */
public final class ShareNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final ShareVideoActivity activity;

    public ShareNativeAdListener(ShareVideoActivity shareVideoActivity) {
        this.activity = shareVideoActivity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeTemplateStyle style = new NativeTemplateStyle();
        style.mainBackgroundColor = null;
        // Both views are looked up on the activity each time an ad arrives, so its layout must
        // contain my_template and dTextAdvertisment or these calls hit a null view.
        TemplateView templateView = this.activity.findViewById(R.id.my_template);
        this.activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(style);
        templateView.setNativeAd(nativeAd);
    }
}
