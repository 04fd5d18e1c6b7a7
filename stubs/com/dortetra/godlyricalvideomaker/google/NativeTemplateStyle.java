// Stand-in for the native-ad template's NativeTemplateStyle.
package com.dortetra.godlyricalvideomaker.google;

public final class NativeTemplateStyle {
    public Object mainBackgroundColor;
}
