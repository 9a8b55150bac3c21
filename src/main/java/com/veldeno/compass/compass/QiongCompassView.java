/*
 * Draws its image rotated about the view's centre by the angle last passed to updateDirection, in
 * degrees, with positive values turning clockwise. Each update stores the angle and asks for a
 * redraw.
 */
package com.veldeno.compass.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 指南针 自定义视图
 */

public class QiongCompassView extends ImageView {

    private float mDirection = 0f;
    private Drawable compass = null;

    public QiongCompassView(Context context) {
        super(context);
    }

    public QiongCompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QiongCompassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 绘制图片
    @Override
    protected void onDraw(Canvas canvas) {
        // 获得前景
        if (null == compass) {
            // The drawable and its bounds are cached on the first draw that finds one, sized to
            // the view at that moment, because ImageView's own onDraw is never called.
            compass = getDrawable();
            // 设置显示边界
            if (compass != null) {
                compass.setBounds(0, 0, getWidth(), getHeight());
            }
        }
        canvas.save();
        // The pivot uses integer halves, so a 201 by 201 view turns about (100, 100).
        canvas.rotate(mDirection, getWidth()/2 , getHeight()/2);
        if (null != compass){
            compass.draw(canvas);
            canvas.restore();
        }
    }

    // 设置旋转角度，调用重绘
    public void updateDirection(float direction) {
        this.mDirection = direction;
        invalidate();
    }
}
