/*
 * Stand-in for Android's EGLContext, compiled into the test classes ahead of android-all: the real
 * one reaches EGL through the device's native code, and Robolectric has no GPU. getEGL hands an
 * EGL10 that does nothing, and its current context is a stand-in EGLContextImpl.
 */
package javax.microedition.khronos.egl;

import com.google.android.gles_jni.EGLContextImpl;

import java.lang.reflect.Proxy;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = nothing(EGL10.class);

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract javax.microedition.khronos.opengles.GL getGL();

    /** An implementation of the interface whose calls do nothing and answer false, zero or a name. */
    public static <T> T nothing(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (answer == EGLContext.class) return new EGLContextImpl(1);
            if (answer == String.class) return "stand-in";
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            return null;
        }));
    }
}
