/*
 * Draws a translucent white shape in two pieces: a small triangle hanging from the view's top-left
 * corner and a rounded rectangle below it whose top edge meets the triangle's base. The paint is
 * built once in init, and onDraw rebuilds both paths from the current width and height on every
 * draw.
 */
package com.jalnotro.helpservice.module_lovejourney.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalnotro.helpservice.R;

public class CustomClockBgView extends View {

  /**
   * The triangle's width, its height and the body's corner radius, all in raw pixels rather than
   * dp.
   */
  private int angleWidth = 30;
  private int angleHeight = 15;
  private int radius = 20;
  private Paint paint;
  private int bgColor;

  public CustomClockBgView(Context context) {
    super(context);
    init();
  }

  public CustomClockBgView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public CustomClockBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init(){
    bgColor = R.color.white;
    // init paint.
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(getResources().getColor(R.color.white));
    // Alpha 77 of 255 is roughly 30% opacity; it is applied after setColor, so it replaces the
    // color's own alpha.
    paint.setAlpha(77);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();

    // draw the angle.
    Path path1 = new Path();
    // A new Path starts at (0,0), so the triangle runs (0,0) → (30,15) → (0,15) and back, with its
    // vertical edge on the view's left side.
    path1.lineTo(angleWidth, angleHeight);
    path1.lineTo(0, angleHeight);
    path1.lineTo(0, 0);
    path1.close();

    canvas.drawPath(path1, paint);

    // draw body.
    Path path2 = new Path();
    // The body starts at y = angleHeight, where the triangle's base sits, and stops angleHeight
    // above the bottom; for a height of 100 it spans y 15 to 85.
    RectF rectf = new RectF(0, 0 + angleHeight, width, height-angleHeight);
    // The radii come in x,y pairs clockwise from the top-left. That corner stays square so the
    // triangle joins it flush, and the other three are rounded by radius.
    float[] radii = new float[]{0,0,radius,radius,radius,radius,radius,radius};
    path2.addRoundRect(rectf, radii, Path.Direction.CCW);
    path2.close();

    canvas.drawPath(path2, paint);

  }

  private void test2(Canvas canvas) {

    // draw the angle.
    Path path1 = new Path();
    path1.lineTo(40, 15);
    path1.lineTo(0, 15);
    path1.lineTo(0, 0);
    path1.close();

    canvas.drawPath(path1, paint);

    // draw body.
    Path path2 = new Path();
    RectF rectf = new RectF(0, 0 + 15, 300, 200);
    float[] radii = new float[]{0,0,20,20,20,20,20,20};
    path2.addRoundRect(rectf, radii, Path.Direction.CCW);
    path2.close();

    canvas.drawPath(path2, paint);

  }

  private void test1(Canvas canvas){
    int width = getWidth();
    int height = getHeight();

    Path path = new Path();
    path.lineTo(15,20);
    path.lineTo(width -20,20);
    path.arcTo(new RectF(width-40, 20, width, 60), 270, 90, true);
    path.lineTo(width,height - 20);
    path.arcTo(new RectF(width-40, height-40-20, width, height), 0, 90, true);
    path.lineTo(20,height);
    path.arcTo(new RectF(0, height-40, 40, height), 90, 180, true);
    path.moveTo(0, height - 20);
    path.lineTo(0,0);

    path.close();

    canvas.drawPath(path, paint);

  }

}
