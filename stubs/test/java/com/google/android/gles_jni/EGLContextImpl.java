/*
 * Stand-in for Android's EGLContextImpl, whose GL needs the device's native code: its GL is a GL10
 * that draws nothing and names itself "stand-in" to glGetString.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public class EGLContextImpl extends EGLContext {
    private final GL gl = nothing(GL10.class);

    @Override
    public GL getGL() {
        return gl;
    }
}
