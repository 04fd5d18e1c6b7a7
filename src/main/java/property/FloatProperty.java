package property;

import android.util.Property;

import widget.AnimatedColorSpan;

/**
 * A float property for ObjectAnimator. Code 11 is the AnimatedColorSpan's translate-x percentage,
 * which shifts the span's colour gradient.
 */
public final class FloatProperty extends Property<Object, Float> {
    public final int code;

    public FloatProperty(Class cls, String str, int i) {
        super(cls, str);
        this.code = i;
    }

    @Override // android.util.Property
    public final Float get(Object obj) {
        switch (code) {
            case 11:
                return ((AnimatedColorSpan) obj).getTranslateXPercentage();
            default:
                return 0.0f;
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Float f) {
        switch (code) {
            case 11:
                ((AnimatedColorSpan) obj).setTranslateXPercentage(f);
                return;
            default:
                return;
        }
    }
}
