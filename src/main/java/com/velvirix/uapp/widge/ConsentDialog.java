/*
 * Shows a consent dialog four fifths as wide as the display, with body text built from app-name
 * strings in colored spans and a footer with two tappable document titles. Tapping the decline or
 * accept view dismisses the dialog, then reports onNo or onYes through the ClickResult given to
 * the constructor. Tapping either title reports onLookxieyi with 1 or 2 and leaves the dialog
 * open. The Context passed in is reused by onCreate, initView and every span painter to read
 * strings, colors and the window service, so it must stay usable while the dialog is shown.
 */
package com.velvirix.uapp.widge;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velvirix.uapp.R;

/**
 * 同意协议
 */
public class ConsentDialog extends Dialog implements View.OnClickListener {

    /**
     * All four views are looked up in initView and stay null until onCreate has run.
     */
    private TextView tvDecline, tvAccept,policyText,mPolicyView;
    private ClickResult clickResult;
    private Context context;

    public ConsentDialog(Context context, ClickResult clickResult) {
        super(context, R.style.FirstStyle);
        this.clickResult = clickResult;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_dialog);
        // The back key can cancel the dialog, but a touch outside cannot. A cancel by back key
        // calls neither onNo nor onYes, because ClickResult is only called from onClick and the
        // title spans.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow()
                .getAttributes();
        WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = manager.getDefaultDisplay().getWidth();
        // Integer pixel width, for example 1080 * 4 / 5 = 864. Multiplying first keeps the
        // division to a single rounding step.
        layoutParams.width = width * 4 / 5;
        // setAttributes pushes the changed width to the window; editing the returned LayoutParams
        // alone is not applied.
        getWindow().setAttributes(layoutParams);
        initView();
    }

private void initView(){
        policyText = findViewById(R.id.xieyi_text);
        mPolicyView = findViewById(R.id.xieyi);
        tvDecline = findViewById(R.id.tv_xieyi_no);
        tvAccept = findViewById(R.id.tv_xieyi_yes);
        tvDecline.setOnClickListener(this);
        tvAccept.setOnClickListener(this);
        // The button listeners are set before this try, so they still work if building the text
        // throws. The exception is printed and swallowed, and the text views keep whatever was
        // appended up to that point.
        try {
            String first = "感谢您信任并使用" + context.getString(R.string.app_name) + "!\n" +
                    "我们深知个人信息对您的重要性，我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全。为此，";
            SpannableString spannableString = new SpannableString(first);
            //前面的文字
            policyText.setText(spannableString);
            // A transparent highlight stops the span-covered text from flashing a highlight color
            // when pressed.
            policyText.setHighlightColor(Color.TRANSPARENT);

            // getSpanByText only recolors this text. policyText never gets a LinkMovementMethod
            // here, so its spans do not respond to taps.
            policyText.append(getSpanByText("我们对《" + context.getString(R.string.app_name) + "用户协议》和《隐私政策》进行了更新。", R.color.color_222));
            policyText.append("\n\n");
            policyText.append(getSpanByText("当您使用" + context.getString(R.string.app_name) + "APP前，请您仔细阅读并理解:", R.color.color_ff7e00));
            policyText.append("\n\n");
            //  我们会根据您使用服务的具体功能需要，收集必要的用户信息，
            policyText.append(getSpanByText("我们会根据您使用服务的具体功能需要，收集必要的用户信息，", R.color.color_222));
            policyText.append("您可通过阅读《" + context.getString(R.string.app_name) + "用户协议》和《隐私政策》了解我们收集、使用、存储、分享个人信息的情况，以及对您个人信息的安全保护措施。");
            policyText.append("\n");
            //为了更好的保障您的个人权益，
            policyText.append("为了更好的保障您的个人权益，");
            policyText.append(getSpanByText("请您认真阅读下方更新后的《" + context.getString(R.string.app_name) + "用户协议》和《隐私政策》", R.color.color_222));
            // 如您理解并接受以上指引的内容，请点击“同意”开始接受我们的服务。
            policyText.append("如您理解并接受以上指引的内容，请点击“同意”开始接受我们的服务。");

            // 点击同意即表示已阅读
            String text = "点击同意即表示已阅读";
            SpannableString spannableStringText = new SpannableString(text);
            mPolicyView.setText(spannableStringText);
            String cs = "《" + context.getString(R.string.app_name) + "用户协议" + "》";
            SpannableString spannableStringserver = new SpannableString(cs);
            // The span covers 0 to cs.length(). SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended
            // after it, such as "和", from inheriting the span.
            spannableStringserver.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_ff7e00));
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(@NonNull View widget) {
                    // clickResult may be null, so every callback is guarded.
                    if (clickResult != null) {
                        // Index 1 means the user agreement title; the privacy title below sends 2.
                        clickResult.onLookxieyi(1);
                    }
                }
            }, 0, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPolicyView.append(spannableStringserver);
            mPolicyView.append("和");
            String ys = "《隐私政策》";
            SpannableString spannableStringys = new SpannableString(ys);
            spannableStringys.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_ff7e00));
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View widget) {
                    if (clickResult != null) {
                        clickResult.onLookxieyi(2);
                    }
                }
            }, 0, ys.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPolicyView.append(spannableStringys);

            mPolicyView.setHighlightColor(Color.TRANSPARENT);
            // Without LinkMovementMethod, taps on mPolicyView never reach the span onClick
            // methods, and the titles would draw orange but do nothing.
            mPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Wraps the whole string in a ClickableSpan that paints the given color resource with no
     * underline. Its onClick is empty, so the span is used only for drawing.
     */
    public  SpannableString getSpanByText(String string, int color){
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, color));
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * onYes and onNo are called after dismiss. onLookxieyi receives 1 for the user agreement title
     * and 2 for the privacy title.
     */
    public interface ClickResult {
        void onYes();
        void onNo();
        void onLookxieyi(int index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xieyi_no://取消
                // Dismiss runs before the callback, so the callback can open another screen or
                // dialog without this one still in the way; the same order holds for the accept
                // case.
                dismiss();
                if (clickResult != null) {
                    clickResult.onNo();
                }
                break;
            case R.id.tv_xieyi_yes://确定
                dismiss();
                if (clickResult != null) {
                    clickResult.onYes();
                }
                break;
        }
    }
}
