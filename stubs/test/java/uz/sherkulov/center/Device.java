/*
 * Stand-in for the Android device that runs the game: Robolectric is the host, the GL thread drives
 * the backend's renderer with a GL10 that draws nothing, and taps, the Back key, pause and resume
 * reach the activity as they would on a phone.
 */
package uz.sherkulov.center;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class Device {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    public final MainActivity activity;
    private final AndroidGraphics graphics;
    private final Thread glThread;
    private volatile boolean on = true;
    private volatile Throwable failure;

    /** Launches MainActivity on a screen of the given size and starts its frames. */
    public Device(int width, int height) {
        activity = controller.setup().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        GL10 gl = (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL();
        glThread = new Thread(() -> {
            try {
                graphics.onSurfaceCreated(gl, null);
                graphics.onSurfaceChanged(gl, width, height);
                while (on) {
                    graphics.onDrawFrame(gl);
                    Thread.sleep(16);
                }
            } catch (Throwable t) {
                failure = t;
            }
        }, "GLThread");
        glThread.start();
        waitUntil(() -> activity.game.getScreen() != null);
    }

    public void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        View view = graphics.getView();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(0.1f);
    }

    public void back() {
        View view = graphics.getView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitFor(0.1f);
    }

    public void pause() {
        controller.pause();
    }

    public void resume() {
        controller.resume();
    }

    /** Lets frames run for the given real time while the main looper keeps working. */
    public void waitFor(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        waitUntil(() -> System.nanoTime() >= end);
    }

    /** Lets frames run until the condition holds; fails after ten seconds. */
    public void waitUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (failure != null) throw new AssertionError("the GL thread failed", failure);
            if (!glThread.isAlive() || System.nanoTime() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the code on the GL thread between two frames, as Gdx.app.postRunnable does. */
    public void onGlThread(Runnable code) {
        FutureTask<Void> task = new FutureTask<>(code, null);
        Gdx.app.postRunnable(task);
        waitUntil(task::isDone);
    }

    /** The activities the app started since the last call, oldest first. */
    public List<Intent> startedActivities() {
        List<Intent> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) started.add(0, i);
        return started;
    }

    public void stop() {
        on = false;
        try {
            glThread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
