/*
 * Makes Robolectric's camera give frames: each target surface of a capture gets an empty canvas
 * posted, and the image read from it has one plane, an all-black JPEG.
 */
package standin;

import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Collection;

import javax.imageio.ImageIO;

/**
 * Stands in for the camera's image sensor behind Robolectric's camera, whose capture session takes
 * requests but delivers no frames: a capture posts one frame to each surface the request targets,
 * and an ImageReader's image of that frame holds one plane, a JPEG of the reader's size. Robolectric
 * shadows, registered in src/test/resources/robolectric.properties.
 */
public class CameraSensor {

    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        @Implementation
        @Override
        @SuppressWarnings("unchecked")
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            for (Surface target : (Collection<Surface>) ReflectionHelpers.callInstanceMethod(request, "getTargets")) {
                Canvas canvas = target.lockCanvas(null);
                target.unlockCanvasAndPost(canvas);
            }
            // Unlike a real session, this returns 1 for every capture and never calls the
            // callback.
            return 1;
        }
    }

    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Image image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws IOException {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
            Class<?> planeClass = ReflectionHelpers.loadClass(image.getClass().getClassLoader(), "android.media.ImageReader$SurfaceImage$SurfacePlane");
            Object planes = Array.newInstance(planeClass, 1);
            Array.set(planes, 0, ReflectionHelpers.callConstructor(planeClass, ClassParameter.from(image.getClass(), image),
                    ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0), ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(jpeg.toByteArray()))));
            return planes;
        }
    }
}
