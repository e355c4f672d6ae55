// Stand-in for the VPProtect card-encryption SDK's embedded card result (see VPProtect).
package vpprotect;

public class VPProtectedCardEmbeddedResult {
    private final String pan;
    private final String cvv;
    private final String integrity;

    public VPProtectedCardEmbeddedResult(String pan, String cvv, String integrity) {
        this.pan = pan;
        this.cvv = cvv;
        this.integrity = integrity;
    }

    public String getPAN() {
        return pan;
    }

    public String getCVV() {
        return cvv;
    }

    public String getIntegrity() {
        return integrity;
    }
}
