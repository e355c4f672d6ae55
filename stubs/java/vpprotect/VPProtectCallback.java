// Stand-in for the VPProtect card-encryption SDK's result callback (see VPProtect).
package vpprotect;

public interface VPProtectCallback {
    void onError(VPException e, int errorCode);

    void onCardEmbeddedResult(VPProtectedCardEmbeddedResult result, int status);

    void onCardExternalResult(VPProtectedCardExternalResult result, int status);

    void onStringResult(VPProtectedStringResult result, int status);
}
