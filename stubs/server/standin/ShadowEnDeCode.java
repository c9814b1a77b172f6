package standin;

import android.content.Context;

import com.dalbelia.basemodule.jni.EnDeCode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the native library EnDeCodeUtil behind com.dalbelia.basemodule.jni.EnDeCode (no
 * .so is in the tree, and none loads on the JVM): a Robolectric shadow, registered for every test
 * and the start in src/test/resources/robolectric.properties. getDbMm answers with the stand-in
 * server's own RSA pair: type 1 the public key (Base64 X.509), type 2 the private key (Base64
 * PKCS#8). Type 3 is unused by the app.
 */
@Implements(EnDeCode.class)
public class ShadowEnDeCode {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String getDbMm(Context context, int type) {
        return type == 1 ? StandInServer.publicKey() : type == 2 ? StandInServer.privateKey() : null;
    }
}
