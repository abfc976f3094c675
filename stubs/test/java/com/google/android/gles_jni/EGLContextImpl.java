/*
 * Stand-in for Android's EGLContextImpl, whose GL and constructor need the device's native code: its GL is a GL10
 * that draws nothing and names itself "stand-in" to glGetString.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {
    private final GL gl = nothing(GL10.class);

    /** EGL10.EGL_NO_CONTEXT is made with this constructor. */
    public EGLContextImpl(long context) {
    }

    @Override
    public GL getGL() {
        return gl;
    }
}
