/*
 * Text view that paints a filled circle behind centered text, choosing the circle colour by a
 * digit 0–9 from a fixed table of ten colours. setLastNum takes the digit from the last character
 * of a string and setCirclebg sets it directly; both trigger a redraw. The text, colour and size
 * come from the MyTextView styleable, and the text drawn is this class's own text field, set
 * through its setText(String).
 */
package com.zx.amall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zx.amall.R;
import com.zx.amall.utils.DipUtilsDp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CircleTextView extends AppCompatTextView {
    private Paint mPaint; // 画笔句柄
    /**
     * The string onDraw paints, taken from the first styleable attribute or from setText.
     */
    private String text; // 需要显示的文字
    private int mHeight; // View的高度
    private int mWidth; // View 的宽度
    private float radius;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Index into colorBg; values outside 0–9 fall back to the first colour.
     */
    private int lastNumber;
    private Paint txtPaint;
    private float textSize;
    private int textColor;
    private String[] colorBg = {"#8a8a8a", "#b38979", "#f2725e", "#f7b55e", "#17c295", "#4da9eb",
            "#f6b45f", "#f1715e", "#13c195", "#31becf"};
    public void setLastNum(String text){
        // Only the last character counts; for example, "A17" gives 7 and "A1x" gives 0. An empty
        // string makes substring throw.
        String c = text.substring(text.length() - 1, text.length());

        // With matches applied to a single character, "[0-9]*" accepts exactly one ASCII digit.
        Pattern pattern = Pattern.compile("[0-9]*"); //正则表达式
        Matcher matcher = pattern.matcher(c);
        if (matcher.matches()) {
            lastNumber = Integer.parseInt(c);
        } else {
            lastNumber = 0;
        }

        invalidate();
    }
    public CircleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context, attrs);
    }
    /**
     * This constructor has no attributes, so the default text colour and size apply.
     */
    public CircleTextView(Context context) {
        super(context);
        initview(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs){
          super(context,attrs);
           initview(context,attrs);
    }
    public void setCirclebg(int bgcolor){
        this.lastNumber=bgcolor;
        invalidate();
    }

    private void initview(Context context,AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, the defaults below apply: white
        // text (-1 is 0xFFFFFFFF) and a size of 15dp.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        text=typedArray.getString(0);
        textColor=typedArray.getColor(1,-1);
        // The 15dp default is converted to pixels through DipUtilsDp.
        textSize=typedArray.getDimension(2, DipUtilsDp.dip2px(context,15));
        typedArray.recycle();

        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
                txtPaint.setTextSize(textSize);
        txtPaint.setColor(textColor);

        txtPaint.setTextAlign(Paint.Align.CENTER);
        txtPaint.setStrokeWidth(1.0F);
        mPaint = new Paint();
        mPaint.setAntiAlias(true); // 抗锯齿
        mPaint.setStyle(Paint.Style.FILL); // 填充
        mPaint.setStrokeWidth(1.0F); // 描边宽度
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come straight from the parent's specs, not from the measured size that super
        // settled on.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The full-view rect is drawn with a transparent paint, so it changes nothing on the
        // canvas; it also serves as the frame for centering the text.
        Rect rectF = new Rect(0, 0, mWidth, mHeight);
        Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(3.0F);
        mLinePaint.setColor(Color.TRANSPARENT);
        canvas.drawRect(rectF,mLinePaint);
        // 根据末位数字选取背景色
        mPaint.setColor(Color.parseColor(setPaintColor(lastNumber)));
        // Integer division happens before the float conversion, so a 45-pixel width gives a radius
        // of 22. Both centre and radius derive from the width, so on a view taller than it is wide
        // the circle does not fill the height.
        radius = mWidth / 2;
        canvas.drawCircle(mWidth / 2, mHeight / 2, radius, mPaint); // 画 圆 通过加入画笔改变背景颜色
        Paint.FontMetricsInt fontMetrics = txtPaint.getFontMetricsInt();
        // Centers the text vertically by shifting the rect's midline by half of (bottom + top)
        // from the font metrics; for example, height 100, top -28 and bottom 8 give (100 - 8 + 28)
        // / 2 = 60.
        int baseline = (rectF.bottom + rectF.top - fontMetrics.bottom - fontMetrics.top) / 2;

        txtPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rectF.centerX(), baseline, txtPaint);
    }
    private String setPaintColor(int  bgcolor){
        // Returns the colour at that index when bgcolor is between 0 and 9, and the first colour
        // otherwise.
        for (int i=0;i<10;i++){
            if (i==bgcolor){
                return colorBg[i];
            }
        }
        return colorBg[0];
    }
}
