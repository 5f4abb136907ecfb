/*
 * STAND-IN for com.zzhoujay.richtext (not on Maven Central): shows the HTML text in the
 * TextView through Html.fromHtml, with the members this app calls. Own code.
 */
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {

    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /**
     * The stand-in draws no image borders.
     */
    public RichText showBorder(boolean showBorder) {
        return this;
    }

    /**
     * The stand-in loads no images, so the image size has no effect.
     */
    public RichText size(int width, int height) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(source == null ? "" : Html.fromHtml(source));
    }
}
