package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Paints text with a rainbow gradient that moves sideways as translateXPercentage changes (an
 * ObjectAnimator drives it through VideoEditorActivity.colorSpanProperty).
 */
public class AnimatedColorSpan extends CharacterStyle implements UpdateAppearance {
    private final int[] colors;
    private Shader shader;
    private final Matrix matrix = new Matrix();
    private float translateXPercentage;

    public AnimatedColorSpan(Context context) {
        colors = new int[]{Color.RED, Color.parseColor("#FF7F00"), Color.YELLOW, Color.GREEN, Color.BLUE, Color.parseColor("#4B0082"), Color.parseColor("#8B00FF")};
    }

    public void setTranslateXPercentage(float percentage) {
        translateXPercentage = percentage;
    }

    public float getTranslateXPercentage() {
        return translateXPercentage;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setStyle(Paint.Style.FILL);
        float width = paint.getTextSize() * colors.length;
        if (shader == null) {
            shader = new LinearGradient(0, 0, 0, width, colors, null, Shader.TileMode.MIRROR);
        }
        // The vertical gradient is turned to run along the text, then shifted by the percentage.
        matrix.reset();
        matrix.setRotate(90);
        matrix.postTranslate(width * translateXPercentage, 0);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }
}
