// Stand-in for the VPProtect card-encryption SDK (not served by any registry): it has no keys or
// device service here, so every request is answered with onError and callers take their
// non-encrypted path.
package vpprotect;

public class VPProtect {
    public VPProtect() {
    }

    /** The SDK's client for a page-encryption host and key (ServiceModule builds it so). */
    public VPProtect(String host, String key) {
    }

    public void encryptCardEmbedded(String cardToken, String cardReference, VPProtectCallback callback) {
        callback.onError(new VPException("VPProtect is not available"), -1);
    }
}
