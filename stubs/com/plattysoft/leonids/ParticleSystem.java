/*
 * Stand-in for the Leonids particle system (plattysoft, com.plattysoft.leonids), which no
 * registry serves. Draws the particles (a drawable or bitmap) in an overlay view added over the
 * activity's content. emitWithGravity() emits from the given edge (or centre) of the emitter view
 * at a rate per second for the emitting time; each particle lives timeToLive ms, starts with a
 * random speed in the given ranges (dp per ms), accelerates at the given rate (dp per ms²) and
 * angle (degrees, 90 = down), and fades out over its last fade-out time. The overlay removes
 * itself when the last particle is gone.
 */
package com.plattysoft.leonids;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final Bitmap bitmap;
    private final long timeToLive;
    private final float density;
    private final Random random = new Random();

    private float accelerationX, accelerationY;
    private float speedMinX, speedMaxX, speedMinY, speedMaxY;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this(activity, maxParticles, BitmapFactory.decodeResource(activity.getResources(), drawableRedId), timeToLive);
    }

    public ParticleSystem(Activity activity, int maxParticles, Bitmap bitmap, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.bitmap = bitmap;
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /** Acceleration in dp/ms² at angle degrees (0 = right, 90 = down). */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        double rad = Math.toRadians(angle);
        accelerationX = (float) (acceleration * Math.cos(rad));
        accelerationY = (float) (acceleration * Math.sin(rad));
        return this;
    }

    /** Initial speed ranges in dp/ms. */
    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        this.speedMinX = speedMinX;
        this.speedMaxX = speedMaxX;
        this.speedMinY = speedMinY;
        this.speedMaxY = speedMaxY;
        return this;
    }

    public ParticleSystem setFadeOut(long millisecond, Interpolator interpolator) {
        fadeOutMillis = millisecond;
        fadeOutInterpolator = interpolator;
        return this;
    }

    public void emitWithGravity(View emitter, int gravity, int particlesPerSecond, int emittingTime) {
        if (bitmap == null) return;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) return;
        int[] rootPos = new int[2];
        int[] pos = new int[2];
        root.getLocationInWindow(rootPos);
        emitter.getLocationInWindow(pos);
        int left = pos[0] - rootPos[0], top = pos[1] - rootPos[1];
        int w = emitter.getWidth(), h = emitter.getHeight();
        float minX, maxX, minY, maxY;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            minY = maxY = top;
            minX = left;
            maxX = left + w;
        } else if (vertical == Gravity.BOTTOM) {
            minY = maxY = top + h;
            minX = left;
            maxX = left + w;
        } else if (horizontal == Gravity.LEFT) {
            minX = maxX = left;
            minY = top;
            maxY = top + h;
        } else if (horizontal == Gravity.RIGHT) {
            minX = maxX = left + w;
            minY = top;
            maxY = top + h;
        } else {
            minX = maxX = left + w / 2f;
            minY = maxY = top + h / 2f;
        }
        ParticleField field = new ParticleField(activity, particlesPerSecond, emittingTime, minX, maxX, minY, maxY);
        root.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static final class Particle {
        float x0, y0, vx, vy;
        long born;
    }

    /** The overlay that spawns, moves and draws the particles every frame. */
    private final class ParticleField extends View {

        private final List<Particle> particles = new ArrayList<>();
        private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final long start = SystemClock.uptimeMillis();
        private final int perSecond;
        private final int emittingTime;
        private final float minX, maxX, minY, maxY;
        private int emitted;

        ParticleField(Context context, int perSecond, int emittingTime, float minX, float maxX, float minY, float maxY) {
            super(context);
            this.perSecond = perSecond;
            this.emittingTime = emittingTime;
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
            setClickable(false);
        }

        private float between(float a, float b) {
            return a + random.nextFloat() * (b - a);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long now = SystemClock.uptimeMillis();
            long elapsed = now - start;
            int due = (int) (Math.min(elapsed, emittingTime) * perSecond / 1000);
            while (emitted < due) {
                emitted++;
                if (particles.size() >= maxParticles) continue;
                Particle p = new Particle();
                p.x0 = between(minX, maxX) - bitmap.getWidth() / 2f;
                p.y0 = between(minY, maxY) - bitmap.getHeight() / 2f;
                p.vx = between(speedMinX, speedMaxX) * density;
                p.vy = between(speedMinY, speedMaxY) * density;
                p.born = now;
                particles.add(p);
            }
            for (int i = particles.size() - 1; i >= 0; i--) {
                Particle p = particles.get(i);
                long t = now - p.born;
                if (t >= timeToLive) {
                    particles.remove(i);
                    continue;
                }
                float x = p.x0 + p.vx * t + accelerationX * density * t * t / 2f;
                float y = p.y0 + p.vy * t + accelerationY * density * t * t / 2f;
                int alpha = 255;
                long left = timeToLive - t;
                if (fadeOutMillis > 0 && left < fadeOutMillis) {
                    float f = 1f - left / (float) fadeOutMillis;
                    if (fadeOutInterpolator != null) f = fadeOutInterpolator.getInterpolation(f);
                    alpha = (int) (255 * (1f - f));
                }
                paint.setAlpha(alpha);
                canvas.drawBitmap(bitmap, x, y, paint);
            }
            if (elapsed < emittingTime || !particles.isEmpty()) {
                postInvalidateOnAnimation();
            } else {
                final ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.post(new Runnable() {
                        @Override
                        public void run() {
                            parent.removeView(ParticleField.this);
                        }
                    });
                }
            }
        }
    }
}
