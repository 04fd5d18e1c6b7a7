package l5;

import com.dortetra.godlyricalvideomaker.R;
import com.dortetra.godlyricalvideomaker.activity.ShareVideoActivity;
import com.dortetra.godlyricalvideomaker.google.TemplateView;

import r4.nn;

/**
 * The share screen's native-ad listener: the "advertisement" label is hidden and the template
 * shows the ad.
 */
public final class i_2 implements a4.b_2 {
    public final ShareVideoActivity activity;

    public i_2(ShareVideoActivity shareVideoActivity) {
        this.activity = shareVideoActivity;
    }

    @Override // a4.b_2
    public final void m(nn nnVar) {
        q6.f_2 f_2Var = new q6.f_2();
        f_2Var.a = null;
        TemplateView templateView = (TemplateView) this.activity.findViewById(R.id.my_template);
        this.activity.findViewById(R.id.dTextAdvertisment).setVisibility(8);
        templateView.setVisibility(0);
        templateView.setStyles(f_2Var);
        templateView.setNativeAd(nnVar);
    }
}
